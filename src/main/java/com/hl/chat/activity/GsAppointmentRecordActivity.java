/*
 * Shows the user's appointment records as a paged list with pull-to-refresh and load-more. page
 * holds the page currently being requested: refresh resets it to 1, load-more increments it and
 * onFail steps it back. getRecord reads page to decide whether to replace the list or append to
 * it. A multi-state view switches between loading, content, empty and error, and tapping the empty
 * or error state reloads the current page.
 */
package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.AppointmentRecordAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.AppointmentRecordContract;
import com.hl.chat.mvp.model.AppointmentRecord;
import com.hl.chat.mvp.presenter.AppointmentRecordPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的共识
 */
public class GsAppointmentRecordActivity extends BaseMvpActivity<AppointmentRecordPresenter> implements AppointmentRecordContract.View {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView toolbarTitle;
    MultiStateView multiStateView;

    private int page = 1;
    /**
     * Shared with the adapter, so page 1 results are swapped in place rather than through a new
     * list.
     */
    private List<AppointmentRecord.DataDTO> mList = new ArrayList<>();
    private AppointmentRecordAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        // Reuses the cash withdrawal record layout, so its ids must match the ones bound in the
        // generated binding.
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    private void getSeverData(){
        presenter.getRecord(page);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("我的共识");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AppointmentRecordAdapter(R.layout.item_gs_records,mList);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so both the reply and any failure see the new page
            // number.
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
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
    public AppointmentRecordPresenter createPresenter() {
        return new AppointmentRecordPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Both finishers are called because the failure could come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed load-more keeps the shown pages and steps back so the same page is requested again.
        if (page > 1) {
            page--;
        } else {
            MultiStateUtils.toError(multiStateView);
        }
    }

    @Override
    public void getRecord(AppointmentRecord data) {
        smartRefreshLayout.finishRefresh();
        // A non-empty page 1 replaces the list, and a non-empty later page is appended; for
        // example, page 2 with ten records adds them after the ones already shown.
        if (data.getData().size() > 0) {
            MultiStateUtils.toContent(multiStateView);
            if (page == 1) {
                mList.clear();
                mList.addAll(data.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(data.getData());
            }
        } else {
            // An empty later page keeps the shown records and page keeps its value, while an empty
            // page 1 shows the empty state; in both cases load-more is marked as having no more
            // data.
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
