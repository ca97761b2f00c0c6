/*
 * Declares the comment list, posting a comment, qiandao and like requests for an item identified
 * by the cid String. Only the comment list callback is typed; the rest receive an Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.VideoCommentList;

public interface VideoDetailsContract {

    interface View extends IBaseView {
        //评论列表
        void commentList(VideoCommentList result);

        //评论
        void comment(Object object);

        //签到
        void qiandao(Object object);


        void like(Object object);
    }

    interface  Presenter{
        /**
         * Page number and size are Strings here, whereas other contracts pass paging as int.
         */
        void getData(String pageNumber, String pageSize);

        //评论列表
        void commentList(String cid);

        //评论
        void comment(String cid,String hsst);

        //签到
        void qiandao(String cid);


        /**
         * Takes only hsst and no cid, unlike comment and qiandao.
         */
        void like(String hsst);
    }

}
