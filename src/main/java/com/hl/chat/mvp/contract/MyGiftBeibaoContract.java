/*
 * Pairs the no-argument Presenter.getData request with View.getData, which receives its results as
 * a List of MyGiftBeibaoResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyGiftBeibaoResult;

import java.util.List;

public interface MyGiftBeibaoContract {

    interface Presenter {

        /**
         * 我的礼物背包
         */
        void getData();
    }

    interface View extends IBaseView {

        /**
         * 我的礼物背包
         * @param data
         */
        void getData(List<MyGiftBeibaoResult> data);
    }
}
