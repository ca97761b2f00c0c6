/*
 * Pairs two void Presenter requests with View callbacks of the same name. transfer(id, num,
 * paypwd, type) yields an untyped Object, and getData(token) yields a PersonalDataResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface MyyupaiContract {

    interface Presenter {
        /**
         * 转增余额/声音卡
         */
        void transfer(String id, String num, String paypwd,String type);

        /**
         * 获取数据
         */
        void getData(String token);
    }

    interface View extends IBaseView {
        /**
         * 转增余额/声音卡
         */
        void transfer(Object data);

        void getData(PersonalDataResult data);
    }
}
