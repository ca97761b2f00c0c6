/*
 * Loads GoodsDetailsData by id, adds a goods_id with a count string to the shop cart, and reads a
 * ShopCartNumResult, each paired with a same-named View method.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.GoodsDetailsData;
import com.hl.chat.mvp.model.ShopCartNumResult;

public interface GoodsDetailsContract {

    interface Presenter {

        void getData(String id);
        void addShopCart(String goods_id, String count);
        void getShopCartNum();
    }

    interface View extends IBaseView {

        void getData(GoodsDetailsData data);
        void addShopCart(Object data);

        void getShopCartNum(ShopCartNumResult data);
    }
}
