package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.RoomListResult;

public interface RoomListContract {

    /**
     * getCloseRoom takes no room id, unlike getCreateRoom, which takes a name.
     */
    interface Presenter {

        /**
         * 房间列表
         * @param page
         * @param pageSize
         * @param live
         */
        void getRoomList(int page, int pageSize, int live);

        /**
         * 创建房间
         * @param name
         */
        void getCreateRoom(String name);

        /**
         * 关闭房间
         */
        void getCloseRoom();
    }

    /**
     * Create and close results are untyped Object; only the room list is typed.
     */
    interface View extends IBaseView {

        /**
         * 房间列表
         * @param data
         */
        void getRoomList(RoomListResult data);

        /**
         * 创建房间
         * @param data
         */
        void getCreateRoom(Object data);


        /**
         * 关闭房间
         * @param data
         */
        void getCloseRoom(Object data);
    }
}
