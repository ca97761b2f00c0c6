/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method maps one request
 * to a relative path, with form fields for POST calls and query parameters for GET calls. Retrofit
 * builds the implementation, so the method chosen fixes the path, how the arguments are encoded
 * and which model the response is parsed into. Most methods return an RxJava Observable of a
 * BaseJson envelope; with Retrofit's RxJava adapter the request is issued when that Observable is
 * subscribed. The two token and user-info methods instead return a raw Call of ResponseBody, and
 * one getCoin overload returns a different BaseJson class. Many paths are shared by several
 * methods that differ only in the fields they send or in the model they parse, so picking the
 * right method matters as much as picking the path.
 */
package com.hl.chat.http;

import com.hl.chat.Viip2Bean;
import com.hl.chat.base.BaseJson;
import com.hl.chat.im.chat.FriendQinmiData;
import com.hl.chat.mvp.model.AccountList;
import com.hl.chat.mvp.model.AccountManagementData;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.AlipayDataResult;
import com.hl.chat.mvp.model.AllMusiAllBean;
import com.hl.chat.mvp.model.AnchorData;
import com.hl.chat.mvp.model.AppointmentRecord;
import com.hl.chat.mvp.model.AssetDetailsResult;
import com.hl.chat.mvp.model.BankCardListResult;
import com.hl.chat.mvp.model.BiaoBaiCommentList;
import com.hl.chat.mvp.model.BiaoBaiDetails;
import com.hl.chat.mvp.model.BiaobaiListResult;
import com.hl.chat.mvp.model.BlackListResult;
import com.hl.chat.mvp.model.CashWithdrawalListResult;
import com.hl.chat.mvp.model.ConfirmOrderResult;
import com.hl.chat.mvp.model.ConsensusResult;
import com.hl.chat.mvp.model.CpRankList;
import com.hl.chat.mvp.model.DynamicCommentList;
import com.hl.chat.mvp.model.DynamicDetailsResult;
import com.hl.chat.mvp.model.ExchangeRecord;
import com.hl.chat.mvp.model.ExchangeResult;
import com.hl.chat.mvp.model.FaxingjizhiResult;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.FriendFollowResult;
import com.hl.chat.mvp.model.FriendListData;
import com.hl.chat.mvp.model.GameSkillData;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.GoodsDetailsData;
import com.hl.chat.mvp.model.GoodsListResult;
import com.hl.chat.mvp.model.GoodsSpecPriceResult;
import com.hl.chat.mvp.model.GoodsSpecResult;
import com.hl.chat.mvp.model.HaoqiRankList;
import com.hl.chat.mvp.model.HomeBannerNewsResult;
import com.hl.chat.mvp.model.HomeCategorysResult;
import com.hl.chat.mvp.model.HomeDataCategorysResult;
import com.hl.chat.mvp.model.HomeDataResult;
import com.hl.chat.mvp.model.HomeDataResultOne;
import com.hl.chat.mvp.model.HomeGoodsList;
import com.hl.chat.mvp.model.HomeOtherData;
import com.hl.chat.mvp.model.HomeTabHideResult;
import com.hl.chat.mvp.model.InviteFriendResult;
import com.hl.chat.mvp.model.JingpaiDataResult;
import com.hl.chat.mvp.model.JubaoDataResult;
import com.hl.chat.mvp.model.KCResult;
import com.hl.chat.mvp.model.KefuBean;
import com.hl.chat.mvp.model.LevelDataResult;
import com.hl.chat.mvp.model.LoginResult;
import com.hl.chat.mvp.model.MaxMinnBean;
import com.hl.chat.mvp.model.MineOrderResult;
import com.hl.chat.mvp.model.MusicData;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.mvp.model.MyCpListResult;
import com.hl.chat.mvp.model.MyGiftBeibaoResult;
import com.hl.chat.mvp.model.MyKjResult;
import com.hl.chat.mvp.model.MyMasterResult;
import com.hl.chat.mvp.model.MyPaipinResult;
import com.hl.chat.mvp.model.MySoundCardResult;
import com.hl.chat.mvp.model.MyTeamDetailsResult;
import com.hl.chat.mvp.model.MyTeamDetailsResult3;
import com.hl.chat.mvp.model.MyTeamResult;
import com.hl.chat.mvp.model.MyTradeRecordResult;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.mvp.model.MyTradeReleaseResult;
import com.hl.chat.mvp.model.NewPayDataResult;
import com.hl.chat.mvp.model.NoticeListResult;
import com.hl.chat.mvp.model.OrderDetailsResult;
import com.hl.chat.mvp.model.PayDataResult;
import com.hl.chat.mvp.model.PayInformationResult;
import com.hl.chat.mvp.model.PeiwanTimeData;
import com.hl.chat.mvp.model.QuanQiuFenhongRecordResult;
import com.hl.chat.mvp.model.RankListResult;
import com.hl.chat.mvp.model.RealAddressResult;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;
import com.hl.chat.mvp.model.RechargeDataResult;
import com.hl.chat.mvp.model.RechargeRecordResult;
import com.hl.chat.mvp.model.RegionListResult;
import com.hl.chat.mvp.model.RegisterAgreementResult;
import com.hl.chat.mvp.model.RoomBgList;
import com.hl.chat.mvp.model.RoomListResult;
import com.hl.chat.mvp.model.SearchFriendData;
import com.hl.chat.mvp.model.SearchGoodsResult;
import com.hl.chat.mvp.model.SeckillGoodsListData;
import com.hl.chat.mvp.model.ShopCartListBean;
import com.hl.chat.mvp.model.ShopCartNumResult;
import com.hl.chat.mvp.model.SignBean;
import com.hl.chat.mvp.model.SubmitOrderBean;
import com.hl.chat.mvp.model.SwitchAccount;
import com.hl.chat.mvp.model.TradeListResult;
import com.hl.chat.mvp.model.TransferRecordResult;
import com.hl.chat.mvp.model.UploadImage;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.model.VersionResult;
import com.hl.chat.mvp.model.VideoCommentList;
import com.hl.chat.mvp.model.VideoListResult;
import com.hl.chat.mvp.model.VipPriceResult;
import com.hl.chat.mvp.model.VoiceSkillData;
import com.hl.chat.mvp.model.WXLoginResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.mvp.model.YXOrderList;
import com.hl.chat.mvp.model.mine.timbre.TimbreBean;
import com.hl.chat.mvp.model.notice.NoticeNumBean;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.mvp.model.notice.sys.PrizeNoticeResult;
import com.hl.chat.mvp.model.notice.sys.RechargeNoticeResult;
import com.hl.chat.mvp.model.notice.visitor.VisitorNoticeData;
import com.hl.chat.mvp.model.rank.rich.RichRankEntity;
import com.tencent.liteav.trtccalling.http.PersonalDataResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口
 */

public interface ApiService {

    //点赞
    @FormUrlEncoded
    @POST("api/give_like_dynamic")
    Observable<BaseJson<Object>> getDianzan(@Field("dynamic_id") String dynamic_id);

    //评论发送
    @FormUrlEncoded
    @POST("api/comment_on_dynamic")
    Observable<BaseJson<Object>> getReleaseComment(@Field("dynamic_id") String dynamic_id, @Field("content") String content, @Field("pid") String pid);

    /**
     * Overload of getReleaseComment that posts to the same comment path but sends comment_id and
     * main_id where the three-argument form sends pid. Java picks the overload by argument count:
     * three Strings go to the pid form, four to this one. The two forms therefore send different
     * form keys, and the server gets no pid from this call.
     */
    @FormUrlEncoded
    @POST("api/comment_on_dynamic")
    Observable<BaseJson<Object>> getReleaseComment(@Field("dynamic_id") String dynamic_id, @Field("content") String content, @Field("comment_id") String comment_id, @Field("main_id") String main_id);

    //发布動態
    @FormUrlEncoded
    @POST("api/release_dynamic")
    Observable<BaseJson<Object>> getReleaseDynamic(@Field("content") String content, @Field("content_images") String content_images, @Field("content_video") String content_video, @Field("content_voice") String content_voice);

    /**
     * Posts a single show_conversation field to api/edit_user_privacy. getSwitchOpen2 through
     * getSwitchOpen9 post to the same path, each with exactly one different field name, so one
     * call changes only the setting whose key it carries. The value string is sent as given, and
     * the interface does no checking of it.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen1(@Field("show_conversation") String show_conversation);

    //首页隐藏配置
    @GET("api/hides")
    Observable<BaseJson<HomeTabHideResult>> getHomeDataHides();

    //钱包明细
    @GET("api/user/qianbaomingxi")
    Observable<BaseJson<AssetDetailsResult>> assetDetails(@Query("pid") String pid, @Query("page") int page, @Query("type") String type);

    @GET("sns/oauth2/access_token?")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Call<okhttp3.ResponseBody> getWxData(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * Like getWxData, this returns an unparsed ResponseBody through a one-shot Call. The
     * access_token and openid it sends are not produced by any other method in this interface, so
     * the caller must supply them, for example from the body it parsed out of a getWxData
     * response.
     */
    @GET("sns/userinfo?")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Call<ResponseBody> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    //充值
    @POST("api/recharge/walletRecharge")
    Observable<BaseJson<RechargeDataResult>> recharge();

    //充值记录
    @GET("api/recharge/index")
    Observable<BaseJson<RechargeRecordResult>> rechargeRecord(@Query("pid") String pid, @Query("page") int page);

