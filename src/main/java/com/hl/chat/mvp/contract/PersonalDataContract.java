/*
 * Declares three void Presenter requests: getData(userId, type), answered with a
 * PersonalDataResult, and getMyDynamicList(day, page, pageSize), answered with a
 * FindDynamicListResult, plus delMyDynamic.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface PersonalDataContract {

    interface Presenter {

        /**
         * 获取数据
         * @param userId
         * @param type
         */
        void getData(String userId,String type);

        /**
         * 我的动态
         * @param day
         * @param pageSize
         */
        void getMyDynamicList(String day,int page,int pageSize);


        /**
         * Takes the id as an int, whereas deleteMusic and deleteSoundCard in other contracts take
         * a String id.
         */
        void delMyDynamic(int ids);

    }

    interface View extends IBaseView {

        /**
         * 获取数据
         * @param data
         */
        void getData(PersonalDataResult data);

        /**
         * 我的动态
         * @param data
         */
        void getMyDynamicList(FindDynamicListResult data);

        /**
         * Named delDynamic rather than delMyDynamic like the Presenter request, so implementers
         * must match this exact name.
         */
        void delDynamic(Object data);
    }
}
