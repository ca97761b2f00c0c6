/*
 * Declares the paged order list and a getFutou request keyed by xorderId. The getFutou result
 * arrives as an Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.YXOrderList;

/**
 * 我的约玩订单api接口
 */
public interface YXOrderListContract {

    interface View extends IBaseView {
        //约玩订单
        void getOrderList(YXOrderList result);

        void getFutou(Object result);

    }

    interface Presenter {
        //约玩订单
        void getOrderList(int page);

        /**
         * The order id is a String, although getOrderList pages with an int.
         */
        void getFutou(String xorderId);
    }
}
