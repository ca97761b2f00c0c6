/*
 * Shows a paged list of transfer records for the "pid" passed in the launching intent, fetched
 * through TransferRecordPresenter. Pull-to-refresh sets page back to 1 and load-more raises it by
 * one, and both then call getSeverData. The presenter answers through getTransferRecord or onFail.
 * The shared page counter decides whether a reply replaces the list or is appended to it. A
 * multi-state view moves between loading, content, empty and error, and a tap on the empty or
 * error view shows loading and asks again.
 */
package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.adapter.TransferRecordAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.TransferRecordContract;
import com.hl.chat.mvp.model.TransferRecordResult;
import com.hl.chat.mvp.presenter.TransferRecordPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordActivity  extends BaseMvpActivity<TransferRecordPresenter> implements TransferRecordContract.View {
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
    /**
     * Current page, read by getTransferRecord to choose between replacing and appending; for
     * example, two load-mores after a refresh make it 3.
     */
    private int page = 1;
    private TransferRecordAdapter mAdapter;
    /**
     * This is the same list instance given to mAdapter, so the page-1 branch clears and refills it
     * in place and then notifies the adapter.
     */
    private List<TransferRecordResult.DataDTO> mList = new ArrayList<>();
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
        // Sends the current page; the reply arrives later in getTransferRecord or onFail.
        presenter.getTransferRecord(getIntent().getStringExtra("pid"),page);
    }


    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.transfer_record));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TransferRecordAdapter(R.layout.item_recharge_records, mList);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page =1;
            getSeverData();
        });
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });
    }

    @Override
    public TransferRecordPresenter createPresenter() {
        return new TransferRecordPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Both refresh and load-more are closed so neither spinner stays open after a failure.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void getTransferRecord(TransferRecordResult transferRecordResult) {
        smartRefreshLayout.finishRefresh();
        // An empty reply means there are no more records. On page 1 the empty view is shown, and
        // on any page load-more is closed with no more data. For example, an empty page 3 leaves
        // pages 1 and 2 visible and stops the footer.
        if (transferRecordResult.getData().size()>0){
            MultiStateUtils.toContent(multiStateView);
            if (page == 1) {
                mList.clear();
                mList.addAll(transferRecordResult.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(transferRecordResult.getData());
            }
        }else {
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
