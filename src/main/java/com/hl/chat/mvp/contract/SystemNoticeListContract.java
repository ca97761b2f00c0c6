/*
 * System notices are requested with int page and size values. The View gets them back as a
 * NoticeListResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.NoticeListResult;

/**
 * 系统消息api接口
 */
public interface SystemNoticeListContract {

    interface View extends IBaseView {

        //系统消息列表
        void getNoticeList(NoticeListResult result);

    }

    interface Presenter {
        //系统消息列表
        void getNoticeList(int page, int size);

    }
}
