/*
 * The timbre list request takes no arguments and delivers a List of TimbreBean.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.mine.timbre.TimbreBean;

import java.util.List;

public interface YinseSelectContract {

    interface View extends IBaseView {
        void getData(List<TimbreBean> result);
    }

    interface  Presenter{
        void getData();
    }
}
