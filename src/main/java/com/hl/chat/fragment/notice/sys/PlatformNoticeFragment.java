/*
 * Lists system notices of type 1 and opens the one that is tapped. On its first lazy load,
 * loadData shows the loading state and calls countMessage. Pull-to-refresh calls countMessage as
 * well. countMessage requests page 1 from listsMessage directly through OkHttpManager and then
 * switches multiStateView to content, empty or error. A tap passes the notice id to detailMessage,
 * which fetches the detail and opens WebViewActivity with its title, id and body. The
 * SysNoticeContract result callbacks are empty because the list never comes from the presenter.
 */
package com.hl.chat.fragment.notice.sys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.activity.WebViewActivity;
import com.hl.chat.adapter.notice.sys.PlatformNoticeAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.DetailMessageBean;
import com.hl.chat.beanv2.MessageNoticeBean;
import com.hl.chat.mvp.contract.notice.sys.SysNoticeContract;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.mvp.model.notice.sys.PrizeNoticeResult;
import com.hl.chat.mvp.model.notice.sys.RechargeNoticeResult;
import com.hl.chat.mvp.presenter.notice.sys.SysNoticePresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract view so that the base class and presenter can call hideLoading and
 * onFail on it.
 */
public class PlatformNoticeFragment extends BaseLazyFragment<SysNoticePresenter> implements SysNoticeContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;

    private PlatformNoticeAdapter adapter;

    /**
     * Stores value under "position", which initView and initData read back into type. A fragment
     * created without arguments falls back to 1.
     */
    public static PlatformNoticeFragment newInstance(int value) {
        PlatformNoticeFragment fragment = new PlatformNoticeFragment();
        Bundle args = new Bundle();
        args.putInt("position", value);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request page number. Refresh and loadData both reset it to 1 before fetching.
     */
    private int page = 1;
    private int type;
    /**
     * Page size sent to the server. Load-more is switched off, so up to 100 notices are requested
     * in the single fetch.
     */
    private int limit = 100;
    /**
     * Backing list given to the adapter. Each successful non-empty fetch replaces its whole
     * content.
     */
    private List<MessageNoticeBean.DataBean.DataBean2> list = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notice_sys;
    }

    @Override
    protected SysNoticePresenter createPresenter() {
        return new SysNoticePresenter();
    }

    @Override
    protected void initView(View view) {
        type = getArguments() != null ? getArguments().getInt("position") : 1;
        // A pull resets to page 1 and refetches. The spinner is stopped by finishRefresh in the
        // response callbacks.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            page = 1;
            countMessage();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
        });
        // Turned off right after the listener is set, so the list only ever shows the first page.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        // The loading state is shown only on the lazy first load. A pull refresh keeps the current
        // state until the response arrives.
        MultiStateUtils.toLoading(multiStateView);
        page = 1;
        countMessage();
    }

    @Override
    protected void initData() {
        type = getArguments() != null ? getArguments().getInt("position") : 1;

        adapter = new PlatformNoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The lambda's first parameter is named adapter and hides the field, so the tapped item is
        // read through PlatformNoticeFragment.this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //获取该条消息的id，然后拿着ID去跳转
            detailMessage(PlatformNoticeFragment.this.adapter.getItem(position).getId());
        });


    }

    //获取系统信息
    public void countMessage() {
        // Query parameters: the current page, the page size and the notice type, fixed at 1 for
        // this fragment.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("type", 1);

        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.listsMessage, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // The binding sets refreshLayout to null on unbind, so null means the view is gone
                // and there is nothing left to update.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                MultiStateUtils.toError(multiStateView);
            }

            @Override
            public void onSuccess(String responseTag, String responseMessage) {
                // Closes any loading dialog before the view check, so it is closed even when the
                // view is already gone.
                ProgressDialogUtils.cancelLoadingDialog();
                // The first parse only reads the code. The full MessageNoticeBean is parsed only
                // once the code matches Constants.SUCCESS.
                BaseJson bean = new Gson().fromJson(responseMessage, BaseJson.class);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                // Any code other than 200 leaves the list as it was and shows the error state.
                if (bean.getCode() == Constants.SUCCESS) {
                    MessageNoticeBean messageNoticeBean = new Gson().fromJson(responseMessage, MessageNoticeBean.class);
                    // A null or zero-length data list goes to the empty state and leaves the
                    // previous contents of list untouched.
                    if (messageNoticeBean.getData().getData() != null && messageNoticeBean.getData().getData().size() > 0) {
                        MultiStateUtils.toContent(multiStateView);
                        // Clearing before addAll makes each fetch replace the list, not append to
                        // it, which fits page always being 1 here.
                        list.clear();
                        list.addAll(messageNoticeBean.getData().getData());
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

    /**
     * Opens a loading dialog. Both callbacks close it, whether the request fails or succeeds.
     */
    public void detailMessage(int id) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.detailMessage, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // A failed detail request only closes the dialog, so the user stays on the list
                // with no message.
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String responseTag, String responseMessage) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The user can leave before the notice comes; a detached fragment opens nothing.
                if (!isAdded()) {
                    return;
                }
                // Parsed in two passes like countMessage. A code other than success opens nothing.
                BaseJson bean = new Gson().fromJson(responseMessage, BaseJson.class);
                if (bean.getCode() == Constants.SUCCESS) {
                    DetailMessageBean messageNoticeBean = new Gson().fromJson(responseMessage, DetailMessageBean.class);
                    // The id is passed to WebViewActivity as a String, and isReadNotice is passed
                    // as true. The notice body goes in the "content" extra.
                    startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title",
                            messageNoticeBean.getData().getTitle()).
                            putExtra("id", messageNoticeBean.getData().getId() + "").putExtra("isReadNotice", true).
                            putExtra("content", messageNoticeBean.getData().getBody()));

                }
            }
        });
    }

    /**
     * Besides the base behaviour, this stops a running pull-to-refresh animation.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.finishRefresh();
    }

    /**
     * A failure reported through the base view also switches the list area to its error state.
     */
    @Override
    public void onFail() {
        super.onFail();
        MultiStateUtils.toError(multiStateView);
    }

    /**
     * Left empty because countMessage fills the list itself, not through presenter results. The
     * same holds for the two callbacks below.
     */
    @Override
    public void onPlatformNoticeResult(PlatformNoticeResult result) {
    }

    @Override
    public void onPrizeNoticeResult(PrizeNoticeResult result) {
    }

    @Override
    public void onRechargeNoticeResult(RechargeNoticeResult result) {
    }
}
