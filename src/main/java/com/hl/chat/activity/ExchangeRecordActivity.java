/*
 * Shows exchange records as a paged list. initData shows the loading state and asks the presenter
 * for the current page. The presenter answers through getRecord, which replaces or extends the
 * adapter's list, or through onFail, which shows the error state. Pull-to-refresh resets page to
 * 1, load-more increments it, and tapping the empty or error state reloads the current page. The
 * shared page field decides whether a response replaces the list or is appended.
 */
package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.ExchangeRecordAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.ExchangeRecordContract;
import com.hl.chat.mvp.model.ExchangeRecord;
import com.hl.chat.mvp.presenter.ExchangeRecordPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseMvpActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.View {

    TextView toolbarTitle;
    Toolbar toolbar;
    /**
     * Load-more increments this before sending the request, and onFail leaves it as it is, so a
     * retry from the error state asks for that same page again.
     */
    private int page = 1;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    private ExchangeRecordAdapter mAdapter;
    /**
     * The adapter is built on this list, so page 1 replaces the contents in place rather than
     * assigning a new list.
     */
    private List<ExchangeRecord.DataDTO> mList = new ArrayList<>();
    MultiStateView multiStateView;

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }


    private void getSeverData() {
        presenter.getRecord(page);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("闪兑记录");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> ExchangeRecordActivity.this.finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ExchangeRecordAdapter(R.layout.item_recharge_records, mList);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSeverData();
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });

        // Both the empty and the error state reload with the current page value, not page 1.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView,new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });
    }

    @Override
    public ExchangeRecordPresenter createPresenter() {
        return new ExchangeRecordPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_withdrawals_record;
    }


    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    /**
     * Page 1 with ten items clears the list, adds them and redraws. Page 3 with items appends
     * them. Page 3 with none keeps the list and stops further loading. Page 1 with none shows the
     * empty state.
     */
    @Override
    public void getRecord(ExchangeRecord exchangeRecord) {
        smartRefreshLayout.finishRefresh();
        if (exchangeRecord.getData().size()>0){
            MultiStateUtils.toContent(multiStateView);
            if (page==1) {
                mList.clear();
                mList.addAll(exchangeRecord.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // Load-more is ended here only for a non-empty later page; an empty result ends it
                // through finishLoadMoreWithNoMoreData below.
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(exchangeRecord.getData());
            }
        }else {
            if (page==1){
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
