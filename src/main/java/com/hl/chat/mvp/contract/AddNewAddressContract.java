/*
 * Declares two address-saving requests, a short one by id and name and a full one with an int
 * is_default flag, while the View exposes only an argument-free addAddress.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface AddNewAddressContract {

    interface Presenter {

        void addAddress(String id, String name);
        void addReceiveGoodsAddress(String province,String city,String district,String address,int is_default,String consignee);


    }

    interface View extends IBaseView {

        void addAddress();
    }
}
