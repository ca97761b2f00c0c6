/*
 * Named string key constants. As interface fields each is implicitly public static final, so they
 * are compile-time constants that the compiler inlines at every use; changing a value means
 * recompiling the code that reads it. No two constants share a value, so each names a distinct
 * key.
 */
package com.hl.chat.interfaces;

public interface SpFiled {
    String userBean = "userBean";
    String sex_other="sex_other";
    String uid="uid";
    String mobile="mobile";
    String isAuth="isAuth";
    String idCard="idCard";
    String real_name="real_name";
    String isFist="isFist";
    String vipTime = "vipTime";
    String count1 = "count1";
    String time = "time";
    String time1 = "time1";
    String equipment = "equipment";
    String email = "email";
    String is_wx = "is_wx";
    String money = "money";
    String one_price = "one_price";
    String two_price = "two_price";
    /**
     * The stored key is ACCESS_TOKEN, not the constant's name, so code using a literal must match
     * that case.
     */
    String accessToken = "ACCESS_TOKEN";

    String age = "age";
    String fee = "fee";
    String authStatus = "authStatus";
    String userCardName = "userCardName";
    String bank = "bank";
    String dui = "dui";
    String avatar = "avatar";
    String sex = "sex";
    String level = "level";
    /**
     * The constant is user_name but the key it holds is name.
     */
    String user_name = "name";
    String count = "count";
    String isSave = "isSave";
    String min = "min";
    String max = "max";
    String ly = "ly";
    String invite_code="invite_code";
    String alipay = "alipay";
    String autograph = "autograph";
    String wechat = "wechat";
    String background = "background";
    String day_price = "day_price";
    String Gx = "Gx";
    String VoiceRoomID = "VoiceRoomID";
    String isMatch = "isMatch";
    /**
     * The key here is pushToken; zT and language below likewise hold strings that differ from
     * their names.
     */
    String push_token = "pushToken";
    String voice_path = "voice_path";
    String autoLogin = "autoLogin";
    String isVip = "isVip";
    String isHide = "isHide";
    String pay_des = "pay_des";
    String trade_num = "trade_num";
    String area_code = "area_code";
    String zT = "zt";
    String language = "LANGUAGE";
}
