/*
 * Holds version and download strings for two app builds and implements Serializable so an instance
 * can be passed or stored as a whole. No serialVersionUID is declared, so the JVM derives one from
 * the class structure. Adding or removing a field changes that id and breaks reading older
 * serialized copies.
 */
package com.hl.chat.mvp.model;

import java.io.Serializable;

public class VersionResult implements Serializable {
    /**
     * Versions are Strings, so comparing them as text orders them by character, not by numeric
     * part; for example "1.10" sorts before "1.9".
     */
    private String app_az_version;
    private String app_ios_dow;
    private String app_ios_version;
    private String app_az_dow;

    public String getApp_az_version() {
        return app_az_version;
    }

    public void setApp_az_version(String app_az_version) {
        this.app_az_version = app_az_version;
    }

    public String getApp_az_dow() {
        return app_az_dow;
    }

    public void setApp_az_dow(String app_az_dow) {
        this.app_az_dow = app_az_dow;
    }

    public String getApp_ios_version() {
        return app_ios_version;
    }

    public void setApp_ios_version(String app_ios_version) {
        this.app_ios_version = app_ios_version;
    }

    public String getApp_ios_dow() {
        return app_ios_dow;
    }

    public void setApp_ios_dow(String app_ios_dow) {
        this.app_ios_dow = app_ios_dow;
    }
}
