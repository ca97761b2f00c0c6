/*
 * Loads a paged sale record list and cancels a sale. It reuses TradeListResult from the trade
 * screen, and the cancel result arrives as an untyped Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.TradeListResult;

public interface TransactionOrderRecordContract {

    interface View extends IBaseView {
        //出售列表获取
        void getData(TradeListResult result);

        //取消出售
        void buySuccess(Object object);
    }

    /**
     * The page is an int, while side is a String; the cancel call carries a paypassword and code
     * alongside an int type.
     */
    interface Presenter {
        //出售记录获取
        void getData(int page, String side);

        //取消出售
        void tradeBuy(String id, String paypassword, String code,int type);
    }
}
