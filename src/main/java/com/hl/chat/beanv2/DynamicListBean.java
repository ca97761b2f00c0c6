/*
 * Models a response whose data object wraps a list of entries, each combining a user's profile
 * values, a level record and one dynamic record with its content, counters and three further
 * mutable fields. The data path runs from the outer bean to data, then the data.data list, then
 * each entry's level and dynamic. All getters hand back the stored references, so a list or nested
 * bean missing from the input is null, and an edit through a returned reference changes the bean.
 * Ints default to 0 and booleans to false when never set, so absent and zero look the same.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class DynamicListBean {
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
         * As in the other list beans, the records sit one level down and are reached by
         * getData().getData().
         */
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        public static class DataBean2 {
            private int uid;
            private String nick;
            private String avatar;
            /**
             * sex, age and is_vip are plain ints with no range or allowed-value check, so any int
             * the input carries is kept. is_vip is not a boolean, so callers compare it against
             * specific numbers rather than testing it for truth.
             */
            private int sex;
            private int age;
            private int is_vip;
            private LevelBean level;
            private DynamicBean dynamic;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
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

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public LevelBean getLevel() {
                return level;
            }

            public void setLevel(LevelBean level) {
                this.level = level;
            }

            public DynamicBean getDynamic() {
                return dynamic;
            }

            public void setDynamic(DynamicBean dynamic) {
                this.dynamic = dynamic;
            }

            /**
             * Holds a numeric level and an icon string set independently, so nothing ties a given
             * icon to a given level.
             */
            public static class LevelBean {
                private int level;
                private String icon;

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            public static class DynamicBean {
                private int id;
                /**
                 * type is a bare int, and nothing here links its value to the shape of body, so
                 * any such pairing is up to the code that reads both.
                 */
                private int type;
                private String content;
                /**
                 * body is typed as Object, so its runtime class depends on whatever filled it in.
                 * Callers must check its type with instanceof before casting. A wrong cast fails
                 * with ClassCastException where it is used, not when the bean is filled.
                 */
                private Object body;
                /**
                 * length and the counters that follow (fabulous, is_zan, comment_number, browse)
                 * are ints stored without checks. A local increment past Integer.MAX_VALUE wraps
                 * to a negative number.
                 */
                private int length;
                private int fabulous;
                private int is_zan;
                private int comment_number;
                private int browse;
                /**
                 * status_zh and created_at are kept as text exactly as received, with no parsing
                 * or validation.
                 */
                private String status_zh;
                private String created_at;
                /**
                 * currentLength, currentProgress and play sit beside the received values, but the
                 * class ties them to nothing. Setting play does not touch the two ints, and
                 * nothing keeps currentProgress within currentLength or length, so whoever updates
                 * them must keep them consistent.
                 */
                private int currentLength;
                private int currentProgress;
                private boolean play;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public Object getBody() {
                    return body;
                }

                public void setBody(Object body) {
                    this.body = body;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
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

                public int getBrowse() {
                    return browse;
                }

                public void setBrowse(int browse) {
                    this.browse = browse;
                }

                public String getStatus_zh() {
                    return status_zh;
                }

                public void setStatus_zh(String status_zh) {
                    this.status_zh = status_zh;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public int getCurrentLength() {
                    return currentLength;
                }

                public void setCurrentLength(int currentLength) {
                    this.currentLength = currentLength;
                }

                public int getCurrentProgress() {
                    return currentProgress;
                }

                public void setCurrentProgress(int currentProgress) {
                    this.currentProgress = currentProgress;
                }

                /**
                 * The boolean getter uses the is-prefix form isPlay rather than getPlay, so a
                 * lookup of accessors by the get prefix alone will not find it.
                 */
                public boolean isPlay() {
                    return play;
                }

                public void setPlay(boolean play) {
                    this.play = play;
                }
            }
        }
    }
}
