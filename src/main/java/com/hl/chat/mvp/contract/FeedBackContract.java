/*
 * Sends a single content string and has an Object-typed View counterpart.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface FeedBackContract {

    interface Presenter {

        void feedBack(String content);

    }

    interface View extends IBaseView {

        void feedBack(Object data);
    }
}
