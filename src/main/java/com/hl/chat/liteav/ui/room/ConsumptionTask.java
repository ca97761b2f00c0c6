package com.hl.chat.liteav.ui.room;

/**
 * Plain data holder; price, amount and type stay strings, so type is matched as "1" or "2".
 */
public class ConsumptionTask {
    public String id;
    public String avatar;
    public String nick;
    public String name; //房间名字
    public String taskNo; //任务编号
    public String planNo;  //任务阶段编号
    public String image;//图片
    public String price;
    public String level;
    public String amount; //当前任务 总共需要消费多少钱
    public String type;//类型 1单次消费 2累计消费
    public String lottieUrl;//特效网址
    public String effects_image;//消费特效顶部左侧图片
    public String sendUser;//给谁送礼物
    public String sendUserHeadIcon;//给谁送礼物头像
    public int is_show_banner;//是否展示任务大横幅
    public int is_vip; //0 不是vip ，1是vip
    public String vip_logo;//vip等级特效
}
