package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.RoomBgList;
import com.hl.chat.mvp.model.UploadImageOne;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Room settings: background list and choice, image upload, and edits to the notice and the name.
 */
public interface RoomDetailsContract {

    /**
     * getRoomBgList takes no arguments; getRoomBg takes one caseId String.
     */
    interface Presenter {
        /**
         * 获取背景列表
         */
        void getRoomBgList();

        /**
         * 选择背景
         * @param caseId
         */
        void getRoomBg(String caseId);

        /**
         * 上传图片
         * @param type
         * @param file
         */
        void uploadImage(int type, MultipartBody.Part file);

        /**
         * 修改房间公告
         * @param noticeStr
         */
        void getEditRoomNotice(String noticeStr);

        /**
         * 修改房间名称
         * @param roomName
         */
        void getEditRoomName(String roomName);
    }

    /**
     * Apart from the background list and the image upload, every result here is an untyped Object.
     */
    interface View extends IBaseView {
        /**
         * 获取背景列表
         * @param data
         */
        void getRoomBgList(List<RoomBgList> data);

        /**
         * 选择背景
         * @param data
         */
        void getRoomBg(Object data);

        /**
         * 上传图片
         * @param data
         */
        void uploadImage(UploadImageOne data);

        /**
         * 修改房间公告
         * @param data
         */
        void getEditRoomNotice(Object data);


        /**
         * 修改房间名称
         * @param data
         */
        void getEditRoomName(Object data);
    }
}
