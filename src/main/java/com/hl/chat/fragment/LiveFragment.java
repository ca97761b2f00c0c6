/*
 * Sets up a toolbar titled for live content and a two-column grid that first shows five
 * placeholder items, then replaces them with goods rows when LivePresenter returns data. Refresh,
 * load-more and the retry on the empty and error states all call presenter.getLiveData.
 * getLiveData then closes both refresh states and shows the content state, while onFail closes
 * them and shows the error state. Tapping an item in either adapter opens GoodsDetailsActivity
 * with an empty bundle.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.activity.GoodsDetailsActivity;
import com.hl.chat.adapter.GoodsListAdapter;
import com.hl.chat.adapter.LiveAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.LiveContract;
import com.hl.chat.mvp.model.HomeGoodsList;
import com.hl.chat.mvp.model.LiveDataResult;
import com.hl.chat.mvp.presenter.LivePresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseMvpFragment<LivePresenter> implements LiveContract.View {


    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultiStateView stateView;
    TextView toolbarTitle;
    Toolbar toolbar;
    RelativeLayout rl;


    /**
     * Stores the given type in the new fragment's arguments under the key "type".
     */
    public static LiveFragment newInstance(String type) {
        LiveFragment reMenBKFragment = new LiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        reMenBKFragment.setArguments(bundle);
        return reMenBKFragment;
    }

    private List<String> mList = new ArrayList<>();
    private LiveAdapter liveAdapter;
    private int page = 1;
    private String type = "";

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter();
    }


    @Override
    protected void initView(View parentView) {
        // The toolbar must be installed as the action bar before getSupportActionBar can return it
        // to adjust below.
        mContext.setSupportActionBar(toolbar);
        toolbarTitle.setText("直播");
        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(false);//不显示默认向左的箭头
        mContext.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Five blank strings fill the grid with placeholder cells until real data arrives.
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        liveAdapter = new LiveAdapter(R.layout.item_live, mList);
        recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            mContext.startActivity(GoodsDetailsActivity.class, bundle);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getLiveData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getLiveData();
        });

        // Both the empty and the error state retry the same way: show loading, then request again.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            //错误点击重试
            MultiStateUtils.toLoading(stateView);
            presenter.getLiveData();
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live;
    }

    @Override
    public void getLiveData(List<LiveDataResult> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Each result builds a new adapter and swaps it in, so the placeholder LiveAdapter is
        // replaced and new results do not add to earlier ones.
        GoodsListAdapter goodsListAdapter = new GoodsListAdapter(R.layout.item_home_goods, new ArrayList<HomeGoodsList>(list));
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            mContext.startActivity(GoodsDetailsActivity.class, bundle);
        });
        recyclerView.setAdapter(goodsListAdapter);
    }

    @Override
    public void onFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The grid keeps whatever adapter it had before; only the state view switches to the error
        // layout.
        MultiStateUtils.toError1(stateView);
    }
}
