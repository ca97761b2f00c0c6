/*
 * Lists the release-record details for the record id passed in the intent, paged with
 * pull-to-refresh, and lets the user act on single rows. A row's appeal button opens a text dialog
 * and sends the entered text with the row id to presenter.shensu. The look button sends either a
 * confirm-receipt or a cancel-appeal request, chosen by the row's getAnniu1 label. Each action
 * shows a loading dialog. Its success callback closes the dialog and reloads page 1, while onFail
 * closes it and shows the error state. Callbacks that the contract requires but this screen does
 * not use have empty bodies.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.MyTradeReleaseRecordDetailsAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordDetailsContract;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.mvp.presenter.MyTradeReleaseRecordDetailsPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.dialog.ConfirmDialog;
import com.hl.chat.view.dialog.CreateRoomDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyTransactionReleaseRecordDetailsActivity extends BaseMvpActivity<MyTradeReleaseRecordDetailsPresenter> implements MyTransactionReleaseRecordDetailsContract.View {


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
     * The same list is shared with the adapter, so refilling it for page 1 updates the rows after
     * a notify.
     */
    private List<MyTradeReleaseRecordDetailsResult.DataDTO> mList = new ArrayList<>();
    private int page = 1;
    MyTradeReleaseRecordDetailsAdapter mAdapter;
    /**
     * Kept in fields so the click listeners inside each dialog can dismiss the dialog that opened
     * them. Each click creates a new instance.
     */
    CreateRoomDialog shensuDialog;
    ConfirmDialog confirmDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_transaction_record_details;
    }

    @Override
    protected void initData() {
        // mAdapter is used below, so initView must already have created it before this runs.
        MultiStateUtils.toLoading(multiStateView);
        getData();

        // i is the row position at click time. The dialogs read mAdapter.getItem(i) again when
        // confirmed, so they use whatever row is at that position then.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            switch (id) {
                case R.id.tv_shensu:
                    shensuDialog = new CreateRoomDialog(mContext,R.style.DialogStyle);
                    shensuDialog.show();
                    shensuDialog.setClicklistener(new CreateRoomDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String et_name) {
                            shensuDialog.dismiss();
                            // The loading dialog stays up until shensu or onFail cancels it.
                            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                            //发起申诉
                            presenter.shensu(mAdapter.getItem(i).getId() + "",et_name);
                        }

                        @Override
                        public void doCancel() {
                            shensuDialog.dismiss();
                        }
                    });
                    break;
                case R.id.tv_look:
                    // The two label checks are independent. A row whose label matches neither does
                    // nothing on this click.
                    if(mAdapter.getItem(i).getAnniu1().equals("确认收款")){
                        confirmDialog = new ConfirmDialog(mContext,R.style.DialogStyle,"确定完成此订单吗？","完成此订单");
                        confirmDialog.show();
                        confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                confirmDialog.dismiss();
                                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                                //点击确认收款
                                presenter.confirm(mAdapter.getItem(i).getId()+"");
                            }

                            @Override
                            public void doCancel() {
                                confirmDialog.dismiss();
                            }
                        });
                    }
                    // No confirmation dialog is shown here. The request is sent as soon as the
                    // button is tapped.
                    if(mAdapter.getItem(i).getAnniu1().equals("取消申诉")){
                        //点击取消申诉
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        presenter.cancelShensu(mAdapter.getItem(i).getId()+"");
                    }
                    break;
            }
        });

    }

    private void getData() {
        // Reads the "id" extra on every call, so all pages and reloads target the same record.
        presenter.transactionReleaseRecord(page,getIntent().getStringExtra("id"));
    }
    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("发布详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mAdapter = new MyTradeReleaseRecordDetailsAdapter(R.layout.item_my_trade_release_record1, mList);
        // The adapter's own empty view shows when mList is empty even while the multi-state view
        // shows content.
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Load-more increments page first, so a swipe after page 1 fetches page 2. Refresh resets
        // page to 1.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getData();
            }
        });
    }


    @Override
    public MyTradeReleaseRecordDetailsPresenter createPresenter() {
        return new MyTradeReleaseRecordDetailsPresenter();
    }

    @Override
    public void newtransactionReleaseRecord(MyTradeReleaseRecordDetailsResult result) {

    }

    @Override
    public void transactionReleaseRecord(MyTradeReleaseRecordDetailsResult result) {
        smartRefreshLayout.finishRefresh();
        // Unlike the team lists, this switches to the content state only when rows arrive. An
        // empty first page goes straight to the empty state.
        if (result.getData().size() > 0) {
            MultiStateUtils.toContent(multiStateView);
            if (page == 1) {
                mList.clear();
                mList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // Only the append branch closes load-more here. The page-1 branch relies on
                // finishRefresh above.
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
    public void newtransactionOperation(Object result) {

    }

    @Override
    public void transactionOperation(Object result) {

    }

    @Override
    public void newshensu(Object result) {

    }

    /**
     * After a successful appeal, the loading dialog is closed and page 1 is reloaded so the row
     * shows its new label. confirm and cancelShensu below do the same.
     */
    @Override
    public void shensu(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        page=1;
        getData();
    }

    @Override
    public void newconfirm(Object result) {

    }

    @Override
    public void confirm(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        page=1;
        getData();
    }

    @Override
    public void newcancelShensu(Object result) {

    }

    @Override
    public void cancelShensu(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        page=1;
        getData();
    }

    @Override
    public void cancelOrder(Object result) {

    }

    @Override
    public void yuePay(Object result) {

    }

    @Override
    public void onFail() {
        super.onFail();
        // Also closes any loading dialog left open by a row action, then ends both indicators and
        // shows the error view.
        ProgressDialogUtils.cancelLoadingDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }
}
