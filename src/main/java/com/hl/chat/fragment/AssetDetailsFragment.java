/*
 * Shows a paged list of asset records for the pid in the host activity's intent and the type in
 * this fragment's arguments. The first load, pull-to-refresh and load-more all call the presenter
 * with the current page. The presenter answers through getAssetDetails, which replaces the list on
 * page 1 and appends otherwise, or through onFail. The page counter is shared by these paths:
 * load-more advances it before the request, and onFail steps it back.
 */
package com.hl.chat.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.activity.AssetDetailsAdapter;
import com.hl.chat.base.BaseLazyFragment;
import com.hl.chat.mvp.contract.AssetDetailsContract;
import com.hl.chat.mvp.model.AssetDetailsResult;
import com.hl.chat.mvp.presenter.AssetDetailsPresenter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailsFragment extends BaseLazyFragment<AssetDetailsPresenter> implements AssetDetailsContract.View {
    /**
     * Read from the arguments in initView, so it is null before that runs.
     */
    String type;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    private AssetDetailsAdapter mAdapter;
    private List<AssetDetailsResult.DataBean> mList = new ArrayList<>();
    /**
     * The 1-based page of the most recent request.
     */
    private int page = 1;//第几页;

    @SuppressLint("ValidFragment")
    public static AssetDetailsFragment newInstance(String type) {
        AssetDetailsFragment fragment = new AssetDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // The first load always starts from page 1.
        page = 1;
        presenter.getAssetDetails(mContext.getIntent().getStringExtra("pid"), page, type);
    }

    @Override
    protected AssetDetailsPresenter createPresenter() {
        return new AssetDetailsPresenter();
    }

    @Override
    protected void initData() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AssetDetailsAdapter(R.layout.item_recharge_records, mList);
        // The empty view appears whenever the list has no items.
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getAssetDetails(mContext.getIntent().getStringExtra("pid"), page, type);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page advances before the response arrives. onFail steps it back.
            page = page + 1;
            presenter.getAssetDetails(mContext.getIntent().getStringExtra("pid"), page, type);
        });
    }

    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 never drops lower. Example: load-more moves page from 2 to 3; if that fails, page
        // returns to 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void getAssetDetails(AssetDetailsResult bean) {
        smartRefreshLayout.finishRefresh();
        // An empty response marks no more data. On page 1 it also empties the list.
        if (bean.getData().size() > 0) {
            if (page == 1) {
                mList.clear();
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                // A first page with fewer than 10 items, for example 7, is treated as the last
                // page.
                if (bean.getData().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                smartRefreshLayout.finishLoadMore();
                // Later pages are appended to what is already shown.
                mAdapter.addData(bean.getData());
            }
        } else {
            if (page == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mineorder;
    }

    /**
     * Required by the contract; this fragment does nothing with it.
     */
    @Override
    public void getTransferOut(Object data) {

    }
}
