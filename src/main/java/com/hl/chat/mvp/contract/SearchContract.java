/*
 * Pairs Presenter.getGoods(name, type) with View.getGoods, which receives the goods as a List of
 * SearchGoodsResult because the request returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.SearchGoodsResult;

import java.util.List;

public interface SearchContract {

    interface Presenter{

        /**
         * 获取商品列表
         * @param name
         * @param type
         */
        void getGoods(String name,int type);



    }
    interface View extends IBaseView{
        /**
         * 获取商品列表
         * @param data
         */
        void getGoods(List<SearchGoodsResult> data);

    }
}
