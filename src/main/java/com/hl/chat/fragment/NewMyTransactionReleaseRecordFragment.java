/*
 * Shows a paged list of the user's own release records for one type, where type 1 or 2 is chosen
 * from a popup anchored on tvSelect. Page 1 is requested on resume, on pull-to-refresh, on a popup
 * choice and after a successful take-down; load-more asks for the next page. page and loadingMore
 * are shared between the request triggers and the callbacks newTransactionReleaseRecord and
 * onFail, which replace the list on page 1, append on later pages, or roll page back after a
 * failed load-more. Item child clicks branch on the item's first button label.
 */
package com.hl.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.activity.NewMyTransactionReleaseRecordDetailsActivity;
import com.hl.chat.adapter.NewMyTradeReleaseRecordListAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordContract;
import com.hl.chat.mvp.model.MyTradeReleaseResult;
import com.hl.chat.mvp.presenter.MyTradeReleaseRecordPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易
 */
public class NewMyTransactionReleaseRecordFragment extends BaseMvpFragment<MyTradeReleaseRecordPresenter> implements MyTransactionReleaseRecordContract.View {
    /**
     * These four fields are set by the binding class from the layout and are nulled again by its
     * unbind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultiStateView stateView;
    TextView tvSelect;


    private int type;//1出售 2收购
    private List<MyTradeReleaseResult.DataDTO> mList = new ArrayList<>();
    private NewMyTradeReleaseRecordListAdapter mAdapter;

    /**
     * 1-based page number, incremented before a load-more request and decremented again only if
     * that request fails.
     */
    private int page = 1;

    /**
     * True only between a load-more request and its response or failure, so onFail knows whether
     * page was just incremented.
     */
    private boolean loadingMore;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_order_list_new;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Going back to page 1 makes a return to this fragment reload from the top, not from the
        // last page loaded.
        page=1;
        presenter.newTransactionReleaseRecord(""+type,page);
    }

    /**
     * The type stored here is read back in initView; if the arguments are missing, type stays 0.
     */
    public static NewMyTransactionReleaseRecordFragment newInstance(int type) {
        NewMyTransactionReleaseRecordFragment fragment = new NewMyTransactionReleaseRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyTradeReleaseRecordPresenter createPresenter() {
        return new MyTradeReleaseRecordPresenter();
    }

    @Override
    protected void initData() {
        // Only these three labels do anything; the first sends an operation request for the item's
        // id, and the other two both open the details screen with the id as a string extra.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getAnniu1().equals("下架")) {
                // This loading dialog is closed in newTransactionOperation on success or in
                // onFail.
                ProgressDialogUtils.createLoadingDialog(mContext);
                presenter.newTransactionOperation(""+mAdapter.getItem(position).getId());
            }

            if (mAdapter.getItem(position).getAnniu1().equals("去确认")) {
                Bundle bundle=new Bundle();
                bundle.putString("id",""+mAdapter.getItem(position).getId());
                mContext.startActivity(NewMyTransactionReleaseRecordDetailsActivity.class, bundle);
            }

            if (mAdapter.getItem(position).getAnniu1().equals("去付款")) {
                Bundle bundle=new Bundle();
                bundle.putString("id",""+mAdapter.getItem(position).getId());
                mContext.startActivity(NewMyTransactionReleaseRecordDetailsActivity.class, bundle);
            }

        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle=new Bundle();
            bundle.putString("id",""+mAdapter.getItem(position).getId());
            mContext.startActivity(NewMyTransactionReleaseRecordDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initView(View view) {
        // mAdapter is created in this method, so it must run before initData attaches listeners to
        // the adapter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NewMyTradeReleaseRecordListAdapter(R.layout.item_my_trade_release_record_new, mList);
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);

        // Example: with page 2 loaded, this asks for page 3; if the request fails, onFail returns
        // page to 2, so the next pull asks for 3 again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingMore = true;
            presenter.newTransactionReleaseRecord(""+type, page);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.newTransactionReleaseRecord(""+type,page);
        });

        // This is the label shown until a popup choice replaces it with literal text.
        tvSelect.setText(R.string.sale1);

        initPop();

    }


    private EasyPopup easyPopup;

    private void initPop() {
        // The popup is built once. It closes on an outside touch, dims the screen behind it with
        // black at 0.4, and is as wide as the dp_164 dimension.
        easyPopup = EasyPopup.create().setContentView(mContext, R.layout.layout_msg_type_pop3)
                .setFocusAndOutsideEnable(true)
                .setWidth((int) getResources().getDimension(R.dimen.dp_164))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .apply();

        TextView tvOne = (TextView) easyPopup.findViewById(R.id.tv_one);
        TextView tvTwo = (TextView) easyPopup.findViewById(R.id.tv_two);

        // Picking an entry sets type, restarts from page 1, and updates the label to match.
        tvOne.setOnClickListener(view -> {
            easyPopup.dismiss();

            page=1;
            type=1;

            presenter.newTransactionReleaseRecord(""+type,page);
            tvSelect.setText("售卖");
        });

        tvTwo.setOnClickListener(view -> {
            easyPopup.dismiss();

            page=1;
            type=2;

            presenter.newTransactionReleaseRecord(""+type,page);
            tvSelect.setText("收购");
        });

    }

    /**
     * Called by the binding class when tvSelect is tapped; the popup must already exist, which
     * initPop ensures.
     */
    public void onClick() {
        easyPopup.showAtAnchorView(tvSelect, 2, 0, 120, 10);
    }


    @Override
    public void onFail() {
        super.onFail();

        // Both indicators are finished because the failed request could have come from either
        // refresh or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;


        // This also closes the dialog left open by a failed take-down request.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void transactionReleaseRecord(MyTradeReleaseResult result) {

    }

    @Override
    public void newTransactionReleaseRecord(MyTradeReleaseResult result) {
        refreshLayout.finishRefresh();
        // Any response ends the load-more phase, so a later failure will not roll page back.
        loadingMore = false;
        if (result != null) {
            if (result.getData().size() > 0) {
                if (page == 1) {
                    mList.clear();
                    mList.addAll(result.getData());
                    mAdapter.setNewData(result.getData());

                    // Ten records is the full-page threshold. For example, 7 records on page 1
                    // turn load-more off; 10 records re-enable it after an earlier no-more-data
                    // state.
                    if (result.getData().size()<10){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.resetNoMoreData();
                    }

                } else {
                    refreshLayout.finishLoadMore();
                    mAdapter.addData(result.getData());
                }
            } else {
                // An empty page 1 clears the adapter so its empty view shows. An empty later page
                // only stops load-more, and page keeps its incremented value.
                if (page==1){
                    refreshLayout.resetNoMoreData();
                    mAdapter.setNewData(result.getData());
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void transactionOperation(Object data) {

    }

    @Override
    public void newTransactionOperation(Object data) {
        // After the operation succeeds, page 1 is reloaded so the list shows the changed record.
        ProgressDialogUtils.cancelLoadingDialog();

        page=1;
        presenter.newTransactionReleaseRecord(""+type,page);

    }
}
