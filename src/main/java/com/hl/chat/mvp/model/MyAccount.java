/*
 * Holds a total_usdt string and a list of AssestsDTO entries, each with balance, cny, frost,
 * pname, can and an int pid. Both classes implement Serializable, so an instance can go through
 * Java object serialization when its list can too.
 */
package com.hl.chat.mvp.model;

import java.io.Serializable;
import java.util.List;

public class MyAccount implements Serializable {
    /**
     * total_usdt is stored as given; nothing here sums the entries' balances into it.
     */
    private String total_usdt;
    private List<AssestsDTO> assests;

    public String getTotal_usdt() {
        return total_usdt;
    }

    public void setTotal_usdt(String total_usdt) {
        this.total_usdt = total_usdt;
    }

    public List<AssestsDTO> getAssests() {
        return assests;
    }

    public void setAssests(List<AssestsDTO> assests) {
        this.assests = assests;
    }

    public static class AssestsDTO implements Serializable {
        /**
         * All amounts are strings, so adding balance and frost needs parsing, for example "4" and
         * "1" to 5.
         */
        private String balance;
        private String cny;
        private String frost;
        private String pname;
        private int pid;
        private String can;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCny() {
            return cny;
        }

        public void setCny(String cny) {
            this.cny = cny;
        }

        public String getFrost() {
            return frost;
        }

        public void setFrost(String frost) {
            this.frost = frost;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getCan() {
            return can;
        }

        public void setCan(String can) {
            this.can = can;
        }
    }
}
