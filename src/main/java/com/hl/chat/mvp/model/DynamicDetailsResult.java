/*
 * Holds one post's details: name, avatar, age, sex, a type code, text, images, a voice or video
 * link, an update time, and the fabulous and comment_number counts, plus play, currentLength,
 * length and currentProgress. Every member is a plain getter or setter, so the class keeps values
 * and checks none. Unset references stay null, and unset ints and the boolean stay 0 and false.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class DynamicDetailsResult {
    /**
     * play, currentLength, length and currentProgress change only through their setters. Nothing
     * here ties currentProgress to length, so any ratio, such as 30 of 60 giving half, is worked
     * out by the caller.
     */
    private boolean play;
    private int currentLength;
    private int length;
    private int currentProgress;
    private String content_voice;
    private String content_video;
    private String avatar;
    private String name;
    private int age;
    private int sex;
    private int type;
    /**
     * content_images is returned as the list that was set, not a copy, so edits through the getter
     * change this object's list; it is null until set.
     */
    private List<String> content_images;
    /**
     * updated_at is text, not a date type, so sorting or formatting by time needs parsing.
     */
    private String updated_at;
    private int fabulous;
    private int comment_number;
    private String content;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public int getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(int currentLength) {
        this.currentLength = currentLength;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getContent_voice() {
        return content_voice;
    }

    public void setContent_voice(String content_voice) {
        this.content_voice = content_voice;
    }

    public String getContent_video() {
        return content_video;
    }

    public void setContent_video(String content_video) {
        this.content_video = content_video;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getContent_images() {
        return content_images;
    }

    public void setContent_images(List<String> content_images) {
        this.content_images = content_images;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
