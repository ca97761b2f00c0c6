/*
 * getSell and getBuy take identical parameters, exchanger_number_id, money and an int len, and
 * each has an Object-typed View counterpart.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface KuaiJieBuyCoinContract {

    interface Presenter {
        void getSell(String exchanger_number_id, String money, int len);

        void getBuy(String exchanger_number_id, String money, int len);

    }

    interface View extends IBaseView {

        void getSell(Object data);

        void getBuy(Object data);
    }
}
