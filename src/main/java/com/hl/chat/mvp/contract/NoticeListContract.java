/*
 * Pairs two paged requests, each taking page and type, with View callbacks of the same name.
 * getHeadlinesList yields a PlatformNoticeResult, and getNoticeList yields a NoticeListResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.NoticeListResult;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;

public interface NoticeListContract {

    interface Presenter {

        /**
         * Takes the same parameters as getNoticeList but is answered with a different result type.
         */
        void getHeadlinesList(int page, int type);

        /**
         * 我的通知列表
         *
         * @param page
         * @param type
         */
        void getNoticeList(int page, int type);
    }

    interface View extends IBaseView {

        void getHeadlinesList(PlatformNoticeResult data);

        /**
         * 我的通知列表
         *
         * @param data
         */
        void getNoticeList(NoticeListResult data);
    }
}
