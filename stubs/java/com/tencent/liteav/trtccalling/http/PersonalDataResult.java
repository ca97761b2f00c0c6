// Stand-in for this app's customised TUICalling bean (com.tencent.liteav.trtccalling.http.PersonalDataResult), written from its calls.
package com.tencent.liteav.trtccalling.http;

/** End-of-call summary: length in seconds, coins, intimacy; dialog says whether to show the summary. */
public class PersonalDataResult {
    private int miao;
    private String total_coin;
    private String intimate;
    private boolean dialog;

    public int getMiao() {
        return miao;
    }

    public void setMiao(int miao) {
        this.miao = miao;
    }

    public String getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public String getIntimate() {
        return intimate;
    }

    public void setIntimate(String intimate) {
        this.intimate = intimate;
    }

    public boolean isDialog() {
        return dialog;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }
}