    //已绑定的银行卡列表
    @GET("api/user/getBankList")
    Observable<BaseJson<List<BankCardListResult>>> getBankCardList(@Query("type") String type);

    //添加银行卡
    @FormUrlEncoded
    @POST("api/financial_bind_bank_card")
    Observable<BaseJson<Object>> bindBankCard(@Field("bank") String bank, @Field("bank_card") String bank_card, @Field("name") String name, @Field("id_card_no") String id_card_no, @Field("phone") String phone, @Field("code") String code);

    //划转记录
    @GET("api/user/transferList")
    Observable<BaseJson<TransferRecordResult>> transferRecord(@Query("pid") String pid, @Query("page") int page);

    //划转
    @FormUrlEncoded
    @POST("api/user/transfer")
    Observable<BaseJson<Object>> transfer(@Field("email") String email, @Field("money") String money, @Field("pid") String pid, @Field("pay_password") String pay_password);

    //版本
    @POST("api/app_version")
    Observable<BaseJson<VersionResult>> getVersion();

    //编辑地址
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editAddress(@Field("address") String address);

    //编辑年龄
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editAge(@Field("age") String age);

    //编辑相册
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editAlbum(@Field("album") String album);

    //编辑签名
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editAutograph(@Field("autograph") String autograph);

    //编辑头像
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editHeadImage(@Field("avatar") String avatar);

    //编辑昵称
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editName(@Field("name") String name);

    //编辑音色
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editTimbre(@Field("timbre") String timbre);

    //编辑语音介绍
    @FormUrlEncoded
    @POST("api/edit_user_info")
    Observable<BaseJson<Object>> editVoiceIntroduction(@Field("voice_introduction") String voice_introduction);

    //编辑性别
    @FormUrlEncoded
    @POST("api/edit_user_gender")
    Observable<BaseJson<String>> editSex(@Field("sex") String sex);

    //选择性别
    @FormUrlEncoded
    @POST("api/edit_user_sex")
    Observable<BaseJson<Object>> selectSex(@Field("sex") String sex);

    //绑定邮箱
    @FormUrlEncoded
    @POST("api/user/emailBind")
    Observable<BaseJson<Object>> bindEmail(@Field("email") String email, @Field("code") String code);

    //我的兑换记录
    @GET("api/userAssets/exchangeList")
    Observable<BaseJson<ExchangeRecord>> exchangeRecord(@Query("page") int page);

    //兑换页面
    @GET("api/userAssets/todayExchange")
    Observable<BaseJson<ExchangeResult>> exchangeData();

    //新兑换
    @FormUrlEncoded
    @POST("api/userAssets/exchangeAsset")
    Observable<BaseJson<Object>> exchange(@Field("num") String num, @Field("type") String type, @Field("payment_password") String payment_password);

    /**
     * Sends the team id as a String query value. getMyTeam1 hits the same path with an int id.
     * With this String form, Retrofit leaves out the id parameter when the argument is null, while
     * the int form always sends a number. For example, getMyTeam(null, 1) requests only page=1.
     */
    @GET("api/user/myTeam")
    Observable<BaseJson<MyTeamResult>> getMyTeam(@Query("id") String id, @Query("page") int page);

    /**
     * Same path and result type as getMyTeam, but the id is a primitive int, so it is always put
     * in the query. A call such as getMyTeam1(0, 2) sends id=0&page=2, with no way to leave id
     * out.
     */
    @GET("api/user/myTeam")
    Observable<BaseJson<MyTeamResult>> getMyTeam1(@Query("id") int id, @Query("page") int page);

    /**
     * Posts to the same path as getAllMusicListSearch but carries no form fields, so Retrofit
     * sends an empty body. This is the unfiltered request; the search method adds only a name
     * field and parses the same AllMusiAllBean model.
     */
    @POST("api/room_music_all_lst")
    Observable<BaseJson<AllMusiAllBean>> getAllMusicList();

    //我的团队详情
    @GET("api/user/liuShui")
    Observable<BaseJson<MyTeamDetailsResult>> getMyTeamDetails(@Query("type") String pid, @Query("page") int page);

    /**
     * Hits the same liuShui path as getMyTeamDetails, and the Java parameter named pid is sent
     * under the query key type here as well. The only difference is the model: the response is
     * parsed into MyTeamDetailsResult3, so the caller picks the method that matches the shape the
     * chosen type value returns.
     */
    @GET("api/user/liuShui")
    Observable<BaseJson<MyTeamDetailsResult3>> getMyTeamDetails3(@Query("type") String pid, @Query("page") int page);

    //密约时长
    @POST("api/voice_duration")
    Observable<BaseJson<List<PeiwanTimeData>>> getPeiWanTimeDta();

    //退出房间
    @FormUrlEncoded
    @POST("api/room_exit")
    Observable<BaseJson<Object>> getLeaveRoom(@Field("room_id") String room_id);

    //进入房间
    @FormUrlEncoded
    @POST("api/room_enter")
    Observable<BaseJson<Object>> getEnterRoom(@Field("room_id") String room_id);

    //音色
    @POST("api/config_tone")
    Observable<BaseJson<List<TimbreBean>>> getYinseData();

    //密约下单
    @FormUrlEncoded
    @POST("api/order_place")
    Observable<BaseJson<Object>> getPeiWanXiaDan(@Field("voice_id") String voice_id, @Field("time_length") String time_length, @Field("info") String info);

    //师傅详情
    @POST("api/master_detail")
    Observable<BaseJson<MyMasterResult>> getMyMasterWorker();

    //绑定师傅
    @FormUrlEncoded
    @POST("api/bind_master")
    Observable<BaseJson<Object>> bindMyMasterWorker(@Field("account") String account);

    //视频首页签到
    @FormUrlEncoded
    @POST("api/video/signIn")
    Observable<BaseJson<Object>> getVideoQiandap(@Field("id") String id);

    //视频首页点赞
    @FormUrlEncoded
    @POST("api/video/zan")
    Observable<BaseJson<Object>> getVideoZan(@Field("id") String id);

    //视频首页评论
    @FormUrlEncoded
    @POST("api/video/comment")
    Observable<BaseJson<Object>> getVideoComment(@Field("id") String id, @Field("content") String content);

    //视频首页评论列表
    @GET("api/video/commentList")
    Observable<BaseJson<VideoCommentList>> getCommentList(@Query("id") String id);

    //获取我的账户信息
    @GET("api/userAssets/assetInfo")
    Observable<BaseJson<MyAccount>> getMyAccount();

    /**
     * GETs the video list with rate and page query values. The rate is a String, so passing null
     * drops it from the URL, while page is a primitive int and is always sent, starting from
     * whatever number the caller counts from.
     */
    @GET("api/video/videoList")
    Observable<BaseJson<VideoListResult>> getVideo(@Query("rate") String rate, @Query("page") int page);

    //绑定手机
    @FormUrlEncoded
    @POST("api/set_phone")
    Observable<BaseJson<Object>> bindMobile(@Field("phone") String phone, @Field("code") String code);

    //重新申请认证
    @POST("api/mak_verify")
    Observable<BaseJson<Object>> shengyouRenzheng();

    //陪玩技能重新认证
    @FormUrlEncoded
    @POST("api/create_voice_label_gema")
    Observable<BaseJson<Object>> getGameSkillRenzheng(@Field("voice_label_id") String voice_label_id, @Field("terminal") String terminal, @Field("version") String version, @Field("dan") String dan, @Field("other") String other);

    //支付宝认证
    @FormUrlEncoded
    @POST("api/financial_bind_zfb")
    Observable<BaseJson<Object>> bindAlipay(@Field("zfb") String zfb);

    //微信认证
    @FormUrlEncoded
    @POST("api/financial_bind_wx")
    Observable<BaseJson<Object>> bindWX(@Field("wx") String wx);

    //新交易记录
    @FormUrlEncoded
    @POST("api/software/hyjiaoyi_list")
    Observable<BaseJson<MyTradeRecordResult>> getMyTradeRecordList(@Field("page") int page, @Field("type") String type);

    //新交易发布列表
    @FormUrlEncoded
    @POST("api/software/myfabulist")
    Observable<BaseJson<MyTradeReleaseResult>> getMyTradeReleaseList(@Field("page") int page, @Field("type") String type);

    //交易列表
    @FormUrlEncoded
    @POST("api/software/shichang_list")
    Observable<BaseJson<TradeListResult>> getTradeList(@Field("page") int page, @Field("leixing") String leixing);

    //交易发布详情
    @FormUrlEncoded
    @POST("api/software/shjiaoyi_list")
    Observable<BaseJson<MyTradeReleaseRecordDetailsResult>> getMyTradeReleaseListDetails(@Field("page") int page, @Field("sc_id") String sc_id);

    //交易发布
    @FormUrlEncoded
    @POST("api/software/fabu")
    Observable<BaseJson<Object>> transactionRelease(@Field("type") String type, @Field("leixing") String leixing, @Field("jiage") String jiage, @Field("zongnum") String zongnum, @Field("money1") String money1, @Field("money2") String money2, @Field("pas") String pas);

    //市场-买
    @FormUrlEncoded
    @POST("api/software/orderbuy")
    Observable<BaseJson<Object>> tradeBuy(@Field("sc_id") String sc_id, @Field("num") String num, @Field("payment_password") String payment_password, @Field("type") String type);

