/*
 * Holds a list of RecentVisitorResult entries and a number kept as a String, through plain getters
 * and setters that store the given values as they are.
 */
package com.hl.chat.mvp.model.notice.visitor;

import com.hl.chat.mvp.model.RecentVisitorResult;

import java.util.List;

public class VisitorNoticeData {
    private List<RecentVisitorResult> lst;
    private String number;


    public List<RecentVisitorResult> getLst() {
        return lst;
    }

    public void setLst(List<RecentVisitorResult> lst) {
        this.lst = lst;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
