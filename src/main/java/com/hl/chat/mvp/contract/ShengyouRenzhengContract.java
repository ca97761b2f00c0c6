/*
 * Declares a single exchange in which a no-argument Presenter request is answered through a View
 * callback that takes an untyped Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface ShengyouRenzhengContract {

    interface View extends IBaseView {
        //申请声优
        void shengyouRenzheng(Object result);
    }

    interface  Presenter{
        //申请声优
        void shengyouRenzheng();
    }
}
