/*
 * Gathers a user's data into three independent sections: account (phone, is_auth), info (profile
 * fields, an album list and a nested voice_introduction) and assets (money). Each section is its
 * own object, null until its setter runs, so a caller reading nested values such as
 * getInfo().getName() must check each level. No method combines or checks values across sections.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class PersonalDataResult {
    /**
     * Null when the account section was never set.
     */
    private AccountBean account;
    /**
     * Profile section; reading any of its fields needs a null check on this reference first.
     */
    private InfoBean info;
    /**
     * Null when unset; getAssets().getMoney() then throws.
     */
    private AssetsBean assets;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public AssetsBean getAssets() {
        return assets;
    }

    public void setAssets(AssetsBean assets) {
        this.assets = assets;
    }

    public static class AccountBean {
        private String phone;
        /**
         * Kept as a String, not a boolean, so callers compare text and must decide how null is
         * handled.
         */
        private String is_auth;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }
    }

    /**
     * The larger profile section. sex and age are primitive ints that read 0 when unset, while
     * every other field reads null.
     */
    public static class InfoBean {
        private String name;
        private String uid;
        private String avatar;
        /**
         * An int whose values get no meaning in this class; 0 is also its unset value.
         */
        private int sex;
        /**
         * Defaults to 0 and is not range-checked, so a negative age would be stored as given.
         */
        private int age;
        private String timbre;
        private String autograph;
        /**
         * The setter stores the given list reference, so later changes to that list show here.
         * Null and empty are different states for callers to handle.
         */
        private List<String> album;
        private String address;
        /**
         * Nested object that may be null when no voice data was set.
         */
        private VoiceIntroductionBean voice_introduction;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getTimbre() {
            return timbre;
        }

        public void setTimbre(String timbre) {
            this.timbre = timbre;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public VoiceIntroductionBean getVoice_introduction() {
            return voice_introduction;
        }

        public void setVoice_introduction(VoiceIntroductionBean voice_introduction) {
            this.voice_introduction = voice_introduction;
        }

        /**
         * Holds a duration and a url as text. duration is public, so code can assign it directly,
         * skipping setDuration.
         */
        public static class VoiceIntroductionBean {
            /**
             * A String; parse it before doing any time arithmetic.
             */
            public String duration;
            private String url;

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Holds only the money value.
     */
    public static class AssetsBean {
        /**
         * Text, not a number; callers parse it and handle null.
         */
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
