/*
 * Runs the VIP membership screen. It fetches plans and privilege descriptions from `openVipBefore`
 * and fills a three-column price grid and a privilege list. The selected plan is kept in `money`
 * and `duration`. `onClick` opens a pay-type dialog whose confirmation calls `payVipSubmit`, which
 * posts the chosen duration and starts WeChat Pay or Alipay according to the type. Alipay's
 * outcome returns through `handler`, and a "pay_finish" EventBus string also closes the screen.
 * The header shows the avatar, name and VIP status cached in SPUtils.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.adapter.VipPriceAdapter;
import com.hl.chat.adapter.VipPrivilegeListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.VipBeforeBean;
import com.hl.chat.beanv2.WxGoldPayBean;
import com.hl.chat.beanv2.ZfbGoldPayBean;
import com.hl.chat.mvp.contract.VipCenterContract;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.VipPriceResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.mvp.presenter.VipCenterPresenter;
import com.hl.chat.pay.AlipayUtil;
import com.hl.chat.pay.PayResult;
import com.hl.chat.pay.WXPay;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.hl.chat.view.dialog.PayTypeDialog;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends BaseMvpActivity<VipCenterPresenter> implements VipCenterContract.View {

    CircleImageView ivImage;

    ImageView ivVip;

    TextView tvName;

    TextView tvDes;

    RelativeLayout rlUser;

    RecyclerView rlVip;

    RecyclerView rlPrice;

    TextView tvText;

    TextView tvSure;


    View tvLine;

    TextView toolbarTitle;

    Toolbar toolbar;

    View vLine;

    RelativeLayout rl;

    private VipPrivilegeListAdapter vipPrivilegeListAdapter;
    private VipPriceAdapter vipPriceAdapter;
    /**
     * Privilege entries for the list; the adapter's data is replaced from the `desc` array
     * returned by `openVipBefore`.
     */
    private List<VipBeforeBean.DataBean.DescBean> mList = new ArrayList<>();
    /**
     * Plan entries for the price grid; each carries a check flag used for single selection.
     */
    private List<VipBeforeBean.DataBean.PriceBean> mVipList = new ArrayList<>();

    private PayTypeDialog payTypeDialog;
    /**
     * Price of the currently selected plan. It is updated on preselection and on taps, but
     * `payVipSubmit` posts only `duration`.
     */
    private String money = "";

    /**
     * Day count of the selected plan, posted as "duration". It stays an empty string until
     * `openVipBefore` succeeds with at least one plan or the user taps a plan.
     */
    private String duration = "";
    private int payTag;


    @Override
    public VipCenterPresenter createPresenter() {
        return new VipCenterPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initData() {
        // Starts the asynchronous request. Its callback writes into both adapters, which are
        // created in the lines below.
        openVipBefore();
        vipPrivilegeListAdapter = new VipPrivilegeListAdapter(R.layout.item_vip_privilege, mList);

        rlVip.setLayoutManager(new LinearLayoutManager(mContext));
        rlVip.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1,
                DensityUtil.dp2px(mContext, 8), DensityUtil.dp2px(mContext, 0), DensityUtil.dp2px(mContext, 0), getResources().getColor(R.color.main_color)));
        rlVip.setAdapter(vipPrivilegeListAdapter);

        vipPriceAdapter = new VipPriceAdapter(R.layout.item_vip_price, mVipList);
        rlPrice.setLayoutManager(new GridLayoutManager(mContext, 3));
        rlPrice.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 8), true, 0));
        rlPrice.setAdapter(vipPriceAdapter);

        // Keeps exactly one plan checked by clearing every flag before setting the tapped one. For
        // example, tapping the third tile checks only that tile, and its price and day count
        // become `money` and `duration`.
        vipPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            VipBeforeBean.DataBean.PriceBean priceBean = vipPriceAdapter.getItem(position);

            for (VipBeforeBean.DataBean.PriceBean priceBean1 : vipPriceAdapter.getData()) {
                priceBean1.setCheck(false);
            }
            priceBean.setCheck(true);
            money = priceBean.getPrice();
            duration = priceBean.getDay();

            // A full refresh is needed because every item's check flag may have changed, not just
            // the tapped one.
            vipPriceAdapter.notifyDataSetChanged();

        });
    }

    private List<Integer> imageList = new ArrayList<>();

    @Override
    protected void initView() {
        imageList.add(R.drawable.ic_vip_tequan);
        imageList.add(R.drawable.ic_wuhen_liulan);
        imageList.add(R.drawable.ic_vip_gift);


        setSupportActionBar(toolbar);
        toolbarTitle.setText("会员中心");
        // `getSupportActionBar` returns the toolbar installed by `setSupportActionBar` just above.
        // The toolbar title is hidden so that only `toolbarTitle` shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The avatar URL comes from SPUtils with an empty-string default; a failed load falls back
        // to the gray color.
        Glide.with(mContext).load(SPUtils.get(mContext, "avatar", "")).error(R.color.gray1).into(ivImage);
        tvName.setText((String) SPUtils.get(mContext, "name", ""));
        String isVip = (String) SPUtils.get(mContext, "isVip", "");
        String vipTime = ((String) SPUtils.get(mContext, "vipTime", ""));

        // Only the cached value "2" counts as VIP. It shows the cached expiry, reveals the badge
        // and recolors the name; any other value shows the sign-up prompt.
        if (isVip.equals("2")) {
            //        会员
            tvDes.setText("有效期至: " + vipTime);
            ivVip.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.vip_color));
        } else {
            tvDes.setText("开通会员VIP，获得专属特权");
        }


    }


    /**
     * Builds a new pay-type dialog on each call. Tapping outside does not dismiss it, so the user
     * must confirm or cancel.
     */
    public void onClick() {

        payTypeDialog = new PayTypeDialog(mContext, R.style.ActionSheetDialogStyle);
        payTypeDialog.show();
        payTypeDialog.setCanceledOnTouchOutside(false);
        payTypeDialog.setClicklistener(new PayTypeDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String way, int payType) {
                payTypeDialog.dismiss();
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);

                // Types 1 and 2 both go through `payVipSubmit`, which picks the payment SDK from
                // the same number.
                if (payType == 1) {
                    //支付宝支付
                    payVipSubmit(payType, way);
                }
                if (payType == 2) {
                    //微信支付
                    payVipSubmit(payType, way);
                }
            }

            @Override
            public void doCancel() {
                payTypeDialog.dismiss();
            }
        });


    }


    /**
     * Hands the order string in `data.getUrl()` to Alipay. The result comes back through
     * `handler`.
     */
    public void getRecharge(AlipayData data) {
        ProgressDialogUtils.cancelLoadingDialog();
        AlipayUtil.payV2((FragmentActivity) mContext, data.getUrl(), handler);
    }

    public void getWXRecharge(WXPayResult result) {
        ProgressDialogUtils.cancelLoadingDialog();
        // With no payment parameters, it returns after hiding the loading dialog and never opens
        // WeChat.
        if (result.getUrl() == null) {
            return;
        }
        //微信充值
        WXPay.pay(mContext, result.getUrl().getAppid(), result.getUrl().getPartnerid(), result.getUrl().getPrepayid(),
                result.getUrl().getNoncestr(), result.getUrl().getTimestamp() + "", result.getUrl().getPackageX(), result.getUrl().getSign());
    }

    @Override
    public void getSwitchOpen(Object data) {
    }


    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(PersonalDataResult result) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String type) {


        // Any other event string is ignored.
        if (type.equals("pay_finish")) {
            finish();
        }
    }

    public void getVipPriceData(List<VipPriceResult> data) {
    }


    public void getVipDes(List<VipPriceResult> data) {
    }

    //会员中心支付前拿到会员详情
    public void openVipBefore() {
        // Sends a GET with no parameters. Both callbacks hide the loading dialog, and a failure
        // changes nothing else.
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.openVipBefore, objectHashMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                // The body is parsed twice: first as BaseJson to read the code, then as
                // VipBeforeBean for the payload. A non-success code leaves both lists untouched.
                if (baseJson.getCode() == Constants.SUCCESS) {

                    VipBeforeBean vipBeforeBean = new Gson().fromJson(data, VipBeforeBean.class);
                    // Preselects the first plan so that a duration exists before any tap. For
                    // example, with three plans the first is checked and its price and day count
                    // fill `money` and `duration`. The privilege list is filled only inside this
                    // branch, so an empty plan list leaves it empty too.
                    if (vipBeforeBean.getData().getPrice().size() > 0) {
                        vipBeforeBean.getData().getPrice().get(0).setCheck(true);
                        money = vipBeforeBean.getData().getPrice().get(0).getPrice();
                        duration = vipBeforeBean.getData().getPrice().get(0).getDay();
                        vipPriceAdapter.setNewData(vipBeforeBean.getData().getPrice());
                        vipPrivilegeListAdapter.setNewData(vipBeforeBean.getData().getDesc());


                    }


                }


            }
        });


    }

    /**
     * `tag` is the dialog's pay type (2 for WeChat, anything else for Alipay), and `way` is posted
     * as is. The request carries `way` and the current `duration`.
     */
    public void payVipSubmit(int tag, String way) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("way", way);
        map.put("duration", duration);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.payVipSubmit, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String requestTag, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // The same response body is parsed into the WeChat parameter bean for tag 2,
                    // or into the Alipay bean otherwise.
                    if (tag == 2) {
                        //微信支付
                        WxGoldPayBean wxGoldPayBean = new Gson().fromJson(data, WxGoldPayBean.class);
                        WXPay.pay(mContext, wxGoldPayBean.getData().getUrl().getAppid(), wxGoldPayBean.getData().getUrl().getPartnerid(), wxGoldPayBean.getData().getUrl().getPrepayid(),
                                wxGoldPayBean.getData().getUrl().getNoncestr(), wxGoldPayBean.getData().getUrl().getTimestamp() + "", wxGoldPayBean.getData().getUrl().getPackageX(), wxGoldPayBean.getData().getUrl().getSign());

                    } else {
                        //支付宝支付
                        ZfbGoldPayBean zfbGoldPayBean = new Gson().fromJson(data, ZfbGoldPayBean.class);
                        AlipayUtil.payV2((FragmentActivity) mContext, zfbGoldPayBean.getData().getUrl(), handler);
                    }


                } else {
                    // A non-success code shows the server's message instead of starting a payment.
                    ToastUtil.toastShortMessage(baseJson.getMsg());

                }


            }
        });


    }

    /**
     * 支付宝获取支付状态
     */
    private Handler handler = new Handler() {

        // Receives Alipay's result map in `msg.obj` and acts only when `what` is 0.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // The result status is compared as a string, not a number.
            String resultInfo = payResult.getResultStatus();
            super.handleMessage(msg);
            // 判断resultStatus 为9000则代表支付成功
            if (msg.what == 0) {
                // Success shows a toast and closes the screen.
                if (TextUtils.equals(resultInfo, "9000")) {
                    ToastUtils.showToast(mContext, "支付成功");
                    finish();

                } else if (TextUtils.equals(resultInfo, "6001")) {
                    // Status "6001" shows the cancel toast and keeps the screen open; any other
                    // status shows the failure toast.
                    ToastUtils.showToast(mContext, "支付取消");
                } else {
                    ToastUtils.showToast(mContext, "支付失败");
                }
            }
        }

        ;
    };

}
