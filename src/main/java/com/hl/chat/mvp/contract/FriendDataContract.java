/*
 * Declares nine requests for another user's data: a key-and-id lookup, a paged gift list, follow
 * and cancel-follow, adding or blocking a friend, a paged dynamic list, getSettingBeizhu with an
 * id and remark, and giveGift. Each has a same-named View method. Only getData, getGiftData,
 * getIsFollow and getMyDynamicList receive typed results; the other five receive an Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.FriendFollowResult;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface FriendDataContract {

    interface Presenter {
        void getData(String key, String id);

        void getGiftData(String id, int count, int page);

        void getIsFollow(String follow_user_id);
        void getCancelFollow(String follow_user_id);

        void getAddFriend(String send_from_msg, String send_to_user_id);
        /**
         * Unlike BlackListContract.getBlackFriend, the ids come as a string named
         * pulled_black_user_ids and the flag is an int is_black.
         */
        void getBlackFriend(String pulled_black_user_ids,int is_black);
        void getMyDynamicList(String user_id, int count, int page);

        void getSettingBeizhu(String id,String remark);

        void giveGift(String send_to_user_id,String gift_id,String number);

    }

    interface View extends IBaseView {

        void getData(PersonalDataResult data);

        void getGiftData(GiftListResult data);

        void getIsFollow(FriendFollowResult data);
        void getCancelFollow(Object data);

        void getAddFriend(Object data);
        void getBlackFriend(Object data);
        void getMyDynamicList(FindDynamicListResult data);

        void getSettingBeizhu(Object data);

        void giveGift(Object data);

    }
}
