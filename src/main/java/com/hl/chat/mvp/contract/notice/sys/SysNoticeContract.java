/*
 * Declares three notice feeds: platform, prize and recharge. Each is requested by an int page and
 * has its own result type. The View methods are named onXxxResult, not after the getXxx requests,
 * so the pairing follows the result type rather than the method name.
 */
package com.hl.chat.mvp.contract.notice.sys;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.mvp.model.notice.sys.PrizeNoticeResult;
import com.hl.chat.mvp.model.notice.sys.RechargeNoticeResult;

/**
 * 系統消息
 */
public interface SysNoticeContract {

    interface View extends IBaseView {
        //平台消息
        void onPlatformNoticeResult(PlatformNoticeResult result);

        //中奖信息
        void onPrizeNoticeResult(PrizeNoticeResult result);

        //充值信息
        void onRechargeNoticeResult(RechargeNoticeResult result);
    }

    interface Presenter {
        //平台消息
        void getPlatformNotice(int page);

        //中奖信息
        void getPrizeNotice(int page);

        //充值信息
        void getRechargeNotice(int page);
    }
}
