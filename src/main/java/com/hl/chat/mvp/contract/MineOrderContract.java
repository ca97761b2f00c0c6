package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MineOrderResult;

public interface MineOrderContract {

    interface Presenter {

        /**
         * 我的订单
         * @param token
         * @param page
         * @param type
         */
        void getOrderList(String token, int page, int type);
    }

    /**
     * The callback carries no page or type, so the caller has to remember which request it
     * answers.
     */
    interface View extends IBaseView {

        /**
         * 我的订单
         * @param data
         */
        void getOrderList(MineOrderResult data);
    }
}
