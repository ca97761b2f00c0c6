package com.hl.chat.liteav.ui.gift;

public class GiftInfo {
    public String giftId;
    public String title;
    public String price;
    public String giftPicUrl;
    public String lottieUrl;
    public String sendUser;
    public String sendUserHeadIcon;
    public String amount;
}
