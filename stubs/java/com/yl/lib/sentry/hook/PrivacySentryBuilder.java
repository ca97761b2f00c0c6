// Stand-in for PrivacySentry (com.yl.lib), written from this app's calls.
package com.yl.lib.sentry.hook;

/** Settings for PrivacySentry.Privacy.init; each setter keeps its value and returns the builder. */
public class PrivacySentryBuilder {
    private String resultFileName;
    private boolean visitorModel;
    private boolean enableFileResult = true;
    private long watchTime;
    private PrivacyResultCallBack resultCallBack;

    public PrivacySentryBuilder configResultFileName(String name) {
        resultFileName = name;
        return this;
    }

    public PrivacySentryBuilder configVisitorModel(boolean visitorModel) {
        this.visitorModel = visitorModel;
        return this;
    }

    public PrivacySentryBuilder enableFileResult(boolean enable) {
        enableFileResult = enable;
        return this;
    }

    /** How long (ms) privacy calls are watched after init. */
    public PrivacySentryBuilder configWatchTime(long millis) {
        watchTime = millis;
        return this;
    }

    public PrivacySentryBuilder configResultCallBack(PrivacyResultCallBack callBack) {
        resultCallBack = callBack;
        return this;
    }

    public String getResultFileName() {
        return resultFileName;
    }

    public boolean isVisitorModel() {
        return visitorModel;
    }

    public boolean isEnableFileResult() {
        return enableFileResult;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public PrivacyResultCallBack getResultCallBack() {
        return resultCallBack;
    }
}
