/*
 * Pairs a title with an int id; the id is 0 and the title null until set.
 */
package com.hl.chat.mvp.model;

public class VoiceSkillData {
    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
