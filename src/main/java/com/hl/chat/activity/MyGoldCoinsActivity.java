/*
 * Runs the gold-coin recharge screen: on every resume it fetches coin packages and the balance,
 * preselects the first package and caches the balance under the SPUtils key "money". Tapping a
 * package makes it the only checked one and copies its price into `money`, while the two-tab row
 * switches `tag` between "wx" and "zfb". The confirm click posts `tag` and `money` to the pay
 * endpoint, then parses the reply as WeChat or Alipay parameters according to `tag` and hands them
 * to WXPay or AlipayUtil. Alipay outcomes arrive as messages on `handler`. The presenter callbacks
 * and the "pay_finish" EventBus string offer a second path to the same payment and close steps.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.RechargePriceAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GoldShowBean;
import com.hl.chat.beanv2.WxGoldPayBean;
import com.hl.chat.beanv2.ZfbGoldPayBean;
import com.hl.chat.mvp.contract.RechargeContract;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.RechargeDataResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.mvp.presenter.RechargePresenter;
import com.hl.chat.pay.AlipayUtil;
import com.hl.chat.pay.PayResult;
import com.hl.chat.pay.WXPay;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoldCoinsActivity extends BaseMvpActivity<RechargePresenter> implements RechargeContract.View {

    /**
     * These view fields are assigned by MyGoldCoinsActivity_ViewBinding from layout ids and set
     * back to null in its unbind, so they hold views only while that binding is in place.
     */
    ImageView ivBg;
    ImageView ivBack;
    TextView toolbarTitle;
    RelativeLayout rl;
    TextView tvMoney;
    TextView tvText;
    TextView tvCash;

    TabLayout tableLayout;
    RecyclerView recyclerView;
    TextView tvSure;
    CheckBox ckAgree;
    /**
     * Tab labels indexed by tab position; getView reads them by index, so they must be added
     * before the tab loop runs.
     */
    private final List<String> titles = new ArrayList<>();
    /**
     * Price of the selected package, sent as "amount". While it is empty, the confirm click
     * returns at once without a dialog or a request.
     */
    private String money = "";

    /**
     * Payment way, either "wx" or "zfb"; it is both sent as "way" and used by goldPay to pick the
     * response type. It starts as "wx" to match tab 0, which getView draws as selected.
     */
    private String tag="wx";

    private RechargePriceAdapter rechargePriceAdapter;
    /**
     * Empty list the adapter starts with; goldShow later swaps in the server's package list
     * through setNewData.
     */
    private List<GoldShowBean.DataBean.ConfigBean> mVipList=new ArrayList<>();


    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_gold_coins;
    }


    @Override
    protected void initData() {
        // Lays the packages out in a three-column grid with 8dp spacing.
        rechargePriceAdapter = new RechargePriceAdapter(R.layout.item_recharge_price, mVipList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 8), true, 0));
        recyclerView.setAdapter(rechargePriceAdapter);
        rechargePriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoldShowBean.DataBean.ConfigBean item = rechargePriceAdapter.getItem(position);
            // Clearing every flag before setting the tapped one keeps a single package checked.
            // For example, if item 0 is checked and item 2 is tapped, item 0 becomes false, item 2
            // becomes true, and money takes item 2's price.
            for (GoldShowBean.DataBean.ConfigBean datum : rechargePriceAdapter.getData()) {
                datum.setCheck(false);
            }
            item.setCheck(true);
            money = item.getPrice();
            // Rebinds every cell, because the previously checked cell could be anywhere in the
            // grid.
            rechargePriceAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.9f).navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
        toolbarTitle.setText("我的金币");
        // Shows the balance last cached under "money", formatted by CommonUtils.intercept, until
        // goldShow replaces it.
        tvMoney.setText(""+ CommonUtils.intercept((String) SPUtils.get(mContext, "money", ""),0));

        // When "sex" is "1" the withdrawal link is hidden but keeps its space; when it is "2" the
        // link is shown. Any other value leaves the layout's default.
        if(SPUtils.get(mContext,"sex","").equals("1")){
            tvCash.setVisibility(View.INVISIBLE);
        }

        if(SPUtils.get(mContext,"sex","").equals("2")){
            tvCash.setVisibility(View.VISIBLE);
        }

        titles.add("微信");
        titles.add("支付宝");


        // Each title gets one tab whose custom view comes from getView.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tableLayout.newTab();
            tab.setCustomView(getView(i));
            tableLayout.addTab(tab);
        }
        // The tabs are added before this listener is attached, so the first tab's automatic
        // selection never reaches onTabSelected. Tab 0 therefore starts unscaled, and tag keeps
        // its initial "wx".
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recolours every tab, then sets tag from the position (0 gives "wx", anything
                // else "zfb") and enlarges the chosen title to 1.1.
                setStatus(tab);
                if (tab.getPosition() == 0) {
                    tag="wx";
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1.1f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1.1f);
                } else {
                    tag="zfb";
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleX(1.1f);
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleY(1.1f);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the title of the tab being left to normal scale, undoing the 1.1 set on
                // selection.
                if (tab.getPosition() == 0) {
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1.0f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1.0f);
                } else {
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleX(1.0f);
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleY(1.0f);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only recolours; tag and scale are already correct from the earlier
                // selection.
                setStatus(tab);

            }
        });


    }

    /**
     * GETs the package list with no parameters and closes the loading dialog in both callbacks.
     * The reply is parsed first as BaseJson to check the code, then in full as GoldShowBean.
     */
    public void goldShow(){
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();

        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.goldShow, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException ex) {
                ProgressDialogUtils.cancelLoadingDialog();
            }
            
            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode()== Constants.SUCCESS) {
                    GoldShowBean goldShowBean = new Gson().fromJson(json, GoldShowBean.class);
                    // With an empty package list the adapter keeps its old items and money is left
                    // as it was.
                    if (goldShowBean.getData().getConfig().size() > 0) {

                        // The first item is checked and money is set before setNewData, so the
                        // first cell renders as selected and the amount matches it.
                        goldShowBean.getData().getConfig().get(0).setCheck(true);
                        money=goldShowBean.getData().getConfig().get(0).getPrice();

                        rechargePriceAdapter.setNewData(goldShowBean.getData().getConfig());
                    }

                    // Caches the balance as a string so that initView and the withdrawal bundle
                    // read the value this request returned.
                    SPUtils.put(mContext,"money",""+goldShowBean.getData().getGold());

                    tvMoney.setText(""+CommonUtils.intercept(""+goldShowBean.getData().getGold(),0));
                }
            }
        });
    }

    /**
     * Posts the chosen way and the current money as the amount. On success the reply is reparsed
     * as the type that belongs to tag.
     */
    public void goldPay(String way){


        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("way", way);
        map.put("amount", money);


        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.goldPay, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException ex) {
                ProgressDialogUtils.cancelLoadingDialog();
            }
            
            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode()== Constants.SUCCESS) {
                    // Branches on the field tag rather than on way; onClick passes tag, so the two
                    // agree.
                    if(tag.equals("wx")) {
                        WxGoldPayBean wxGoldPayBean = new Gson().fromJson(json, WxGoldPayBean.class);

                        Log.e("packe",wxGoldPayBean.getData().getUrl().getPackageX());
                        // The timestamp is passed to WXPay as a string by concatenating it with
                        // "".
                        WXPay.pay(mContext, wxGoldPayBean.getData().getUrl().getAppid(),
                                wxGoldPayBean.getData().getUrl().getPartnerid(),
                                wxGoldPayBean.getData().getUrl().getPrepayid(),
                                wxGoldPayBean.getData().getUrl().getNoncestr(),
                                "" + wxGoldPayBean.getData().getUrl().getTimestamp(),
                                wxGoldPayBean.getData().getUrl().getPackageX(),
                                wxGoldPayBean.getData().getUrl().getSign());
                    }else{
                        ZfbGoldPayBean zfbGoldPayBean = new Gson().fromJson(json, ZfbGoldPayBean.class);
                        // Casts mContext to FragmentActivity and passes handler, which reads
                        // Alipay results as what 0 messages.
                        AlipayUtil.payV2((FragmentActivity) mContext, zfbGoldPayBean.getData().getUrl(), handler);
                    }
                }else{
                    // On a non-success code the server's message is shown and no payment starts.
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    /**
     * Builds one tab view. Position 0 is drawn selected (white text, image visible) and the others
     * unselected (text_color, image GONE); setStatus later hides images with INVISIBLE instead.
     */
    private View getView(int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.simple_pager_title_layout, null);
        TextView titleText = view.findViewById(R.id.title_text);
        ImageView titleImg = view.findViewById(R.id.title_img);
        titleText.setText(titles.get(position));
        if (position == 0) {
            titleText.setTextColor(mContext.getResources().getColor(R.color.white));
            titleImg.setVisibility(View.VISIBLE);
            titleText.setScaleX(1.0f);
            titleText.setScaleY(1.0f);
        } else {
            titleText.setTextColor(mContext.getResources().getColor(R.color.text_color));
            titleImg.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Walks every tab: the given tab gets white text and a visible image, and each other tab gets
     * text_color with its image INVISIBLE.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tableLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_text)).setTextColor(mContext.getResources().getColor(R.color.white));
                tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_img).setVisibility(View.VISIBLE);
            } else {
                ((TextView) tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_text)).setTextColor(mContext.getResources().getColor(R.color.text_color));
                tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_img).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Receives the clicks that MyGoldCoinsActivity_ViewBinding forwards from five views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_sure:
                if (TextUtils.isEmpty(money)) return;
                ProgressDialogUtils.createLoadingDialog((Activity)mContext);
                // tag only ever holds "wx" or "zfb", so exactly one of these calls runs.
                if(tag.equals("wx")){
                    goldPay(tag);
                }
                if(tag.equals("zfb")){
                    goldPay(tag);
                }
                break;

            case R.id.tv_cash://提现
                Bundle bundle = new Bundle();
                // Passes the cached balance, formatted the same way as the header, as the
                // "balance" string.
                bundle.putString("balance", "" +CommonUtils.intercept((String) SPUtils.get(mContext, "money", ""),0));
                startActivity(CashWithdrawalActivity.class, bundle);
                break;


            case R.id.tv_income:
                startActivity(new Intent(this,IncomeActivity.class));
                break;

            //用户充值协议
            case R.id.tv_registration_agreement:
                // Opens the agreement page with type "4" and tag "coin".
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "4");
                bundle1.putString("title","用户充值协议");
                bundle1.putString("tag","coin");
                startActivity(RegisterAgreementActivity.class, bundle1);
                break;
        }
    }

    /**
     * Presenter route for Alipay: it closes the dialog, then starts the same payV2 call that
     * goldPay uses.
     */
    @Override
    public void getRecharge(AlipayData alipayData) {
        ProgressDialogUtils.cancelLoadingDialog();
        AlipayUtil.payV2((FragmentActivity) mContext, alipayData.getUrl(), handler);
    }

    @Override
    public void getRechargeData(List<RechargeDataResult> data) {

    }

    @Override
    public void getWXRecharge(WXPayResult wxPayResult) {
        // The dialog is closed before the null check, so a reply without a url still clears it.
        ProgressDialogUtils.cancelLoadingDialog();
        if (wxPayResult.getUrl() == null) return;
        WXPay.pay(mContext, wxPayResult.getUrl().getAppid(), wxPayResult.getUrl().getPartnerid(), wxPayResult.getUrl().getPrepayid(), wxPayResult.getUrl().getNoncestr(), "" + wxPayResult.getUrl().getTimestamp(), wxPayResult.getUrl().getPackageX(), wxPayResult.getUrl().getSign());
    }

    /**
     * Handler created with the no-argument constructor while the activity is built, so it runs on
     * that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // msg.obj is cast to a result map before msg.what is checked, so every message sent
            // here must carry a Map<String, String>.
            PayResult payResult=new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            super.handleMessage(msg);
            // Only what 0 is handled: "9000" shows success and closes the screen, "6001" shows the
            // cancel toast, and any other status shows the failure toast.
            switch (msg.what) {
                case 0:
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(mContext, "支付成功");
                        finish();

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showToast(mContext, "支付取消");
                        } else {
                            ToastUtils.showToast(mContext, "支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores the presenter's asset money under the same "money" key that goldShow uses. When
     * assets is null it caches "0.00" but leaves the displayed text unchanged.
     */
    @Override
    public void getData(PersonalDataResult result) {
        if(result.getAssets()!=null){
            SPUtils.put(mContext, "money", "" + result.getAssets().getMoney());
            tvMoney.setText("" + CommonUtils.intercept(result.getAssets().getMoney(),0));
        }else{
            SPUtils.put(mContext, "money", "0.00");
        }

    }


    @Override
    public void onFail() {
        super.onFail();
        // Closes the loading dialog opened by onClick or by the pay calls when a presenter request
        // fails.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * The string "pay_finish" closes this screen on the main thread; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        if (str.equals("pay_finish")) {
            finish();
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume refreshes the balance after returning from payment or
        // withdrawal. It also resets the selection to the first package whenever the list is
        // non-empty.
        goldShow();
    }
}
