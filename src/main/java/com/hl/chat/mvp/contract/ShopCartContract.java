/*
 * Declares the cart screen's requests and callbacks, with each Presenter request having a View
 * method of the same name. Goods identifiers and quantities travel as Strings, and only the list
 * callback gets a typed ShopCartListBean. The other three callbacks take a plain Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.ShopCartListBean;

/**
 * 购物车api接口
 */
public interface ShopCartContract {

    interface View extends IBaseView {

        //添加到购物车
        void addShopCartNum(Object result);

        //购物车清除商品
        void deleteShopCartNum(Object result);

        //减少到购物车
        void reduceShopCartNum(Object result);

        //购物车列表
        void getDataList(ShopCartListBean result);
    }

    interface Presenter {
        //添加到购物车
        void addShopCartNum(String x_value, String goods_num);

        //清除购物车商品
        void deleteShopCartNum(String uuid);

        //减少到购物车
        void reduceShopCartNum(String x_value, String goods_num);

        //购物车列表
        void getDataList(int page);
    }
}
