// Stand-in for PrivacySentry (com.yl.lib), written from this app's calls.
package com.yl.lib.privacy_replace;

import java.io.File;

/** A plain java.io.File. */
public class PrivacyFile extends File {

    public PrivacyFile(String pathname) {
        super(pathname);
    }

    public PrivacyFile(File parent, String child) {
        super(parent, child);
    }
}