    //市场-卖
    @FormUrlEncoded
    @POST("api/software/ordersell")
    Observable<BaseJson<Object>> tradeSell(@Field("sc_id") String sc_id, @Field("num") String num, @Field("payment_password") String payment_password, @Field("type") String type);

    //意见反馈
    @FormUrlEncoded
    @POST("api/software/feedback")
    Observable<BaseJson<Object>> feedBack(@Field("desc") String desc);

    //放兴记录
    @GET("api/store/getFaXing")
    Observable<BaseJson<FaxingjizhiResult>> getFaxing();

    //取消交易申诉
    @FormUrlEncoded
    @POST("api/software/sellqxss")
    Observable<BaseJson<Object>> cancelSellShensu(@Field("buy_id") String buy_id);

    //卖-确认到账按钮
    @FormUrlEncoded
    @POST("api/software/sellyhqueren")
    Observable<BaseJson<Object>> sellConfirm(@Field("buy_id") String buy_id);

    //卖-交易申诉页面
    @FormUrlEncoded
    @POST("api/software/sellshensu")
    Observable<BaseJson<Object>> sellShensu(@Field("buy_id") String buy_id, @Field("tousu") String tousu);

    //取消申诉
    @FormUrlEncoded
    @POST("api/software/buyqxss")
    Observable<BaseJson<Object>> canceltradeReleasesellShensu(@Field("buy_id") String buy_id);

    //申诉
    @FormUrlEncoded
    @POST("api/software/buyshensu")
    Observable<BaseJson<Object>> tradeReleasesellShensu(@Field("buy_id") String buy_id, @Field("tousu") String tousu);

    //买-提交凭证
    @FormUrlEncoded
    @POST("api/software/sellchauntu")
    Observable<BaseJson<Object>> tradeReleasebuyPz(@Field("buy_id") String buy_id);

    //买-确认付款
    @FormUrlEncoded
    @POST("api/software/buyshqueren")
    Observable<BaseJson<Object>> tradeReleaseSellConfirm(@Field("buy_id") String buy_id);

    //放兴矿机预约记录
    @GET("api/store/myJoins")
    Observable<BaseJson<AppointmentRecord>> getRecord(@Query("page") int page);

    //微信支付
    @FormUrlEncoded
    @POST("api/pay_coins")
    Observable<BaseJson<WXPayResult>> getWXRechargeGoldCoins(@Field("amount") String amount, @Field("way") String way);

    //VIP充值页面
    @POST("api/config_vip_describe")
    Observable<BaseJson<List<VipPriceResult>>> getVipCenterDesData();

    //VIP价格
    @POST("api/vip_price")
    Observable<BaseJson<List<VipPriceResult>>> getVipCenterPriceData();

    //微信VIP支付
    @FormUrlEncoded
    @POST("api/pay_vip")
    Observable<BaseJson<WXPayResult>> getWXPayVip(@Field("duration") String duration, @Field("way") String way);

    //支付宝VIP支付
    @FormUrlEncoded
    @POST("api/pay_vip")
    Observable<BaseJson<AlipayData>> getAliPayVip(@Field("duration") String duration, @Field("way") String way);

    //黑名单列表
    @FormUrlEncoded
    @POST("api/blacklist_lst")
    Observable<BaseJson<List<BlackListResult>>> getBlackList(@Field("friend_uid") String friend_uid, @Field("page") int page, @Field("limit") int limit);

    /**
     * The Java parameter named type is sent under the form key report, not type. title, describe
     * and images are posted as plain strings; whatever list of images the caller has must already
     * be joined into that single images string before the call.
     */
    @FormUrlEncoded
    @POST("api/report")
    Observable<BaseJson<Object>> getJubao(@Field("report") String type, @Field("title") String title, @Field("describe") String describe, @Field("images") String images);

    /**
     * A body-less POST that returns the list of JubaoDataResult entries a caller can offer before
     * submitting through getJubao. Nothing in this interface ties the two together, so the caller
     * has to carry the chosen entry's value into getJubao's first argument itself.
     */
    @POST("api/config_report")
    Observable<BaseJson<List<JubaoDataResult>>> getJubaoData();

    //新语音技能认证
    @FormUrlEncoded
    @POST("api/create_voice_label")
    Observable<BaseJson<Object>> getVoiceSkillRenzheng(@Field("voice_ids") String voice_ids);

    //陪玩时长金币上限和下限
    @POST("api/voice_label_salary_value")
    Observable<BaseJson<MaxMinnBean>> getSalaryValue();

    //更新陪玩金币
    @FormUrlEncoded
    @POST("api/update_voice_label_salary")
    Observable<BaseJson<Object>> updateVoiceGold(@Field("salary") String salary);

    //移除黑名单
    @FormUrlEncoded
    @POST("api/shielding_friends")
    Observable<BaseJson<Object>> getBlackFriend(@Field("friend_uid") String friend_uid, @Field("type") int type);

    //获取聊天室背景图
    @POST("api/room_back_lst")
    Observable<BaseJson<List<RoomBgList>>> getRoomBgList();

    //设置房间背景图
    @FormUrlEncoded
    @POST("api/room_sett_back")
    Observable<BaseJson<Object>> getEditRoomBg(@Field("image_id") String image_id);


    //上传背景音乐
    @FormUrlEncoded
    @POST("api/room_music_add")
    Observable<BaseJson<Object>> getUploadMusic(@Field("voice_id") String voice_id, @Field("image_id") String image_id, @Field("name") String name, @Field("singer") String singer);

    //房间音乐列表
    @POST("api/room_music_lst")
    Observable<BaseJson<MusicData>> getMusicList();

    //搜索所有音乐
    @FormUrlEncoded
    @POST("api/room_music_all_lst")
    Observable<BaseJson<AllMusiAllBean>> getAllMusicListSearch(@Field("name") String name);

    //删除音乐
    @FormUrlEncoded
    @POST("api/room_music_del")
    Observable<BaseJson<Object>> getDeleteMusic(@Field("voice_id") String voice_id);

    //创建房间
    @FormUrlEncoded
    @POST("api/room_open")
    Observable<BaseJson<Object>> getCreateRoom(@Field("name") String name);

    //关闭房间
    @POST("api/room_close")
    Observable<BaseJson<Object>> getCloseRoom();

    //赠送礼物
    @FormUrlEncoded
    @POST("api/give_gift")//收礼人id
    Observable<BaseJson<Object>> getGiveGift(@Field("gift_id") String gift_id, @Field("receive_uid") String receive_uid, @Field("amount") String amount);

    //点赞
    @FormUrlEncoded
    @POST("api/give_like_confession")
    Observable<BaseJson<Object>> getBiaoBaiDianzan(@Field("dynamic_id") String dynamic_id);

    //表白列表
    @FormUrlEncoded
    @POST("api/confession_lst_all")
    Observable<BaseJson<BiaobaiListResult>> getBiaoBaiListData(@Field("is_hot") int is_hot, @Field("page") int page, @Field("limit") int limit);

    //表白详情
    @FormUrlEncoded
    @POST("api/confession_detail")
    Observable<BaseJson<BiaoBaiDetails>> getBiaoBaiDetails(@Field("dynamic_id") String dynamic_id);

    /**
     * Overload of getBiaoBaiDetails that also sends uid. Both parameters are Strings, so swapping
     * uid and dynamic_id still compiles and silently posts each value under the other key. Keep
     * the argument order uid first, dynamic_id second.
     */
    @FormUrlEncoded
    @POST("api/confession_detail")
    Observable<BaseJson<BiaoBaiDetails>> getBiaoBaiDetails(@Field("uid") String uid, @Field("dynamic_id") String dynamic_id);

    //表白评论列表
    @FormUrlEncoded
    @POST("api/confession_comment_lst")
    Observable<BaseJson<BiaoBaiCommentList>> getBiaoBaiCommentList(@Field("dynamic_id") String dynamic_id, @Field("main_id") String main_id, @Field("page") int page, @Field("limit") int limit);

    //表白评论发送
    @FormUrlEncoded
    @POST("api/comment_on_confession")
    Observable<BaseJson<Object>> getReleaseBiaoBaiComment(@Field("dynamic_id") String dynamic_id, @Field("content") String content, @Field("pid") String pid);

    /**
     * Four-argument overload of getReleaseBiaoBaiComment. Like the dynamic comment overloads, it
     * replaces pid with comment_id and main_id on the same path, and Java chooses between the two
     * forms only by how many Strings are passed.
     */
    @FormUrlEncoded
    @POST("api/comment_on_confession")
    Observable<BaseJson<Object>> getReleaseBiaoBaiComment(@Field("dynamic_id") String dynamic_id, @Field("content") String content, @Field("comment_id") String comment_id, @Field("main_id") String main_id);

    //发布表白
    @FormUrlEncoded
    @POST("api/confession_release")
    Observable<BaseJson<Object>> getReleaseBiaobai(@Field("love_uid") String love_uid, @Field("gift_ids") String gift_ids, @Field("amount") String amount, @Field("content") String content, @Field("record") String record);

    //陪玩技能
    @FormUrlEncoded
    @POST("api/voice_label_type")
    Observable<BaseJson<List<VoiceSkillData>>> getVoiceSkillData(@Field("type") int type);

