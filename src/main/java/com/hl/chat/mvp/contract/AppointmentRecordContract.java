/*
 * A paged request for records, with a View method taking one AppointmentRecord.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.AppointmentRecord;

public interface AppointmentRecordContract {

    interface Presenter {

        void getRecord(int page);
    }

    interface View extends IBaseView {

        void getRecord(AppointmentRecord data);
    }
}
