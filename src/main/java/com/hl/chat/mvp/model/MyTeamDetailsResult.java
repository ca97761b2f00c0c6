/*
 * Holds a list of entries, each pairing an account string with a created_at string. Values go in
 * and out through plain getters and setters with no parsing or checks, so a caller reads back
 * exactly what was stored, null included.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MyTeamDetailsResult {
    /**
     * Null until setData runs. The setter keeps the caller's list reference rather than a copy, so
     * later changes to that list show through getData.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String created_at;
        private String account;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
