/*
 * Declares two parallel sets of trade list loading and buying. The newer set adds a getnum
 * argument to the list request and a bank_id to the purchase. Both list callbacks receive a
 * TradeListResult, and both buy callbacks receive an untyped Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.TradeListResult;

public interface TradeContract {

    interface View extends IBaseView {
        void getData(TradeListResult result);

        void buySuccess(Object object);


        void getNewData(TradeListResult result);

        void newBuySuccess(Object object);
    }

    /**
     * In both buy requests, type is the only int argument; the other values, including num, are
     * passed as Strings.
     */
    interface Presenter {
        //列表获取
        void getData(int status, String dankuai_id);

        //列表购买
        void tradeBuy(String id, String address, String num, int type, String code);

        //新列表获取
        void getNewData(int status, String dankuai_id, String getnum);

        //新列表购买
        void newTradeBuy(String trade_id, String address,String num, int type,String bank_id);
    }
}
