// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.transfer.TransferConfig), written from this app's calls.
package com.tencent.cos.xml.transfer;

/** Uploads are always sent in one PUT here, so there is nothing to configure. */
public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
