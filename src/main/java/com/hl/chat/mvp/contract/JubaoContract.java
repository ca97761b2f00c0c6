/*
 * Declares loading a List of JubaoDataResult, submitting getJubao with complaint_type,
 * complaint_reason, complaint_content and imgs strings, and uploading one multipart file at an int
 * index, typed as UploadImageOne on the View. In getJubao the images travel as a single imgs
 * string, apart from the upload call.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.JubaoDataResult;
import com.hl.chat.mvp.model.UploadImageOne;

import java.util.List;

import okhttp3.MultipartBody;

public interface JubaoContract {

    interface Presenter {

        void getJubaoData();
        void getJubao(String complaint_type, String complaint_reason, String complaint_content, String imgs);

        void uploadImage(int index, MultipartBody.Part file);

    }

    interface View extends IBaseView {

        void getJubaoData(List<JubaoDataResult> data);

        void getJubao(Object data);

        void uploadImage(UploadImageOne data);
    }
}
