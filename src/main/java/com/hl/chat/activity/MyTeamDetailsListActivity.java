/*
 * Shows a paged, pull-to-refresh list of team detail records, with the category and toolbar title
 * taken from the launching intent's "type" and "title" extras. initView sets up the toolbar, list
 * and listeners, then initData shows the loading state and asks the presenter for page 1. Refresh
 * resets the page to 1 and load-more increments it, and both then call getSeverData. The presenter
 * answers through getMyTeamDetails or onFail, which settle the refresh layout and the multi-state
 * view. mList is shared with the adapter, so page-1 results are written into that same list in
 * place.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.MyTeamDetailsListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyTeamDetailsContract;
import com.hl.chat.mvp.model.MyTeamDetailsResult;
import com.hl.chat.mvp.presenter.MyTeamDetailsListPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.view.LinearItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyTeamDetailsListActivity extends BaseMvpActivity<MyTeamDetailsListPresenter> implements MyTeamDetailsContract.View{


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


    private MyTeamDetailsListAdapter mAdapter;
    /**
     * Page number sent with each request. It starts at 1, refresh resets it to 1 and load-more
     * increments it first, and getMyTeamDetails reads it to choose between replacing and appending
     * rows.
     */
    private int page = 1;
    private String type;
    /**
     * Backing list passed to the adapter by reference. Page 1 clears and refills this same list
     * instead of assigning a new one, so notifyDataSetChanged is enough for the adapter to show
     * it.
     */
    private List<MyTeamDetailsResult.DataDTO> mList = new ArrayList<>();
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_team_details;
    }

    @Override
    protected void initData() {
        // Read once per activity. If the extra is absent, null is passed on to the presenter
        // unchanged.
        type = getIntent().getStringExtra("type");
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    /**
     * Sends the current type and page. Callers must set page before calling, because this method
     * does not change it.
     */
    private void getSeverData() {
        presenter.getMyTeamDetails(
                type,
                page
        );
    }

    @Override
    protected void initView() {
        // The second column header is hidden on this screen. The other two keep whatever the
        // layout sets.
        tvTwo.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        // getSupportActionBar only returns this toolbar after setSupportActionBar above, so these
        // calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Adds transparent gaps of height 10 between rows, so spacing shows without a visible
        // divider colour.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(mContext)
                .height(10)
                .color(mContext.getResources().getColor(R.color.transparent));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(linearItemDecoration);
        mAdapter = new MyTeamDetailsListAdapter(R.layout.rl_item_my_team, mList);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Increments before fetching: after page 1 has loaded, the first swipe up requests
            // page 2.
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });
        // Tapping the empty or error view shows loading again and re-requests the current page
        // value.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });
    }

    @Override
    public MyTeamDetailsListPresenter createPresenter() {
        return new MyTeamDetailsListPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Both the refresh and the load-more indicators are closed because a failure can come from
        // either kind of request. The error view then replaces the list.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void getMyTeamDetails(MyTeamDetailsResult result) {
        smartRefreshLayout.finishRefresh();
        // Content is shown first. An empty first page switches it to the empty state further down.
        MultiStateUtils.toContent(multiStateView);
        if (result.getData().size() > 0) {
            // Example: page 1 with 8 rows clears mList, adds the 8 and redraws. Page 3 with 5 rows
            // appends them through addData, which adds to the list the adapter holds.
            if (page == 1) {
                mList.clear();
                mList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(result.getData());
            }
        } else {
            // Only an empty first page shows the empty state. For example, an empty page 3 keeps
            // the rows already loaded and only marks load-more as having no more data.
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
