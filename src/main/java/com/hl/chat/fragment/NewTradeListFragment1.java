/*
 * Lists trade orders of one type and lets the user act on an entry through a buy dialog (type 1)
 * or a sell dialog (type 2); confirming either sends presenter.newTradeBuy with the item id. Every
 * load goes through presenter.getNewData with page, type and tag as strings. Page 1 is requested
 * from loadData, onResume, refresh, the empty/error retry, a successful trade and when the
 * fragment is shown again; load-more asks for the next page. getNewData replaces the list on page
 * 1 and appends on later pages, and onFail rolls page back after a failed load-more.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.NewTradeListAdapter1;
import com.hl.chat.base.BaseLazyFragment;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.TradeContract;
import com.hl.chat.mvp.model.TradeListResult;
import com.hl.chat.mvp.presenter.TradePresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.dialog.NewTradeBuyDialog;
import com.hl.chat.view.dialog.NewTradeSellDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单
 * <p>
 * 交易 交易列表
 */
public class NewTradeListFragment1 extends BaseLazyFragment<TradePresenter> implements TradeContract.View {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultiStateView stateView;

    /**
     * Read from the arguments in initView. With 0, neither dialog branch in initData matches, so
     * child clicks do nothing.
     */
    int type; //1购买 2出售
    private List<TradeListResult.DataDTO> mList = new ArrayList<>();
    NewTradeListAdapter1 mAdapter;

    private int page = 1;
    /**
     * This is fixed at 2 here, sent with every list request, and also handed to the adapter.
     */
    private int tag = 2;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trade_list;
    }

    public static NewTradeListFragment1 newInstance(int type) {
        NewTradeListFragment1 fragment = new NewTradeListFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        page = 1;
        presenter.getNewData(page, "" + type, "" + tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        presenter.getNewData(page, "" + type, "" + tag);
    }

    @Override
    protected TradePresenter createPresenter() {
        return new TradePresenter();
    }

    @Override
    protected void initData() {
        // position is captured by each dialog's confirm callback, so the id sent is always that of
        // the tapped item.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (type == 2) {
                tradeSellDialog = new NewTradeSellDialog(mContext, R.style.ActionSheetDialogStyle, mAdapter.getItem(position));
                tradeSellDialog.show();
                tradeSellDialog.setClicklistener(new NewTradeSellDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String one, String price, String payPwd) {
                        tradeSellDialog.dismiss();
                        // This dialog is closed by newBuySuccess, buySuccess or onFail.
                        ProgressDialogUtils.createLoadingDialog(mContext);
                        presenter.newTradeBuy("" + mAdapter.getItem(position).getId(), one, price, type, payPwd);
                    }

                    @Override
                    public void doCancel() {
                        tradeSellDialog.dismiss();
                    }
                });
            }

            if (type == 1) {
                tradeBuyDialog = new NewTradeBuyDialog(mContext, R.style.ActionSheetDialogStyle, mAdapter.getItem(position));
                tradeBuyDialog.show();
                tradeBuyDialog.setClicklistener(new NewTradeBuyDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String one, String price, String password) {
                        tradeBuyDialog.dismiss();
                        ProgressDialogUtils.createLoadingDialog(mContext);
                        // Both branches call the same presenter method; only the type argument
                        // tells a buy from a sell.
                        presenter.newTradeBuy("" + mAdapter.getItem(position).getId(), one, price, type, password);
                    }

                    @Override
                    public void doCancel() {
                        tradeBuyDialog.dismiss();
                    }
                });
            }
        });

    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NewTradeListAdapter1(R.layout.item_new_trade_list,mList,tag);
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getNewData(page, "" + type, "" + tag);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getNewData(page, "" + type, "" + tag);
        });

        // Retrying from the empty or error state shows the loading state first, then reloads page
        // 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(stateView);
                page = 1;
                presenter.getNewData(page, "" + type, "" + tag);
            }
        });
    }


    @Override
    public void onFail() {
        super.onFail();

        // The refresh state is read before finishRefresh and finishLoadMore run, while it still
        // reflects the failed request. For example, a failed load of page 3 puts page back to 2.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


        ProgressDialogUtils.cancelLoadingDialog();
    }

    NewTradeBuyDialog tradeBuyDialog;
    NewTradeSellDialog tradeSellDialog;

    @Override
    public void getData(TradeListResult result) {

    }

    @Override
    public void buySuccess(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();

    }

    @Override
    public void getNewData(TradeListResult result) {
        // Every list response also closes any loading dialog still showing.
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        if (result != null) {
            if (result.getData().size() > 0) {
                if (page == 1) {
                    mList.clear();
                    mList.addAll(result.getData());
                    mAdapter.setNewData(result.getData());

                    // Ten items is the full-page threshold. For example, 4 items on page 1 disable
                    // load-more; 10 items reset it.
                    if (result.getData().size()<10){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.resetNoMoreData();
                    }

                } else {
                    refreshLayout.finishLoadMore();
                    mAdapter.addData(result.getData());
                }
            } else {
                // An empty page 1 clears the adapter so its empty view appears. An empty later
                // page only ends load-more and leaves page incremented.
                if (page==1){
                    refreshLayout.resetNoMoreData();
                    mAdapter.setNewData(result.getData());
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void newBuySuccess(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();

        // After a successful trade, page 1 is reloaded so the list reflects it.
        page = 1;
        presenter.getNewData(page, "" + type, "" + tag);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This uses isHidden() rather than the hidden argument; the list is reloaded from page 1
        // each time the fragment becomes visible.
        if (!isHidden()) {//重新显示时刷新列表
            page = 1;
            presenter.getNewData(page, "" + type, "" + tag);
        }
    }

    /**
     * Exposes the bound layout to callers; it is null after the binding's unbind.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
