/*
 * Plain data holder with public fields only. Most values are ints; qq and the two timestamps are
 * strings, and deleted_at is an untyped Object.
 */
package com.hl.chat;

public class Viip2Bean {
    public int uid;
    public int type;
    public int is_traceless;
    public int alipay;
    public int bank;
    public String qq;
    public int show_conversation;
    public int show_charm;
    public int show_gifts_received;
    public int show_online_reminder;
    public int show_recharge;
    public int show_gifts_given;
    public int show_level_integral;
    public int fans;
    public int follow;
    public String created_at;
    public String updated_at;
    public Object deleted_at;
}
