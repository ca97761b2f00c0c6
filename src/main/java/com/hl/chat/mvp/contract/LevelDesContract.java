/*
 * One argument-free getLevelData request and a View method taking a LevelDataResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.LevelDataResult;

public interface LevelDesContract {

    interface Presenter {

        void getLevelData();

    }

    interface View extends IBaseView {

        void getLevelData(LevelDataResult data);

    }
}
