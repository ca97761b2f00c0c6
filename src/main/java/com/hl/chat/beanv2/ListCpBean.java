/*
 * Holds a three-level tree of plain fields: an integer code and a text message at the top, one
 * DataBean holding a list of ListBean entries, and in each entry a nested RightBean with a name
 * and an avatar string. Nothing here validates, copies or computes; every getter returns the
 * stored value and every setter replaces it.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class ListCpBean {
    private int code;
    private String msg;
    /**
     * Starts null, as do the list and right references below, so code walking data, then list,
     * then each entry's right must check each level before use.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The three ints default to 0 when never set, so a zero here cannot be told apart from
             * a value that was never assigned.
             */
            private int intimate_uid;
            private int intimacy;
            private int is_cp;
            private RightBean right;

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

            public int getIs_cp() {
                return is_cp;
            }

            public void setIs_cp(int is_cp) {
                this.is_cp = is_cp;
            }

            public RightBean getRight() {
                return right;
            }

            public void setRight(RightBean right) {
                this.right = right;
            }

            public static class RightBean {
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
    }
}
