/*
 * The goods list request takes no arguments, so no paging or filter can be passed. The View
 * receives the whole List of GoodsListResult in one call.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.GoodsListResult;

import java.util.List;

/**
 * 商品api接口
 */
public interface ShopMallContract {

    interface View extends IBaseView {

        //商品列表
        void getGoodsList(List<GoodsListResult> result);

    }

    interface Presenter {
        //商品列表
        void getGoodsList();

    }
}
