/*
 * Declares a paged asset-detail query by recharge_type and type, typed as AssetDetailsResult on
 * the View, plus an argument-free getTransferOut with an Object counterpart.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.AssetDetailsResult;

public interface AssetDetailsContract {

    interface Presenter {

        void getAssetDetails(String recharge_type, int page,String type);
        void getTransferOut();
    }

    interface View extends IBaseView {

        void getAssetDetails(AssetDetailsResult data);
        void getTransferOut(Object data);

    }
}
