/*
 * Shows a paged list of release-record entries for the record whose id comes from the "id" intent
 * extra, and lets the user act on each entry through its row buttons. Each action walks a dialog
 * chain (confirm, pay type, password or appeal reason), shows a loading dialog and calls one
 * presenter method. Every action success callback then hides that dialog, resets page to 1 and
 * reloads, so the list shows the entry's new state. Fetches start in onResume, on pull-to-refresh
 * and on load-more, and results merge into mList in newtransactionReleaseRecord. onFail closes any
 * loading dialog and refresh animation.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.NewMyTradeReleaseRecordDetailsAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordDetailsContract;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.mvp.presenter.MyTradeReleaseRecordDetailsPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.dialog.ConfirmDialog1;
import com.hl.chat.view.dialog.ImageDialog;
import com.hl.chat.view.dialog.PassWordDialog1;
import com.hl.chat.view.dialog.PayTypeDialog1;
import com.hl.chat.view.dialog.ShensuDialog1;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的交易记录详情
 */
public class NewMyTransactionReleaseRecordDetailsActivity extends BaseMvpActivity<MyTradeReleaseRecordDetailsPresenter> implements MyTransactionReleaseRecordDetailsContract.View {
    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    MultiStateView multiStateView;
    NewMyTradeReleaseRecordDetailsAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView; page 1 results refill it in place rather
     * than replacing the object, so the adapter keeps seeing the same list.
     */
    private List<MyTradeReleaseRecordDetailsResult.DataDTO> mList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; onResume, pull-to-refresh and every action
     * callback reset it to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * These dialog fields hold the instance currently on screen so its own listener callbacks can
     * dismiss it; every click builds a new dialog and overwrites the field.
     */
    PayTypeDialog1 payTypeDialog;
    PassWordDialog1 passWordDialog;
    ConfirmDialog1 confirmDialog;
    ShensuDialog1 shensuDialog;
    ImageDialog imageDialog;

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {
        // Uses mAdapter, so initView must already have created it; child clicks are routed by the
        // clicked view's id, and each branch reads the entry at position again when it sends, so
        // the id used is that row's.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Shows the entry's getTupian value in an ImageDialog; the dialog is closed
                    // through its cancel callback.
                    case R.id.tv_pz:
                        //支付凭证
                        imageDialog = new ImageDialog(mContext, R.style.DialogStyle, mAdapter.getItem(position).getTupian());
                        imageDialog.show();
                        imageDialog.setClicklistener(new ImageDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {

                            }

                            @Override
                            public void doCancel() {
                                imageDialog.dismiss();
                            }
                        });
                        break;
                    // The action depends on the entry's getAnniu1 label; the three checks are
                    // separate ifs, and a label matching none of them does nothing.
                    case R.id.tv_look:
                        if (mAdapter.getItem(position).getAnniu1().equals("确认收款")) {
                            confirmDialog = new ConfirmDialog1(mContext, R.style.DialogStyle,
                                    "确定完成此订单吗？", "完成订单");
                            confirmDialog.show();
                            confirmDialog.setClicklistener(new ConfirmDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    confirmDialog.dismiss();
                                    // The loading dialog stays up until newconfirm or onFail
                                    // cancels it.
                                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                                    presenter.newconfirm(mAdapter.getItem(position).getId() + "");
                                }

                                @Override
                                public void doCancel() {
                                    confirmDialog.dismiss();
                                }
                            });

                        }
                        // This label sends the cancel request at once, with no confirmation
                        // dialog.
                        if (mAdapter.getItem(position).getAnniu1().equals("取消申诉")) {
                            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                            presenter.newcancelShensu(mAdapter.getItem(position).getId() + "");
                        }
                        // Opens the pay-type picker; paytype 1 asks for a password and sends it
                        // with the id to yuePay, paytype 2 opens PaymentActivity, and any other
                        // value only closes the picker.
                        if (mAdapter.getItem(position).getAnniu1().equals("去付款")) {
                            payTypeDialog = new PayTypeDialog1(mContext, R.style.BaseDialogStyle);
                            payTypeDialog.show();
                            payTypeDialog.setClicklistener(new PayTypeDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm(int paytype) {
                                    payTypeDialog.dismiss();
                                    if (paytype == 1) {
                                        passWordDialog = new PassWordDialog1(mContext, R.style.DialogStyle);
                                        passWordDialog.show();
                                        passWordDialog.setClicklistener(new PassWordDialog1.ClickListenerInterface() {
                                            @Override
                                            public void doConfirm(String password) {
                                                passWordDialog.dismiss();
                                                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                                                presenter.yuePay(mAdapter.getItem(position).getId() + "", password);
                                            }

                                            @Override
                                            public void doCancel() {
                                                passWordDialog.dismiss();
                                            }
                                        });
                                    }
                                    // No loading dialog or presenter call on this route; the list
                                    // reloads when the user comes back, because onResume fetches
                                    // page 1.
                                    if (paytype == 2) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", mAdapter.getItem(position).getId() + "");
                                        bundle.putString("tag", "release");
                                        startActivity(PaymentActivity.class, bundle);
                                    }
                                }

                                @Override
                                public void doCancel() {
                                    payTypeDialog.dismiss();
                                }
                            });

                        }
                        break;
                    // The action depends on getAnniu2: "申诉" collects a cause in ShensuDialog1 and
                    // sends it with newshensu, while "取消" asks for confirmation and then calls
                    // cancelOrder.
                    case R.id.tv_shensu:
                        //申诉
                        if (mAdapter.getItem(position).getAnniu2().equals("申诉")) {
                            shensuDialog = new ShensuDialog1(mContext, R.style.DialogStyle);
                            shensuDialog.show();
                            shensuDialog.setClicklistener(new ShensuDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm(String cause) {
                                    shensuDialog.dismiss();
                                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                                    presenter.newshensu(mAdapter.getItem(position).getId() + "", cause);
                                }

                                @Override
                                public void doCancel() {
                                    shensuDialog.dismiss();
                                }
                            });
                        }
                        if (mAdapter.getItem(position).getAnniu2().equals("取消")) {
                            confirmDialog = new ConfirmDialog1(mContext, R.style.DialogStyle,
                                    "确定取消此订单吗？", "取消订单");
                            confirmDialog.show();
                            confirmDialog.setClicklistener(new ConfirmDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    confirmDialog.dismiss();
                                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                                    presenter.cancelOrder(mAdapter.getItem(position).getId() + "");
                                }

                                @Override
                                public void doCancel() {
                                    confirmDialog.dismiss();
                                }
                            });
                        }

                        break;
                }

            }
        });
    }

    private void getData() {
        // Requests the current page for the record id from the intent; rows arrive in
        // newtransactionReleaseRecord, and failures arrive in onFail.
        presenter.newtransactionReleaseRecord(page, getIntent().getStringExtra("id"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 here means that any return to this screen, such as coming back from
        // PaymentActivity, reloads the list from the top.
        this.page = 1;
        getData();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(((Activity) mContext)).statusBarColor(R.color.main_color).statusBarDarkFont(false, 0.9f).navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7F).init();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("发布详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter renders mList, and the inflated empty view shows whenever mList has no rows.
        mAdapter = new NewMyTradeReleaseRecordDetailsAdapter(R.layout.item_my_trade_release_record1_new, mList);
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Load-more advances page before fetching; for example, with page 1 shown, a swipe up
        // requests page 2, whose rows are appended.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            this.page++;
            getData();
        });
        // Pull-to-refresh goes back to page 1, so the response replaces the list instead of
        // appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            this.page = 1;
            getData();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_transaction_record_details_new;
    }

    @Override
    public MyTradeReleaseRecordDetailsPresenter createPresenter() {
        return new MyTradeReleaseRecordDetailsPresenter();
    }

    /**
     * Left empty: transactionOperation, transactionReleaseRecord and newtransactionOperation have
     * no handling in this screen.
     */
    @Override
    public void transactionOperation(Object s) {

    }

    @Override
    public void transactionReleaseRecord(MyTradeReleaseRecordDetailsResult result) {

    }

    /**
     * Like every action success callback below, this drops the payload s, closes the loading
     * dialog opened before the request and reloads from page 1.
     */
    @Override
    public void shensu(Object s) {
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void confirm(Object s) {
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void cancelShensu(Object s) {
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void newtransactionOperation(Object s) {

    }

    @Override
    public void newtransactionReleaseRecord(MyTradeReleaseRecordDetailsResult result) {
        // Called for every response, load-more pages included, so any refresh animation stops
        // whichever page arrived.
        smartRefreshLayout.finishRefresh();
        // Page 1 replaces the whole list. Later pages are appended through addData. An empty
        // response on page 1 clears the list, and on any page it stops further load-more.
        if (result.getData().size() > 0) {
            if (page == 1) {
                mList.clear();
                mList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // The load-more indicator is finished here only when a later page brought rows; an
                // empty response ends it with the no-more-data state instead.
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(result.getData());
            }
        } else {
            if (page == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void newshensu(Object s) {
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void newconfirm(Object s) {
        // Success of the "确认收款" confirmation: reloads page 1 so the row shows its new buttons.
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void newcancelShensu(Object s) {
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void cancelOrder(Object s) {
        // Success of the order cancel sent from the tv_shensu "取消" path.
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void yuePay(Object s) {
        // Success of the password payment (paytype 1).
        ProgressDialogUtils.cancelLoadingDialog();
        this.page = 1;
        getData();
    }

    @Override
    public void onFail() {
        // Runs after the base handling and clears every pending indicator: the loading dialog from
        // an action plus both the refresh and load-more animations.
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
