/*
 * Shows a paged list of notices in a RecyclerView whose data arrives through the presenter.
 * initData shows the loading state and asks for the page held in `page`. The refresh and load-more
 * listeners change `page` and request again. The presenter answers through getNoticeList or
 * onFail, which update the shared list, stop the refresh layout's spinners and switch the
 * MultiStateView between its content, empty and error states. The view fields are filled by
 * ApplyListActivity_ViewBinding through ButterKnife.bind.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hl.chat.R;
import com.hl.chat.adapter.NoticeListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.NoticeListContract;
import com.hl.chat.mvp.model.NoticeListResult;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.mvp.presenter.NoticeListPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplyListActivity extends BaseMvpActivity<NoticeListPresenter> implements NoticeListContract.View {
    Toolbar toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    MultiStateView multiStateView;
    TextView toolbarTitle;
    private NoticeListAdapter mAdapter;
    /**
     * Page number starting at 1, shared by the listeners and getNoticeList. The callback reads it
     * to decide whether a result replaces the list (page 1) or is appended to it (any later page).
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter in initView, so later changes here are what the adapter
     * displays.
     */
    private List<NoticeListResult.DataBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    private void getSeverData() {
        // Always passes 1 as the first argument; only the page number varies between requests.
        presenter.getNoticeList(1,page);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("头条消息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new NoticeListAdapter(R.layout.item_notice_list, mList);
        recyclerView.setAdapter(mAdapter);
        // Increments before requesting, so if page 2 is showing, a pull-up asks for page 3.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getSeverData();
        });
        // Resetting to 1 makes getNoticeList clear and replace the list rather than append to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });
        // A tap on the empty or error view retries with whatever page is current.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens WebViewActivity with a fixed title and the tapped item's content as the
            // "content" extra.
            startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("title","详情")
                    .putExtra("content",mAdapter.getItem(position).getContent()));
        });
    }

    @Override
    public NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }


    @Override
    public void getNoticeList(NoticeListResult data) {
        // Ends the pull-to-refresh spinner on every success, including a load-more answer.
        smartRefreshLayout.finishRefresh();
        if(data.getData().size()>0){
            MultiStateUtils.toContent(multiStateView);
            // Clears and refills mList in place instead of replacing it, because the adapter holds
            // this same list object.
            if (page == 1) {
                mList.clear();
                mList.addAll(data.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(data.getData());
            }
        }else{
            // An empty answer shows the empty state only on page 1. On any page it marks that no
            // more data exists, which stops further load-more.
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFail() {
        // Ends both spinners, since the failed request could have come from either gesture.
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void getHeadlinesList(PlatformNoticeResult data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

}
