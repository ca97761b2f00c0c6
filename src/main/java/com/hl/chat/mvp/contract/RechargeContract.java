/*
 * Pairs four void Presenter requests with View callbacks of the same name. getData(token, userId)
 * yields a PersonalDataResult and getRechargeData a List of RechargeDataResult. getRecharge and
 * getWXRecharge take the same money and type strings, but yield an AlipayData and a WXPayResult
 * respectively.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.RechargeDataResult;
import com.hl.chat.mvp.model.WXPayResult;

import java.util.List;

public interface RechargeContract {

    interface Presenter {

        /**
         * 获取当前充值等级
         * @param token
         * @param userId
         */
        void getData(String token,String userId);

        /**
         * 获取充值等级列表
         */
        void getRechargeData();

        /**
         * 充值
         * @param money
         * @param type
         */
        void getRecharge(String money, String type);

        /**
         * Has the same parameters as getRecharge, so only the View-side result type, WXPayResult
         * instead of AlipayData, tells the two apart.
         */
        void getWXRecharge(String money, String type);
    }

    interface View extends IBaseView {

        /**
         * 获取当前充值等级
         * @param data
         */
        void getData(PersonalDataResult data);

        /**
         * 获取充值等级列表
         * @param data
         */
        void getRechargeData(List<RechargeDataResult> data);

        /**
         * 充值
         * @param data
         */
        void getRecharge(AlipayData data);

         void getWXRecharge(WXPayResult data);
    }
}
