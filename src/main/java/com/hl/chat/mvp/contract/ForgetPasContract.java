/*
 * Declares requesting a phone or email code and resetting a password from phone, pass, rePass and
 * code. The View's names differ from the Presenter's: getVerificationCode answers
 * verificationCode, and forgetPasSuccess answers forgetPas.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface ForgetPasContract {

    interface Presenter {

        void verificationCode(String phone, String validCode, String key);
        void getEmailCode(String email, String key);

        void forgetPas(String phone, String pass, String rePass, String code);
    }

    interface View extends IBaseView {

        void getVerificationCode(Object data);
        void getEmailCode(Object data);

        void forgetPasSuccess(Object data);
    }
}
