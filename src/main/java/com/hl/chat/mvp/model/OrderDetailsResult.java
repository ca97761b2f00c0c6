/*
 * Describes one order: several text fields, an int is_meet flag and a nested user_info holding a
 * name. Each field is set independently, and none is derived from another.
 */
package com.hl.chat.mvp.model;

public class OrderDetailsResult {
    /**
     * Null unless set, so getUser_info().getName() throws a NullPointerException when the order
     * carries no user info. Callers should check it first.
     */
    private UserInfoBean user_info;
    private String state_name;
    private String created_at;
    private String title;
    private String time_length_name;
    /**
     * An amount kept as text; parse before arithmetic and expect null when unset.
     */
    private String total_money;
    /**
     * A primitive int that reads 0 when unset. The class defines no meaning for its values.
     */
    private int is_meet;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime_length_name() {
        return time_length_name;
    }

    public void setTime_length_name(String time_length_name) {
        this.time_length_name = time_length_name;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public int getIs_meet() {
        return is_meet;
    }

    public void setIs_meet(int is_meet) {
        this.is_meet = is_meet;
    }

    /**
     * Nested holder with a single name field, also null until set.
     */
    public static class UserInfoBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
