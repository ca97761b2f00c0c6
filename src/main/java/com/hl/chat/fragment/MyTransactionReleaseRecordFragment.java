/*
 * Lists the user's published trade records of one type, 1 for selling and 2 for buying, page by
 * page through MyTradeReleaseRecordPresenter. Requests go out on resume, pull-to-refresh,
 * load-more, a type switch in the popup and after a take-down; each sends the type as a string and
 * the page. The presenter answers through transactionReleaseRecord or onFail. page is the shared
 * cursor: reset to 1 for every reload, advanced by load-more and stepped back when a load-more
 * fails. Row buttons are dispatched by their label text to a take-down request or to one of two
 * detail screens.
 */
package com.hl.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.activity.MyTransactionReleaseRecordDetailsActivity;
import com.hl.chat.activity.MyTransactionReleaseRecordDetailsActivity2;
import com.hl.chat.adapter.MyTradeReleaseRecordListAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordContract;
import com.hl.chat.mvp.model.MyTradeReleaseResult;
import com.hl.chat.mvp.presenter.MyTradeReleaseRecordPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易发布记录列表
 *
 */
public class MyTransactionReleaseRecordFragment extends BaseMvpFragment<MyTradeReleaseRecordPresenter> implements MyTransactionReleaseRecordContract.View {

    RecyclerView recyclerView;
    MultiStateView stateView;
    SmartRefreshLayout refreshLayout;
    TextView tvSelect;

    private MyTradeReleaseRecordListAdapter mAdapter;
    private List<MyTradeReleaseResult.DataDTO> mList = new ArrayList<>();
    /**
     * 1-based page of the last request; transactionReleaseRecord uses it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Read from the arguments in initView (0 if absent) and replaced by the popup choice.
     */
    private int type; //交易类型 1 售卖 2收购
    private EasyPopup easyPopup;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a detail screen reloads the current type from
        // the first page.
        page = 1;
        presenter.transactionReleaseRecord(type+"",page);
    }

    /**
     * The type travels in the fragment arguments, so it is restored with the fragment and read
     * back in initView.
     */
    public static MyTransactionReleaseRecordFragment newInstance(int type) {
        MyTransactionReleaseRecordFragment fragment = new MyTransactionReleaseRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MyTradeReleaseRecordPresenter createPresenter() {
        return new MyTradeReleaseRecordPresenter();
    }
    @Override
    public void newTransactionReleaseRecord(MyTradeReleaseResult result) {

    }

    @Override
    public void newTransactionOperation(Object o) {

    }
    @Override
    protected void initData() {
        // Child clicks check the row's button label; '下架' sends a take-down request under a
        // loading dialog, whose result arrives in transactionOperation, while the other two labels
        // open different detail screens with the record id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //下架
            if(mAdapter.getItem(position).getAnniu1().equals("下架")){
            ProgressDialogUtils.createLoadingDialog(mContext);
            presenter.transactionOperation(mAdapter.getItem(position).getId()+"");
            }
            //去确认
            if(mAdapter.getItem(position).getAnniu1().equals("去确认")){
                Bundle bundle = new Bundle();
                bundle.putString("id",mAdapter.getItem(position).getId()+"");
                mContext.startActivity(MyTransactionReleaseRecordDetailsActivity.class, bundle);
            }
            //去付款
            if(mAdapter.getItem(position).getAnniu1().equals("去付款")){
                Bundle bundle = new Bundle();
                bundle.putString("id",mAdapter.getItem(position).getId()+"");
                mContext.startActivity(MyTransactionReleaseRecordDetailsActivity2.class, bundle);
            }
        });

        // A tap elsewhere on the row always opens the first detail screen, whatever the button
        // label.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",mAdapter.getItem(position).getId()+"");
            mContext.startActivity(MyTransactionReleaseRecordDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments type stays 0; the selector label is set to '售卖' below regardless
            // of the argument.
            type = bundle.getInt("type", 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyTradeReleaseRecordListAdapter(R.layout.item_my_trade_release_record, mList);
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_emptyview,null));
        recyclerView.setAdapter(mAdapter);

        // Load-more advances page before requesting; onFail steps it back if that request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.transactionReleaseRecord(type+"",page);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.transactionReleaseRecord(type+"",page);
        });
        tvSelect.setText("售卖");
        initPop();
    }

    private void initPop() {
        // Popup with the two type choices, shown under tvSelect by onClick; it dims the screen
        // behind it and closes on outside touches.
        easyPopup = EasyPopup.create()
                .setContentView(mContext, R.layout.layout_msg_type_pop)
                .setFocusAndOutsideEnable(true)
                .setWidth((int) getResources().getDimension(R.dimen.dp_164))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .apply();
        TextView tvOne = easyPopup.findViewById(R.id.tv_one);
        TextView tvTwo = easyPopup.findViewById(R.id.tv_two);
        // Each choice resets to page 1 before requesting, so the new type's list replaces the old
        // one.
        tvOne.setOnClickListener(view -> {
            easyPopup.dismiss();
            page = 1;
            type = 1;

            presenter.transactionReleaseRecord(type+"",page);
            tvSelect.setText("售卖");
        });

        tvTwo.setOnClickListener(view -> {
            easyPopup.dismiss();
            type = 2;
            page = 1;
            presenter.transactionReleaseRecord(type+"",page);
            tvSelect.setText("收购");
        });
    }

    public void onClick() {
        easyPopup.showAtAnchorView(tvSelect, 2, 0, 120, 10);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_order_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onFail() {
        super.onFail();
        // Only a failed load-more rolls page back, e.g. a failed request for page 3 returns it to
        // 2 so the next load-more asks for 3 again; refresh, load-more and the loading dialog are
        // all closed.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    public void transactionReleaseRecord(MyTradeReleaseResult result) {
        refreshLayout.finishRefresh();
        if (result != null) {
            // A first page with fewer than 10 rows ends paging at once, e.g. 7 rows, while a full
            // page re-enables load-more. Later non-empty pages are appended to the adapter only,
            // and mList is refreshed only from a non-empty first page.
            if (result.getData().size() > 0) {
                if (page == 1) {
                    mList.clear();
                    mList.addAll(result.getData());
                    mAdapter.setNewData(result.getData());
                    if (result.getData().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    mAdapter.addData(result.getData());
                }

            } else {
                if (page == 1) {
                    // An empty first page clears the adapter so its empty view shows; an empty
                    // later page ends paging.
                    mAdapter.setNewData(result.getData());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void transactionOperation(Object o) {
        // After a take-down the dialog closes and the list reloads from page 1 to show the changed
        // state.
        ProgressDialogUtils.cancelLoadingDialog();
        page = 1;
        presenter.transactionReleaseRecord(type+"",page);
    }

}
