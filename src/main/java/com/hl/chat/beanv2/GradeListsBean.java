/*
 * Holds a reply whose data gives a current text, int value and level icon next to a list of level
 * entries. Each entry carries its own level, value, desc and icon. Every method only reads or
 * writes its field, and nothing relates the top-level value to any entry.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class GradeListsBean {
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

    /**
     * The top-level value and each entry's value are separate ints. A caller that wants the entry
     * matching the current value must search the list itself, since no code here links them.
     */
    public static class DataBean {
        private String text;
        private int value;
        private String now_level_icon;
        /**
         * The list keeps the order it was set with and is returned as the same object, never a
         * copy.
         */
        private List<ListBean> list;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getNow_level_icon() {
            return now_level_icon;
        }

        public void setNow_level_icon(String now_level_icon) {
            this.now_level_icon = now_level_icon;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nothing here sorts entries or makes levels unique, so two entries may share a level.
         */
        public static class ListBean {
            private int level;
            private int value;
            private String desc;
            private String icon;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
