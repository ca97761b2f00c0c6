/*
 * Declares bank-card add and edit requests, code requests by phone or by email, an account-data
 * load chosen by an int type, and a multipart image upload. The Presenter methods are void, so the
 * caller gets nothing back from them directly.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.AccountManagementData;
import com.hl.chat.mvp.model.UploadImage;

import java.util.List;

import okhttp3.MultipartBody;

public interface AddBankCardContract {

    interface Presenter {
        void getVerificationCode(String phone, String validCode, String key);

        void addBankCard(String realName, String accountNo, String cardNo,String depositBank, String phone); //添加银行卡
        /**
         * Takes the same five fields as addBankCard, in the same order, preceded by bankType.
         */
        void editBankCard(String bankType,String realName, String accountNo,String cardNo, String  depositBank, String phone); //编辑银行卡

        void getData(int type);

        void getEmailCode(String email, String key);
        /**
         * The file arrives as an OkHttp MultipartBody.Part, so the caller builds the part,
         * including its form name, beforehand.
         */
        void uploadImage(MultipartBody.Part file);
    }

    interface View extends IBaseView {
        void getVerificationCode(Object data);

        void addBankCard(Object data);
        void editBankCard(Object data);

        /**
         * Only getData and uploadImage receive typed results; the other View methods take Object.
         */
        void getData(List<AccountManagementData> data);

        void getEmailCode(Object data);
        void uploadImage(UploadImage data);
    }
}
