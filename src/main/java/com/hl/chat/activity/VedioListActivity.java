/*
 * Shows a two-column grid of video items loaded page by page from the presenter, with the trimmed
 * search text sent as the keyword on each request. Refresh, resume and the search button reset
 * `page` to 1, and load-more increments it. `getData` then replaces the list when `page` is 1 and
 * appends otherwise, and `onFail` steps the counter back. The view fields are assigned by
 * VedioListActivity_ViewBinding, which also routes the search icon's clicks to `onViewClicked`.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.VideoListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.VideoListContract;
import com.hl.chat.mvp.model.VideoListResult;
import com.hl.chat.mvp.presenter.VideoListPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VedioListActivity extends BaseMvpActivity<VideoListPresenter> implements VideoListContract.View {

    View tvLine;

    TextView toolbarTitle;

    Toolbar toolbar;

    View vLine;

    RelativeLayout rl;
    TextView etGoodsName;

    ImageView ivSearch;

    LinearLayout llSearch;

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;


    private VideoListAdapter videoListAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled only when a first-page result
     * is not empty.
     */
    private List<VideoListResult.DataDTO> mList = new ArrayList<>();
    /**
     * One-based number of the page most recently requested. Every loader sets it before calling
     * the presenter, so the response handlers read it to decide between replace and append.
     */
    private int page = 1;


    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vedio_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, reloading the first page for the current keyword.
        page = 1;
        presenter.getData(etGoodsName.getText().toString().trim(), page);
    }

    @Override
    protected void initView() {

        toolbarTitle.setText("视频广告");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoListAdapter = new VideoListAdapter(R.layout.item_video_list, mList);
        // Shown by the adapter whenever it holds no items, for example after an empty first page.
        View view = View.inflate(mContext, R.layout.item_emptyview, null);
        videoListAdapter.setEmptyView(view);
        recyclerView.setAdapter(videoListAdapter);


        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(etGoodsName.getText().toString().trim(), page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request so that `getData` sees a value above 1 and appends.
            // `onFail` undoes the step if the request fails.
            page++;
            presenter.getData(etGoodsName.getText().toString().trim(), page);
        });


    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_search) {
            SoftInputUtils.hideSoftInput(this);

            String trim = etGoodsName.getText().toString().trim();

            // Only the search button rejects a blank keyword. Refresh, load-more and `onResume`
            // all send an empty string.
            if (trim.equals("")) {
                ToastUtils.showToast(mContext, "输入搜索内容");
                return;
            }
            ProgressDialogUtils.createLoadingDialog(this);
            page = 1;
            presenter.getData(etGoodsName.getText().toString().trim(), page);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        // Rolls back a failed load-more so that the next attempt asks for the same page again. For
        // example, if page 3 fails, `page` returns to 2 and the next load-more requests 3. Page 1
        // is never decremented.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getData(VideoListResult result) {
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();

        // Four cases: data on page 1 replaces the list, data on a later page is appended, an empty
        // page 1 clears the grid and shows the empty view, and an empty later page marks the end
        // of the list.
        if (result.getData().size() > 0) {
            if (page == 1) {
                mList.clear();
                mList.addAll(result.getData());
                videoListAdapter.setNewData(result.getData());
            } else {
                refreshLayout.finishLoadMore();
                videoListAdapter.addData(result.getData());
            }

        } else {
            //没有数据了
            if (page == 1) {
                videoListAdapter.setNewData(result.getData());

            } else {
                // A later page with zero items puts the footer into its no-more-data state.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
