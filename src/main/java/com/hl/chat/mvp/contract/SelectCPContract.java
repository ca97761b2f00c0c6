/*
 * Pairs three void Presenter requests with View callbacks of the same name. getData yields a List
 * of MyCpListResult, while deleteCP and selectCP each take a String id and yield an untyped
 * Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyCpListResult;

import java.util.List;

public interface SelectCPContract {

    interface Presenter {
        void getData();

        void deleteCP(String id);

        void selectCP(String id);
    }

    interface View extends IBaseView {
        /**
         * 我的CP列表
         *
         * @param data
         */
        void getData(List<MyCpListResult> data);

        void deleteCP(Object data);

        void selectCP(Object data);
    }
}