    //发送验证码
    @FormUrlEncoded
    @POST("api/send_sms")
    Observable<BaseJson<Object>> getVerificationCode(@Field("phone") String phone);

    /**
     * The query type=ti_desc is fixed in the path itself, so this method takes no arguments and
     * always requests that one config entry. The payload is a bare list of strings rather than a
     * model, and its order is whatever the server sends.
     */
    @GET("api/get-config?type=ti_desc")
    Observable<BaseJson<List<String>>> config_get();

    //我的关注
    @FormUrlEncoded
    @POST("api/friends_follow")
    Observable<BaseJson<FriendFollowResult>> getIsFollowFriend(@Field("friend_uid") String friend_uid);

    //取消关注好友
    @FormUrlEncoded
    @POST("api/friends_del")
    Observable<BaseJson<Object>> getCancelFollowFriend(@Field("friend_uid") String friend_uid);

    //好友列表
    @FormUrlEncoded
    @POST("api/friends_lst")
    Observable<BaseJson<List<FriendListData>>> getFriendList(@Field("name") String name);

    //好友亲密度
    @FormUrlEncoded
    @POST("api/intimate_friends")
    Observable<BaseJson<FriendQinmiData>> getFriendQinMiData(@Field("intimate_uid") String intimate_uid);

    //设置好友备注
    @FormUrlEncoded
    @POST("api/set_remarks")
    Observable<BaseJson<Object>> getSettingFriendBeizhu(@Field("friend_uid") String friend_uid, @Field("remarks") String remarks);

    //cp列表
    @POST("api/intimate_rank")
    Observable<BaseJson<List<MyCpListResult>>> getCPList();

    //设置cp
    @FormUrlEncoded
    @POST("api/intimate_set_cp")
    Observable<BaseJson<Object>> getSelectCP(@Field("intimate_uid") String intimate_uid);

    //删除cp
    @FormUrlEncoded
    @POST("api/intimate_del_cp")
    Observable<BaseJson<Object>> getDeleteCP(@Field("intimate_uid") String intimate_uid);

    //提取余额
    @FormUrlEncoded
    @POST("api/coin_withdrawal")
    Observable<BaseJson<Object>> getCash(@Field("amount") String amount, @Field("type") String type);

    //设置支付密码
    @FormUrlEncoded
    @POST("api/user/createPaymentPassword")
    Observable<BaseJson<Object>> settingPayPass(@Field("email") String email, @Field("code") String code,
                                                @Field("password") String password, @Field("password_confirmation") String password_confirmation);

    /**
     * Same createPaymentPassword path and password fields as settingPayPass, but this form
     * identifies the user by phone instead of email. The two methods differ only in that first
     * form key, which is why each needs its own name while both have four String parameters.
     */
    @FormUrlEncoded
    @POST("api/user/createPaymentPassword")
    Observable<BaseJson<Object>> settingPayPass1(@Field("phone") String phone, @Field("code") String code,
                                                 @Field("password") String password, @Field("password_confirmation") String password_confirmation);

    /**
     * GETs api/ping_room with the room id as a query value. The reply is parsed as a list of
     * NoticeNumBean, the same model getNoticeNum uses, so a change to that model affects both
     * calls.
     */
    @GET("api/ping_room")
    Observable<BaseJson<List<NoticeNumBean>>> PingRoom(@Query("id") String id);

    //修改房间名称
    @FormUrlEncoded
    @POST("api/room_name_edit")
    Observable<BaseJson<Object>> getEditRoomName(@Field("name") String name);

    //房间公告编辑
    @FormUrlEncoded
    @POST("api/room_notice_edit")
    Observable<BaseJson<Object>> getEditRoomNotice(@Field("notice") String notice);

    /**
     * Has the same path and the single notice field as getEditRoomNotice, so the two methods send
     * identical requests. Both return an Observable of BaseJson of Object, which means callers
     * only look at the envelope and not at any payload.
     */
    @FormUrlEncoded
    @POST("api/room_notice_edit")
    Observable<BaseJson<Object>> editRoomNotice(@Field("notice") String notice);

    //房间列表
    @POST("api/room_lst")
    Observable<BaseJson<RoomListResult>> getRoomNotice();

    //邮箱获取验证码
    @FormUrlEncoded
    @POST("api/user/sendEmail")
    Observable<BaseJson<Object>> getEmailCode(@Field("email") String email, @Field("from") String from);

    //密约通知列表
    @FormUrlEncoded
    @POST("api/order_lst")
    Observable<BaseJson<MineOrderResult>> getMineOrderList(@Field("state") String state, @Field("page") int page, @Field("limit") int limit);

    /**
     * A POST with neither fields nor body. A single HomeBannerNewsResult carries both the banner
     * and the news data in one response, so one subscription fills both parts of that model.
     */
    @POST("api/software/lunbogonggao")
    Observable<BaseJson<HomeBannerNewsResult>> getHomeBannerAndNews();

    //订单开启密约
    @FormUrlEncoded
    @POST("api/order_meet")
    Observable<BaseJson<Object>> getOrderOperation(@Field("order_id") String order_id, @Field("state") String state);

    //订单拒绝密约
    @FormUrlEncoded
    @POST("api/order_meet")
    Observable<BaseJson<Object>> getOrderOperation(@Field("order_id") String order_id, @Field("state") String state, @Field("reason") String reason);

    //订单详情
    @FormUrlEncoded
    @POST("api/order_detail")
    Observable<BaseJson<OrderDetailsResult>> getOrderDetails(@Field("order_id") String order_id);

    /**
     * type (the list a screen shows: 1 headlines, 2 tutorials) and page are ints and are always
     * sent.
     */
    @FormUrlEncoded
    @POST("api/app_notice_lst")
    Observable<BaseJson<NoticeListResult>> getNoticeList(@Field("type") int type, @Field("page") int page);

    //通知数量
    @POST("api/app_sys_notice_number")
    Observable<BaseJson<List<NoticeNumBean>>> getNoticeNum();

    //已读
    @FormUrlEncoded
    @POST("api/app_sys_notice_read")
    Observable<BaseJson<Object>> readNotice(@Field("id") String id);

    //按类型已读
    @FormUrlEncoded
    @POST("api/app_sys_notice_read")
    Observable<BaseJson<Object>> readTypeNotice(@Field("type") int type);

    /**
     * getPrizeNotice, getRechargeNotice, getNotice and getRecentVisitor all post to
     * api/app_sys_notice_lst. The int type is the only thing that tells the server which list to
     * return, but the reply is always parsed into this method's own model. The value passed must
     * therefore select the list that PrizeNoticeResult describes.
     */
    @FormUrlEncoded
    @POST("api/app_sys_notice_lst")
    Observable<BaseJson<PrizeNoticeResult>> getPrizeNotice(@Field("type") int type);

    //充值通知
    @FormUrlEncoded
    @POST("api/app_sys_notice_lst")
    Observable<BaseJson<RechargeNoticeResult>> getRechargeNotice(@Field("type") int type);

    //平台公告
    @FormUrlEncoded
    @POST("api/app_sys_notice_lst")
    Observable<BaseJson<PlatformNoticeResult>> getNotice(@Field("type") int type);

    //最近访客
    @FormUrlEncoded
    @POST("api/app_sys_notice_lst")
    Observable<BaseJson<VisitorNoticeData>> getRecentVisitor(@Field("type") int type, @Field("page") int page, @Field("limit") int limit);

    //技能列表
    @FormUrlEncoded
    @POST("api/voice_label_game_config")
    Observable<BaseJson<List<GameSkillData>>> getGameSkillData(@Field("voice_label_id") String voice_label_id,
                                                               @Field("type") int type);


    //用户-等级情况
    @POST("api/config_user_level")
    Observable<BaseJson<LevelDataResult>> getLevelData();

    //删除动态
    @FormUrlEncoded
    @POST("api/dynamic_delete")
    Observable<BaseJson<Object>> delMyDynamicData(@Field("dynamic_id") int dynamic_id);

    //我的动态
    @FormUrlEncoded
    @POST("api/dynamic_lst")
    Observable<BaseJson<FindDynamicListResult>> getMyDynamicData(@Field("uid") String uid, @Field("page") int page, @Field("limit") int limit);

    //发现动态
    @FormUrlEncoded
    @POST("api/dynamic_lst_all")
    Observable<BaseJson<FindDynamicListResult>> getFindDynamicData(@Field("is_hot") int is_hot, @Field("page") int page, @Field("limit") int limit);

    //动态详情
    @FormUrlEncoded
    @POST("api/dynamic_detail")
    Observable<BaseJson<DynamicDetailsResult>> getDynamicDetails(@Field("dynamic_id") String dynamic_id);

    /**
     * Overload of getDynamicDetails that also posts uid. As with the confession details overload,
     * both arguments are Strings, so their order is the only thing that keeps uid and dynamic_id
     * under the right keys.
     */
    @FormUrlEncoded
    @POST("api/dynamic_detail")
    Observable<BaseJson<DynamicDetailsResult>> getDynamicDetails(@Field("uid") String uid, @Field("dynamic_id") String dynamic_id);

    //动态评论列表
    @FormUrlEncoded
    @POST("api/dynamic_comment_lst")
    Observable<BaseJson<DynamicCommentList>> getDynamicCommentList(@Field("dynamic_id") String dynamic_id, @Field("main_id") String main_id, @Field("page") int page, @Field("limit") int limit);

