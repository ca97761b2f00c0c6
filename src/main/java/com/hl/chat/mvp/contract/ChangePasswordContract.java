/*
 * Requests a phone or email code and changes either the login password or the pay password. Both
 * change calls take the old value, the new value twice and then phone and code, so a confirmation
 * entry is sent along with the request.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface ChangePasswordContract {

    interface Presenter {

        void getVerificationCode(String phone, String validCode, String key);
        void getEmailCode(String email, String key);

        void changeLoginPass(String oldPass, String newPass, String reNewPass, String phone, String code);
        void settingPayPass(String oldPay_pass, String newPay_pass, String newPays_pass, String phone, String code);


    }

    interface View extends IBaseView {

        void getVerificationCode(Object data);
        void getEmailCode(Object data);

        void changeLoginPass(Object data);
        void settingPayPass(Object data);

    }
}
