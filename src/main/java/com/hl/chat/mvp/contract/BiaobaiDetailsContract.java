/*
 * Declares fetching a BiaoBaiDetails by id and type, posting a comment, and paging a
 * BiaoBaiCommentList by count and page. releaseComment and getCommentList share the oss_happy_ids
 * and oss_happy_types parameters; releaseComment also takes replay_to_user_id.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.BiaoBaiCommentList;
import com.hl.chat.mvp.model.BiaoBaiDetails;

public interface BiaobaiDetailsContract {

    interface Presenter {

        void getDetails(String id, String type);

        void releaseComment(String content, String oss_happy_ids, String oss_happy_types, String id, String replay_to_user_id);

        void getCommentList(String oss_happy_ids, String oss_happy_types, int count, int page);
    }

    interface View extends IBaseView {

        void getDetails(BiaoBaiDetails data);

        void releaseComment(Object data);

        void getCommentList(BiaoBaiCommentList data);
    }
}
