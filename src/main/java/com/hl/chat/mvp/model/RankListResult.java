/*
 * Holds four ranking lists: heroic_spirit, charm, intimacy and cp. The first three use beans with
 * the same uid, name, avatar and sex fields plus one int score named after their list. The cp
 * entries instead pair uid and intimate_uid with an intimacy score and nested left and right
 * beans, each holding name, avatar and sex. The class stores the lists as given, and nothing here
 * sorts or ranks them, so display order is whatever order the list has. Each list is null until
 * set, and its setter keeps the caller's reference.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class RankListResult {
    /**
     * Null until set. An empty list and a null list are separate cases for callers to handle.
     */
    private List<HeroicSpiritBean> heroic_spirit;
    private List<CharmBean> charm;
    private List<IntimacyBean> intimacy;
    /**
     * Entries describe pairs rather than single users, so they use a bean with a different shape
     * from the other three lists.
     */
    private List<CpBean> cp;

    public List<HeroicSpiritBean> getHeroic_spirit() {
        return heroic_spirit;
    }

    public void setHeroic_spirit(List<HeroicSpiritBean> heroic_spirit) {
        this.heroic_spirit = heroic_spirit;
    }

    public List<CharmBean> getCharm() {
        return charm;
    }

    public void setCharm(List<CharmBean> charm) {
        this.charm = charm;
    }

    public List<IntimacyBean> getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(List<IntimacyBean> intimacy) {
        this.intimacy = intimacy;
    }

    public List<CpBean> getCp() {
        return cp;
    }

    public void setCp(List<CpBean> cp) {
        this.cp = cp;
    }

    /**
     * One heroic_spirit entry. uid, sex and the score are ints, so each reads 0 when unset.
     */
    public static class HeroicSpiritBean {
        private int uid;
        private String name;
        private String avatar;
        private int sex;
        /**
         * Shares its name with the outer list field but is an int score on one entry. No ordering
         * between entries is enforced.
         */
        private int heroic_spirit;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getHeroic_spirit() {
            return heroic_spirit;
        }

        public void setHeroic_spirit(int heroic_spirit) {
            this.heroic_spirit = heroic_spirit;
        }
    }

    /**
     * Same shape as HeroicSpiritBean, with charm as its score. The two types are separate classes,
     * so a value of one cannot be passed where the other is expected.
     */
    public static class CharmBean {
        private int uid;
        private String name;
        private String avatar;
        private int sex;
        /**
         * An int score; nothing here caps it or checks its sign.
         */
        private int charm;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getCharm() {
            return charm;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }
    }

    /**
     * Same shape again, with intimacy as the score field.
     */
    public static class IntimacyBean {
        private int uid;
        private String name;
        private String avatar;
        private int sex;
        /**
         * An int score that reads 0 when unset.
         */
        private int intimacy;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(int intimacy) {
            this.intimacy = intimacy;
        }
    }

    /**
     * A pair entry. uid and intimate_uid identify two users, while the names and avatars sit in
     * left and right. Nothing in this class ties left to uid or right to intimate_uid.
     */
    public static class CpBean {
        private int uid;
        private int intimate_uid;
        /**
         * One shared score for the pair, an int defaulting to 0.
         */
        private int intimacy;
        /**
         * Null unless set, so getLeft().getName() needs a check. The same holds for right.
         */
        private LeftBean left;
        private RightBean right;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getIntimate_uid() {
            return intimate_uid;
        }

        public void setIntimate_uid(int intimate_uid) {
            this.intimate_uid = intimate_uid;
        }

        public int getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(int intimacy) {
            this.intimacy = intimacy;
        }

        public LeftBean getLeft() {
            return left;
        }

        public void setLeft(LeftBean left) {
            this.left = left;
        }

        public RightBean getRight() {
            return right;
        }

        public void setRight(RightBean right) {
            this.right = right;
        }

        /**
         * Holds name, avatar and sex for one side. It has the same fields as RightBean but is a
         * separate type, so the two are not interchangeable.
         */
        public static class LeftBean {
            private String name;
            private String avatar;
            /**
             * An int that reads 0 when unset.
             */
            private int sex;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }

        /**
         * Mirror of LeftBean for the other side of the pair.
         */
        public static class RightBean {
            private String name;
            private String avatar;
            /**
             * Defaults to 0 like its counterpart in LeftBean.
             */
            private int sex;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
