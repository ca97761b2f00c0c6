/*
 * Holds a user home answer: the code, msg and data envelope, whose data groups is_guan_zhu, the
 * user_privacy flags, a header with voice and cp, the base list of value and is_hide pairs, photo
 * texts, two gift lists and an untyped skill. Every class here implements Serializable, so the
 * whole answer can be passed between screens, provided the value in skill is serializable too.
 * Gson fills fields by their names; missing keys leave ints at 0 and objects or lists at null.
 */
package com.hl.chat.beanv2;

import java.io.Serializable;
import java.util.List;

public class BodyOtherHomeBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int flag that reads 0 when the key is missing.
         */
        private int is_guan_zhu;
        private UserPrivacyBean user_privacy;
        private HeaderBean header;
        private List<BaseBean> base;
        /**
         * Plain Strings, with no wrapper object per photo.
         */
        private List<String> photo;
        private List<GiftGivBean> gift_giv;
        private List<AcceptGiftBean> accept_gift;
        /**
         * Declared Object, so Gson fills it with the generic form of whatever JSON arrives: a map
         * for an object, a list for an array, a Double for a number, a String or a Boolean, or
         * null. Readers must check with instanceof before casting, and Java serialization of this
         * bean fails if the value held here is not serializable.
         */
        private Object skill;

        public int getIs_guan_zhu() {
            return is_guan_zhu;
        }

        public void setIs_guan_zhu(int is_guan_zhu) {
            this.is_guan_zhu = is_guan_zhu;
        }

        public UserPrivacyBean getUser_privacy() {
            return user_privacy;
        }

        public void setUser_privacy(UserPrivacyBean user_privacy) {
            this.user_privacy = user_privacy;
        }

        public HeaderBean getHeader() {
            return header;
        }

        public void setHeader(HeaderBean header) {
            this.header = header;
        }

        public List<BaseBean> getBase() {
            return base;
        }

        public void setBase(List<BaseBean> base) {
            this.base = base;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public List<GiftGivBean> getGift_giv() {
            return gift_giv;
        }

        public void setGift_giv(List<GiftGivBean> gift_giv) {
            this.gift_giv = gift_giv;
        }

        public List<AcceptGiftBean> getAccept_gift() {
            return accept_gift;
        }

        public void setAccept_gift(List<AcceptGiftBean> accept_gift) {
            this.accept_gift = accept_gift;
        }

        public Object getSkill() {
            return skill;
        }

        public void setSkill(Object skill) {
            this.skill = skill;
        }

        /**
         * Three int flags; each reads 0 when the server omits it, the same as a sent 0.
         */
        public static class UserPrivacyBean implements Serializable {
            private int is_vip;
            private int show_charm;
            private int show_level_integral;

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public int getShow_charm() {
                return show_charm;
            }

            public void setShow_charm(int show_charm) {
                this.show_charm = show_charm;
            }

            public int getShow_level_integral() {
                return show_level_integral;
            }

            public void setShow_level_integral(int show_level_integral) {
                this.show_level_integral = show_level_integral;
            }
        }

        /**
         * Voice and cp are separate objects, and either is null when missing, so check each before
         * reading its fields.
         */
        public static class HeaderBean implements Serializable {
            private VoiceBean voice;
            private CpBean cp;

            public VoiceBean getVoice() {
                return voice;
            }

            public void setVoice(VoiceBean voice) {
                this.voice = voice;
            }

            public CpBean getCp() {
                return cp;
            }

            public void setCp(CpBean cp) {
                this.cp = cp;
            }

            /**
             * Name and path are text and length is an int; nothing here checks that path is
             * non-empty.
             */
            public static class VoiceBean implements Serializable {
                private String name;
                private String path;
                private int length;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
                }
            }

            /**
             * The partner's avatar and nick as text, plus qin_mi as an int that defaults to 0.
             */
            public static class CpBean implements Serializable {
                private String avatar;
                private String nick;
                private int qin_mi;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public int getQin_mi() {
                    return qin_mi;
                }

                public void setQin_mi(int qin_mi) {
                    this.qin_mi = qin_mi;
                }
            }
        }

        /**
         * Each entry pairs a value text with an is_hide int; the list keeps the server's order and
         * is not filtered by is_hide here.
         */
        public static class BaseBean implements Serializable {
            private String value;
            private int is_hide;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(int is_hide) {
                this.is_hide = is_hide;
            }
        }

        /**
         * Name, image and amount of each gift; amount is an int, so a count beyond 2147483647
         * fails to parse.
         */
        public static class GiftGivBean implements Serializable {
            private String name;
            private String image;
            private int amount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }

        /**
         * Same fields as GiftGivBean but a distinct type, so the two lists cannot be merged
         * without copying.
         */
        public static class AcceptGiftBean implements Serializable {
            private String name;
            private String image;
            private int amount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }
    }
}
