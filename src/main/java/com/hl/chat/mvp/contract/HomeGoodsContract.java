/*
 * An argument-free getClassify with a View method taking a List of HomeCategorysResult, and
 * getData by id and type with a View method taking a List of HomeGoodsList.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.HomeCategorysResult;
import com.hl.chat.mvp.model.HomeGoodsList;

import java.util.List;

public interface HomeGoodsContract {

    interface Presenter {

        void getClassify();

        void getData(String id, int type);

    }

    interface View extends IBaseView {

        void getClassify(List<HomeCategorysResult> data);

        void getData(List<HomeGoodsList> data);
    }
}
