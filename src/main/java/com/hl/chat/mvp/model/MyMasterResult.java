/*
 * Holds one user record with a name, avatar and seven other fields. Ints read 0 when never set,
 * and autograph is an Object whose runtime type varies with the data. master_time is an int, whose
 * limit of 2147483647 is above the sample value 1601880835.
 */
package com.hl.chat.mvp.model;

public class MyMasterResult {

    /**
     * age : 31
     * autograph : 4
     * voice_introduction : 0
     * sex : 1
     * master_time : 1601880835
     * is_online : 0
     * is_bind : 1
     */

    private String name;
    private String avatar;
    private int age;
    /**
     * autograph is an Object because the sample shows a number, while HaoqiRankList's sample shows
     * it empty. Check its type before casting.
     */
    private Object autograph;
    private int voice_introduction;
    private int sex;
    private int master_time;
    private int is_online;
    /**
     * Unset, is_bind reads 0, the same as an explicit 0.
     */
    private int is_bind;

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public int getMaster_time() {
        return master_time;
    }

    public void setMaster_time(int master_time) {
        this.master_time = master_time;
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
}