    //搜索好友
    @FormUrlEncoded
    @POST("api/search_for_friends")
    Observable<BaseJson<SearchFriendData>> getSearchFriend(@Field("account") String account);

    //礼物列表
    @FormUrlEncoded
    @POST("api/gift_lst")
    Observable<BaseJson<GiftListResult>> getGiftList(@Field("type") String type,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);

    //礼物背包
    @POST("api/gift_backpack")
    Observable<BaseJson<List<MyGiftBeibaoResult>>> getMyGiftBeibaoData();

    //房间内赠送礼物
    @FormUrlEncoded
    @POST("api/give_gift")//收礼人id
    Observable<BaseJson<Object>> getGiveGift(@Field("gift_id") String gift_id, @Field("receive_uid") String receive_uid, @Field("amount") String amount, @Field("room_id") String room_id);

    //用户详情
    @FormUrlEncoded
    @POST("api/user_info")
    Observable<BaseJson<com.hl.chat.mvp.model.PersonalDataResult>> getPersonalData(@Field("type") String type, @Field("access_uid") String access_uid);

    //用户详情2
    @FormUrlEncoded
    @POST("api/user_info2")
    Observable<BaseJson<Viip2Bean>> getPersonalData2(@Field("access_uid") String access_uid);

    /**
     * Posts one uid to api/user_show, and the method is itself named uid. The reply is parsed as a
     * single NoticeNumBean, the model that the notice-count and ping_room calls use in list form.
     */
    @FormUrlEncoded
    @POST("api/user_show")
    Observable<BaseJson<NoticeNumBean>> uid(@Field("uid") String uid);

    //身份认证
    @FormUrlEncoded
    @POST("api/user_card")
    Observable<BaseJson<Object>> getIdentityAuthentication(@Field("name") String name, @Field("id_card") String id_card);

    //证件认证
    @FormUrlEncoded
    @POST("api/authentication/certificate")
    Observable<BaseJson<Object>> getIdentityAuthentication(@Field("name") String name, @Field("card_id") String card_id, @Field("front_img") String front_img, @Field("back_img") String back_img, @Field("handheld_img") String handheld_img);

    /**
     * GETs api/store/listCangs. Both type and page are primitive ints, so both are always sent;
     * there is no way to leave the type filter out of this request.
     */
    @GET("api/store/listCangs")
    Observable<BaseJson<ConsensusResult>> getConsensus(@Query("type") int type,
                                                       @Query("page") int page);

    /**
     * Posts stage_id, num and payment_password. num is a String, so any number formatting is up to
     * the caller, and this interface performs no check that num is positive or is a number at all.
     */
    @FormUrlEncoded
    @POST("api/store/buy")
    Observable<BaseJson<Object>> buyConsensus(@Field("stage_id") String stage_id, @Field("num") String num, @Field("payment_password") String payment_password);

    /**
     * Posts a single uid and expects the data part of the envelope to be a bare Integer rather
     * than a model object, so the caller reads the number straight from the BaseJson.
     */
    @FormUrlEncoded
    @POST("api/user_info6")
    Observable<BaseJson<Integer>> getInfo6(@Field("uid") String uid);


    //判断是否实名认证
    @FormUrlEncoded
    @POST("api/user_info5")
    Observable<BaseJson<Viip2Bean>> getIsreal(@Field("access_uid") String access_uid);

    /**
     * Pages the getFenBu list with only a page query value. searchKCData uses the same path and
     * model and adds an address query, so this is the unfiltered form of that request.
     */
    @GET("api/store/getFenBu")
    Observable<BaseJson<List<KCResult>>> getKCData(@Query("page") int page);

    /**
     * Same path and List of KCResult model as getKCData, with an extra address query value. If
     * address is null, Retrofit omits it and the request becomes identical to getKCData with the
     * same page.
     */
    @GET("api/store/getFenBu")
    Observable<BaseJson<List<KCResult>>> searchKCData(@Query("address") String address, @Query("page") int page);

    //地区列表
    @FormUrlEncoded
    @POST("api/index/get_area")
    Observable<BaseJson<List<RegionListResult>>> getRegionList(@Field("region_name") String region_name);

    //个人中心矿机
    @GET("api/order/orderList")
    Observable<BaseJson<MyKjResult>> getMyKJ(@Query("page") int page);

    //陪玩等级
    @POST("api/rank_po")
    Observable<BaseJson<RankListResult>> getRankList();

    //魅力榜
    @FormUrlEncoded
    @POST("api/rank_charm")
    Observable<BaseJson<List<HaoqiRankList>>> getRankListTwo(@Field("type") String type);

    //亲密榜
    @FormUrlEncoded
    @POST("api/rank_intimacy")
    Observable<BaseJson<List<HaoqiRankList>>> getRankListThree(@Field("type") String type);

    //cp榜
    @FormUrlEncoded
    @POST("api/rank_cp")
    Observable<BaseJson<List<CpRankList>>> getRankListFour(@Field("type") String type);

    //财富榜
    @FormUrlEncoded
    @POST("api/rank_heroic_spirit_new")
    Observable<BaseJson<List<RichRankEntity>>> getRankRich(@Field("type") int type);

    //魅力榜(新)
    @FormUrlEncoded
    @POST("api/rank_charm_new")
    Observable<BaseJson<List<RichRankEntity>>> getRankCharm(@Field("type") int type);

    //交易详情
    @FormUrlEncoded
    @POST("api/software/fudetail")
    Observable<BaseJson<PayDataResult>> getPayData(@Field("buy_id") String buy_id);

    /**
     * Posts only buy_id to api/software/buychauntu. newBuyPz posts to the otc version of this path
     * and also sends a tupian field, so the two forms do not carry the same data.
     */
    @FormUrlEncoded
    @POST("api/software/buychauntu")
    Observable<BaseJson<Object>> buyPz(@Field("buy_id") String buy_id);

    //申拍数量
    @GET("api/software/weiguan")
    Observable<BaseJson<JingpaiDataResult>> getJingpaiNum();


    //平台账户
    @GET("api/user/pingtaizh")
    Observable<BaseJson<PayInformationResult>> getPayInformation();

    //竞拍申诉
    @FormUrlEncoded
    @POST("api/paimai/tousu")
    Observable<BaseJson<Object>> getShenSu(@Field("paiid") String paiid, @Field("neirong") String neirong);

    //取消申诉
    @FormUrlEncoded
    @POST("api/paimai/tousudel")
    Observable<BaseJson<Object>> ChexiaoShenSu(@Field("paiid") String paiid);

    //拍品提货
    @FormUrlEncoded
    @POST("api/paimai/tihuo")
    Observable<BaseJson<Object>> tihuo(@Field("paiid") String paiid, @Field("addressid") String addressid);

    //拍品下单
    @FormUrlEncoded
    @POST("api/paimai/paiorder")
    Observable<BaseJson<Object>> getPaiGoods(@Field("paiid") String paiid);

    //我的拍品
    @FormUrlEncoded
    @POST("api/paimai/paiorderlist")
    Observable<BaseJson<MyPaipinResult>> getPaiGoods(@Field("type") String type, @Field("page") int page);

    //拍品确认收货
    @FormUrlEncoded
    @POST("api/paimai/shouhuo")
    Observable<BaseJson<Object>> confirmReceive(@Field("paiid") String paiid);

    //拍品确认收款
    @FormUrlEncoded
    @POST("api/paimai/shoukuan")
    Observable<BaseJson<Object>> confirmshoukuan(@Field("paiid") String paiid);

    //拍品委托
    @FormUrlEncoded
    @POST("api/paimai/weituo")
    Observable<BaseJson<Object>> weituoOrder(@Field("paiid") String paiid);

    //支付
    @FormUrlEncoded
    @POST("api/goods/pay")
    Observable<BaseJson<Object>> goPay(@Field("paiid") String paiid, @Field("tupian") String tupian);

    /**
     * Posts to the same api/goods/pay path as goPay, but sends order_id and payment_password where
     * goPay sends paiid and tupian. Both methods take two Strings, so they cannot be overloads and
     * must have distinct names to pick which pair of form keys goes out.
     */
    @FormUrlEncoded
    @POST("api/goods/pay")
    Observable<BaseJson<Object>> goPay1(@Field("order_id") String order_id, @Field("payment_password") String payment_password);

    //确认收货
    @FormUrlEncoded
    @POST("api/goods/querenshouhuo")
    Observable<BaseJson<Object>> confirmReceipt(@Field("orderid") String orderid);

    //轮播图
    @GET("api/software/slides")
    Observable<BaseJson<HomeDataResult>> getHomeData(@Query("area") int area, @Query("category") int category);

    //首页列表
    @FormUrlEncoded
    @POST("api/home_lst")
    Observable<BaseJson<HomeDataResult>> getHomeData(@Field("type") String type, @Field("page") int page);

    /**
     * One of four methods that post type and page to api/home_lst. This one parses the data as a
     * List of HomeDataResultOne. It has the same parameter types as getHomeGoods, so only the
     * method name selects the model, and the type value must match the shape the server sends
     * back.
     */
    @FormUrlEncoded
    @POST("api/home_lst")
    Observable<BaseJson<List<HomeDataResultOne>>> getHomeDataOne(@Field("type") String type, @Field("page") int page);

