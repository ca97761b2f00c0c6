/*
 * Loads a List of FriendListData by id, searches by a number string into a SearchFriendData, and
 * sends getAddFriend with id and id_str, whose View counterpart takes an Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.FriendListData;
import com.hl.chat.mvp.model.SearchFriendData;

import java.util.List;

public interface FriendListDataContract {

    interface Presenter {
        void getFriendData(String id);
        void getSearchFriend(String number);

        void getAddFriend(String id,String id_str);
    }

    interface View extends IBaseView {

        void getFriendData(List<FriendListData> data);
        void getSearchFriend(SearchFriendData data);

        void getAddFriend(Object data);
    }
}
