/*
 * Repeats two FriendDataContract signatures, getData by key and id and the paged getMyDynamicList,
 * and adds dianzan on an id. The View receives a PersonalDataResult, a FindDynamicListResult and
 * an Object respectively.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface FriendDynamicDataContract {

    interface Presenter {
        void getData(String key, String id);

        void getMyDynamicList(String user_id, int count, int page);
        void dianzan(String id);

    }

    interface View extends IBaseView {

        void getData(PersonalDataResult data);


        void getMyDynamicList(FindDynamicListResult data);
        void dianzan(Object data);

    }
}
