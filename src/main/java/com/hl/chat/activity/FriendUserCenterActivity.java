/*
 * Shows another user's profile page, picked by the "uid" intent extra, and starts every
 * interaction with that user: text chat, a paid audio call, gifts, follow, block, remark, report
 * and entering the user's voice room. initView and initData start several independent requests
 * (header, info, body, gift list, do-not-disturb flag). Each reply fills its own part of the page
 * and stores fields such as name, avatar, id, roomId, himInfoBean and isDisturb, which later click
 * handlers read. The paid call runs getBeforeChat, then a price dialog, then startChat, then
 * extracted, and closes through onEvent and endChat, tied together by the dui field and the "ly"
 * preference. Room entry runs releaseDynamic, then isExistRoom2, then newEnter, then enterRoom,
 * which splits into an anchor path and an audience path.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.BeforeChatBean;
import com.hl.chat.beanv2.BodyOtherHomeBean;
import com.hl.chat.beanv2.ChatEndBean;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.beanv2.MyOtherHomeBean;
import com.hl.chat.beanv2.StartChatBean;
import com.hl.chat.fragment.FriendDynamicListFragment;
import com.hl.chat.fragment.FriendUserCenterFragment;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.im.chat3.TUICallingManager;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.liteav.model.TRTCVoiceRoomCallback;
import com.hl.chat.liteav.model.VoiceRoomManager;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.FriendDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.FriendFollowResult;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.RoomListResult;
import com.hl.chat.mvp.presenter.FriendDataPresenter;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GlideImageLoader;
import com.hl.chat.view.XCollapsingToolbarLayout;
import com.hl.chat.view.dialog.ChatEndDialog;
import com.hl.chat.view.dialog.ChatjinbiDialog;
import com.hl.chat.view.dialog.ConfirmDialog;
import com.hl.chat.view.dialog.GivingGiftsDialogOne;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.youth.banner.Banner;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the presenter's requests this class makes only getGiftData. Profile, follow, block, call and
 * room requests go straight through OkHttpManager or Retrofit, and their replies are handled in
 * the anonymous callbacks below.
 */
public class FriendUserCenterActivity extends BaseMvpActivity<FriendDataPresenter> implements FriendDataContract.View {

    // SDKAppID of the TRTC application
    private static final int SDK_APP_ID = GenerateTestUserSig.SDKAPPID;

    /**
     * Each network callback checks one of these views (banner, tvFollow, tv_level, one or tv_type)
     * before touching the rest, and returns without updating the page if that view is null.
     */
    XCollapsingToolbarLayout collapsingToolbarLayout;
    Banner banner;
    ImageView ivHead,iv_vip_is,ivVip;
    TextView tvName, tvId, ageTv, tv_type, tv_level;
    LinearLayout llHao,liner_type;
    TextView tvHao, tvMeili, tvSay, tvLianmai, tvGivingGifts;
    TextView tv_head;
    CoordinatorLayout coordinator;
    AppBarLayout appBarLayout;
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    /**
     * Index-aligned pairs that feed the pager adapter and the title navigator. BodyOtherHome
     * clears and refills both on every successful reply, so a refresh after following rebuilds the
     * two tabs instead of appending more.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    Toolbar toolbar;
    TextView tvFollow, tvFans, tvGuanzhu;
    EasyPopup easyPopup;
    ImageView ivOther;
    RadioButton one;
    PersonalDataResult result;
    /**
     * name stays empty until the header reply arrives, and the chat button does nothing while it
     * is empty. id holds the profile's id as text for the copy action and is null until then.
     * roomId comes from himInfo, where the value "0" hides the room badge.
     */
    private String name = "", id, roomId;
    private String sex = "";
    private GivingGiftsDialogOne dialog;
    /**
     * One list instance that getGiftData refills in place, so a gift dialog created at click time
     * sees whatever the presenter has loaded by then.
     */
    private List<GiftListResult.DataDTO> giftList = new ArrayList<>();
    /**
     * Set by himInfo. The avatar click and newEnter read its room id, room name and background, so
     * room entry depends on that reply having arrived.
     */
    HimInfoBean himInfoBean;
    /**
     * Stays -1 until one of the presenter follow callbacks sets it to 0 or 1.
     */
    private int status = -1;
    ConfirmDialog confirmDialog;
    /**
     * Filled with the shared voice-room instance each time newEnter runs.
     */
    private TRTCVoiceRoom mTRTCVoiceRoom;
    ImageView iv_type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friend_user_center;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {
        // Asks the presenter for page 1 of gifts, up to 100, answered in getGiftData. Also fetches
        // the do-not-disturb flag that getBeforeChat checks before it offers a call.
        presenter.getGiftData("", 1, 100);
        getInfo6();
    }

