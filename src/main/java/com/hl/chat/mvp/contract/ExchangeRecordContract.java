/*
 * A paged record request with a View method taking one ExchangeRecord.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.ExchangeRecord;

public interface ExchangeRecordContract {

    interface Presenter {

        void getRecord(int page);
    }

    interface View extends IBaseView {

        void getRecord(ExchangeRecord data);
    }
}
