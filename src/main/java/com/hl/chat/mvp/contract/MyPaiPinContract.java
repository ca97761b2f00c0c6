/*
 * Declares seven void Presenter requests. Only getOrderList and getShensu have View callbacks,
 * which receive a MyPaipinResult and an Object, and the other five have no matching callback in
 * View.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyPaipinResult;

public interface MyPaiPinContract {

    interface Presenter {

        /**
         * 我的拍品
         */
        void getOrderList(String status, int page);

        void tihuo(String id, String paypsw);

        void weituoOrder(String id);

        void confirmReceive(String id);

        void confirmShoukuan(String id);

        /**
         * Takes the item id as paipinId plus a params string, and its result arrives through
         * View.getShensu.
         */
        void getShensu(String paipinId, String params);

        void chexiaoShensu(String id);

    }

    interface View extends IBaseView {
        void getOrderList(MyPaipinResult data);

        void getShensu(Object data);
    }
}
