/*
 * Declares loading a DynamicDetailsResult by id and type, posting a comment, paging a
 * DynamicCommentList, and dianzan on an id. The first three calls have the same signatures as
 * BiaobaiDetailsContract's and differ only in the result types the View receives.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.DynamicCommentList;
import com.hl.chat.mvp.model.DynamicDetailsResult;

public interface DynamicDetailsContract {

    interface Presenter {

        void getDetails(String id, String type);

        void releaseComment(String content, String oss_happy_ids, String oss_happy_types, String id, String replay_to_user_id);

        void getCommentList(String oss_happy_ids, String oss_happy_types, int count, int page);

        void dianzan(String id);
    }

    interface View extends IBaseView {

        void getDetails(DynamicDetailsResult data);

        void releaseComment(Object data);

        void getCommentList(DynamicCommentList data);
        void dianzan(Object data);

    }
}
