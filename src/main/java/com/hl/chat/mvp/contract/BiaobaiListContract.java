/*
 * A paged load by int type, count and page into a BiaobaiListResult, and a dianzan call on one id
 * with an Object counterpart.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.BiaobaiListResult;

public interface BiaobaiListContract {

    interface Presenter {

        void getData(int type, int count, int page);
        void dianzan(String id);
    }

    interface View extends IBaseView {

        void getData(BiaobaiListResult data);

        void dianzan(Object data);
    }
}
