/*
 * Shows a withdrawal screen. It builds a single-tab TabLayout, loads the withdrawal rules,
 * withdrawable amount and gold balance from the server, and posts a withdrawal of the typed
 * amount. The field tag carries the withdrawal type from the tab listener to onClick, which passes
 * it with the amount to judge. judge checks the amount and opens a loading dialog. goldPay then
 * sends amount and type and finishes the activity when the server answers with the success code.
 * Balances shown in tvMoney are also saved under the "money" key by both ruleWithdraw and getData.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.RuleWithDrawBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.contract.CashWithdrawalContract;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.presenter.CashPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashWithdrawalActivity extends BaseMvpActivity<CashPresenter> implements CashWithdrawalContract.View {


    ImageView ivBg;
    ImageView ivBack;
    TextView toolbarTitle;
    RelativeLayout rl;
    TextView tvMoney;
    TextView tvText;
    TabLayout tableLayout;
    EditText etAmount;
    LinearLayout ll;
    TextView tvSure;
    TextView tv_context;
    TextView tv_can_money;
    /**
     * Withdrawal type sent as the "type" parameter. It starts at 3 and is changed only by
     * onTabSelected, which sets 1, 2 or 3 from the tab position.
     */
    private int tag = 3;
    /**
     * Tab labels in display order; getView reads a label by the same index the tab is added at.
     */
    private final List<String> titles = new ArrayList<>();

    @Override
    protected void initData() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot becomes "0.0", so the amount always starts with a digit. setText
                // fires this callback again, but the new text does not start with a dot, so it
                // does not loop. Example: typing "." yields "0.0".
                if (s.toString().startsWith(".")) {
                    etAmount.setText("0.0");
                    // Puts the cursor after the inserted "0.0" so further typing continues from
                    // there.
                    etAmount.setSelection(etAmount.getText().length());
                } else {
                    s.toString().trim();
                }
            }
        });
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        // Starting at 0 means a tab is built for every entry in titles; with the one title added
        // below there is one tab.
        int position = 0;

        toolbarTitle.setText(getResources().getString(R.string.withdrawal));
        titles.add("银行卡");

        // Each tab gets its custom view from getView. The later lookups of title_text and
        // title_img inside a tab's custom view rely on that layout.
        for (int i = position; i < titles.size(); i++) {
            TabLayout.Tab tab = tableLayout.newTab();
            tab.setCustomView(getView(i));
            tableLayout.addTab(tab);
        }
        // The listener is registered after the tabs are added. TabLayout selects the first tab as
        // it is added, so that initial selection is not reported here and tag keeps 3 until
        // onTabSelected runs.
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setStatus recolours every tab before the chosen label is enlarged to 1.1 scale.
                setStatus(tab);
                // Positions 3 and 0 both scale the label of tab 0, while position 1 scales tab 1;
                // only the tag value differs between the first two branches. Example: selecting
                // position 0 sets tag to 2.
                if (tab.getPosition() == 3) {
                    tag = 1;
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1.1f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1.1f);
                } else if (tab.getPosition() == 0) {
                    tag = 2;
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1.1f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1.1f);
                } else if (tab.getPosition() == 1) {
                    tag = 3;
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleX(1.1f);
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleY(1.1f);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets the label scale to 1 on the same tab that onTabSelected enlarged for this
                // position.
                if (tab.getPosition() == 3) {
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1f);
                } else if (tab.getPosition() == 0) {
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1f);
                } else if (tab.getPosition() == 1) {
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleX(1f);
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleY(1f);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reapplies colours and image visibility but leaves tag and label
                // scale unchanged.
                setStatus(tab);
            }
        });

        // The success callback of ruleWithdraw also writes tvMoney. tvMoney therefore shows
        // whichever was set last: the balance extra or the response's gold value.
        ruleWithdraw();
        // Requires the starting intent to carry an extras bundle; its "balance" string is shown as
        // the amount.
        tvMoney.setText(getIntent().getExtras().getString("balance"));

    }

    /**
     * Builds one tab's custom view from simple_pager_title_layout, labelled from titles at the
     * same index. Position 0 gets white text and a visible image; any other position gets
     * text_color with the image GONE. The first tab thus looks selected from the start.
     */
    private View getView(int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.simple_pager_title_layout, null);
        TextView tvTableMsg = view.findViewById(R.id.title_text);
        ImageView img = view.findViewById(R.id.title_img);

        tvTableMsg.setText(titles.get(position));
        if (position == 0) {
            tvTableMsg.setTextColor(mContext.getResources().getColor(R.color.white));
            img.setVisibility(View.VISIBLE);
            tvTableMsg.setScaleX(1f);
            tvTableMsg.setScaleY(1f);
        } else {
            tvTableMsg.setTextColor(mContext.getResources().getColor(R.color.text_color));
            img.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Marks the given tab as selected by comparing positions. Its label turns white and its image
     * shows. Every other tab gets text_color and an INVISIBLE image, which keeps its space, unlike
     * the GONE used in getView.
     */
    private void setStatus(TabLayout.Tab tab) {

        for (int i = 0; i < tableLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) (tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_text))).setTextColor(mContext.getResources().getColor(R.color.white));

                tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_img).setVisibility(View.VISIBLE);
            } else {
                ((TextView) (tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_text))).setTextColor(mContext.getResources().getColor(R.color.text_color));
                tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_img).setVisibility(View.INVISIBLE);
            }
        }


    }


    @Override
    public CashPresenter createPresenter() {
        return new CashPresenter();
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_withdrawal_one;
    }


    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Sends tag as a string, so the default type is "3"; the amount is trimmed first.
                judge(tag + "", etAmount.getText().toString().trim());
                break;
            case R.id.iv_account:
                // Opens the account binding screen with tag 1 in its bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                startActivity(AccountBindActivity.class, bundle);
                break;
        }
    }

    /**
     * Validates before any request. Empty text shows input_tibi_num, and a value equal to zero
     * such as "0" or "0.00" shows tibi_num_zero. Otherwise a loading dialog opens and goldPay
     * sends the request. Double.parseDouble throws on text that is not a number.
     */
    private void judge(String type, String money) {
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_tibi_num));
            return;
        }
        if (Double.parseDouble(money) == 0) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.tibi_num_zero));
            return;
        }
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        goldPay(money, type);
    }

    @Override
    public void onFail() {
        // Closes the loading dialog opened by judge when a presenter request fails.
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void cashWithdrawalSuccess(Object response) {
        // A presenter success closes the dialog and leaves the screen.
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void getData(PersonalDataResult response) {
        // Saved under the same "money" key that ruleWithdraw writes, so whichever succeeds last
        // sets the stored value.
        tvMoney.setText(response.getAssets().getMoney());
        SPUtils.put(mContext, "money", response.getAssets().getMoney() + "");
    }

    //config_get
    private void config_get() {
        // Requests the config list through Retrofit on the io scheduler and delivers it on the
        // main thread. All three callbacks are empty, so neither the result nor an error changes
        // the screen.
        RetrofitClient retrofit = RetrofitClient.getInstance();
        ApiService apiService = retrofit.getRetrofit().create(ApiService.class);
        apiService.config_get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {

                    @Override
                    protected void onHttpError() {
                    }

                    @Override
                    protected void onSuccess(List<String> list, String msg) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    //提款规则
    public void ruleWithdraw() {

        Map<String, Object> params = new HashMap<>();
        OkHttpManager httpManager = OkHttpManager.getInstance(CashWithdrawalActivity.this);
        httpManager.getByAsyn(Apiv2Config.ruleWithdraw, params, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String body) {

                // The body is parsed first as BaseJson only to check the code. The full
                // RuleWithDrawBean is parsed from the same body only on the success code, and any
                // other code leaves the screen unchanged.
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {

                    RuleWithDrawBean ruleWithDrawBean = new Gson().fromJson(body, RuleWithDrawBean.class);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Appends every rule description followed by a newline, so rules "A" and "B"
                    // give "A\nB\n".
                    for (int i = 0; i < ruleWithDrawBean.getData().getRule().size(); i++) {
                        stringBuilder.append(ruleWithDrawBean.getData().getRule().get(i).getDesc());
                        stringBuilder.append("\n");
                    }

                    // The binding's unbind sets tv_context to null, so a response arriving after
                    // unbind stops here instead of writing to cleared fields.
                    if (tv_context == null) return;
                    tv_context.setText(stringBuilder.toString());
                    // Example: a can_money of "50" is shown as 可提现50元.
                    tv_can_money.setText("可提现" + ruleWithDrawBean.getData().getCan_money() + "元");
                    tvMoney.setText(ruleWithDrawBean.getData().getGold());
                    SPUtils.put(mContext, "money", ruleWithDrawBean.getData().getGold() + "");
                }
            }

            // A network failure leaves the earlier texts in place.
            @Override
            public void onFailed(IOException e) {

            }
        });
    }

    //金币提现
    public void goldPay(String amount, final String type) {
        // Every outcome of this request, a failure or any response, closes the loading dialog
        // before doing anything else.
        ProgressDialogUtils.createLoadingDialog(CashWithdrawalActivity.this);
        String apiUrl = Apiv2Config.submitWithdraw;
        Map<String, Object> params = new HashMap<>();
        // Both values go as strings, for example amount "100" and type "3".
        params.put("amount", amount);
        params.put("type", type);

        OkHttpManager httpManager = OkHttpManager.getInstance(CashWithdrawalActivity.this);
        httpManager.postByAsyn(apiUrl, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            //返回response的body的string
            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson listBean = new Gson().fromJson(body, BaseJson.class);
                int code = listBean.getCode();
                // On the success code a toast confirms and the activity finishes. Any other code
                // shows the server's message and keeps the screen open for another attempt.
                if (code == Constants.SUCCESS) {
                    ToastUtil.toastShortMessage("操作成功");
                    finish();
                } else {
                    ToastUtil.toastShortMessage(listBean.getMsg());
                }
            }
        });
    }

}
