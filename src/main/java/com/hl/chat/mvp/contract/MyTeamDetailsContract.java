/*
 * Pairs Presenter.getMyTeamDetails(type, page) with View.getMyTeamDetails, which receives a
 * MyTeamDetailsResult. MyTeamDetailsContract3 declares the same request but delivers
 * MyTeamDetailsResult3.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyTeamDetailsResult;

public interface MyTeamDetailsContract {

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
        void getMyTeamDetails(MyTeamDetailsResult data);
    }
}