    @Override
    protected void initView() {
        // Transparent status bar with light icons over the banner image, and a white navigation
        // bar with dark icons.
        ImmersionBar.with(((Activity) mContext))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false,0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true,0.7f)
                .init();
        // The toolbar becomes the action bar with an up arrow and no title. Its navigation click
        // simply finishes this activity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The banner's height is set from DensityUtil.getWith() before any images arrive. Images
        // are drawn FIT_XY, so they stretch to fill that box.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = DensityUtil.getWith();
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.FIT_XY, 0));

        // The popup is built first so that himInfo2 can later relabel its first item. The three
        // requests then start back to back and may answer in any order. Each callback writes only
        // its own views, and attention later re-runs the header and body requests.
        initPop();
        HeaderOtherHome();
        himInfo();
        BodyOtherHome();
    }

    /**
     * Builds the overflow popup once: 160dp wide, height wrapping its content, background dimmed
     * 40% with black, and dismissed by touches outside it. Its three radio items block, edit a
     * remark and report, all for the same uid extra.
     */
    private void initPop() {
        easyPopup = EasyPopup.create()
                .setContentView(mContext, R.layout.layout_msg_type_pop)
                .setFocusAndOutsideEnable(true)
                .setWidth((int) getResources().getDimension(R.dimen.dp_160))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .apply();
        one = easyPopup.findViewById(R.id.tv_one);
        RadioButton two = easyPopup.findViewById(R.id.tv_two);
        RadioButton three = easyPopup.findViewById(R.id.tv_three);
        // The same shieldingFriends request is sent whether the item currently reads block or
        // unblock, and the reply's message is shown either way. Confirming closes both the dialog
        // and the popup before the request starts.
        one.setOnClickListener(view -> {
            confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "拉黑后将不会收到对方发来的消息，可以在黑名单中解除，是否拉黑", "提示");
            confirmDialog.show();
            confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    confirmDialog.dismiss();
                    easyPopup.dismiss();
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    shieldingFriends(getIntent().getStringExtra("uid"));
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                }
            });
        });
        // A single Bundle is shared by both listeners. Each click writes "uid" again before
        // starting the next screen, so sharing it carries no stale value.
        Bundle bundle = new Bundle();
        two.setOnClickListener(view -> {
            bundle.putString("uid", getIntent().getStringExtra("uid"));
            startActivity(FriendBeizhuActivity.class, bundle);
        });
        three.setOnClickListener(view -> {
            bundle.putString("uid", getIntent().getStringExtra("uid"));
            startActivity(JubaoActivity.class, bundle);
        });
    }


    @Override
    public FriendDataPresenter createPresenter() {
        return new FriendDataPresenter();
    }

    /**
     * ButterKnife routes seven view ids here. Each case either opens another screen or starts one
     * of the request chains below.
     */
    @OnClick({R.id.tv_giving_gifts, R.id.tv_follow, R.id.iv_other, R.id.iv_head, R.id.tv_say, R.id.tv_lianmai, R.id.tv_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_say:
                // Blocks opening the chat until HeaderOtherHome has stored the name, so the chat
                // screen never gets an empty title.
                if (TextUtils.isEmpty(name)) return;
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", "" + getIntent().getStringExtra("uid"));
                bundle.putString("chatName", name);
                startActivity(TUIC2CChatActivity.class, bundle);
                break;
            case R.id.iv_other:
                // The blacklist state is fetched fresh on every tap, and the popup appears only
                // after the reply comes back.
                himInfo2();
                break;
            case R.id.tv_follow:
                // Shows the loading dialog right away, and attention creates it again before
                // posting. The reply then triggers a reload of the header and body.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                attention();
                break;
            case R.id.tv_lianmai:
                // Starts the paid-call chain: price lookup, confirmation dialog, session start,
                // then the audio call.
                getBeforeChat(getIntent().getStringExtra("uid"));
                break;
            case R.id.tv_giving_gifts:
                // A new dialog is built on each tap with the current giftList. Position 1 opens
                // MyGoldCoinsActivity, and any other position sends the chosen gift with its count
                // and dynamic switch.
                dialog = new GivingGiftsDialogOne(this, R.style.ActionSheetDialogStyle, giftList);
                dialog.show();
                dialog.setClicklistener(new GivingGiftsDialogOne.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int position, String gift_id, String nums, String desc, String tips, int giftDynamicSwitch) {
                        if (position == 1) {
                            goToActivity(MyGoldCoinsActivity.class);
                        } else {
                            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                            giveGift(gift_id, getIntent().getStringExtra("uid"), nums, giftDynamicSwitch);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_id:
                // Copies the id stored by the header reply, which is null if that reply has not
                // arrived yet.
                CommonUtils.getCopyText(mContext, id);
                break;
            case R.id.iv_head:
                // Room entry needs both the himInfo reply and a room id other than "0". Without
                // them the avatar tap does nothing.
                if(himInfoBean != null && !himInfoBean.getData().getRoom_id().equals("0")){
                    releaseDynamic();
                }
                break;
        }
    }

    /**
     * Posts a gift of type "chat" to the profile's uid with the count, gift id and switch value
     * from the dialog. The server's message is shown whatever the code is. This is a different
     * method from the one-argument giveGift presenter callback.
     */
    private void giveGift(String id, String uid, String num, int giftDynamicSwitch) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "chat");
        map.put("nums", num);
        map.put("receive_uid", uid);
        map.put("gift_ids", "" + id);
        map.put("switch", giftDynamicSwitch);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.giveGift, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                // As in every callback here, the body is parsed once as BaseJson to read the code
                // and message, and parsed again into the typed bean only on success.
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 他人主页头部
     */
    public void HeaderOtherHome() {
        // Requests the header section of the other user's home page: slides, name, id, age, sex,
        // counts and VIP flag.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "header");
        map.put("id", getIntent().getStringExtra("uid"));
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.otherHome, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    MyOtherHomeBean result = new Gson().fromJson(body, MyOtherHomeBean.class);
                    // Stops if the banner view is already gone, so none of the header views are
                    // updated.
                    if (banner == null) return;
                    // Uses the slide list when there is one. Otherwise it builds a one-item list
                    // from the avatar URL, so the banner still shows a picture.
                    if (result.getData().getSlide() != null) {
                        banner.setImages(result.getData().getSlide());
                        banner.setBannerStyle(0);
                        banner.start();
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(result.getData().getInfo().getAvatar());
                        //   设置图片集合
                        banner.setImages(list);
                        banner.setBannerStyle(0);
                        banner.start();
                    }
                    if (result.getData().getInfo() != null) {
                        tvName.setText(result.getData().getInfo().getName());//昵称
                        // Kept as text for the copy action on the id view.
                        id ="" +result.getData().getInfo().getId();
                        tvId.setText("ID:" + result.getData().getInfo().getId());
                        // The age badge shows getAgx() as text. Its background is chosen by sex
                        // just below, and any value other than 1 or 2 keeps the layout's default.
                        ageTv.setText("" + result.getData().getInfo().getAgx());
                        //性别 1 男 2 女
                        if (result.getData().getInfo().getSex() == 1) {
                            ageTv.setBackgroundResource(R.drawable.ic_man_age);
                        }
                        if (result.getData().getInfo().getSex() == 2) {
                            ageTv.setBackgroundResource(R.drawable.ic_woman_age);
                        }
                    }
                    // Stored for later: name becomes the chat title, and avatar is handed to the
                    // call price dialog in getBeforeChat.
                    name = result.getData().getInfo().getName();
                    avatar = result.getData().getInfo().getAvatar();
                    tvFans.setText("粉丝: " + result.getData().getInfo().getFen_si());
                    tvGuanzhu.setText("关注: " + result.getData().getInfo().getGuan_zhu());
                    // Both values go through CommonUtils.getDataFormate before display.
                    tvHao.setText(CommonUtils.getDataFormate(result.getData().getInfo().getHao_value()));
                    tvMeili.setText(CommonUtils.getDataFormate(result.getData().getInfo().getMei_value()));
                    // The avatar is circle-cropped and shows a gray fill if loading fails. When
                    // AppUtils.getFormatName reports "gif" it loads through asGif so the image
                    // animates; any other format loads as a still image.
                    RequestOptions options = RequestOptions.circleCropTransform();
                    if (AppUtils.getFormatName(result.getData().getInfo().getAvatar()).equals("gif")) {
                        Glide.with(mContext).asGif().load(result.getData().getInfo().getAvatar()).error(R.color.gray1).apply(options).into(ivHead);
                    } else {
                        Glide.with(mContext).load(result.getData().getInfo().getAvatar()).error(R.color.gray1).apply(options).into(ivHead);
                    }
                    // is_vip 0 removes the avatar ring and hides the VIP badge. Any other value
                    // colours the name, adds the ring background and shows the badge.
                    if ((result.getData().getInfo().getIs_vip() == 0)) {
                        ivHead.setBackground(null);
                        iv_vip_is.setVisibility(View.GONE);
                    } else {
                        tvName.setTextColor(mContext.getResources().getColor(R.color.vip_color));
                        ivHead.setBackgroundResource(R.drawable.bg_shape_20);
                        iv_vip_is.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 他人主页主体
     */
    public void BodyOtherHome() {
        // Requests the body section: follow state, privacy flags, and the data handed to the
        // profile tab.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "body");
        map.put("id", getIntent().getStringExtra("uid"));
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.otherHome, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Returns before parsing if the follow button is already gone, which leaves
                    // both tabs unbuilt.
                    if (tvFollow == null) return;
                    BodyOtherHomeBean result = new Gson().fromJson(body, BodyOtherHomeBean.class);
                    //是否关注 0未关注 1已关注 其他为互相关注
                    if (result.getData().getIs_guan_zhu() == 1) {
                        tvFollow.setText("已关注");
                        tvFollow.setBackgroundResource(R.drawable.ic_biaobai_send2);
                    } else if ((result.getData().getIs_guan_zhu() == 0)) {
                        tvFollow.setText("关注");
                        tvFollow.setBackgroundResource(R.drawable.ic_biaobai_send);
                    } else {
                        tvFollow.setText("互相关注");
                        tvFollow.setBackgroundResource(R.drawable.ic_biaobai_send3);
                    }
                    // A non-VIP user always shows both values. For a VIP user, a flag of 1 hides
                    // the matching value: show_charm controls the charm view, and
                    // show_level_integral controls tvHao.
                    if ((result.getData().getUser_privacy().getIs_vip() == 0)) {
                        tvHao.setVisibility(View.VISIBLE);
                        tvMeili.setVisibility(View.VISIBLE);
                    } else {
                        if (result.getData().getUser_privacy().getShow_charm() == 1) {
                            tvMeili.setVisibility(View.GONE);
                        } else {
                            tvMeili.setVisibility(View.VISIBLE);
                        }
                        if (result.getData().getUser_privacy().getShow_level_integral() == 1) {
                            tvHao.setVisibility(View.GONE);
                        } else {
                            tvHao.setVisibility(View.VISIBLE);
                        }
                    }
                    // Both lists are cleared and a new navigator is made, so running this again
                    // after a follow replaces the tabs rather than doubling them.
                    titles.clear();
                    fragments.clear();
                    commonNavigator = new CommonNavigator(mContext);
                    titles.add( "资料");
                    titles.add( "动态");
                    // The profile tab gets the parsed body reply directly, while the dynamics tab
                    // gets only the uid and loads its own data.
                    fragments.add(FriendUserCenterFragment.newInstance(getIntent().getStringExtra("uid"), result));
                    fragments.add(FriendDynamicListFragment.newInstance(getIntent().getStringExtra("uid")));
                    // A new adapter is built on every reload. The offscreen limit equals the tab
                    // count (2), so both pages stay alive while the user swipes.
                    SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
                    viewPager.setOffscreenPageLimit(fragments.size());
                    viewPager.setAdapter(mAdapter);
                    // Adjust mode off lets titles keep their natural width and scroll, and a pivot
                    // of 0.65 sets where the selected title settles while scrolling.
                    commonNavigator.setScrollPivotX(0.65f);
                    commonNavigator.setAdjustMode(false);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return titles == null ? 0 : titles.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                            // Each title inflates its own layout with no parent, so the text and
                            // the marker image belong to that single tab.
                            View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout1, null);
                            final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.title_img);
                            final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                            titleText.setText(titles.get(index));
                            commonPagerTitleView.setContentView(customLayout);
                            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                                @Override
                                public void onSelected(int index, int totalCount) {
                                    // The selected tab shows white text and its marker image. A
                                    // deselected tab uses text_color and INVISIBLE, which keeps
                                    // the image's space so the title does not shift.
                                    titleText.setTextColor(mContext.getResources().getColor(R.color.white));
                                    titleImg.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onDeselected(int index, int totalCount) {
                                    titleText.setTextColor(mContext.getResources().getColor(R.color.text_color));
                                    titleImg.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                                    // The title shrinks linearly while being left. For
                                    // leavePercent 0 the scale is 1.1, for 0.5 it is 1.05, and for
                                    // 1 it is 1.0; onEnter runs the same line in reverse.
                                    titleText.setScaleX(1.1f + (1.0f - 1.1f) * leavePercent);
                                    titleText.setScaleY(1.1f + (1.0f - 1.1f) * leavePercent);
                                }

                                @Override
                                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                                    titleText.setScaleX(1.0f + (1.1f - 1.0f) * enterPercent);
                                    titleText.setScaleY(1.0f + (1.1f - 1.0f) * enterPercent);
                                }
                            });
                            commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a title moves the pager, and ViewPagerHelper feeds
                                    // the scroll back into the callbacks above.
                                    viewPager.setCurrentItem(index);
                                }
                            });
                            return commonPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // No indicator line is drawn; the marker image in the title layout
                            // shows the selection instead.
                            return null;
                        }
                    });
                    magicIndicator.setNavigator(commonNavigator);
                    // Binding must come after setNavigator so that page scrolls drive the title
                    // enter, leave and select callbacks.
                    ViewPagerHelper.bind(magicIndicator, viewPager);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 用户信息
     */
    private void himInfo() {
        // Asks for name, sex, intimacy, level, follow, blacklist and room_id. Of these fields,
        // only this request asks for room_id.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("him_id", getIntent().getStringExtra("uid"));
        map.put("info_str", "name,sex,qin_mi,level,is_guan_zhu,is_blacklist,room_id");
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.himInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // himInfoBean is stored before the view check, so the room-entry path has its
                    // data even when the page's views are gone.
                    himInfoBean = new Gson().fromJson(body, HimInfoBean.class);
                    if (tv_level == null) return;
                    roomId = himInfoBean.getData().getRoom_id();
                    // Any room id other than "0" shows the room badge above the avatar.
                    if(!roomId.equals("0")){
                        tv_head.setVisibility(View.VISIBLE);
                    }else{
                        tv_head.setVisibility(View.GONE);
                    }
                    // The level number is drawn as text, and the level icon is loaded through a
                    // CustomTarget so it becomes the background of the same TextView rather than a
                    // separate image.
                    tv_level.setText("" + himInfoBean.getData().getLevel().getLevel());
                    Glide.with(mContext).load(himInfoBean.getData().getLevel().getIcon()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            tv_level.setBackground(resource);

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 他人信息
     */
    private void himInfo2() {
        // Requests the same fields as himInfo except room_id, only to label the block item before
        // showing the popup.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("him_id", getIntent().getStringExtra("uid"));
        map.put("info_str", "name,sex,qin_mi,level,is_guan_zhu,is_blacklist");
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.himInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // This reply is kept local, so himInfoBean keeps the room_id that the room
                    // click and newEnter read.
                    HimInfoBean menuInfo = new Gson().fromJson(body, HimInfoBean.class);
                    // Returns if the popup item is gone, and the popup is then not shown.
                    if (one == null) return;
                    // is_blacklist 1 labels the item as unblock and any other value as block. The
                    // popup appears only after this, so the label always matches the reply.
                    if (menuInfo.getData().getIs_blacklist() == 1) {
                        one.setText("取消拉黑");
                    } else {
                        one.setText("拉黑");
                    }
                    easyPopup.showAtAnchorView(ivOther, 2, 0, 120, 0);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });

    }


    @Override
    public void getData(PersonalDataResult result) {
        // Stores the presenter's personal-data result; no other shown method reads it.
        this.result = result;
    }

    @Override
    public void getGiftData(GiftListResult result) {
        // Clears the list and refills it in place, keeping the one list instance that gift dialogs
        // receive.
        giftList.clear();
        giftList.addAll(result.getData());
    }

    @Override
    public void giveGift(Object result) {
        // The presenter's gift callback only hides the loading dialog. Gifts sent from this page
        // go through the four-argument giveGift instead.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getMyDynamicList(FindDynamicListResult result) {

    }

    public void attention() {
        // Posts the friend's uid. The label is never flipped locally: success re-runs the header
        // and body requests, so the server's new follow state and counts are shown.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("friend_uid", getIntent().getStringExtra("uid"));
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.attention, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    HeaderOtherHome();
                    BodyOtherHome();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    @Override
    public void getAddFriend(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        status = 1;
        tvFollow.setText("取消关注");
    }

    @Override
    public void getIsFollow(FriendFollowResult result) {
        status = result.getStatus();
        if (result.getStatus() == 0) {
            tvFollow.setText("关注");
        } else {
            tvFollow.setText("取消关注");
        }
    }

    @Override
    public void getCancelFollow(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        status = 0;
        tvFollow.setText("关注");
    }

    @Override
    public void getBlackFriend(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        status = 0;
        tvFollow.setText("关注");
    }

    @Override
    public void getSettingBeizhu(Object result) {

    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * isDisturb is set by getInfo6, dui by startChat, minute_price by getBeforeChat and avatar by
     * HeaderOtherHome. avatar is passed to the price dialog.
     */
    public boolean isDisturb;
    /**
     * Sent by endChat to close the session, and also saved under the "dui" preference.
     */
    public String dui;
    /**
     * Null until the header reply arrives, in which case the price dialog receives null.
     */
    public String avatar;
    /**
     * Built as text from the before-chat reply just before the price dialog is created.
     */
    public String minute_price;

    public void getInfo6() {
        // The Retrofit request runs on the io scheduler and is observed on the main thread, so the
        // view updates in onSuccess run on the UI thread.
        ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        apiService.getInfo6(getIntent().getStringExtra("uid")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer o, String msg) {
                        // A null payload leaves isDisturb at its previous value, false by default,
                        // so until the flag arrives getBeforeChat treats the user as available.
                        if (o == null) {
                            return;
                        } else {
                            // 1 means do-not-disturb; any other number shows the online label and
                            // icon. The status row becomes visible only once a value has arrived.
                            isDisturb = (o.intValue() == 1);
                            if (tv_type != null) {
                                liner_type.setVisibility(View.VISIBLE);
                                tv_type.setText((isDisturb) ? "勿扰" : "在线");
                                iv_type.setImageResource((isDisturb) ? R.drawable.icon_wurao : R.drawable.icon_online);
                            }
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        // Transport errors and server error codes are reported only as toasts, and
                        // the flag keeps its previous value.
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
    }

    public void shieldingFriends(String friend_uid) {
        // Posts the friend's uid. The reply message is shown on any code, and nothing on the page
        // changes.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("friend_uid", friend_uid);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.shieldingFriends, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    private void getBeforeChat(String uid) {
        // Posts the target uid to learn the per-minute price before a call. Only a success reply
        // with isDisturb false opens the confirmation dialog; a do-not-disturb user gets a toast
        // instead.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", uid);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.beforeChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    BeforeChatBean result = new Gson().fromJson(body, BeforeChatBean.class);
                    minute_price = "" + result.getData().getMinute_price();
                    if (!isDisturb) {
                        ChatjinbiDialog dialogChat = new ChatjinbiDialog(FriendUserCenterActivity.this, R.style.ActionSheetDialogStyle, avatar, minute_price);
                        dialogChat.setClicklistener(new ChatjinbiDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                // Confirming the price dialog is the only path into startChat.
                                startChat(uid);
                            }
                        });
                        dialogChat.show();
                    } else {
                        ToastUtil.toastShortMessage("该用户已开启互扰");
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    private void startChat(String uid) {
        // Opens a paid session with the target uid. The returned dui must be stored before the
        // call starts, because endChat later sends it to close this session.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", uid);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.startChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    StartChatBean result = new Gson().fromJson(body, StartChatBean.class);
                    dui = result.getData().getDui();
                    // The same value also goes into shared preferences under "dui".
                    SPUtils.put(FriendUserCenterActivity.this, "dui", dui);
                    extracted(uid);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Closes the session named by dui. When isDialog is true, the reply's time, coin and intimacy
     * values are copied into the calling library's PersonalDataResult (written with its full name
     * because another class shares that name). They are then shown in ChatEndDialog with the
     * current user's face URL from TUILogin.
     */
    private void endChat(boolean isDialog) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("dui", dui);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.endChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // When isDialog is false the server session is still closed, but no summary is
                    // shown.
                    if (isDialog) {
                        ChatEndBean result = new Gson().fromJson(body, ChatEndBean.class);
                        com.tencent.liteav.trtccalling.http.PersonalDataResult personalDataResult = new com.tencent.liteav.trtccalling.http.PersonalDataResult();
                        personalDataResult.setMiao(result.getData().getTime());
                        personalDataResult.setTotal_coin(result.getData().getCoin() + "");
                        personalDataResult.setIntimate(result.getData().getQin_mi() + "");
                        ChatEndDialog dialog = new ChatEndDialog(FriendUserCenterActivity.this, R.style.ActionSheetDialogStyle, personalDataResult, TUILogin.getFaceUrl(), "");
                        dialog.show();
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    private void extracted(String uid) {
        String[] userIds = new String[]{uid};
        Bundle bundle = new Bundle();
        bundle.putString("type", "audio");
        bundle.putStringArray("userIDs", userIds);
        // Records this class's name under the "ly" preference before calling, and onEvent checks
        // that value when the call ends.
        SPUtils.put(this, "ly", "FriendUserCenterActivity");
        // Places an audio call to a one-element user array holding the target uid.
        TUICallingManager.sharedInstance().call(userIds, TUICalling.Type.AUDIO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.tencent.liteav.trtccalling.http.PersonalDataResult result) {
        // The event is ignored unless the preference still holds this class's name. For example,
        // after extracted stored "FriendUserCenterActivity" the event calls endChat, and with any
        // other stored value nothing happens.
        if (SPUtils.get(this, "ly", "").equals("FriendUserCenterActivity")) {
            endChat(result.isDialog());
        }
    }

    final void enterRoom(String roomId, String roomName, String backgroundUrl) {

        // Looks up the group for roomId and then splits the flow: if the current user's id equals
        // roomId they enter as anchor, otherwise as audience after joinBeforeLive.
        VoiceRoomManager.getInstance().getGroupInfo(roomId, new VoiceRoomManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult result) {

                boolean roomExists = isRoomExist(result);

                if (roomExists) { //如果房间存在
                    if (UserModelManager.getInstance().getUserModel().userId.equals(roomId)) {//如果我是房主

                        // If the stored VoiceRoomID differs from the target room, any open anchor
                        // screen is finished first. For example, stored "12" and target "34"
                        // closes it, while stored "34" keeps it. The stored id is then cleared on
                        // both paths.
                        if (!SPUtils.get(mContext, "VoiceRoomID", "").equals(roomId)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAnchorActivity.class);
                        }

                        realEnterAnchorRoom(roomId, roomName, backgroundUrl);
                        SPUtils.put(mContext, "VoiceRoomID", "");
                    } else { //我是观众
                        if (!SPUtils.get(mContext, "VoiceRoomID", "").equals(roomId)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAudienceActivity.class);
                        }
                        SPUtils.put(mContext, "VoiceRoomID", "");
                        joinBeforeLive(roomId, backgroundUrl);
                    }
                } else { //房间不存在
                    com.blankj.utilcode.util.ToastUtils.showLong("房间不存在");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                com.blankj.utilcode.util.ToastUtils.showLong(msg);
            }
        });
    }

    private boolean isRoomExist(V2TIMGroupInfoResult result) {
        // A missing result or any result code other than 0 counts as no such room.
        if (result == null) {
            return false;
        }
        if (result.getResultCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private void realEnterAnchorRoom(String roomId, String roomName, String backgroundUrl) {
        // Creates the room as anchor using the current user's id and name and the room's
        // background URL.
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String userId = userModel.userId;
        String userName = userModel.userName;
        VoiceRoomAnchorActivity.createRoom(mContext, roomId, roomName, userId, userName, backgroundUrl, 2, true);
    }

    //进入房间之前，先告诉后台
    public void joinBeforeLive(String roomId, String backgroundUrl) {
        // Only a success reply continues to realEnterRoom; a failure or an error code leaves the
        // user on this page.
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        OkHttpManager.getInstance(mContext).postByAsyn(Apiv2Config.joinBeforeLive, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    realEnterRoom(roomId, backgroundUrl);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    private void realEnterRoom(String roomId, String backgroundUrl) {
        // Opens the audience screen for roomId as the current user, passing the background URL
        // along.
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String userId = userModel.userId;
        VoiceRoomAudienceActivity.enterRoom(mContext, backgroundUrl, roomId, userId, 2);
    }

    /**
     * Fetches the first 15 rooms to see whether the current user is live. An empty page means
     * the user is not live, so entry goes ahead.
     */
    public void releaseDynamic() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 15);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.listRoom, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RoomListResult result = new Gson().fromJson(body, RoomListResult.class);
                    // A non-empty page goes to isExistRoom2, which checks whether the current
                    // user's own room is among the listed rooms.
                    if (result.getData().getData().size() > 0) {
                        isExistRoom2(result.getData().getData());
                    } else {
                        newEnter();
                    }
                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Scans every listed room and compares its room_id as text with the current user's id. If it
     * matches, entry is allowed only when roomId equals the stored "uid" preference. For example,
     * with own id "88", a listed room 88, profile roomId "52" and stored uid "88", the user gets a
     * toast and does not enter; with roomId "88" newEnter runs.
     */
    private void isExistRoom2(List<RoomListResult.DataBean.DataBeans> data) {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        boolean isExist = false;
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).getRoom_id()).equals(userModel.userId)) {
                isExist = true;
            }
        }
        if (isExist) {
            if (!String.valueOf(roomId).equals(SPUtils.get(mContext, "uid", ""))) {
                com.blankj.utilcode.util.ToastUtils.showShort("您正在开播中，不能进入他人房间");
            } else {
                newEnter();
            }
        } else {
            //可以自由的进出各个房间
            newEnter();
        }


    }

    public void newEnter() {
        // Logs in to the voice-room service with SDK_APP_ID and the current user's id and
        // signature, then sets the display name and avatar. Only when both steps return code 0
        // does it save the background and call enterRoom; any other code stops the flow with no
        // message.
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String token = UserModelManager.getInstance().getUserModel().userSig;
        String uid = UserModelManager.getInstance().getUserModel().userId;
        //登录腾讯云
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(mContext);
        mTRTCVoiceRoom.login(SDK_APP_ID, uid, token, (code, message) -> {
            if (code == 0) {
                mTRTCVoiceRoom.setSelfProfile(userModel.userName, userModel.userAvatar, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            // himInfoBean supplies the room id, name and background here, which
                            // the avatar click guarantees by checking it before the chain starts.
                            SPUtils.put(mContext, "background", himInfoBean.getData().getRoom_background());
                            enterRoom("" + himInfoBean.getData().getRoom_id(),himInfoBean.getData().getRoom_name(),himInfoBean.getData().getRoom_background());
                        }
                    }
                });
            }
        });
    }

    public void closeRoom() {
        // Sends a GET to closeRoom with no parameters. Success is only logged, and failure only
        // hides the loading dialog.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(mContext).getByAsyn(Apiv2Config.closeRoom, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                Log.e("音视频销毁", "成功");
            }
        });
    }
}
