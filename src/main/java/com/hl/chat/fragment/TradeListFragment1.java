/*
 * Shows a paged list of trade offers for one type read from the arguments. Tapping a row's child
 * view opens a buy dialog for type 1 or a sell dialog for type 2. Every loading path shares the
 * page field: the first load, onResume, becoming visible, pull-to-refresh and the error retry
 * reset it to 1, and load-more increments it. getData replaces the rows for page 1 and appends
 * them otherwise, while onFail undoes a failed load-more step. initData sets a listener on
 * mAdapter, so initView must create the adapter first.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.adapter.TradeListAdapter1;
import com.hl.chat.base.BaseLazyFragment;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.TradeContract;
import com.hl.chat.mvp.model.TradeListResult;
import com.hl.chat.mvp.presenter.TradePresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.dialog.TradeBuyDialog;
import com.hl.chat.view.dialog.TradeSellDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TradeListFragment1 extends BaseLazyFragment<TradePresenter> implements TradeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    TradeListAdapter1 mAdapter;
    /**
     * Read from the arguments in initView and 0 if the key is absent, in which case taps open no
     * dialog. It is sent to the server as a string, for example 2 becomes "2".
     */
    int type;

    private List<TradeListResult.DataDTO> mList = new ArrayList<>();
    private int page = 1;
    /**
     * True only while a load-more request is waiting for its answer; onFail uses it to tell a
     * failed next page apart from a failed reload.
     */
    private boolean loadingMore = false;


    @Override
    protected void loadData() {
        presenter.getData(page, "" + type);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and drops the pages loaded by scrolling.
        page = 1;
        presenter.getData(page, "" + type);
    }

    public static TradeListFragment1 newInstance(int type) {
        TradeListFragment1 fragment = new TradeListFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trade_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected TradePresenter createPresenter() {
        return new TradePresenter();
    }

    @Override
    protected void initData() {
        // Both branches build a new dialog for the tapped row and send the order through
        // presenter.tradeBuy; only the type argument tells a buy from a sell.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (type == 1) {
                tradeBuyDialog = new TradeBuyDialog(mContext, R.style.ActionSheetDialogStyle, mAdapter.getItem(position));
                tradeBuyDialog.show();
                tradeBuyDialog.setClicklistener(new TradeBuyDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String coinAmount, String unitPrice, String payType) {
                        tradeBuyDialog.dismiss();
                        // The loading dialog stays open until buySuccess or onFail closes it.
                        ProgressDialogUtils.createLoadingDialog(mContext);
                        presenter.tradeBuy(mAdapter.getItem(position).getId() + "", coinAmount, unitPrice, type, payType);
                    }

                    @Override
                    public void doCancel() {
                        tradeBuyDialog.dismiss();
                    }
                });
            }
            if (type == 2) {
                tradeSellDialog = new TradeSellDialog(mContext, R.style.ActionSheetDialogStyle, mAdapter.getItem(position));
                tradeSellDialog.show();
                tradeSellDialog.setClicklistener(new TradeSellDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String coinAmount, String unitPrice, String payType) {
                        tradeSellDialog.dismiss();
                        ProgressDialogUtils.createLoadingDialog(mContext);
                        presenter.tradeBuy(mAdapter.getItem(position).getId() + "", coinAmount, unitPrice, type, payType);
                    }

                    @Override
                    public void doCancel() {
                        tradeSellDialog.dismiss();
                    }
                });

            }
        });

    }

    TradeBuyDialog tradeBuyDialog;
    TradeSellDialog tradeSellDialog;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // type has to be set before this point because the adapter receives it when it is built.
        mAdapter = new TradeListAdapter1(R.layout.item_trade_list, mList, type);
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingMore = true;
            // The page is advanced before the request, for example from 2 to 3.
            page++;
            presenter.getData(page, "" + type);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(page, "" + type);
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, new SimpleListener() {
            @Override
            public void onResult() {
                // Retrying from the empty or error state shows the loading state and reloads from
                // page 1.
                MultiStateUtils.toLoading(stateView);
                page = 1;
                presenter.getData(page, "" + type);
            }
        });
    }

    @Override
    public void onFail() {
        super.onFail();
        // Example: if a load-more for page 3 fails, page goes back to 2 so the next load-more asks
        // for 3 again. A failed page-1 request leaves page at 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        // Both indicators are stopped because the failed request may have come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void buySuccess(Object data) {
        // Only the loading dialog is closed; the list is not reloaded here.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(TradeListResult data) {
        // The flag and the dialogs are cleared first; a null result changes nothing else.
        loadingMore = false;
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        if (data != null) {
            if (data.getData().size() > 0) {
                if (page == 1) {
                    mList.clear();
                    mList.addAll(data.getData());
                    mAdapter.setNewData(data.getData());
                    // A first page with fewer than 10 items, for example 7, marks the end so
                    // load-more stops, and 10 or more turns it back on.
                    if (data.getData().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                } else {
                    // A later page is appended. A short one does not mark the end, so the end is
                    // only set once the next request returns no items.
                    refreshLayout.finishLoadMore();
                    mAdapter.addData(data.getData());
                }
            } else {
                if (page == 1) {
                    // An empty first page clears the rows so the empty view shows.
                    mAdapter.setNewData(data.getData());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads page 1; being hidden does nothing.
        if (!isHidden()) {
            page = 1;
            presenter.getData(page, "" + type);
        }
    }

    /**
     * Gives code holding this fragment access to its refresh layout.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void getNewData(TradeListResult data) {

    }

    @Override
    public void newBuySuccess(Object data) {

    }

}
