/*
 * Declares loading, deleting and default-setting for two address lists, one typed as
 * RealAddressResult and the other as ReceiveGoodsAddressResult. Both delete requests take a list
 * position next to the id, and the View's deleteSuccess takes that int position alone.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.RealAddressResult;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;

import java.util.List;

public interface AddressManagerContract {

    interface Presenter {

        void getRealAddress();

        void delete(String id, int position);
        void getReceiveGoodsAddress();

        void deleteReceiveGoodsAddress(String id, int position);
        void setDefaultAddress(String id);


    }

    interface View extends IBaseView {

        void getRealAddress(List<RealAddressResult> data);

        void deleteSuccess(int position);

        void getReceiveGoodsAddress(List<ReceiveGoodsAddressResult> data);
        void setDefaultAddress();
    }
}