    /**
     * Sends the same type and page fields to api/home_lst as getHomeDataOne, but parses the reply
     * as a List of HomeGoodsList. A type whose reply does not match this model will not parse into
     * it correctly.
     */
    @FormUrlEncoded
    @POST("api/home_lst")
    Observable<BaseJson<List<HomeGoodsList>>> getHomeGoods(@Field("type") String type, @Field("page") int page);

    /**
     * The api/home_lst variant that also sends voice_label_id. That value is a primitive int and
     * is always posted, even when it is 0. The reply is parsed as a List of HomeOtherData.
     */
    @FormUrlEncoded
    @POST("api/home_lst")
    Observable<BaseJson<List<HomeOtherData>>> getHomeOtherData(@Field("type") String type, @Field("voice_label_id") int voice_label_id, @Field("page") int page);

    //首页分类
    @FormUrlEncoded
    @POST("api/home_voice_label")
    Observable<BaseJson<List<HomeDataCategorysResult>>> getHomeClassify(@Field("type") int type);

    //加好友
    @FormUrlEncoded
    @POST("api/add_buddy")
    Observable<BaseJson<Object>> getAddFriend(@Field("account") String account,
                                              @Field("msgt") String msgt);

    //充值标准
    @POST("api/config_pay_price")
    Observable<BaseJson<List<RechargeDataResult>>> getRechargeData();

    /**
     * Posts to the same api/pay_coins path with the same amount and way fields as
     * getWXRechargeGoldCoins. The only difference is that the reply is parsed as AlipayData
     * instead of WXPayResult, so the way value sent has to match the model of the method being
     * called.
     */
    @FormUrlEncoded
    @POST("api/pay_coins")
    Observable<BaseJson<AlipayData>> getRechargeGoldCoins(@Field("amount") String amount, @Field("way") String way);

    //提现记录
    @GET("api/withdraw/withdrawLog")
    Observable<BaseJson<CashWithdrawalListResult>> getCashList(@Query("pid") String pid, @Query("page") int page);

    //注册
    @FormUrlEncoded
    @POST("api/sms_login")
    Observable<BaseJson<LoginResult>> reister(@Field("phone") String phone, @Field("code") String code);

    /**
     * The Java parameter named phone is posted under the key username. The caller passes both
     * password and affirm_password, and nothing in this interface compares them; any check that
     * they match happens outside this interface.
     */
    @FormUrlEncoded
    @POST("api/v2/code-register")
    Observable<BaseJson<LoginResult>> reisterV2(@Field("username") String phone, @Field("password") String password,
                                                @Field("affirm_password") String affirm_password, @Field("code") String code,
                                                @Field("invitation_code") String invitation_code);

    /**
     * Resets the password using phone and code. It uses the same four-field shape as
     * settingPayPass1: a phone number, a code, a password and its confirmation.
     */
    @FormUrlEncoded
    @POST("api/user/forgetPassword")
    Observable<BaseJson<Object>> getForgetPas1(@Field("phone") String phone, @Field("code") String code,
                                               @Field("password") String password, @Field("password_confirmation") String password_confirmation);

    //登录
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseJson<LoginResult>> login(@Field("account") String account, @Field("password") String password);

    /**
     * Posts only the unionid and parses the reply as WXLoginResult rather than LoginResult. The
     * unionid has to come from the caller, for example from a user-info body fetched through
     * getWxUserInfo.
     */
    @FormUrlEncoded
    @POST("api/wx_login")
    Observable<BaseJson<WXLoginResult>> getWXLogin(@Field("unionid") String unionid);


    /**
     * Has the same path, the same phone and code fields and the same LoginResult model as reister,
     * so the two methods send identical requests under different names.
     */
    @FormUrlEncoded
    @POST("api/sms_login")
    Observable<BaseJson<LoginResult>> loginCode(@Field("phone") String phone, @Field("code") String code);

    //协议
    @FormUrlEncoded
    @POST("api/app_notice_content")
    Observable<BaseJson<RegisterAgreementResult>> getRegisterAgreement(@Field("type") String type);

    //市场-买-立即抢购
    @FormUrlEncoded
    @POST("api/otc/orderbuy")
    Observable<BaseJson<Object>> newTradeBuy(@Field("sc_id") String sc_id, @Field("num") String num, @Field("payment_password") String payment_password);

    //市场-卖-立即抢购
    @FormUrlEncoded
    @POST("api/otc/ordersell")
    Observable<BaseJson<Object>> newTradeSell(@Field("sc_id") String sc_id, @Field("num") String num, @Field("payment_password") String payment_password);

    //快捷买入
    @FormUrlEncoded
    @POST("api/otc/orderbuy_1")
    Observable<BaseJson<Object>> kuaijieBuyCoin(@Field("num") String num, @Field("payment_password") String payment_password, @Field("type") int type);

    //快捷卖出
    @FormUrlEncoded
    @POST("api/otc/ordersell_1")
    Observable<BaseJson<Object>> kuaijieSellCoin(@Field("num") String num, @Field("payment_password") String payment_password, @Field("type") int type);

    //new.交易列表
    @FormUrlEncoded
    @POST("api/otc/shichang_list")
    Observable<BaseJson<TradeListResult>> getNewTradeList(@Field("page") int page, @Field("leixing") String leixing, @Field("type") String type);

    //new.交易发布
    @FormUrlEncoded
    @POST("api/otc/fabu")
    Observable<BaseJson<Object>> newTransactionRelease(@Field("type") String type, @Field("leixing") String leixing, @Field("jiage") String jiage, @Field("zongnum") String zongnum, @Field("money1") String money1, @Field("money2") String money2, @Field("payment_password") String payment_password, @Field("zhifu") String zhifu);

    //new.交易记录
    @FormUrlEncoded
    @POST("api/otc/hyjiaoyi_list")
    Observable<BaseJson<MyTradeRecordResult>> getNewMyTradeRecordList(@Field("page") int page, @Field("type") String type);

    //new.交易发布列表
    @FormUrlEncoded
    @POST("api/otc/myfabulist")
    Observable<BaseJson<MyTradeReleaseResult>> getNewMyTradeReleaseList(@Field("page") int page, @Field("type") String type);

    //new.交易发布详情
    @FormUrlEncoded
    @POST("api/otc/shjiaoyi_list")
    Observable<BaseJson<MyTradeReleaseRecordDetailsResult>> getNewMyTradeReleaseListDetails(@Field("page") int page, @Field("sc_id") String sc_id);

    //new.取消订单
    @FormUrlEncoded
    @POST("api/otc/quxiaodd")
    Observable<BaseJson<Object>> cancelOrder(@Field("buy_id") String buy_id);

    //法币账户
    @GET("api/user/getBankList")
    Observable<BaseJson<AlipayDataResult>> getAlipay(@Query("type") String type);

    /**
     * A GET with no parameters that returns a list of RealAddressResult. The entries it lists are
     * the ones deleteTibiAddress removes and addAddress with two arguments creates.
     */
    @GET("api/withdraw/getWithdrawAddress")
    Observable<BaseJson<List<RealAddressResult>>> getRealAddress();

    /**
     * The Java parameter named id is posted under the form key address_id, not id.
     */
    @FormUrlEncoded
    @POST("api/withdraw/deleteWithdrawAddress")
    Observable<BaseJson<Object>> deleteTibiAddress(@Field("address_id") String id);

    /**
     * Posts the id of one bank card entry, as returned by getBankCardList, to api/user/deleteBank.
     */
    @FormUrlEncoded
    @POST("api/user/deleteBank")
    Observable<BaseJson<Object>> unbindBankCardList(@Field("id") String id);

    /**
     * The Java parameter names differ from the keys sent: wechat goes out as wechatQrImg, zhifubao
     * as aliQrImg and usdt as usdtAddress. Each value is sent as a plain string, so any image has
     * to be uploaded first and passed by its resulting reference, not as file data.
     */
    @FormUrlEncoded
    @POST("api/user/submitPayCode")
    Observable<BaseJson<Object>> submitPayCode(@Field("wechatQrImg") String wechat, @Field("aliQrImg") String zhifubao, @Field("usdtAddress") String usdt, @Field("code") String code);

    /**
     * This two-argument addAddress posts address and notes to the withdraw-address path. The
     * five-argument addAddress further down posts to api/goods/adddizhi instead, so the argument
     * count decides which service is called.
     */
    @FormUrlEncoded
    @POST("api/withdraw/createWithdrawAddress")
    Observable<BaseJson<Object>> addAddress(@Field("address") String address, @Field("notes") String notes);

    /**
     * GETs one page of QuanQiuFenhongRecordResult. page is a primitive int and is always sent.
     */
    @GET("api/store/globalPool")
    Observable<BaseJson<QuanQiuFenhongRecordResult>> getQuanQiuFenhong(@Query("page") int page);

    /**
     * Posts num and payment_password to api/store/yuYue. The num value is a String that the caller
     * formats; this interface does not check it.
     */
    @FormUrlEncoded
    @POST("api/store/yuYue")
    Observable<BaseJson<Object>> appointmentConsensus(@Field("num") String num, @Field("payment_password") String payment_password);

    //划转
    @POST("api/store/transferOut")
    Observable<BaseJson<Object>> transferOut();

