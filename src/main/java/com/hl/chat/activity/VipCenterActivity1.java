/*
 * Shows the signed-in user's membership screen: the avatar and name come from values cached in
 * SPUtils, and eight checkboxes each switch one privacy setting on the server. initView draws the
 * cached profile, opens a loading dialog and calls userInfo. userInfo fetches the user record,
 * sets every box from its user_privacy values and shows the VIP expiry. Ticking or unticking a box
 * posts its key with 1 or 0 through setUserPrivacy. Every reply to that post, success or error
 * code, calls userInfo again, so the boxes end up matching what the server stored.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.mvp.contract.VipCenterContract;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.VipPriceResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.mvp.presenter.VipCenterPresenter;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCenterActivity1 extends BaseMvpActivity<VipCenterPresenter> implements VipCenterContract.View {


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.check_one)
    CheckBox checkOne;
    @BindView(R.id.check_two)
    CheckBox checkTwo;
    @BindView(R.id.check_three)
    CheckBox checkThree;
    @BindView(R.id.check_four)
    CheckBox checkFour;
    @BindView(R.id.check_five)
    CheckBox checkFive;
    @BindView(R.id.check_six)
    CheckBox checkSix;
    @BindView(R.id.check_seven)
    CheckBox checkSeven;
    @BindView(R.id.check_bb)
    CheckBox check_bb;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_vip_is)
    ImageView iv_vip_is;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_center_one;
    }

    @Override
    protected void initData() {
        // Each listener turns the checked state into 1 or 0 and posts it under its own key; for
        // example, unticking checkTwo sends show_recharge with 0. Because userInfo later calls
        // setChecked, a listener also fires whenever the server's value differs from its box, and
        // that value is then posted.
        checkOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("show_conversation", isCheckOne);
        });
        checkTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("show_recharge", isCheckOne);
        });
        checkThree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("show_level_integral", isCheckOne);
        });
        checkFour.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("show_charm", isCheckOne);
        });
        checkFive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("show_gifts_given", isCheckOne);
        });
        checkSix.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("show_gifts_received", isCheckOne);
        });
        checkSeven.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("is_traceless", isCheckOne);
        });
        check_bb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckOne = 1;
            } else {
                isCheckOne = 0;
            }
            httpData("is_up_wall", isCheckOne);
        });
        // Renewal itself happens on VipCenterActivity; this screen only opens it.
        tvRenew.setOnClickListener(v -> {
            goToActivity(VipCenterActivity.class);
        });
    }

    /**
     * Single funnel for all eight listeners; it passes the key and value straight to
     * setUserPrivacy.
     */
    private void httpData(String key, int i) {
        setUserPrivacy(key, i);

    }

    /**
     * Scratch value shared by all eight listeners. Each listener overwrites it just before using
     * it, so it keeps no lasting state beyond the last box touched.
     */
    private int isCheckOne;

    @Override
    protected void initView() {
        // The toolbar is made the action bar first, so the up arrow enabled below shows on it and
        // the navigation click can finish the screen.
        setSupportActionBar(toolbar);
        toolbarTitle.setText("会员中心");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置toolbar点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both branches crop the avatar to a circle and fall back to the gray1 colour if loading
        // fails. An avatar whose format name is gif is loaded with asGif so it animates; any other
        // avatar uses the plain load.
        RequestOptions options = RequestOptions.circleCropTransform();
        if (AppUtils.getFormatName((String) SPUtils.get(mContext, "avatar", "")).equals("gif")) {
            Glide.with(mContext).asGif()
                    .load((String) SPUtils.get(mContext, "avatar", ""))
                    .error(R.color.gray1)
                    .apply(options)
                    .into(ivImage);
        } else {
            Glide.with(mContext).load((String) SPUtils.get(mContext, "avatar", ""))
                    .error(R.color.gray1).apply(options)
                    .into(ivImage);
        }
        tvName.setText((String) SPUtils.get(mContext, "name", ""));
        // VIP styling is applied without any check: the small ivVip badge is hidden, the name
        // takes vip_color and iv_vip_is is shown.
        ivVip.setVisibility(View.GONE);
        tvName.setTextColor(mContext.getResources().getColor(R.color.vip_color));
        ivImage.setBackgroundResource(R.drawable.bg_shape_20);
        iv_vip_is.setVisibility(View.VISIBLE);
        // userInfo closes this dialog in both its failure and its success callback.
        ProgressDialogUtils.createLoadingDialog(this);
        userInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public VipCenterPresenter createPresenter() {
        return new VipCenterPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {

    }

    @Override
    public void getRecharge(AlipayData alipayData) {

    }

    @Override
    public void getWXRecharge(WXPayResult wxPayResult) {

    }

    @Override
    public void getSwitchOpen(Object o) {

    }

    @Override
    public void getVipPriceData(List<VipPriceResult> list) {

    }

    @Override
    public void getVipDes(List<VipPriceResult> list) {

    }

    //获取用户信息
    public void userInfo() {
        // Sends a GET with no parameters for the current user. Whichever caller opened the loading
        // dialog (initView or setUserPrivacy), this request's callbacks close it.
        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                // The body is parsed as BaseJson only to check the code. The full UserInfoBean is
                // parsed inside the runnable, and only when the code equals Constants.SUCCESS.
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Checkbox and text updates are posted with runOnUiThread, so they run on the
                    // main thread whichever thread delivers this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                            UserInfoBean.DataBean.UserPrivacyBean userPrivacyBean = userInfoBean.getData().getUser_privacy();
                            // Once the binding's unbind has nulled the view fields, checkOne is
                            // null and the update is skipped. Testing this one field covers the
                            // rest, because unbind clears them all together.
                            if (checkOne == null) {
                                return;
                            }
                            // A stored value of 1 ticks the box and any other value clears it.
                            // Only a setChecked that actually changes a box fires that box's
                            // listener.
                            checkOne.setChecked(userPrivacyBean.getShow_conversation() == 1);
                            checkTwo.setChecked(userPrivacyBean.getShow_recharge() == 1);
                            checkThree.setChecked(userPrivacyBean.getShow_level_integral() == 1);
                            checkFour.setChecked(userPrivacyBean.getShow_charm() == 1);
                            checkFive.setChecked(userPrivacyBean.getShow_gifts_given() == 1);
                            checkSix.setChecked(userPrivacyBean.getShow_gifts_received() == 1);
                            checkSeven.setChecked(userPrivacyBean.getIs_traceless() == 1);
                            check_bb.setChecked(userPrivacyBean.getIs_up_wall() == 1);
                            // to_vip_at is shown as returned, after the prefix, and is also cached
                            // under vipTime.
                            tvDes.setText("有效期至: " + userInfoBean.getData().getTo_vip_at());
                            SPUtils.put(mContext, "vipTime", userInfoBean.getData().getTo_vip_at());
                        }
                    });
                }
                // Runs right after the UI work has been posted, so the dialog can close before the
                // boxes update. On a non-success code this is the only step that runs.
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }


    public void setUserPrivacy(String key, int num){
        // Each change opens its own dialog, which the following userInfo call closes.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // The body carries the privacy key and 1 or 0; for example, ticking checkFour sends
        // key=show_charm and value=1.
        map.put("key",key);
        map.put("value",num);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.setUserPrivacy, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // On a network failure only the dialog is closed and no reload follows, so the box
                // keeps the state the user gave it.
                ProgressDialogUtils.cancelLoadingDialog();
            }
            @Override
            public void onSuccess(String tag, String response) {
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    userInfo();
                } else {
                    // A rejected change shows the server's msg, then reloads so the boxes return
                    // to the stored values.
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                    userInfo();
                }
            }
        });
    }
}
