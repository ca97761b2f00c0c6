/*
 * Declares a paged load of BlackListResult entries by type, count and page, and getBlackFriend,
 * which takes an id with an int status and has an Object counterpart.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.BlackListResult;

import java.util.List;

public interface BlackListContract {

    interface Presenter {
        void getData(String type, int count, int page);

        void getBlackFriend(String id, int status);

    }

    interface View extends IBaseView {

        void getData(List<BlackListResult> data);

        void getBlackFriend(Object data);


    }
}