    /**
     * Not the same as getCash: this getcash posts money and payment_password to
     * api/withdraw/applyWithdraw, while getCash posts amount and type to api/coin_withdrawal. The
     * names differ only in one letter's case. The Java parameter pay_password is sent as
     * payment_password.
     */
    @FormUrlEncoded
    @POST("api/withdraw/applyWithdraw")
    Observable<BaseJson<Object>> getcash(@Field("money") String money, @Field("payment_password") String pay_password);

    //判断是否绑定银行卡
    @FormUrlEncoded
    @POST("api/user_info4")
    Observable<BaseJson<Viip2Bean>> getisBind(@Field("access_uid") String access_uid);

    /**
     * Posts access_uid to api/user_info3. Unlike getisBind and getIsreal, whose replies are parsed
     * as Viip2Bean, this reply is left as Object, so the caller can only inspect the envelope and
     * not a typed payload.
     */
    @FormUrlEncoded
    @POST("api/user_info3")
    Observable<BaseJson<Object>> getisReal2(@Field("access_uid") String access_uid);


    //上传图片
    @Multipart
    @POST("api/upload_image")
    Observable<BaseJson<UploadImageOne>> uploadImageOne(@Part("type") int type, @Part MultipartBody.Part file);

    //上传视频
    @Multipart
    @POST("api/upload_video")
    Observable<BaseJson<UploadImageOne>> uploadVideo(@Part("type") int type, @Part MultipartBody.Part file);

    //上传语音
    @Multipart
    @POST("api/upload_voice")
    Observable<BaseJson<UploadImageOne>> uploadVoice(@Part("type") int type, @Part("duration") int duration, @Part MultipartBody.Part file);

    //撤单
    @FormUrlEncoded
    @POST("api/software/chedan")
    Observable<BaseJson<Object>> getChedan(@Field("sc_id") String sc_id);

    //地址
    @FormUrlEncoded
    @POST("api/goods/adddizhi")
    Observable<BaseJson<Object>> addReceiveGoodsAddress(@Field("name") String name,
                                                        @Field("mobile") String mobile,
                                                        @Field("province") String province,
                                                        @Field("detail_address") String detail_address,
                                                        @Field("is_default") int is_default,
                                                        @Field("addressid") String addressid);

    //添加收货地址
    @FormUrlEncoded
    @POST("api/goods/adddizhi")
    Observable<BaseJson<Object>> addAddress(@Field("name") String name, @Field("mobile") String mobile, @Field("province") String province, @Field("detail_address") String detail_address, @Field("is_default") String is_default);

    //修改收货地址
    @FormUrlEncoded
    @POST("api/goods/adddizhi")
    Observable<BaseJson<Object>> changgeAddress(@Field("name") String name, @Field("mobile") String mobile, @Field("province") String province, @Field("detail_address") String detail_address, @Field("addressid") String addressid, @Field("is_default") String is_default);

    //收货地址列表
    @GET("api/goods/dizhilist")
    Observable<BaseJson<List<ReceiveGoodsAddressResult>>> getReceiveGoodsAddress();

    //删除收货地址
    @FormUrlEncoded
    @POST("api/goods/deldizhi")
    Observable<BaseJson<Object>> deleteReceiveAddress(@Field("addressid") String addressid);

    //设为默认地址
    @FormUrlEncoded
    @POST("api/goods/morendizhi")
    Observable<BaseJson<Object>> setDefault(@Field("addressid") String addressid);

    /**
     * Has the same path and single addressid field as setDefault, so the two methods send
     * identical requests.
     */
    @FormUrlEncoded
    @POST("api/goods/morendizhi")
    Observable<BaseJson<Object>> setDefaultAddress(@Field("addressid") String addressid);

    //uploadImage
    @Multipart
    @POST("api/upload_image")
    Observable<BaseJson<UploadImage>> uploadImage(@Part MultipartBody.Part file);

    //    uploadHeadAndNickName
    @FormUrlEncoded
    @POST("api/edit_user_gender")
    Observable<BaseJson<Object>> uploadHeadAndNickName(@Field("avatar") String avatar,
                                                       @Field("name") String name,
                                                       @Field("age") String age,
                                                       @Field("sex") String sex);

    //购买码
    @POST("api/order/buy")
    Observable<BaseJson<Object>> getBuyKJ(@Query("num") String num, @Query("payment_password") String payment_password);

    //复投
    @POST("api/goods/fuTou")
    Observable<BaseJson<Object>> getFutou(@Query("id") String id);


    //订单标记付款
    @FormUrlEncoded
    @POST("api/otc/yuepay")
    Observable<BaseJson<Object>> yuepay(@Field("buy_id") String buy_id, @Field("payment_password") String payment_password);

    //new.买-交易申诉
    @FormUrlEncoded
    @POST("api/otc/sellshensu")
    Observable<BaseJson<Object>> newsellShensu(@Field("buy_id") String buy_id, @Field("tousu") String tousu);


    //new.买-提交凭证
    @FormUrlEncoded
    @POST("api/otc/sellchauntu")
    Observable<BaseJson<Object>> newtradeReleasebuyPz(@Field("buy_id") String buy_id, @Field("tupian") String tupian);

    //new.卖-确认到账按钮
    @FormUrlEncoded
    @POST("api/otc/sellyhqueren")
    Observable<BaseJson<Object>> newsellConfirm(@Field("buy_id") String buy_id);

    //new.买-确认付款
    @FormUrlEncoded
    @POST("api/otc/buyshqueren")
    Observable<BaseJson<Object>> newtradeReleaseSellConfirm(@Field("buy_id") String buy_id);

    //new.申诉
    @FormUrlEncoded
    @POST("api/otc/buyshensu")
    Observable<BaseJson<Object>> newtradeReleasesellShensu(@Field("buy_id") String buy_id, @Field("tousu") String tousu);

    //new.取消交易申诉
    @FormUrlEncoded
    @POST("api/otc/sellqxss")
    Observable<BaseJson<Object>> newcancelSellShensu(@Field("buy_id") String buy_id);

    //new.取消申诉
    @FormUrlEncoded
    @POST("api/otc/buyqxss")
    Observable<BaseJson<Object>> newcanceltradeReleasesellShensu(@Field("buy_id") String buy_id);

    /**
     * GETs one page of YXOrderList; page is a primitive int and is always sent.
     */
    @GET("api/goods/youXuanOrderList")
    Observable<BaseJson<YXOrderList>> getYXOrderList(@Query("page") int page);

    /**
     * Posts the purchase to api/goods/tijiaoorder with a pingzheng field as the fifth value.
     * buyGoods posts to tijiaoorder1 and sends type in that position instead, so the two purchase
     * calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("api/goods/tijiaoorder")
    Observable<BaseJson<Object>> buyYXGoods(@Field("goods_id") String goods_id,
                                            @Field("addressid") String addressid,
                                            @Field("goods_num") String goods_num,
                                            @Field("payment_password") String payment_password,
                                            @Field("pingzheng") String pingzheng);

    /**
     * Shares its first four fields with buyYXGoods but sends type instead of pingzheng, to the
     * tijiaoorder1 path.
     */
    @FormUrlEncoded
    @POST("api/goods/tijiaoorder1")
    Observable<BaseJson<Object>> buyGoods(@Field("goods_id") String goods_id,
                                          @Field("addressid") String addressid,
                                          @Field("goods_num") String goods_num,
                                          @Field("payment_password") String payment_password,
                                          @Field("type") String type);

    /**
     * The otc counterpart of getChedan: same sc_id field, but sent to api/otc/chedan instead of
     * api/software/chedan.
     */
    @FormUrlEncoded
    @POST("api/otc/chedan")
    Observable<BaseJson<Object>> getNewChedan(@Field("sc_id") String sc_id);

    /**
     * Unlike getPayData, which parses a single PayDataResult, this otc form parses the data as a
     * List of NewPayDataResult for the given buy_id.
     */
    @FormUrlEncoded
    @POST("api/otc/fukuan1")
    Observable<BaseJson<List<NewPayDataResult>>> getNewPayData(@Field("buy_id") String buy_id);

    /**
     * Posts buy_id together with a tupian string to api/otc/buychauntu. Any image has to be
     * uploaded first and passed in tupian as a string.
     */
    @FormUrlEncoded
    @POST("api/otc/buychauntu")
    Observable<BaseJson<Object>> newBuyPz(@Field("buy_id") String buy_id, @Field("tupian") String tupian);

    //收款账户列表
    @FormUrlEncoded
    @POST("api/otc/listzhanghu")
    Observable<BaseJson<List<AccountManagementData>>> getPayType(@Field("type") int type);

    //添加收款账户
    @FormUrlEncoded
    @POST("api/otc/addzhanghu")
    Observable<BaseJson<Object>> addPayType(@Field("code") String code, @Field("name") String name, @Field("kaihu") String kaihu, @Field("zhanghao") String zhanghao, @Field("type") String type);

    //修改收款账户
    @FormUrlEncoded
    @POST("api/otc/addzhanghu")
    Observable<BaseJson<Object>> editPayType(@Field("id") String id, @Field("code") String code, @Field("name") String name, @Field("kaihu") String kaihu, @Field("zhanghao") String zhanghao, @Field("type") String type);

