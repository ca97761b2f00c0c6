/*
 * Shows the user's backpack items in a three-column grid, inside a refresh layout and a
 * MultiStateView. initData switches to the loading state and asks MyGiftBeibaoPresenter for the
 * data. getData then either fills the grid and shows content or shows the empty state, while
 * onFail shows the error state. A click on the empty or error state goes back to loading and
 * fetches again. Pull-to-refresh resets page to 1 before fetching, and in getData page decides
 * whether results replace the grid or extend it.
 */
package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.adapter.MyBeiBaoListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyGiftBeibaoContract;
import com.hl.chat.mvp.model.MyGiftBeibaoResult;
import com.hl.chat.mvp.presenter.MyGiftBeibaoPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBeibaoListActivity extends BaseMvpActivity<MyGiftBeibaoPresenter> implements MyGiftBeibaoContract.View {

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

    private MyBeiBaoListAdapter beiBaoListAdapter;
    /**
     * 1 means the next result replaces the grid; only the load-more listener raises it.
     */
    private int page = 1;
    private List<MyGiftBeibaoResult> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        // Reuses the cash-withdrawal record layout, which supplies the toolbar, refresh layout,
        // list and state view bound here.
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected void initData() {


        // The loading state stays until getData or onFail changes it.
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();

    }

    private void getSeverData() {
        presenter.getData();
    }

    @Override
    protected void initView() {

        setSupportActionBar(toolbar);
        toolbarTitle.setText("我的背包");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        //      页面设置
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 10 dp is converted to pixels for the spacing of the three-column grid.
        GridSpacingItemDecoration mItemDecoration = new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 10), true, 0);
        recyclerView.addItemDecoration(mItemDecoration);
        beiBaoListAdapter = new MyBeiBaoListAdapter(R.layout.item_my_beibao_list, mList, 10);
        recyclerView.setAdapter(beiBaoListAdapter);


        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            page++;
            getSeverData();
        });
        // The backpack comes whole in one answer, with no page to ask for, so load-more stays off.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            MyBeibaoListActivity.this.getSeverData();
        });

        //空白数据或异常时点击刷新
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });


    }

    @Override
    public void onFail() {
        super.onFail();
        // Both animations are ended because the failure could follow either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public MyGiftBeibaoPresenter createPresenter() {
        return new MyGiftBeibaoPresenter();
    }

    @Override
    public void getData(List<MyGiftBeibaoResult> myGiftBeibaoResults) {
        smartRefreshLayout.finishRefresh();
        if (myGiftBeibaoResults.size() > 0) {
            MultiStateUtils.toContent(multiStateView);
            if (page == 1) {
                beiBaoListAdapter.setNewData(myGiftBeibaoResults);
            } else {
                // The load-more animation is ended only in the append branch; the refresh
                // animation was already ended above.
                smartRefreshLayout.finishLoadMore();
                beiBaoListAdapter.addData(myGiftBeibaoResults);
            }
        } else {
            // An empty later page keeps the items already shown; only an empty first page shows
            // the empty state.
            if (page == 1){
                MultiStateUtils.toEmpty1(multiStateView);
            }
            // Marks the list as having no more data in either case.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
