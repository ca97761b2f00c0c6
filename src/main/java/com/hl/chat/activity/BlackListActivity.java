/*
 * Shows the current user's blacklist as a paged list with pull-to-refresh and load-more. Every
 * request calls presenter.getData with the uid stored in SPUtils, the page number and a page size
 * of 10. Results arrive in getData, which replaces or extends the adapter's list depending on
 * page. A child click on a row goes through presenter.getBlackFriend, and that callback reloads
 * page 1. page and loadingMore are shared by the listeners and callbacks; onFail uses them to roll
 * back a failed load-more.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.BlackListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.BlackListContract;
import com.hl.chat.mvp.model.BlackListResult;
import com.hl.chat.mvp.presenter.BlackListPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseMvpActivity<BlackListPresenter> implements BlackListContract.View {
    /**
     * Package access lets BlackListActivity_ViewBinding assign these view fields.
     */
    TextView toolbarTitle;
    Toolbar toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    private BlackListAdapter blackListAdapter;
    private List<BlackListResult> mList = new ArrayList<>();
    /**
     * Starts at 1; refresh and the getBlackFriend callback reset it to 1, and load-more raises it
     * before requesting.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * True only while a load-more request is pending, so onFail can tell it apart from a failed
     * refresh.
     */
    private boolean loadingMore;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initData() {
        presenter.getData(String.valueOf(SPUtils.get(mContext,"uid","")),page,limit);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("黑名单");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        blackListAdapter = new BlackListAdapter(R.layout.item_black_list,mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext, 0.5f),
                DensityUtil.dp2px(mContext, 0f), DensityUtil.dp2px(mContext, 0f), getResources().getColor(R.color.main_color5)));
        recyclerView.setAdapter(blackListAdapter);
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProgressDialogUtils.createLoadingDialog(this);
            // Sends the tapped row's friend_uid with a second argument of 0; getBlackFriend or
            // onFail closes the loading dialog shown above.
            presenter.getBlackFriend(blackListAdapter.getItem(position).getFriend_uid()+"",0);
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(String.valueOf(SPUtils.get(mContext,"uid","")),page,limit);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingMore = true;
            page ++;
            presenter.getData(String.valueOf(SPUtils.get(mContext,"uid","")),page,limit);
        });
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public void getData(List<BlackListResult> list) {
        loadingMore = false;
        smartRefreshLayout.finishRefresh();
        // Page 1 with items replaces the list, and page 3 with items appends them. Page 3 with no
        // items marks the footer as having no more data and keeps the rows. Page 1 with no items
        // sets an empty list, clearing the screen.
        if (list.size() > 0){
            if (page == 1){
                blackListAdapter.setNewData(list);
            }else {
                smartRefreshLayout.finishLoadMore();
                blackListAdapter.addData(list);
            }
        }else {
            if (page > 1){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                blackListAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void getBlackFriend(Object o) {
        ProgressDialogUtils.cancelLoadingDialog();
        page = 1;
        presenter.getData(String.valueOf(SPUtils.get(mContext,"uid","")),page,limit);
    }

    @Override
    public void onFail() {
        // If loading page 3 fails, page goes back to 2 and the next load-more asks for 3 again. A
        // failed refresh leaves page alone, since loadingMore is false then.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        ProgressDialogUtils.cancelLoadingDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        super.onFail();
    }

}