    /**
     * Posts only show_recharge to api/edit_user_privacy, so this call leaves the other privacy
     * settings alone.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen2(@Field("show_recharge") String show_recharge);

    /**
     * Posts only show_level_integral to api/edit_user_privacy.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen3(@Field("show_level_integral") String show_level_integral);

    /**
     * Posts only show_charm to api/edit_user_privacy.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen4(@Field("show_charm") String show_charm);

    /**
     * Posts only show_gifts_given to api/edit_user_privacy.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen5(@Field("show_gifts_given") String show_gifts_given);

    /**
     * Posts only show_gifts_received to api/edit_user_privacy.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen6(@Field("show_gifts_received") String show_gifts_received);

    /**
     * Posts only is_traceless to api/edit_user_privacy.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen7(@Field("is_traceless") String is_traceless);

    /**
     * Posts only fans to api/edit_user_privacy.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen8(@Field("fans") String fans);

    /**
     * Posts only follow to api/edit_user_privacy.
     */
    @FormUrlEncoded
    @POST("api/edit_user_privacy")
    Observable<BaseJson<Object>> getSwitchOpen9(@Field("follow") String follow);

    /**
     * A POST with no fields and no body. The reply is parsed as Object, so the caller learns the
     * outcome only from the BaseJson envelope.
     */
    @POST("api/revoke_account")
    Observable<BaseJson<Object>> getZhuXiao();

    //客服
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.kefu")
    Observable<BaseJson<KefuBean>> getKefu();

    //签到
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.qiandao")
    Observable<BaseJson<SignBean>> getQiandao(@Field("user_id") String user_id, @Field("token") String token);

    //秒杀商品列表
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Goods.miaoshalist")
    Observable<BaseJson<List<SeckillGoodsListData>>> getData(@Field("page") int page);

    //商品规格
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Goods.guige_shuxing")
    Observable<BaseJson<List<GoodsSpecResult>>> getGoodsSpec(@Field("goods_id") String goods_id);

    //商品规格价格
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Goods.price_shuxing")
    Observable<BaseJson<List<GoodsSpecPriceResult>>> getGoodsSpecPrice(@Field("goods_id") String goods_id);

    //添加账户
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.add_zhanghao")
    Observable<BaseJson<Object>> addAccount(@Query("user_id") String user_id, @Query("token") String token,
                                            @Field("name") String name, @Field("kaihu") String kaihu, @Field("zhanghao") String zhanghao, @Field("type") String type);

    //修改账户
    @FormUrlEncoded
    @POST("shangcheng/public/duoshangcheng/index.php?service=Login.edit_zhanghao")
    Observable<BaseJson<Object>> editAccount(@Query("user_id") String user_id, @Query("token") String token,
                                             @Field("name") String name, @Field("kaihu") String kaihu, @Field("zhanghao") String zhanghao, @Field("id") String id);

    //动态首页
    @FormUrlEncoded
    @POST("api/dynamic_lst_all")
    Observable<BaseJson<AnchorData>> getAnchorData(@Field("uid") String uid);

    /**
     * Posts a String type to api/rank_heroic_spirit and parses a List of HaoqiRankList, the same
     * model used by getRankListTwo and getRankListThree. getRankRich posts an int type to
     * rank_heroic_spirit_new and parses a different model.
     */
    @FormUrlEncoded
    @POST("api/rank_heroic_spirit")
    Observable<BaseJson<List<HaoqiRankList>>> getRankListOne(@Field("type") String type);

    //商城
    @GET("api/goods/getCategorys")
    Observable<BaseJson<List<HomeCategorysResult>>> getCategorys();

    //商品列表
    @GET("api/goods/goodslist")
    Observable<BaseJson<List<GoodsListResult>>> getGoodsList();

    //商品详情
    @GET("api/goods/goodsdetail")
    Observable<BaseJson<GoodsDetailsData>> getGoodsDetails(@Query("goodsid") String goodsid);

    //搜索商品
    @GET("api/goods/searchGoods")
    Observable<BaseJson<List<SearchGoodsResult>>> getSearchGoods(@Query("goods_name") String goods_name, @Query("page") int page);

    //结算
    @GET("api/goods/jiesuan")
    Observable<BaseJson<SubmitOrderBean>> submitOrder(@Query("goodsid") String goodsid, @Query("goods_num") String goods_num);

    //购物车
    @GET("api/cart/getCart")
    Observable<BaseJson<ShopCartListBean>> getShopCart(@Query("page") int page);

    /**
     * GETs api/cart/leixing with no parameters and parses a single ShopCartNumResult.
     */
    @GET("api/cart/leixing")
    Observable<BaseJson<ShopCartNumResult>> getShopCartNum();

    /**
     * Posts goods_id and goods_num as Strings; the quantity is sent exactly as the caller formats
     * it.
     */
    @FormUrlEncoded
    @POST("api/cart/addCart")
    Observable<BaseJson<Object>> addShopCart(@Field("goods_id") String goods_id, @Field("goods_num") String goods_num);

    /**
     * Posts goods_id together with a type string to api/cart/updateNum. Unlike addShopCart, no
     * quantity is sent, so type is the only value here that can affect the count.
     */
    @FormUrlEncoded
    @POST("api/cart/updateNum")
    Observable<BaseJson<Object>> editShopCart(@Field("goods_id") String goods_id, @Field("type") String type);

    /**
     * Posts a single goods_id to api/cart/delCart.
     */
    @FormUrlEncoded
    @POST("api/cart/delCart")
    Observable<BaseJson<Object>> deleteShopCart(@Field("goods_id") String goods_id);

    /**
     * Posts to api/cart/submitOrder1 with type as the fourth field. submitShopCartOne posts to
     * submitOrder and sends pingzheng in that position instead; both parse ConfirmOrderResult.
     * goods_ids is one string, so several ids have to be joined by the caller.
     */
    @FormUrlEncoded
    @POST("api/cart/submitOrder1")
    Observable<BaseJson<ConfirmOrderResult>> submitShopCart(@Field("goods_ids") String goods_ids, @Field("addressid") String addressid, @Field("payment_password") String payment_password, @Field("type") String type);

    /**
     * Same goods_ids, addressid and payment_password as submitShopCart, but sent to
     * api/cart/submitOrder with pingzheng as the last field.
     */
    @FormUrlEncoded
    @POST("api/cart/submitOrder")
    Observable<BaseJson<ConfirmOrderResult>> submitShopCartOne(@Field("goods_ids") String goods_ids, @Field("addressid") String addressid, @Field("payment_password") String payment_password, @Field("pingzheng") String pingzheng);

    /**
     * The query type=11 is fixed in the path. This no-argument getCoin parses the reply as
     * RegisterAgreementResult, while the overload that takes a uid hits a different path and
     * returns a different envelope class.
     */
    @GET("api/h5?type=11")
    Observable<BaseJson<RegisterAgreementResult>> getCoin();

    //房间列表
    @FormUrlEncoded
    @POST("api/room_lst")
    Observable<BaseJson<RoomListResult>> getRoomList(@Field("type") int type, @Field("page") int page, @Field("limit") int limit);

    /**
     * GETs api/user/registerLink with no parameters and parses a single InviteFriendResult.
     */
    @GET("api/user/registerLink")
    Observable<BaseJson<InviteFriendResult>> getRegisterLink();

    /**
     * This getCoin overload returns the BaseJson class from com.tencent.liteav.trtccalling.http
     * wrapping that package's PersonalDataResult, not com.hl.chat.base.BaseJson. Its reply
     * therefore goes through a different envelope than every other method here, and
     * getPersonalData names the other PersonalDataResult in full to avoid a clash.
     */
    @FormUrlEncoded
    @POST("api/get-coin")
    Observable<com.tencent.liteav.trtccalling.http.BaseJson<PersonalDataResult>> getCoin(@Field("uid") String uid);

    /**
     * Posts five strings to api/shop/apply. shop_image is a string, so any image has to be
     * uploaded first and passed by reference rather than as file data.
     */
    @FormUrlEncoded
    @POST("api/shop/apply")
    Observable<BaseJson<Object>> applyBusiness(@Field("shop_name") String shop_name,
                                               @Field("major") String major,
                                               @Field("province") String province,
                                               @Field("detail_address") String detail_address,
                                               @Field("shop_image") String shop_image);

    //子账户列表
    @GET("api/user/getSubUsers")
    Observable<BaseJson<List<AccountList>>> getAccountList();

    //添加子账户
    @POST("api/user/addSubUser")
    Observable<BaseJson<Object>> addOtherAccount(@Query("sub_account") String sub_account, @Query("sub_password") String sub_password, @Query("save_days") String save_days);

    //切换子账户
    @POST("api/user/switchSubAccount")
    Observable<BaseJson<SwitchAccount>> switchAccount(@Query("account") String account, @Query("salt") String salt);

    //声卡列表
    @FormUrlEncoded
    @POST("api/user_info_voice_lst")
    Observable<BaseJson<MySoundCardResult>> getSoundCard(@Field("page") int page, @Field("limit") int limit);

    //删除声卡
    @FormUrlEncoded
    @POST("api/user_info_voice_del")
    Observable<BaseJson<Object>> deleteSoundCard(@Field("id") String id);

    //勿扰状态
    @GET("api/wu_rao")
    Observable<BaseJson<Integer>> getWurao();

    //设置勿扰
    @FormUrlEncoded
    @POST("api/wu_rao")
    Observable<BaseJson<String>> setWurao(@Field("type") String type);

    /**
     * A GET on api/init with no parameters, parsed into an InitBean through the same BaseJson
     * envelope as the rest of this interface.
     */
    @GET("api/init")
    Observable<BaseJson<InitBean>> init_get();

}
