/*
 * Runs the same paged, pull-to-refresh flow as MyTeamDetailsListActivity, but for
 * MyTeamDetailsResult3 records in the activity_cash_withdrawals_record layout with
 * item_asset_record rows. initView wires the toolbar, list, refresh and retry listeners, then
 * initData shows loading and requests page 1 for the intent's "type". getMyTeamDetails and onFail
 * close the refresh indicators and pick the multi-state view's state. page and mList are shared
 * between the listeners and the result callback.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.MyTeamDetailsListAdapter3;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyTeamDetailsContract3;
import com.hl.chat.mvp.model.MyTeamDetailsResult3;
import com.hl.chat.mvp.presenter.MyTeamDetailsListPresenter3;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.view.LinearItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyTeamDetailsListActivity3 extends BaseMvpActivity<MyTeamDetailsListPresenter3> implements MyTeamDetailsContract3.View{


    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;


    private MyTeamDetailsListAdapter3 mAdapter;
    /**
     * Current page. Refresh sets it to 1 and load-more increments it before each request. The
     * result handler uses page == 1 to decide whether to replace or append.
     */
    private int page = 1;
    private String type;
    /**
     * Owned jointly with the adapter, which is built on this exact list, so clearing and refilling
     * it here changes what the adapter shows.
     */
    private List<MyTeamDetailsResult3.DataDTO> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected void initData() {
        // The "type" extra is read once and reused for every page. A missing extra gives null,
        // which is passed through as is.
        type = getIntent().getStringExtra("type");
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    /**
     * Requests the page currently stored in the field, so the caller sets page first.
     */
    private void getSeverData() {
        presenter.getMyTeamDetails(
                type,
                page
        );
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // The visible title comes from the "title" extra, and the built-in title is turned off two
        // lines below so it does not show twice.
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Row spacing is 6 and transparent here, tighter than the 10 used by
        // MyTeamDetailsListActivity.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(mContext)
                .height(6)
                .color(mContext.getResources().getColor(R.color.transparent));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(linearItemDecoration);
        mAdapter = new MyTeamDetailsListAdapter3(R.layout.item_asset_record, mList);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with pages 1 and 2 loaded, a swipe up sets page to 3 and requests it.
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });
        // Retry from the empty or error view reuses the current page value instead of resetting
        // it.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });
    }

    @Override
    public MyTeamDetailsListPresenter3 createPresenter() {
        return new MyTeamDetailsListPresenter3();
    }

    @Override
    public void onFail() {
        super.onFail();
        // The request type is not tracked, so both indicators are closed on failure before the
        // error view is shown.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void getMyTeamDetails(MyTeamDetailsResult3 result) {
        smartRefreshLayout.finishRefresh();
        // Switched to content before the size check. An empty first page then overrides this with
        // the empty state.
        MultiStateUtils.toContent(multiStateView);
        if (result.getData().size() > 0) {
            // Page 1 with 4 rows clears the old rows, adds the 4 and redraws. Later pages append
            // through addData, which adds to the adapter's list and closes the load-more
            // indicator.
            if (page == 1) {
                mList.clear();
                mList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(result.getData());
            }
        } else {
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            // Runs for any empty page. On page 1 the empty view also shows, while on later pages
            // the loaded rows stay.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
