/*
 * Plain value holder for one song's links, text, local path, length and online flag. Being
 * Serializable, it can be passed whole between components.
 */
package com.hl.chat.PlayMusic;

import java.io.Serializable;

/**
 * A song found on the device; same fields and constructor order as PlayingMusic.
 */
public class Music implements Serializable {
    private String songUrl;
    private String title;
    private String artist;
    private String imgUrl;
    private String path;
    private long duration;
    private boolean isOnlineMusic;

    /**
     * Each argument is stored exactly as given, with no check, so a null title, artist or path
     * comes back unchanged from its getter.
     */
    public Music(String songUrl, String title, String artist, String imgUrl, String path, long duration, boolean isOnlineMusic) {
        this.songUrl = songUrl;
        this.title = title;
        this.artist = artist;
        this.imgUrl = imgUrl;
        this.path = path;
        this.duration = duration;
        this.isOnlineMusic = isOnlineMusic;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
