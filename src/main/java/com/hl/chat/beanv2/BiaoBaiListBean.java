/*
 * Holds a list answer: the code, msg and data envelope, whose own data list holds DataBean2
 * entries. Each entry carries content and price as text, counters and flags as ints, end_at as a
 * long, the sending and receiving users, and three lists: gift_lst, comment_part and like_part.
 * Only DataBean2 and the types inside it implement Serializable, while the outer bean and DataBean
 * do not, so a single entry can be written into an Intent or Bundle but the whole answer cannot.
 * Gson fills every field by its name.
 */
package com.hl.chat.beanv2;

import java.io.Serializable;
import java.util.List;

/**
 * Mirrors the code, msg and data of BaseJson as a class of its own, so the entry type is fixed
 * here rather than by a type argument.
 */
public class BiaoBaiListBean {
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

    public static class DataBean {
        /**
         * The entries sit one level below the outer data, read as getData().getData(); the list is
         * null, not empty, when the key is missing, so check it before iterating or taking its
         * size.
         */
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        /**
         * Serializing an entry needs every field to be serializable as well: the ints, Strings and
         * nested beans are, and the lists are as long as their implementation is, as
         * java.util.ArrayList is.
         */
        public static class DataBean2 implements Serializable {
            private int id;
            private int uid;
            private String content;
            /**
             * The price stays the server's text with no rounding; parse it before any arithmetic.
             */
            private String price;
            /**
             * These ints read 0 when their key is missing, so an absent value cannot be told apart
             * from a sent 0.
             */
            private int fabulous;
            private int is_zan;
            private int comment_number;
            private int is_optimum;
            /**
             * A long, so values above 2147483647, the int limit, still fit.
             */
            private long end_at;
            /**
             * Sender and receiver use two classes with the same five fields; they are distinct
             * types, so code written for one does not accept the other.
             */
            private SendUserBean send_user;
            private ReceiveUserBean receive_user;
            /**
             * Each of these three lists is null when its key is missing; a present but empty array
             * gives an empty list instead.
             */
            private List<GiftLstBean> gift_lst;
            private List<CommentPartBean> comment_part;
            private List<LikePartBean> like_part;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getFabulous() {
                return fabulous;
            }

            public void setFabulous(int fabulous) {
                this.fabulous = fabulous;
            }

            public int getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }

            public int getComment_number() {
                return comment_number;
            }

            public void setComment_number(int comment_number) {
                this.comment_number = comment_number;
            }

            public int getIs_optimum() {
                return is_optimum;
            }

            public void setIs_optimum(int is_optimum) {
                this.is_optimum = is_optimum;
            }

            public long getEnd_at() {
                return end_at;
            }

            public void setEnd_at(long end_at) {
                this.end_at = end_at;
            }

            public SendUserBean getSend_user() {
                return send_user;
            }

            public void setSend_user(SendUserBean send_user) {
                this.send_user = send_user;
            }

            public ReceiveUserBean getReceive_user() {
                return receive_user;
            }

            public void setReceive_user(ReceiveUserBean receive_user) {
                this.receive_user = receive_user;
            }

            public List<GiftLstBean> getGift_lst() {
                return gift_lst;
            }

            public void setGift_lst(List<GiftLstBean> gift_lst) {
                this.gift_lst = gift_lst;
            }

            public List<CommentPartBean> getComment_part() {
                return comment_part;
            }

            public void setComment_part(List<CommentPartBean> comment_part) {
                this.comment_part = comment_part;
            }

            public List<LikePartBean> getLike_part() {
                return like_part;
            }

            public void setLike_part(List<LikePartBean> like_part) {
                this.like_part = like_part;
            }

            /**
             * Name and avatar are text; age, sex and is_vip are ints that read 0 when the server
             * omits them.
             */
            public static class SendUserBean implements Serializable {
                private String name;
                private String avatar;
                private int age;
                private int sex;
                private int is_vip;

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

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getIs_vip() {
                    return is_vip;
                }

                public void setIs_vip(int is_vip) {
                    this.is_vip = is_vip;
                }
            }

            /**
             * Same fields and defaults as SendUserBean, kept as a separate type for the receiving
             * user.
             */
            public static class ReceiveUserBean implements Serializable {
                private String name;
                private String avatar;
                private int age;
                private int sex;
                private int is_vip;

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

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getIs_vip() {
                    return is_vip;
                }

                public void setIs_vip(int is_vip) {
                    this.is_vip = is_vip;
                }
            }

            /**
             * Each gift entry carries only its image text.
             */
            public static class GiftLstBean implements Serializable {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * A comment pairs the writer's uid and text with user_info, which is null when the key
             * is missing, so guard it before reading the name or avatar.
             */
            public static class CommentPartBean implements Serializable {
                private int uid;
                private String content;
                private UserInfoBean user_info;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public UserInfoBean getUser_info() {
                    return user_info;
                }

                public void setUser_info(UserInfoBean user_info) {
                    this.user_info = user_info;
                }

                /**
                 * Carries name and avatar, unlike LikePartBean's UserInfoBean of the same simple
                 * name, which has only avatar; refer to each through its outer class to pick the
                 * right one.
                 */
                public static class UserInfoBean implements Serializable {
                    private String name;
                    private String avatar;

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
                }
            }

            /**
             * A like holds just the uid and an avatar, with no name or content.
             */
            public static class LikePartBean implements Serializable {
                private int uid;
                private UserInfoBean user_info;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public UserInfoBean getUser_info() {
                    return user_info;
                }

                public void setUser_info(UserInfoBean user_info) {
                    this.user_info = user_info;
                }

                /**
                 * Only avatar here; a name is available on the comment side alone.
                 */
                public static class UserInfoBean implements Serializable {
                    private String avatar;

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }
            }
        }
    }
}
