package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.OrderDetailsResult;

public interface OrderDetailsContract {

    /**
     * getStartService needs a code besides the order id; getChargeback sends reason and content as
     * separate Strings.
     */
    interface Presenter {

        /**
         * 确认订单
         * @param orderId
         */
        void getStartService(String orderId,String code);

        /**
         * 申请退款
         * @param orderId
         */
        void getChargeback(String orderId,String reason,String content);

        /**
         * 订单详情
         * @param orderId
         */
        void getOrderDetails(String orderId);
    }

    /**
     * Only the details call returns a typed OrderDetailsResult; the two actions return Object.
     */
    interface View extends IBaseView {

        /**
         * 确认订单
         * @param data
         */
        void getStartService(Object data);

        /**
         * 申请退款
         * @param data
         */
        void getChargeback(Object data);

        /**
         * 订单详情
         * @param data
         */
        void getOrderDetails(OrderDetailsResult data);
    }
}
