/*
 * Lists the user's orders in two tabs that share one RecyclerView and one refresh layout. Tab 0
 * loads through the activity's main presenter and tab 1 through a second presenter that initView
 * attaches and onDestroy detaches. Both replies end in show(), which pages against the shared
 * page/loadingPage pair. Each reply type is dropped when its tab is no longer selected, so a late
 * reply cannot fill the wrong list.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.MineOrderAdapter;
import com.hl.chat.adapter.YXOrderListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.MineOrderContract;
import com.hl.chat.mvp.contract.YXOrderListContract;
import com.hl.chat.mvp.model.MineOrderResult;
import com.hl.chat.mvp.model.YXOrderList;
import com.hl.chat.mvp.presenter.MineOrderPresenter;
import com.hl.chat.mvp.presenter.YXOrderListPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * My orders, in two tabs chosen by the "tag" extra: 0 the preferred-goods (优选) orders, whose
 * "复投" button re-invests an order; 1 the accompany (陪玩) orders, whose rows open
 * OrderDetailsActivity. Pull to refresh reloads page 1, pulling up loads the next page.
 */
public class MineOrderActivity1 extends BaseMvpActivity<YXOrderListPresenter> implements YXOrderListContract.View, MineOrderContract.View {
    /**
     * Page size sent to the tab-1 request; the tab-0 request passes only the page number.
     */
    private static final int LIMIT = 10;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tab_yx)
    TextView tvTabYx;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Second presenter besides the base class's; it is not managed by the base class, so it is
     * attached and detached here.
     */
    private final MineOrderPresenter orderPresenter = new MineOrderPresenter();
    /**
     * Backing lists are handed to the adapters by reference, so show() edits them in place and
     * then notifies the adapter.
     */
    private final List<YXOrderList.DataDTO> yxList = new ArrayList<>();
    private final List<MineOrderResult.DataDTO> orderList = new ArrayList<>();
    private YXOrderListAdapter yxAdapter;
    private MineOrderAdapter orderAdapter;
    /**
     * Currently selected tab, 0 or 1; load() and both reply callbacks check it.
     */
    private int tab;
    /** The last page shown, and the page asked for. */
    private int page = 1;
    /**
     * Differs from page only while a request is in flight; for example, with page 2, pulling up
     * sets loadingPage to 3 and page stays 2 until rows arrive.
     */
    private int loadingPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_order1;
    }

    @Override
    public YXOrderListPresenter createPresenter() {
        return new YXOrderListPresenter();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
        // Must precede any load(), because selectTab in initData may call orderPresenter straight
        // away.
        orderPresenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        yxAdapter = new YXOrderListAdapter(R.layout.item_yx_order, yxList);
        yxAdapter.setEmptyView(View.inflate(this, R.layout.item_emptyview, null));
        // Any child-view click on a row re-invests that row's order; its id is sent as a string.
        yxAdapter.setOnItemChildClickListener((adapter, view, position) -> presenter.getFutou(yxList.get(position).getId() + ""));
        orderAdapter = new MineOrderAdapter(R.layout.item_mine_order, orderList);
        orderAdapter.setEmptyView(View.inflate(this, R.layout.item_emptyview, null));
        // The row's id and state go to OrderDetailsActivity as strings under "id" and "tag".
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", orderList.get(position).getId() + "");
            bundle.putString("tag", orderList.get(position).getState() + "");
            startActivity(OrderDetailsActivity.class, bundle);
        });
        // Refresh restarts from page 1 and load-more asks for the page after the last one shown;
        // both use the tab selected at that moment.
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    protected void initData() {
        // Any extra other than 1, including a missing one, opens tab 0.
        selectTab(getIntent().getIntExtra("tag", 0) == 1 ? 1 : 0);
    }

    @OnClick({R.id.tv_tab_yx, R.id.tv_tab_service})
    public void onClick(View view) {
        // The tab-1 view picks tab 1; the only other bound view picks tab 0.
        selectTab(view.getId() == R.id.tv_tab_service ? 1 : 0);
    }

    /**
     * Swaps the adapter and reloads page 1 on every call, even when the tab is already selected.
     */
    private void selectTab(int tab) {
        this.tab = tab;
        tvTabYx.setSelected(tab == 0);
        tvTabService.setSelected(tab == 1);
        tvTabYx.setTextColor(getResources().getColor(tab == 0 ? R.color.main_color6 : R.color.text_color));
        tvTabService.setTextColor(getResources().getColor(tab == 1 ? R.color.main_color6 : R.color.text_color));
        // Each adapter keeps its own empty view, so the empty state follows the swap.
        recyclerView.setAdapter(tab == 0 ? yxAdapter : orderAdapter);
        load(1);
    }

    /**
     * Records the requested page before the call, so the reply can tell a refresh (1) from a next
     * page.
     */
    private void load(int page) {
        loadingPage = page;
        if (tab == 0) {
            presenter.getOrderList(page);
        } else {
            orderPresenter.getOrderList("", page, LIMIT);
        }
    }

    /**
     * Reply for tab 0; it is ignored when the user has switched to tab 1 in the meantime.
     */
    @Override
    public void getOrderList(YXOrderList result) {
        if (tab == 0) {
            show(result == null ? null : result.getData(), yxList, yxAdapter);
        }
    }

    /**
     * Tab-1 counterpart of the method above, with the same check.
     */
    @Override
    public void getOrderList(MineOrderResult data) {
        if (tab == 1) {
            show(data == null ? null : data.getData(), orderList, orderAdapter);
        }
    }

    /**
     * Puts the loaded page into the list; page 1 replaces it. An empty page ends loading more.
     */
    private <T> void show(List<T> rows, List<T> list, RecyclerView.Adapter<?> adapter) {
        // Called on every reply, including a load-more reply, so a pending refresh spinner always
        // stops.
        refreshLayout.finishRefresh();
        // A page-1 reply replaces the list and re-enables load-more, which an earlier empty page
        // may have switched off.
        if (loadingPage == 1) {
            list.clear();
            page = 1;
            refreshLayout.resetNoMoreData();
        }
        // A null result and an empty page are treated alike: the list is kept and load-more stops.
        // For example, with page 2, an empty page 3 leaves page at 2 and shows no-more-data.
        if (rows == null || rows.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            list.addAll(rows);
            // Advances only when rows arrived, so an empty or failed page is asked for again on
            // the next pull.
            page = loadingPage;
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * After a re-invest succeeds, the current tab is reloaded from page 1 to show the new state.
     */
    @Override
    public void getFutou(Object result) {
        load(1);
    }

    @Override
    public void showLoading() {
        ProgressDialogUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Stops both spinners without touching page, so the same page is retried on the next pull.
     */
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy() so no late tab-1 reply reaches this view.
        orderPresenter.detachView();
        super.onDestroy();
    }
}
