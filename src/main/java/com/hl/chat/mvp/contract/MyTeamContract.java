/*
 * Pairs Presenter.getMyTeam(token, page) with View.getMyTeam, which receives the MyTeamResult for
 * that call because the request returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyTeamResult;

public interface MyTeamContract {

    interface Presenter {

        /**
         * 我的团队
         * @param token
         * @param page
         */
        void getMyTeam(String token, int page);
    }

    interface View extends IBaseView {

        /**
         * 我的团队
         * @param data
         */
        void getMyTeam(MyTeamResult data);
    }
}
