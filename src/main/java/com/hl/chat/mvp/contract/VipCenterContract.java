/*
 * Declares the VIP screen. It loads the profile, the auto-renew switch, the price list and the
 * description text, and it starts two recharge requests. Prices and descriptions both arrive as a
 * List of VipPriceResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.VipPriceResult;
import com.hl.chat.mvp.model.WXPayResult;

import java.util.List;

public interface VipCenterContract {

    interface View extends IBaseView {
        void getData(PersonalDataResult result);
        //自动续费开关获取
        void getSwitchOpen(Object object);

        //vip价格获取
        void getVipPriceData(List<VipPriceResult> result);

        /**
         * Answers getWXRecharge with a WXPayResult, while getRecharge is answered with an
         * AlipayData. The two requests take the same money and way Strings.
         */
        void getWXRecharge(WXPayResult result);
        void getRecharge(AlipayData result);

        //获取会员中心文字数据
        void getVipDes(List<VipPriceResult> result);
    }

    interface Presenter {
        /**
         * uid is a String here but an int in getSwitchOpen, so callers need both forms.
         */
        void getData(String uid, String access_token);

        //自动续费开关获取
        void getSwitchOpen(int uid, String access_token);

        //vip价格获取
        void getVipPriceData();

        /**
         * The amount is passed as a String, so formatting is up to the caller.
         */
        void getWXRecharge(String money, String way);

        void getRecharge(String money, String way);

        //获取会员中心文字数据
        void getVipDes();
    }
}
