/*
 * Pairs the no-argument Presenter.getLiveData request with View.getLiveData, which receives its
 * results as a List of LiveDataResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.LiveDataResult;

import java.util.List;

public interface LiveContract {

    interface Presenter {
        /**
         * 直播
         */
        void getLiveData();
    }

    interface View extends IBaseView {
        /**
         * 直播
         * @param data
         */
        void getLiveData(List<LiveDataResult> data);
    }
}
