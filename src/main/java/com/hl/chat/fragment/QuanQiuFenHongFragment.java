/*
 * Shows a paged list of payout records supplied by the presenter. initData requests page 1,
 * pull-to-refresh goes back to page 1, and load-more asks for the next page. Each answer comes
 * back through getData or onFail. The page counter is the shared state: getData reads it to choose
 * between replacing and appending. onFail steps it back after a failed load-more, so the same page
 * is requested again next time.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.adapter.QuanqiuFenHongRecordAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.QqfhContract;
import com.hl.chat.mvp.model.QuanQiuFenhongRecordResult;
import com.hl.chat.mvp.presenter.QuanQiuFenhongPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 全网加权: the global pool's payout records, ten to a page; pull to refresh, scroll for more.
 */
public class QuanQiuFenHongFragment extends BaseMvpFragment<QuanQiuFenhongPresenter> implements QqfhContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private QuanqiuFenHongRecordAdapter mAdapter;
    private List<QuanQiuFenhongRecordResult.ListDTO.DataDTO> mList = new ArrayList<>();
    /**
     * The page most recently requested, starting at 1; it is raised before the request goes out.
     */
    private int page = 1;//第几页

    @Override
    protected QuanQiuFenhongPresenter createPresenter() {
        return new QuanQiuFenhongPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quan_qiu_fen_hong;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new QuanqiuFenHongRecordAdapter(R.layout.rl_item_qqfh_record, mList);
        // The adapter shows this view whenever mList is empty, including before the first answer
        // arrives.
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
        // Refresh restarts from page 1 so that the answer replaces the list instead of being added
        // to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(page);
        });
        // Example: with pages 1 and 2 shown, load-more sets page to 3 and requests it; if that
        // fails, onFail sets it back to 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getData(page);
        });
    }

    @Override
    protected void initData() {
        presenter.getData(page);
    }

    @Override
    public void getData(QuanQiuFenhongRecordResult data) {
        refreshLayout.finishRefresh();
        List<QuanQiuFenhongRecordResult.ListDTO.DataDTO> list = data.getList().getData();
        if (list.size() > 0) {
            // Page 1 replaces the shown data; any later page is appended and ends the load-more
            // spinner.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                refreshLayout.finishLoadMore();
                mAdapter.addData(list);
            }
        } else {
            // An empty page marks the end of the records.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        // Only a load-more raised page, so only a failed load-more steps it back; after a failed
        // refresh, page stays at 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both spinners are finished, since the failure may come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
