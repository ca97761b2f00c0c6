/*
 * Shows a paged list of 我的矿机 entries fetched from MyKJPresenter by page number, reusing the
 * withdrawal-record layout. Pull-to-refresh resets page to 1 and load-more increments it, both
 * through getSeverData. getData replaces the list on page 1 and appends on later pages, while
 * MultiStateView switches among loading, content, empty and error states.
 */
package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.MyKjAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyKJContract;
import com.hl.chat.mvp.model.MyKjResult;
import com.hl.chat.mvp.presenter.MyKJPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的矿机
 */
public class MyKjActivity extends BaseMvpActivity<MyKJPresenter> implements MyKJContract.View {
    /**
     * 1-based page number shared by both refresh listeners and by getData, which uses it to choose
     * between replacing and appending.
     */
    private int page=1;

    MultiStateView multiStateView;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    Toolbar toolbar;
    TextView toolbarTitle;

    private MyKjAdapter mAdapter;
    private List<MyKjResult.DataDTO> mList=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    private void getSeverData(){
        // Always requests the current value of page, so callers set page before calling this.
        presenter.getData(page);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("我的矿机");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置默认返回箭头
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示title文字，使用单独的TextView
        toolbar.setNavigationOnClickListener(v -> finish());//返回箭头监听

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAdapter = new MyKjAdapter(R.layout.item_my_kj,mList);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSeverData();
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            getSeverData();
        });

        // Retrying from the empty or error state reloads the current page.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });
    }

    @Override
    public MyKJPresenter createPresenter() {
        return new MyKJPresenter();
    }

    /**
     * Stops both refresh indicators and switches to the error view, even when earlier items are on
     * screen.
     */
    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void getData(MyKjResult result) {
        smartRefreshLayout.finishRefresh();
        // A non-empty page shows the content. Page 1 clears and refills the shared list, and later
        // pages are appended through the adapter.
        if(result.getData().size()>0){
            MultiStateUtils.toContent(multiStateView);
            if(page==1){
                mList.clear();
                mList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            }else{
                // Load-more is finished only in the append branch; the refresh indicator was
                // already stopped above.
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(result.getData());
            }
        }else{
            // An empty first page shows the empty state, while an empty later page keeps the list.
            // For example, if page 3 returns no rows, pages 1 and 2 stay and load-more is marked
            // as having no more data.
            if(page==1){
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
