/*
 * One ranking row with avatar, sex, name, numerical, age and uid. numerical and age are strings,
 * so sorting rows by them needs parsing first. sex and uid are ints that read 0 when unset.
 */
package com.hl.chat.mvp.model.rank.rich;

public class RichRankEntity {
    private String avatar;
    private int sex;
    private String name;
    /**
     * Text, so comparing rows by it as strings would put "9" after "10".
     */
    private String numerical;
    private String age;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumerical() {
        return numerical;
    }

    public void setNumerical(String numerical) {
        this.numerical = numerical;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
