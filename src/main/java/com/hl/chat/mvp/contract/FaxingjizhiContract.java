/*
 * Two argument-free loads: getData, typed as PersonalDataResult on the View, and getFaxingData,
 * typed as FaxingjizhiResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.FaxingjizhiResult;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface FaxingjizhiContract {

    interface Presenter {
        void getData();
        void getFaxingData();
    }

    interface View extends IBaseView {

        void getData(PersonalDataResult data);

        void getFaxingData(FaxingjizhiResult data);
    }
}
