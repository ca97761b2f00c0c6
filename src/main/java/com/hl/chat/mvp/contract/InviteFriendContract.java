/*
 * One argument-free getRegisterLink request, whose View counterpart, getRegisterLinkSuccess, takes
 * an InviteFriendResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.InviteFriendResult;

public interface InviteFriendContract {

    interface Presenter {

        void getRegisterLink();
    }

    interface View extends IBaseView {

        void getRegisterLinkSuccess(InviteFriendResult data);
    }
}
