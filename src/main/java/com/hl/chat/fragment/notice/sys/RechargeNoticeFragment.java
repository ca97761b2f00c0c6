/*
 * Shows a list of system notices fetched from the listsMessage endpoint and lets the user open one
 * or start a chat from it. loadData and pull-to-refresh both reset page to 1 and call
 * countMessage. Its callback refills the shared list, hands it to the adapter and switches the
 * MultiStateView between content, empty and error. Tapping a row fetches that notice's detail and
 * opens it in WebViewActivity. Tapping a row's call control fetches the other user's basic info
 * and opens a one-to-one chat. countMessage's success path uses adapter, so initData must have run
 * before a list response arrives.
 */
package com.hl.chat.fragment.notice.sys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.activity.WebViewActivity;
import com.hl.chat.adapter.notice.sys.RechargeNoticeAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.DetailMessageBean;
import com.hl.chat.beanv2.MessageNoticeBean;
import com.hl.chat.beanv2.UserBaseInfoBean;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.mvp.contract.notice.sys.SysNoticeContract;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.mvp.model.notice.sys.PrizeNoticeResult;
import com.hl.chat.mvp.model.notice.sys.RechargeNoticeResult;
import com.hl.chat.mvp.presenter.notice.sys.SysNoticePresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeNoticeFragment extends BaseLazyFragment<SysNoticePresenter> implements SysNoticeContract.View {

    /**
     * These three views are set by RechargeNoticeFragment_ViewBinding and set back to null on
     * unbind, which is why the list callback checks refreshLayout for null.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultiStateView multiStateView;
    private int type;
    /**
     * One-based page number, set back to 1 before every full load.
     */
    private int page = 1;
    /**
     * Up to 100 rows are asked for in a single request.
     */
    private int limit = 100;

    /**
     * Owned by the fragment and kept as the same instance: each non-empty success clears and
     * refills it, then passes it to the adapter.
     */
    private List<MessageNoticeBean.DataBean.DataBean2> list = new ArrayList<>();
    private RechargeNoticeAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notice_sys;
    }

    /**
     * Stores position under the "position" key, which initView reads back into type.
     */
    public static RechargeNoticeFragment newInstance(int position) {
        RechargeNoticeFragment fragment = new RechargeNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // With no arguments bundle, type falls back to 1.
        type = getArguments() != null ? getArguments().getInt("position") : 1;
        // Going back to page 1 makes the next response replace the list rather than follow on from
        // it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            countMessage();
        });
        // Load-more is switched off just below, and this listener only advances page without
        // sending a request.
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                page++);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        // The loading state stays visible until the callback switches to content, empty or error.
        MultiStateUtils.toLoading(multiStateView);
        page = 1;
        countMessage();
    }

    /***
     * 消息列表
     */
    public void countMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // The type sent with this request is the fixed value 2.
        map.put("type", 2);
        // The callback can arrive after the view is gone, so each branch checks the bound views
        // before touching them.
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.listsMessage, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // A network failure stops the refresh indicator and shows the error state.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                MultiStateUtils.toError(multiStateView);
            }

            @Override
            public void onSuccess(String path, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is parsed twice: once as BaseJson just to read the code, and again into
                // MessageNoticeBean only when the code is a success.
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                // Any code other than 200 leaves the list as it was and shows the error state.
                if (baseJson.getCode() == Constants.SUCCESS) {
                    MessageNoticeBean bean = new Gson().fromJson(data, MessageNoticeBean.class);
                    // When the data list is null or has 0 items, the empty state is shown and list
                    // keeps whatever it held before, because it is not cleared on this path.
                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                        MultiStateUtils.toContent(multiStateView);
                        list.clear();
                        list.addAll(bean.getData().getData());
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        MultiStateUtils.toEmpty1(multiStateView);
                    }
                } else {
                    MultiStateUtils.toError(multiStateView);
                }
            }
        });
    }

    @Override
    protected SysNoticePresenter createPresenter() {
        return new SysNoticePresenter();
    }

    @Override
    protected void initData() {
        // The adapter is created here, before any list response can use it.
        adapter = new RechargeNoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        //消息详情
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is needed because the lambda's own adapter parameter shadows the field.
            MessageNoticeBean.DataBean.DataBean2 dataBean2 = this.adapter.getItem(position);
            detailMessage(dataBean2.getId());
        });
        //点击进入与对方的私聊
        adapter.setOnItemCallClickListener((view, bean) -> getUserBaseInfo(bean.getTo_user_id(), bean));

    }

    /***
     * 消息详情
     */
    public void detailMessage(int id) {
        // The dialog opened here is closed in both the failure and the success callback.
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.detailMessage, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String path, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The user can leave before the notice comes; a detached fragment opens nothing.
                if (!isAdded()) {
                    return;
                }
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    DetailMessageBean bean = new Gson().fromJson(data, DetailMessageBean.class);
                    // The notice id goes into the intent as a string, and isReadNotice is always
                    // true.
                    startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("title", bean.getData().getTitle()).putExtra("id", "" + bean.getData().getId())
                            .putExtra("isReadNotice", true)
                            .putExtra("content", bean.getData().getBody()));
                }
            }
        });
    }

    /***
     * 用户基础信息
     */
    public void getUserBaseInfo(int user_id, MessageNoticeBean.DataBean.DataBean2 item) {
        // The dialog is cancelled in both callbacks, whatever the response code.
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("id", user_id);
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.getUserBaseInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String path, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(data, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    UserBaseInfoBean bean = new Gson().fromJson(data, UserBaseInfoBean.class);
                    Bundle bundle = new Bundle();
                    // chatType is 1, and chatId comes from the tapped row's to_user_id, not from
                    // the fetched user data.
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatId", item.getTo_user_id() + "");
                    // A null or empty nickname falls back to a fixed placeholder name.
                    if (TextUtils.isEmpty(bean.getData().getNick())) {
                        bundle.putString("chatName", "未知");
                    } else {
                        bundle.putString("chatName", bean.getData().getNick() + "");
                    }
                    mContext.startActivity(TUIC2CChatActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public void onRechargeNoticeResult(RechargeNoticeResult result) {

    }

    @Override
    public void onPrizeNoticeResult(PrizeNoticeResult result) {

    }

    @Override
    public void onPlatformNoticeResult(PlatformNoticeResult result) {

    }

    /**
     * Also ends the pull-to-refresh animation whenever the base class hides loading.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.finishRefresh();
    }

    /**
     * Puts the page into its error state after the base class handles the failure.
     */
    @Override
    public void onFail() {
        super.onFail();
        MultiStateUtils.toError(multiStateView);
    }
}
