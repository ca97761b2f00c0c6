/*
 * Videos are requested by a String cid and an int page, and they arrive as a VideoListResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.VideoListResult;

public interface VideoListContract {

    interface View extends IBaseView {
        void getData(VideoListResult result);
    }

    interface  Presenter{
        void getData(String cid,int page);
    }
}
