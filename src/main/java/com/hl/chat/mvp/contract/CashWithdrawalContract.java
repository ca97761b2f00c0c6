/*
 * Declares getData by type and amount, typed as PersonalDataResult on the View, and a withdrawal
 * by withdraw_type and money strings whose counterpart is cashWithdrawalSuccess.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface CashWithdrawalContract {

    interface Presenter {
        void getData(String type,String amount);

        void cashWithdrawal(String withdraw_type, String money);
    }

    interface View extends IBaseView {

        void getData(PersonalDataResult data);

        void cashWithdrawalSuccess(Object data);

    }
}
