/*
 * Shows a paged list of limited-time sale goods, fetched through SeckillGoodsListPresenter by page
 * number. Loading starts at page 1 in initData. Pulling down resets page to 1, and loading more
 * increments it. The presenter's reply arrives in getData, which replaces mList or appends to it
 * depending on page. onFail steps back a page increment, so the next load-more requests the same
 * page again.
 */
package com.hl.chat.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.SeckillGoodsListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.SeckillGoodsListContract;
import com.hl.chat.mvp.model.SeckillGoodsListData;
import com.hl.chat.mvp.presenter.SeckillGoodsListPresenter;
import com.hl.chat.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SeckillListActivity extends BaseMvpActivity<SeckillGoodsListPresenter> implements SeckillGoodsListContract.View{


    ImageView ivBack;
    TextView toolbarTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    private SeckillGoodsListAdapter mAdapter;
    /**
     * Holds the current page, where 1 means the first page. It is advanced before the request is
     * sent and stepped back in onFail if that request fails.
     */
    private int page=1;
    private List<SeckillGoodsListData> mList=new ArrayList<>();

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_seckill;
    }


    @Override
    protected void initData()
    {
        getSeverData();
    }

    private void getSeverData(){
        presenter.getData(page);
    }

    @Override
    protected void initView()
    {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        toolbarTitle.setText("限时秒杀");
        ivBack.setOnClickListener(v->{
            finish();
        });

        // Adds a transparent spacer of height 10 between rows.
        LinearItemDecoration decoration = new LinearItemDecoration(mContext).
                height(10).
                color(mContext.getResources().getColor(R.color.transparent));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(decoration);
        mAdapter = new SeckillGoodsListAdapter(R.layout.item_seckill_goods, (List) mList);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(l -> {
            page=1;
            getSeverData();
        });

    }

    @Override
    public SeckillGoodsListPresenter createPresenter()
    {
        return new SeckillGoodsListPresenter();
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    public void onFail() {
        super.onFail();
        // Only load-more advances page, so a failure takes that step back. For example, a failed
        // request for page 3 leaves page at 2, and the next load-more asks for page 3 again.
        if(page>1){
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getData(List<SeckillGoodsListData> data) {
        // Stops the refresh spinner on every reply, including replies to a load-more.
        smartRefreshLayout.finishRefresh();
        // Only page 1 replaces mList. Later pages with data are appended to mList.
        if(data.size()>0){
            if(page==1){
                mList.clear();
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }else{
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        }else{
            // For an empty page, page 1 clears the list so stale rows don't remain. On any page,
            // load-more is marked as finished with no more data.
            if(page==1){
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();

        }
    }
}
