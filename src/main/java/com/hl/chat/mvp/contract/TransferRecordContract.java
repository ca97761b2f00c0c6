/*
 * Transfer records are requested by a String type and an int page, and they come back as a
 * TransferRecordResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.TransferRecordResult;

public interface TransferRecordContract {

    interface View extends IBaseView {
        void getTransferRecord(TransferRecordResult result);
    }

    interface Presenter {
        void getTransferRecord(String type, int page);
    }
}
