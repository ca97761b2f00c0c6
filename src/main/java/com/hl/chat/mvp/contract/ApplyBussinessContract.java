/*
 * Declares an application request built from string fields such as shop_name and shop_icon, plus
 * an image upload carrying a name, type, int index and multipart file, with a View method for
 * each.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface ApplyBussinessContract {

    interface Presenter {
        void apply(String type, String shop_name, String shop_address,
                   String phone, String shop_icon, String id_str);

        void uploadImage(String name, String type, int index, MultipartBody.Part file);

    }

    interface View extends IBaseView {

        void apply(Object data);

        void uploadImage(UploadImage data);
    }
}
