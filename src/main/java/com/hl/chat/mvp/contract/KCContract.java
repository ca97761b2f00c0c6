/*
 * Declares a paged getData into a List of KCResult, buy by id and num with a buySuccess
 * counterpart, and searchKCData by key and an int status; the View declares only getData and
 * buySuccess.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.KCResult;

import java.util.List;

public interface KCContract {

    interface Presenter {

        void getData(int page);

        void buy(String id, String num);

        void searchKCData(String key, int status);
    }

    interface View extends IBaseView {

        void getData(List<KCResult> data);

        void buySuccess(Object data);
    }
}
