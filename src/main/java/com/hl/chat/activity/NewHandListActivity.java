/*
 * Shows a paged list of notices fetched from the presenter with the fixed first argument 2 and the
 * current page. Tapping a row opens WebViewActivity with that row's content. initView creates the
 * adapter and the refresh, load-more and retry handlers. initData shows the loading state and
 * requests the first page. getNoticeList replaces or appends rows according to the shared page
 * field, and onFail steps the page back so a failed load-more can be repeated.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hl.chat.R;
import com.hl.chat.adapter.NoticeListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.NoticeListContract;
import com.hl.chat.mvp.model.NoticeListResult;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.mvp.presenter.NoticeListPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 新手教程
 **/
public class NewHandListActivity extends BaseMvpActivity<NoticeListPresenter> implements NoticeListContract.View{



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
    private NoticeListAdapter mAdapter;
    private int page = 1;

    /**
     * The adapter wraps this list, so page-1 results rewrite it in place before the adapter is
     * notified.
     */
    private List<NoticeListResult.DataBean> mList = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        // Reuses the cash-withdrawals layout, which must therefore contain all five ids bound
        // below.
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    private void getSeverData() {

        // The constant 2 is passed unchanged on every request; only the page varies.
        presenter.getNoticeList(2,page);

    }


    @Override
    protected void initView() {

        setSupportActionBar(toolbar);
        toolbarTitle.setText("新手教程");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NoticeListAdapter(R.layout.item_notice_list, mList);

        recyclerView.setAdapter(mAdapter);

        // The page is raised before the request; if the request fails, onFail lowers it again.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });

        // Tapping the empty or error view shows loading and requests the first page again.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                page = 1;
                getSeverData();
            }
        });

        // The row's content string is passed as the "content" extra under a fixed title, not as a
        // URL.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext,WebViewActivity.class)
                    .putExtra("title","详情")
                    .putExtra("content",mAdapter.getItem(position).getContent()));
        });

    }

    @Override
    public NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }


    @Override
    public void getNoticeList(NoticeListResult result) {
        // The refresh indicator is stopped first because this callback answers both refresh and
        // load-more requests.
        smartRefreshLayout.finishRefresh();
        // For example, page 1 with 10 notices replaces the list, page 2 with 10 appends them, and
        // page 1 with none shows the empty state; any empty page ends further load-more.
        if (result.getData().size() > 0) {
            MultiStateUtils.toContent(multiStateView);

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
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void getHeadlinesList(PlatformNoticeResult object) {

    }

    @Override
    public void onFail() {
        super.onFail();
        // Restores the page that last succeeded, so if page 3 fails the value returns to 2 and the
        // next load-more asks for 3 again. The guard keeps the value at 1 or more.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Switches the whole view to the error state, hiding rows that were already loaded.
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
