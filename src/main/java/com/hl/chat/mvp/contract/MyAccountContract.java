/*
 * Pairs the no-argument Presenter.getData request with View.getData, which receives the MyAccount
 * result because the request itself returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyAccount;

public interface MyAccountContract {

    interface Presenter {

        /**
         * 获取数据
         */
        void getData();
    }

    interface View extends IBaseView {
        /**
         * 获取数据
         * @param data
         */
        void getData(MyAccount data);
    }
}
