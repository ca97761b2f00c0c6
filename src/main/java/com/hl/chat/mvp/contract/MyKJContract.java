/*
 * Pairs Presenter.getData(int type) with View.getData, which receives a single MyKjResult because
 * the request returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyKjResult;

public interface MyKJContract {

    interface Presenter {

        /**
         * 我的卡牌
         */
        void getData(int type);
    }

    interface View extends IBaseView {

        /**
         * 我的卡牌
         * @param data
         */
        void getData(MyKjResult data);
    }
}
