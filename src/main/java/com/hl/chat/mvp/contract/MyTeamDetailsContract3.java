/*
 * Has the same request signature as MyTeamDetailsContract, getMyTeamDetails(String type, int
 * page), but its View callback receives a MyTeamDetailsResult3 instead of a MyTeamDetailsResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyTeamDetailsResult3;

public interface MyTeamDetailsContract3 {

    interface Presenter {

        /**
         * 我的团队详情
         */
        void getMyTeamDetails(String type, int page);
    }

    interface View extends IBaseView {

        /**
         * 我的团队详情
         * @param data
         */
        void getMyTeamDetails(MyTeamDetailsResult3 data);
    }
}
