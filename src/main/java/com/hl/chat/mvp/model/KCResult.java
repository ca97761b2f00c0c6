/*
 * Holds created_at and balance, both strings, and a nested UserBean with an address and an int id.
 */
package com.hl.chat.mvp.model;

public class KCResult {
    private String created_at;
    /**
     * balance is text, so arithmetic on it needs parsing first, for example "8.20" to 8.20.
     */
    private String balance;
    private UserBean user;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * getUser returns null until setUser runs, so reading the address needs a null check first.
     */
    public static class UserBean {
        private String address;
        private int id;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
