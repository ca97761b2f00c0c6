/*
 * Read-only variant of the release-record detail list: it loads entries for the "id" intent extra
 * page by page and drives a MultiStateView through its loading, content, empty and error states.
 * The only row action is tv_look. Entries with status 0 open PaymentActivity, and all others show
 * their payment image in a dialog. Presenter results arrive in newtransactionReleaseRecord, and
 * failures arrive in onFail. Every other contract callback is left empty.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.NewMyTradeReleaseRecordDetailsAdapter2;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordDetailsContract;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.mvp.presenter.MyTradeReleaseRecordDetailsPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.view.dialog.PayPingZhengImageDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的交易记录详情
 */
public class NewMyTransactionReleaseRecordDetailsActivity2 extends BaseMvpActivity<MyTradeReleaseRecordDetailsPresenter> implements MyTransactionReleaseRecordDetailsContract.View {
    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    MultiStateView multiStateView;
    NewMyTradeReleaseRecordDetailsAdapter2 mAdapter;
    private List<MyTradeReleaseRecordDetailsResult.DataDTO> mList = new ArrayList<>();
    private int page = 1;
    /**
     * Holds the dialog currently shown so that both of its listener callbacks can dismiss it; each
     * call to showimageDialog replaces it.
     */
    private PayPingZhengImageDialog imageDialog;


    @Override
    protected void initData() {
        // The view stays in the loading state until the first response or failure switches it.
        MultiStateUtils.toLoading(multiStateView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_look:
                    // Status 0 sends the user to PaymentActivity with the entry id and tag
                    // "release"; any other status shows the entry's getTupian image through
                    // showimageDialog.
                    if (mAdapter.getItem(position).getStatus() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mAdapter.getItem(position).getId() + "");
                        bundle.putString("tag", "release");
                        startActivity(PaymentActivity.class, bundle);
                    } else {
                        showimageDialog(mAdapter.getItem(position).getTupian());
                    }
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.page = 1;
        getData();
    }

    private void getData() {
        // The record id always comes from the "id" intent extra. onResume refetches from the
        // first page.
        presenter.newtransactionReleaseRecord(page, getIntent().getStringExtra("id"));
    }

    @Override
    protected void initView() {
        // The layout is the same as the other detail screen, minus the status-bar styling; the
        // adapter uses item_my_trade_release_record1.
        setSupportActionBar(toolbar);
        toolbarTitle.setText("发布详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new NewMyTradeReleaseRecordDetailsAdapter2(R.layout.item_my_trade_release_record1, mList);
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Load-more increments page and fetches, so its rows are appended; refresh resets page to
        // 1 so its rows replace the list.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            this.page++;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            this.page = 1;
            getData();
        });
        // Tapping the empty or error view shows loading again and refetches the current page
        // value; page is not reset here, so a failure on page 1 retries page 1.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getData();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_transaction_record_details;
    }

    @Override
    public MyTradeReleaseRecordDetailsPresenter createPresenter() {
        return new MyTradeReleaseRecordDetailsPresenter();
    }


    /**
     * All contract callbacks from here on, except newtransactionReleaseRecord, are empty because
     * this screen sends no actions to the presenter.
     */
    @Override
    public void transactionOperation(Object s) {

    }

    @Override
    public void transactionReleaseRecord(MyTradeReleaseRecordDetailsResult result) {

    }

    @Override
    public void shensu(Object s) {

    }

    @Override
    public void confirm(Object s) {

    }

    @Override
    public void cancelShensu(Object s) {

    }

    @Override
    public void newtransactionOperation(Object s) {

    }

    @Override
    public void newtransactionReleaseRecord(MyTradeReleaseRecordDetailsResult result) {
        // Stops any refresh animation on every response, whether it answers a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        if (result.getData().size() > 0) {
            // Any page with rows switches the view back to content.
            MultiStateUtils.toContent(multiStateView);
            // Page 1 refills mList in place and redraws; later pages append through addData.
            if (page == 1) {
                mList.clear();
                mList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(result.getData());
            }
        } else {
            // Only an empty first page switches to the empty state; an empty later page just ends
            // load-more with no-more-data and keeps the rows already shown.
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void newshensu(Object s) {

    }

    @Override
    public void newconfirm(Object s) {

    }

    @Override
    public void newcancelShensu(Object s) {

    }

    @Override
    public void cancelOrder(Object s) {

    }

    @Override
    public void yuePay(Object s) {

    }

    @Override
    public void onFail() {
        // After the base handling, stops both refresh animations and switches to the error state
        // for any failed request, load-more included; the retry click set in initView leaves that
        // state.
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    /**
     * Builds a new PayPingZhengImageDialog for imageUrl; both its confirm and cancel buttons just
     * dismiss it.
     */
    private void showimageDialog(String imageUrl) {
        imageDialog = new PayPingZhengImageDialog(mContext, R.style.DialogStyle, imageUrl);
        imageDialog.show();
        imageDialog.setClicklistener(new PayPingZhengImageDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                imageDialog.dismiss();
            }

            @Override
            public void doCancel() {
                imageDialog.dismiss();
            }
        });
    }


}
