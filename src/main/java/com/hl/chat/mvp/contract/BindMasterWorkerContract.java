/*
 * Reads the current MyMasterResult and binds by id_str; the View takes the first result typed and
 * the second as an Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyMasterResult;

public interface BindMasterWorkerContract {

    interface Presenter {
        void getMyMasterWorker();

        void bindMasterWorker(String id_str);

    }

    interface View extends IBaseView {

        void getMyMasterWorker(MyMasterResult data);

        void bindMasterWorker(Object data);


    }
}
