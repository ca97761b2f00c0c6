/*
 * Pairs Presenter.getData(page, type) with View.getData, which receives a VisitorNoticeData for
 * that page because the void request returns nothing itself.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.notice.visitor.VisitorNoticeData;

public interface RecentVisitorContract {

    interface Presenter {

        /**
         * 最近访客列表
         * @param page
         * @param type
         */
        void getData(int page, int type);
    }

    interface View extends IBaseView {

        /**
         * 最近访客列表
         * @param data
         */
        void getData(VisitorNoticeData data);
    }
}
