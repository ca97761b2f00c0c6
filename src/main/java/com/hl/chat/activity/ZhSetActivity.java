/*
 * Shows a pull-to-refresh list of entries, each an id plus body text, and lets the user add, edit
 * or delete them on the server. Every request goes through OkHttpManager.postByAsyn, with a
 * loading dialog raised before the call and cancelled in both callbacks. Add, edit and delete each
 * send one POST, and on a success code they reload the whole list with getCallTitles instead of
 * changing the adapter locally. The adapter holds the rows from each fetch, and the refresh layout
 * and state view show whether that response had any rows.
 */
package com.hl.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.ZhSetAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetCallTitlesBean;
import com.hl.chat.mvp.contract.RechargeContract;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.RechargeDataResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.mvp.presenter.RechargePresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.AddZhDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhSetActivity extends BaseMvpActivity<RechargePresenter> implements RechargeContract.View {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultiStateView multiStateView;
    //招呼语列表的适配器
    ZhSetAdapter rechargePriceAdapter;
    /**
     * Backing list handed to the adapter when it is built; later fetches reach the adapter through
     * setNewData or addData, and the click handlers read rows from the adapter's getData, not from
     * this field.
     */
    private List<GetCallTitlesBean.DataBean> list=new ArrayList<>();
    /**
     * Decides in getCallTitles whether fetched rows replace the adapter data (1) or are appended;
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;
    private int limit = 100;

    @Override
    public RechargePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(){
        rechargePriceAdapter = new ZhSetAdapter(R.layout.item_zh_set, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(rechargePriceAdapter);

        // Row child clicks: the edit icon opens a dialog prefilled with that row's body and sends
        // the edited text with the row's id; the delete icon posts the row's id at once, with no
        // dialog.
        rechargePriceAdapter.setOnItemChildClickListener((baseQuickAdapter, view,position) -> {
            int id =view.getId();
            if(id==R.id.iv_zh_bj){
                final AddZhDialog dialog = new AddZhDialog(mContext, R.style.DialogStyle, rechargePriceAdapter.getData().get(position).getBody());
                dialog.show();
                dialog.setClicklistener(new AddZhDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String msg) {
                        dialog.dismiss();
                        // The row is looked up again by position when the dialog is confirmed,
                        // using the adapter's data at that moment.
                        updateCallTitle(rechargePriceAdapter.getData().get(position).getId(), msg);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
            }
            if(id==R.id.iv_zh_sc){
                delCallTitle(rechargePriceAdapter.getData().get(position).getId());
            }
        });

        // Pull-to-refresh goes back to the first page and refetches; getCallTitles calls
        // finishRefresh in both callbacks, so the spinner stops on a network failure too.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            getCallTitles();
        });
        // Only refresh is offered; the load-more gesture is turned off.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zh_set;
    }

    @Override
    protected void initData() {
        // First load of the list when the screen opens.
        getCallTitles();
    }

    /**
     * Fetches the full list with an empty parameter map. The reply is parsed twice: first as
     * BaseJson to check the code, then as GetCallTitlesBean for the rows. With rows, the state
     * view switches to content and page 1 replaces the adapter data. A non-success code only shows
     * the server's msg in a toast and leaves the list as it was.
     */
    private void getCallTitles(){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> parmarsMap = new HashMap<String, Object>();
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.getCallTitles, parmarsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String tag, String s) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
                BaseJson data = new Gson().fromJson(s, BaseJson.class);
                if (data.getCode()==Constants.SUCCESS){
                    GetCallTitlesBean getCallTitlesBean = new Gson().fromJson(s, GetCallTitlesBean.class);
                    if (getCallTitlesBean.getData().size()>0){
                        MultiStateUtils.toContent(multiStateView);
                            if (page==1){
                                refreshLayout.finishRefresh();
                                rechargePriceAdapter.setNewData(getCallTitlesBean.getData());
                            }else{
                                refreshLayout.finishLoadMore();
                                rechargePriceAdapter.addData(getCallTitlesBean.getData());
                            }
                    }else{
                        if (page > 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
                        } else {
                            // Passing the empty result clears the adapter, for example after a
                            // delete removes the last row; without this the adapter would still
                            // hold that deleted row.
                            rechargePriceAdapter.setNewData(getCallTitlesBean.getData());
                            MultiStateUtils.toEmpty1(multiStateView);
                        }
                    }
                }else{
                    ToastUtils.showToast(MyApplication.getContext(),data.getMsg());
                }
            }
        });
    }

    /**
     * Posts the new body text under the key "body". On a success code it reloads the list so the
     * new entry shows up as the server lists it, then toasts the server's msg. A failed request
     * only closes the loading dialog, with no message.
     */
    private void addCallTitle(String body){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> parmarsMap = new HashMap<String, Object>();
        parmarsMap.put("body",body);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.addCallTitle, parmarsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String s) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson data = new Gson().fromJson(s, BaseJson.class);
                if (data.getCode()==Constants.SUCCESS){
                    getCallTitles();
                    ToastUtils.showToast(MyApplication.getContext(),data.getMsg());
                }else{
                    ToastUtils.showToast(MyApplication.getContext(),data.getMsg());
                }
            }
        });
    }

    /**
     * Sends the row's id with the replacement body; like add and delete, a success code reloads
     * the whole list, and both outcomes toast the server's msg.
     */
    final void updateCallTitle(int id, String body){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> parmarsMap = new HashMap<String, Object>();
        parmarsMap.put("id",id);
        parmarsMap.put("body",body);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.updateCallTitle, parmarsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String s) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson data = new Gson().fromJson(s, BaseJson.class);
                if (data.getCode()==Constants.SUCCESS){
                    getCallTitles();
                    ToastUtils.showToast(MyApplication.getContext(),data.getMsg());
                }else{
                    ToastUtils.showToast(MyApplication.getContext(),data.getMsg());
                }
            }
        });
    }

    /**
     * Posts only the id; after a success code the reload shows the remaining rows or, if none are
     * left, clears the adapter and shows the empty state.
     */
    private void delCallTitle(int id){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> parmarsMap = new HashMap<String, Object>();
        parmarsMap.put("id",id);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.delCallTitle, parmarsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String s) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson data = new Gson().fromJson(s, BaseJson.class);
                if (data.getCode()==Constants.SUCCESS){
                    getCallTitles();
                    ToastUtils.showToast(MyApplication.getContext(),data.getMsg());
                }else{
                    ToastUtils.showToast(MyApplication.getContext(),data.getMsg());
                }
            }
        });
    }


    /**
     * Click target for the back and add views, attached by ZhSetActivity_ViewBinding. Back
     * finishes the activity; add opens an AddZhDialog with empty text and posts the confirmed text
     * as a new entry.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                final AddZhDialog shensuDialog = new AddZhDialog(mContext, R.style.DialogStyle, "");
                shensuDialog.show();
                shensuDialog.setClicklistener(new AddZhDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String msg) {
                        shensuDialog.dismiss();
                        addCallTitle(msg);
                    }

                    @Override
                    public void doCancel() {
                        shensuDialog.dismiss();
                    }
                });
                break;
        }
    }
    /**
     * The RechargeContract.View callbacks are required by the interface but do nothing here;
     * nothing in this class calls them.
     */
    @Override
    public void getRechargeData(List<RechargeDataResult> rechargeDatas) {

    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {

    }

    @Override
    public void getRecharge(AlipayData data) {

    }

    @Override
    public void getWXRecharge(WXPayResult data) {

    }
}
