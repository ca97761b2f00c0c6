// Stand-in for PrivacySentry (com.yl.lib), written from this app's calls.
package com.yl.lib.privacy_replace;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/** A plain java.io.FileInputStream. */
public class PrivacyFileInputStream extends FileInputStream {

    public PrivacyFileInputStream(String name) throws FileNotFoundException {
        super(name);
    }
}
