/*
 * Pairs Presenter.getData(int type) with View.getData, which receives a List of
 * SeckillGoodsListData because the request itself returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.SeckillGoodsListData;

import java.util.List;

public interface SeckillGoodsListContract {

    interface Presenter{

        /**
         * 获取商品列表
         */
        void getData(int type);

    }
    interface View extends IBaseView{
        /**
         * 获取商品列表
         * @param data
         */
        void getData(List<SeckillGoodsListData> data);

    }
}
