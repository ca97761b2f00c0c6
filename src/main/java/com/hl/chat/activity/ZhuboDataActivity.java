/*
 * Shows a host's profile from a serialized bean passed in the intent. It lets the user pick a
 * duration from a grid that the presenter fills, then starts either a text chat or a paid audio
 * call with the user whose id arrives as the "uid" extra. A call runs as a chain: getInfo6 fetches
 * the do-not-disturb flag at startup, getBeforeChat fetches the per-minute price and shows a
 * confirm dialog, startChat obtains a call id kept in dui and in SPUtils, and extracted places the
 * audio call. When a PersonalDataResult event arrives and the "ly" preference marks this screen as
 * the caller, endChat reports the end of the call with that dui and may show a summary dialog.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.GameTimeSelectAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.BeforeChatBean;
import com.hl.chat.beanv2.ChatEndBean;
import com.hl.chat.beanv2.HomeList5Bean;
import com.hl.chat.beanv2.StartChatBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.im.chat3.TUICallingManager;
import com.hl.chat.mvp.contract.AnchorDataContract;
import com.hl.chat.mvp.model.AnchorData;
import com.hl.chat.mvp.model.PeiwanTimeData;
import com.hl.chat.mvp.presenter.AnchorDataPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.hl.chat.view.dialog.ChatEndDialog;
import com.hl.chat.view.dialog.ChatjinbiDialog;
import com.tencent.liteav.trtccalling.http.PersonalDataResult;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuboDataActivity extends BaseMvpActivity<AnchorDataPresenter> implements AnchorDataContract.View {
    TextView toolbarTitle;
    Toolbar toolbar;
    ImageView ivImage;
    TextView tvName;
    TextView tvAuthStatus;
    TextView tvDwDes;
    TextView tvOnlineType;
    TextView tvDes;
    TextView tvVoice;
    RelativeLayout rl;
    TextView tvAnchorDw;
    TextView tvPrice;
    TextView tvGameQu;
    TextView tvGameDw;
    TextView tvServiceCn;
    RecyclerView recyclerView;
    TextView tvTotalPrice;
    TextView tvChat;
    TextView tvSure;
    TextView tvTextOne;
    TextView tvTextTwo;
    LinearLayout llOne;
    TextView tvPeiwanTitle;
    /**
     * Initial, empty backing list for the duration adapter; getTimeList later hands the adapter
     * the presenter's list through setNewData.
     */
    private List<PeiwanTimeData> mList = new ArrayList<>();
    private GameTimeSelectAdapter timeSelectAdapter;
    /**
     * time and key hold the name and key of the last tapped duration item and stay empty until the
     * user taps one.
     */
    private String time = "";
    /**
     * Copy of the intent's "tag" extra; the value "peiwan" picks the game-companion layout in
     * initView, and any other value picks the voice-chat layout.
     */
    private String tag = "";
    private String key = "";
    /**
     * Bean read from the "bean" extra; it supplies every profile field shown and the chat target
     * id and name used by onClick.
     */
    private HomeList5Bean.DataBean.DataBean2 homeOtherData;
    /**
     * Set only from the getInfo6 reply, true when the server returns 1; until that reply arrives
     * it stays false, so getBeforeChat would still show the price dialog.
     */
    public boolean disturbOpen;//会话免打扰
    /**
     * Filled from the beforeChat reply and passed to ChatjinbiDialog as text, e.g. a price of 5
     * becomes "5".
     */
    public String minute_price;//每分钟聊天价格
    public String avatar;//icon
    /**
     * Call id from the startChat reply; endChat posts whatever this field holds, so a meaningful
     * value depends on startChat having succeeded in this instance.
     */
    String dui; //通话标识

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhubo_data;
    }

    @Override
    protected void initData() {
        // The presenter answers through getTimeList, which fills the duration grid.
        presenter.getTimeList();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("主播信息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The bean and tag must be read before any view is filled, since every setText below reads
        // from them.
        homeOtherData = (HomeList5Bean.DataBean.DataBean2) getIntent().getSerializableExtra("bean");
        tag = getIntent().getStringExtra("tag");
        // Companion mode fills the description and title from the game config; otherwise the game
        // block llOne is hidden and the labels switch to voice-chat wording.
        if (tag.equals("peiwan")) {
            tvDes.setText(homeOtherData.getGame_config().getSign());
            tvAnchorDw.setText(homeOtherData.getGame_config().getSon_title());
        } else {
            tvTextTwo.setText("音色:");
            llOne.setVisibility(View.GONE);
            tvPeiwanTitle.setText("选择陪聊时长");
        }
        tvName.setText(homeOtherData.getNick());
        tvVoice.setText(homeOtherData.getTimbre_zh());
        tvPrice.setText("" + homeOtherData.getMinute_price());
        tvOnlineType.setText(homeOtherData.getIn_line_zh());
        avatar = homeOtherData.getAvatar();
        // Corner radius is 10dp converted to pixels; gray1 shows while loading and on error, and
        // the RESOURCE strategy caches the transformed image on disk.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)));
        Glide.with(mContext)
                .load(homeOtherData.getAvatar())
                .placeholder(R.color.gray1)
                .apply(options)
                .error(R.color.gray1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivImage);
        timeSelectAdapter = new GameTimeSelectAdapter(R.layout.item_yin_se_list, mList);
        // Three columns, matching the span count passed to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 10), false, 0));
        recyclerView.setAdapter(timeSelectAdapter);
        // Single choice: every item's flag is cleared, then the tapped one is set and the whole
        // grid redrawn, so tapping the same item again just keeps it selected.
        timeSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            PeiwanTimeData product = timeSelectAdapter.getItem(position);
            for (PeiwanTimeData pack : timeSelectAdapter.getData()) {
                pack.setSelect(false);
            }
            product.setSelect(true);
            timeSelectAdapter.notifyDataSetChanged();
            time = product.getName();
            key = product.getKey();
        });
        // Started here so the do-not-disturb flag is usually known before the user taps tv_sure.
        getInfo6();
    }

    @Override
    public void getData(AnchorData anchorData) {
    }

    @Override
    public AnchorDataPresenter createPresenter() {
        return new AnchorDataPresenter();
    }

    /**
     * Click handler bound to tv_chat and tv_sure by the binding class. tv_chat opens a one-to-one
     * chat with chatType 1, the bean's id and its nick, using a fixed fallback name when the nick
     * is empty. tv_sure refuses to call when the "uid" extra equals the logged-in uid stored in
     * SPUtils, otherwise starts the pre-call check.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:
                if (homeOtherData == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", "" + homeOtherData.getId());
                if (TextUtils.isEmpty(homeOtherData.getNick())) {
                    bundle.putString("chatName", "未知");
                } else {
                    bundle.putString("chatName", "" + homeOtherData.getNick());
                }
                startActivity(TUIC2CChatActivity.class, bundle);
                break;
            case R.id.tv_sure:
                if (getIntent().getStringExtra("uid").equals(SPUtils.get(mContext, "uid", ""))) {
                    ToastUtil.toastShortMessage("不能与自己通话");
                    return;
                }
                getBeforeChat(getIntent().getStringExtra("uid"));
                break;
        }
    }

    @Override
    public void getSubmitOrder(Object object) {
        // The loading dialog is dismissed before the screen closes.
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void getTimeList(List<PeiwanTimeData> beans) {
        timeSelectAdapter.setNewData(beans);
    }

    @Override
    public void onFail() {
        super.onFail();
        // Dismisses any loading dialog so it does not stay on screen after a failed presenter
        // call.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    //查询对方是否开启免打扰
    public void getInfo6() {
        // Runs the request on the io scheduler and delivers on the main thread; a null reply
        // leaves disturbOpen unchanged, and errors only show a toast.
        RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class)
                .getInfo6(getIntent().getStringExtra("uid"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer data, String msg) {
                        if (data != null) {
                            disturbOpen = data == 1;
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
    }

    /**
     * Posts to_id and shows a loading dialog that both the failure and success paths dismiss. The
     * body is parsed twice: first as BaseJson to compare the code with Constants.SUCCESS, then as
     * BeforeChatBean for the price. Only confirming the price dialog moves on to startChat with
     * the same userid; with do-not-disturb on, the user gets a toast and no dialog.
     */
    private void getBeforeChat(String userid) {
        ProgressDialogUtils.createLoadingDialog(ZhuboDataActivity.this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("to_id", userid);
        OkHttpManager.getInstance(ZhuboDataActivity.this).postByAsyn(Apiv2Config.beforeChat, paramsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException response) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String result, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    BeforeChatBean bean = new Gson().fromJson(data, BeforeChatBean.class);
                    minute_price = bean.getData().getMinute_price() + "";
                    if (!disturbOpen) {//没打开会话免打扰
                        ChatjinbiDialog chatjinbiDialog = new ChatjinbiDialog(ZhuboDataActivity.this, R.style.ActionSheetDialogStyle, avatar, minute_price);
                        chatjinbiDialog.setClicklistener(new ChatjinbiDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                startChat(userid);
                            }
                        });
                        chatjinbiDialog.show();
                    } else {//打开了会话免打扰
                        ToastUtil.toastShortMessage("该用户已开启互扰");
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Same request shape and code check as getBeforeChat. On success it stores dui both in the
     * field and in SPUtils under "dui" before placing the call, so the id is available to endChat
     * when the call ends.
     */
    private void startChat(String userid) {
        ProgressDialogUtils.createLoadingDialog(ZhuboDataActivity.this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("to_id", userid);
        OkHttpManager.getInstance(ZhuboDataActivity.this).postByAsyn(Apiv2Config.startChat, paramsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException response) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String result, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    StartChatBean bean = new Gson().fromJson(data, StartChatBean.class);
                    dui = bean.getData().getDui();
                    SPUtils.put(ZhuboDataActivity.this, "dui", dui);
                    extracted(userid);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }

            }
        });
    }

    /**
     * isDialog comes from the event. When it is true, the ChatEndBean time, coin and intimacy
     * values are copied into a PersonalDataResult for ChatEndDialog together with the logged-in
     * user's face URL from TUILogin. A non-success code shows the server message whatever isDialog
     * is.
     */
    private void endChat(boolean isDialog) {
        ProgressDialogUtils.createLoadingDialog(ZhuboDataActivity.this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dui", dui);
        OkHttpManager.getInstance(ZhuboDataActivity.this).postByAsyn(Apiv2Config.endChat, paramsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException response) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String result, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    if (isDialog) {
                        ChatEndBean bean = new Gson().fromJson(data, ChatEndBean.class);
                        PersonalDataResult mPersonalDataBean = new PersonalDataResult();
                        mPersonalDataBean.setMiao(bean.getData().getTime());
                        mPersonalDataBean.setTotal_coin(bean.getData().getCoin() + "");
                        mPersonalDataBean.setIntimate(bean.getData().getQin_mi() + "");
                        ChatEndDialog chatEndDialog = new ChatEndDialog(ZhuboDataActivity.this, R.style.ActionSheetDialogStyle, mPersonalDataBean, TUILogin.getFaceUrl(), "");
                        chatEndDialog.show();
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }

            }
        });
    }

    //呼叫语音通话
    private void extracted(String userid) {
        // call takes an array of user ids; here it always holds exactly one, the target user.
        String[] id = {userid};
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "audio");
        bundle1.putStringArray("userIDs", id);
        // This marker is what onEvent checks, so incoming PersonalDataResult events trigger
        // endChat only after this screen has placed a call.
        SPUtils.put(ZhuboDataActivity.this, "ly", "FriendUserCenterActivity");
        TUICalling.Type type = TUICalling.Type.AUDIO;
        TUICallingManager.sharedInstance().call(id, type);
    }

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalDataResult personalDataBean) {
        // Reacts only when the "ly" preference holds the marker that extracted writes; any other
        // value ignores the event.
        if (SPUtils.get(ZhuboDataActivity.this, "ly", "").equals("FriendUserCenterActivity")) {
            endChat(personalDataBean.isDialog());
        }
    }
}
