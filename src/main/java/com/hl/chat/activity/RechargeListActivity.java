/*
 * Shows the recharge records for the pid passed in the intent, page by page. initData shows the
 * loading state and asks the presenter for page 1. The presenter answers through getRechargeRecord
 * or onFail. Pull-to-refresh, load-more and the retry tap all go through getSeverData, sharing the
 * page counter, which the callbacks use to decide whether to replace the list, append to it or
 * stop paging.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.adapter.RechargeRecordAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.RechargeRecordContract;
import com.hl.chat.mvp.model.RechargeRecordResult;
import com.hl.chat.mvp.presenter.RechargeRecordPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeListActivity extends BaseMvpActivity<RechargeRecordPresenter> implements RechargeRecordContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Page currently requested; getRechargeRecord reads it to choose between replacing and
     * appending.
     */
    private int page = 1;

    private RechargeRecordAdapter mAdapter;

    /**
     * Set from the intent extra in initData and passed unchanged with every request.
     */
    private String pid = "";
    private List<RechargeRecordResult.DataDTO> mList = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected void initData() {
        pid = getIntent().getStringExtra("pid");
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    private void getSeverData(){
        presenter.getRechargeRecord(pid,page);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.recharge_record));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RechargeRecordAdapter(R.layout.item_recharge_records_one, mList);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request and onFail undoes it, so after a
            // failed load-more the next attempt asks for the same page again.
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });

        // Retrying from the empty or error state reloads from page 1.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                page = 1;
                getSeverData();
            }
        });

    }

    @Override
    public RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Page 1 is never decremented, so a failed first load or refresh stays at page 1.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void getRechargeRecord(RechargeRecordResult rechargeRecordResult) {
        smartRefreshLayout.finishRefresh();
        if (rechargeRecordResult.getData().size() > 0){
            MultiStateUtils.toContent(multiStateView);
            // Page 1 replaces mList in place, since the adapter was built on this list; later
            // pages are appended through the adapter.
            if (page == 1){
                mList.clear();
                mList.addAll(rechargeRecordResult.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(rechargeRecordResult.getData());
            }

        }else {
            // An empty first page shows the empty state. An empty later page keeps the loaded
            // rows, and in both cases further load-more is stopped. For example, if page 3 returns
            // nothing, rows from pages 1–2 stay and page remains 3 until a refresh resets it.
            if (page == 1){
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
