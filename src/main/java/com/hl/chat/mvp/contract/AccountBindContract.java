/*
 * Groups a Presenter and an IBaseView-based View for phone verification and for binding a bank
 * card, Aliay or WX. Each of the four void Presenter calls has a View counterpart that takes an
 * untyped Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface AccountBindContract {

    interface Presenter {

        void verificationCode(String phone);
        void bindBankCard(String bank, String bankCard, String name, String idCardNo, String phone, String code);
        void bindAliay(String alipay);
        void bindWX(String wx);


    }

    interface View extends IBaseView {

        void getVerificationCode(Object data);
        void bindBankCard(Object data);
        void bindAliay(Object data);
        void bindWX(Object data);

    }
}
