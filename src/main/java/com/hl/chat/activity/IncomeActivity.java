/*
 * Shows a month's balance entries together with that month's income and outgoing totals. initData
 * sets the year and month fields to the current date, and the year-month picker changes them
 * later. Each change calls balanceLog for the list and balanceStatistics for the totals, and both
 * read those fields when the request is built. Pull-to-refresh resets page to 1 and reloads only
 * the list. Results are shown through the adapter, the refresh layout and a multi-state view that
 * switches between content and an empty state.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.InComeAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.BalanceStatisticsBean;
import com.hl.chat.beanv2.IncomeBean;
import com.hl.chat.mvp.contract.RechargeContract;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.RechargeDataResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.mvp.presenter.RechargePresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeContract.View{

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultiStateView multiStateView;
    TextView tv_year;
    TextView tv_month;
    TextView tv_get;
    TextView tv_out;

    /**
     * Backing list given to the adapter; rows arrive later through setNewData or addData.
     */
    private List<IncomeBean.DataBean.DataBean2> list = new ArrayList<>();
    private InComeAdapter rechargePriceAdapter;

    private TimePickerView timePickerView;
    /**
     * Read by balanceLog: with 1, a response replaces the list and ends a refresh; with a larger
     * value, it is appended and ends a load-more.
     */
    private int page = 1;
    private int limit = 100;
    /**
     * Kept as strings because they are sent as-is in the request maps and shown in tv_year and
     * tv_month. month is 1-based, so March is "3".
     */
    private String year = "";
    private String month = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income;
    }

    @Override
    public RechargePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rechargePriceAdapter = new InComeAdapter(R.layout.item_income, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(rechargePriceAdapter);
        rechargePriceAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });

        //废弃上拉加载
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            balanceLog();
        });
        refreshLayout.setEnableLoadMore(false);

        //年月选择
        timePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        timePickerView.setTime(new Date(), Calendar.getInstance().get(Calendar.YEAR));
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                int year = instance.get(Calendar.YEAR);
                // Calendar.MONTH is 0-based, so the next line adds 1: picking March gives 2 here
                // and "3" after the shift, the same form initData stores.
                int month = instance.get(Calendar.MONTH);
                month = month + 1;
                // The outer fields are written through IncomeActivity.this because the local year
                // and month variables shadow them inside this callback.
                IncomeActivity.this.year = year + "";
                IncomeActivity.this.month = month + "";
                tv_year.setText(IncomeActivity.this.year);
                tv_month.setText(IncomeActivity.this.month);
                balanceLog();
                balanceStatistics();
            }
        });
    }

    @Override
    protected void initData() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        year = instance.get(Calendar.YEAR) + "";
        // The same 0-based to 1-based shift as in the picker callback, so the first requests send
        // the month in the same form as later ones.
        month = (instance.get(Calendar.MONTH) + 1) + "";
        tv_year.setText(year);
        tv_month.setText(month);
        balanceLog();
        balanceStatistics();

    }
    /**
     * Posts year, month, page and a limit of 150. A non-empty result switches to the content state
     * and either replaces the list (page 1) or is appended. An empty result on page 1 clears the
     * list and shows the empty state; on a later page it marks load-more as having no more data.
     */
    private void balanceLog() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("year",year);
        map.put("month", month);
        map.put("page", page);
        map.put("limit", 150);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.balanceLog, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Ends the refresh spinner so the gesture does not stay stuck after a network
                // error; the list and the state view keep their previous contents.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String string, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    IncomeBean response = new Gson().fromJson(json, IncomeBean.class);
                    if(  response.getData().getData().size() >0) {
                        MultiStateUtils.toContent(multiStateView);
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            rechargePriceAdapter.setNewData(response.getData().getData());
                        } else {
                            refreshLayout.finishLoadMore();
                            rechargePriceAdapter.addData(response.getData().getData());
                        }
                    }else{
                        if (page > 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                            // Setting the empty list clears rows left from a previous month before
                            // the empty state is shown.
                            rechargePriceAdapter.setNewData(response.getData().getData());
                            MultiStateUtils.toEmpty1(multiStateView);
                        }
                    }
                } else {
                    // A non-success code ends the refresh and shows the server message; the rows
                    // already shown are not cleared.
                    refreshLayout.finishRefresh();
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });


    }
    /**
     * Posts the same year and month and writes the returned get and out values into tv_get and
     * tv_out as strings. On failure or a non-success code, the previous totals stay visible.
     */
    private void balanceStatistics() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("year", year);
        map.put("month", month);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.balanceStatistics, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String string, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    BalanceStatisticsBean response = new Gson().fromJson(json, BalanceStatisticsBean.class);
                    tv_get.setText(response.getData().getGet() + "");
                    tv_out.setText(response.getData().getOut() + "");
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }


    /**
     * These view callbacks are left empty; all data on this screen comes from the two direct
     * requests above.
     */
    @Override
    public void getRechargeData(List<RechargeDataResult> data) {

    }

    @Override
    public void getRecharge(AlipayData data) {

    }

    @Override
    public void getWXRecharge(WXPayResult result) {

    }

    @Override
    public void getData(PersonalDataResult data) {

    }
    /**
     * Reached through the click bindings for iv_back and liner_time; any other id falls through
     * and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.liner_time:
                timePickerView.show();
                break;
        }
    }

}
