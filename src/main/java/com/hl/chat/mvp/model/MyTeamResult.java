/*
 * Groups four top-level values (zhitui_num, team_num, person_yj, team_yj) with a list of user
 * rows, all held as text. No method derives one value from another, so any total the screen shows
 * must already sit in these fields rather than being summed from users. Every getter returns the
 * stored reference unchanged.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MyTeamResult {
    /**
     * A String, even where it holds a count, so callers parse it before doing arithmetic. Null
     * stays null when unset.
     */
    private String zhitui_num;
    private String team_num;
    private String person_yj;
    private String team_yj;
    /**
     * Null when never set. setUsers stores the given list itself, so changes made through either
     * reference are shared.
     */
    private List<UsersDTO> users;

    public String getZhitui_num() {
        return zhitui_num;
    }

    public void setZhitui_num(String zhitui_num) {
        this.zhitui_num = zhitui_num;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getPerson_yj() {
        return person_yj;
    }

    public void setPerson_yj(String person_yj) {
        this.person_yj = person_yj;
    }

    public String getTeam_yj() {
        return team_yj;
    }

    public void setTeam_yj(String team_yj) {
        this.team_yj = team_yj;
    }

    public List<UsersDTO> getUsers() {
        return users;
    }

    public void setUsers(List<UsersDTO> users) {
        this.users = users;
    }

    /**
     * One row of users. Every field is a String, so level or dir_num compared as text orders "10"
     * before "9" unless converted first.
     */
    public static class UsersDTO {
        private String dir_num;
        private String account;
        private String level;
        /**
         * Text, not a number. A caller summing rows must parse each value and handle null or
         * malformed entries itself.
         */
        private String total_consume;
        private String avatar;

        public String getDir_num() {
            return dir_num;
        }

        public void setDir_num(String dir_num) {
            this.dir_num = dir_num;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTotal_consume() {
            return total_consume;
        }

        public void setTotal_consume(String total_consume) {
            this.total_consume = total_consume;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
