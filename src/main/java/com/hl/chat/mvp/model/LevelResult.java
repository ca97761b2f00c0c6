/*
 * Describes one level with an int id, level_name and need_usdt. need_usdt is a string, so
 * comparing it with an amount needs parsing, for example "100" to 100.
 */
package com.hl.chat.mvp.model;

public class LevelResult {
    private int id;
    private String level_name;
    private String need_usdt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getNeed_usdt() {
        return need_usdt;
    }

    public void setNeed_usdt(String need_usdt) {
        this.need_usdt = need_usdt;
    }
}
