/*
 * Shows a paged list of release-record details for the record id passed in the launching intent's
 * "id" extra. initView builds the adapter over mList and wires the refresh, load-more and retry
 * handlers. Every resume restarts the request from page 1 through the presenter. The presenter
 * answers through transactionReleaseRecord, which replaces or appends rows according to the shared
 * page field, or through onFail. initData attaches the row click handler to mAdapter, so initView
 * must have created the adapter first.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hl.chat.R;
import com.hl.chat.adapter.MyTradeReleaseRecordDetailsAdapter2;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordDetailsContract;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.mvp.presenter.MyTradeReleaseRecordDetailsPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.view.dialog.PayPingZhengImageDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * @desc 交易详情
 **/

public class MyTransactionReleaseRecordDetailsActivity2 extends BaseMvpActivity<MyTradeReleaseRecordDetailsPresenter> implements MyTransactionReleaseRecordDetailsContract.View {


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
    /**
     * Created in initView over mList itself, so the page-1 branch of transactionReleaseRecord can
     * rewrite mList in place and then notify the adapter.
     */
    MyTradeReleaseRecordDetailsAdapter2 mAdapter;
    private List<MyTradeReleaseRecordDetailsResult.DataDTO> mList = new ArrayList<>();
    /**
     * One-based page cursor: load-more adds one, while refresh and onResume set it back to 1. The
     * result callback reads it to choose between replacing and appending rows.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_transaction_record_details;
    }

    @Override
    protected void initData() {
        // Only shows the loading state; the first request is sent from onResume.
        MultiStateUtils.toLoading(multiStateView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_look) {
                // A status of 0 opens PaymentActivity for this row; any other status shows the
                // image URL from getTupian in a dialog.
                if (mAdapter.getItem(position).getStatus() == 0) {
                    //支付打款
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns the id into the string that PaymentActivity
                    // receives under "id", whatever the id's type.
                    bundle.putString("id", mAdapter.getItem(position).getId()+"");
                    bundle.putString("tag", "release");
                    startActivity(PaymentActivity.class, bundle);
                } else {
                    //否则显示支付凭证
                    showimageDialog(mAdapter.getItem(position).getTupian());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data reloads on every resume, including the return from PaymentActivity, starting
        // again from the first page.
        page = 1;
        getData();
    }

    private void getData() {
        // Each request sends the current page together with the intent's "id" extra, read again on
        // every call.
        presenter.transactionReleaseRecord(page, getIntent().getStringExtra("id"));
    }


    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("发布详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyTradeReleaseRecordDetailsAdapter2(R.layout.item_my_trade_release_record1, mList);

        View notDataView = View.inflate(mContext, R.layout.item_emptyview, null);
        // The adapter shows this inflated empty layout when it has no rows.
        mAdapter.setEmptyView(notDataView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


        // The page is raised before the request is sent, so transactionReleaseRecord sees the new
        // value and appends.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });

        // Retrying from the empty or error view keeps the current page value rather than resetting
        // it to 1.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getData();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MyTradeReleaseRecordDetailsPresenter createPresenter() {
        return new MyTradeReleaseRecordDetailsPresenter();
    }

    private PayPingZhengImageDialog imageDialog;

    /**
     * @param imageUrl 打开查看图片
     */
    private void showimageDialog(String imageUrl) {
        // A new dialog is built on each call, and the field keeps the latest one so both listener
        // callbacks dismiss the dialog being shown.
        imageDialog = new PayPingZhengImageDialog(mContext, R.style.DialogStyle, imageUrl);
        imageDialog.show();
        imageDialog.setClicklistener(new PayPingZhengImageDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                imageDialog.dismiss();
            }

            @Override
            public void doCancel() {
                imageDialog.dismiss();
            }
        });
    }

    /**
     * The contract's other callbacks have empty bodies here; this screen only handles
     * transactionReleaseRecord and onFail.
     */
    @Override
    public void transactionOperation(Object object) {

    }

    @Override
    public void transactionReleaseRecord(MyTradeReleaseRecordDetailsResult result) {
        // The refresh indicator is stopped on every path, because either a pull-to-refresh or a
        // load-more can trigger this callback.
        smartRefreshLayout.finishRefresh();
        // For example, page 1 with 5 rows replaces the list, page 3 with 5 rows appends them, page
        // 1 with 0 rows shows the empty state, and any empty page turns off further loading.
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
            // This runs for empty first pages as well, so load-more stays off until a later
            // refresh resets the footer.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void newtransactionReleaseRecord(MyTradeReleaseRecordDetailsResult object) {

    }


    @Override
    public void shensu(Object object) {

    }

    @Override
    public void confirm(Object object) {

    }

    @Override
    public void newconfirm(Object object) {

    }

    @Override
    public void cancelOrder(Object object) {

    }

    @Override
    public void cancelShensu(Object object) {

    }

    @Override
    public void newtransactionOperation(Object object) {

    }

    @Override
    public void newshensu(Object object) {

    }

    @Override
    public void newcancelShensu(Object object) {

    }

    @Override
    public void onFail() {
        super.onFail();
        // Both indicators are stopped because the failing request may have come from either
        // gesture, and the whole view then switches to the error state even if rows were already
        // loaded.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public void yuePay(Object object) {

    }
}
