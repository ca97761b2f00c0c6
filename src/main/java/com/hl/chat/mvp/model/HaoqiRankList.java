package com.hl.chat.mvp.model;

/**
 * Holds one entry of a ranked user list, with most values stored as ints. Int fields that are
 * never set read 0, which looks the same as a real zero. Only name, avatar and autograph can be
 * null.
 */
public class HaoqiRankList {
    /**
     * age : 18
     * voice_introduction : 0
     * autograph :
     * sex : 1
     * is_online : 1
     * heroic_spirit : 500
     */

    private int uid;
    private int intimacy;
    private int charm;
    private String name;
    private String avatar;
    private int age;
    /**
     * autograph is declared as Object, so it holds whatever the deserializer produced. The sample
     * shows it empty here but a number in MyMasterResult, so callers must check its runtime type
     * before use.
     */
    private Object autograph;
    private int voice_introduction;
    private int sex;
    private int is_online;
    /**
     * heroic_spirit, intimacy, charm and numerical are ints with a range up to 2147483647. A
     * larger server value would not fit.
     */
    private int heroic_spirit;
    private int numerical;

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Object getAutograph() {
        return autograph;
    }

    public void setAutograph(Object autograph) {
        this.autograph = autograph;
    }

    public int getVoice_introduction() {
        return voice_introduction;
    }

    public void setVoice_introduction(int voice_introduction) {
        this.voice_introduction = voice_introduction;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getHeroic_spirit() {
        return heroic_spirit;
    }

    public void setHeroic_spirit(int heroic_spirit) {
        this.heroic_spirit = heroic_spirit;
    }

    /**
     * The uid accessors sit after the others, but accessor order has no effect on behaviour.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNumerical() {
        return numerical;
    }

    public void setNumerical(int numerical) {
        this.numerical = numerical;
    }
}
