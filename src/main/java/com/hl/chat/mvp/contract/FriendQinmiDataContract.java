/*
 * Declares getData by id, typed on the View as an Object, and getPersonalData by key and id, typed
 * as PersonalDataResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface FriendQinmiDataContract {

    interface Presenter {
        void getData(String id);
        void getPersonalData(String key, String id);
    }

    interface View extends IBaseView {

        void getData(Object data);
        void getPersonalData(PersonalDataResult data);
    }
}
