/*
 * Shows a paged list of trade orders filtered by a numeric type, and lets the user act on each
 * order through dialogs. The presenter fetches pages, and this fragment, as the contract's view,
 * receives them in getNewData, where the page field decides whether rows are replaced or appended.
 * Each order action (confirm, cancel, appeal, cancel appeal, balance pay) shows a loading dialog
 * and calls the presenter. The matching callback then closes the dialog and reloads page 1. The
 * page and type fields are shared by refresh, load-more, the filter popup and all reloads, so each
 * request uses whatever filter is current.
 */
package com.hl.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hl.chat.R;
import com.hl.chat.activity.PaymentActivity;
import com.hl.chat.adapter.NewMyTradeRecordListAdapter1;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyTradeRecordContract;
import com.hl.chat.mvp.model.MyTradeRecordResult;
import com.hl.chat.mvp.presenter.TransactionOrderRecordPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.hl.chat.view.dialog.ConfirmDialog1;
import com.hl.chat.view.dialog.ImageDialog;
import com.hl.chat.view.dialog.PassWordDialog1;
import com.hl.chat.view.dialog.PayTypeDialog1;
import com.hl.chat.view.dialog.ShensuDialog1;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class NewTransactionOrderRecordFragment extends BaseMvpFragment<TransactionOrderRecordPresenter> implements MyTradeRecordContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.stateView)
    MultiStateView stateView;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    /**
     * Holds the rows of the latest non-empty first page; getNewData clears and refills it only
     * when page is 1, and later pages are added through the adapter alone.
     */
    private List<MyTradeRecordResult.DataDTO> mList = new ArrayList<>();
    /**
     * Created in initView; initData and all callbacks dereference it, so they rely on initView
     * having run first.
     */
    NewMyTradeRecordListAdapter1 mAdapter;

    /**
     * The 1-based page of the last request; every reload sets it back to 1, and load-more
     * increments it before fetching.
     */
    private int page = 1;

    /**
     * Filter sent to the presenter as a string; it starts from the "type" argument and is changed
     * by the popup options.
     */
    private int type;

    /**
     * Reloads page 1 on every resume, so the list is fetched again after returning from
     * PaymentActivity or any other screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderList();
    }

    /**
     * Stores type under the "type" key, which initView and the first popup option read back with a
     * default of 0.
     */
    public static NewTransactionOrderRecordFragment newInstance(int type) {

        NewTransactionOrderRecordFragment fragment = new NewTransactionOrderRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected TransactionOrderRecordPresenter createPresenter() {
        return new TransactionOrderRecordPresenter();
    }


    /**
     * Loads page 1 and wires the row buttons; mAdapter must already exist, so this depends on
     * initView having run before it.
     */
    @Override
    protected void initData() {
        getOrderList();


        // Each button chooses its action from the row's label text rather than from an order
        // status. The first button's label picks confirm receipt, cancel appeal or pay; the second
        // picks appeal or cancel; the proof button opens the row's image. Labels matching none of
        // the fixed texts do nothing. Handlers read the row again through getItem(position) when a
        // dialog is confirmed, so that position must still point at the same order when the dialog
        // closes.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {

                    case R.id.item_buy:
                        // These are separate ifs, not else-ifs, but one label can equal only one
                        // of the fixed texts, so at most one action starts per click.
                        if (mAdapter.getItem(position).getAnniu1().equals("确认收款")) {
                            confirmDialog = new ConfirmDialog1(mContext, R.style.DialogStyle, "确定完成此订单吗？", "完成订单");
                            confirmDialog.show();
                            confirmDialog.setClicklistener(new ConfirmDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    confirmDialog.dismiss();
                                    ProgressDialogUtils.createLoadingDialog(mContext);
                                    presenter.newconfirm(mAdapter.getItem(position).getId() + "");
                                }

                                @Override
                                public void doCancel() {
                                    confirmDialog.dismiss();
                                }
                            });
                        }
                        // Cancelling an appeal asks for no confirmation and goes straight to the
                        // presenter.
                        if (mAdapter.getItem(position).getAnniu1().equals("取消申诉")) {
                            ProgressDialogUtils.createLoadingDialog(mContext);
                            presenter.newcancelshensu(mAdapter.getItem(position).getId() + "");
                        }
                        if (mAdapter.getItem(position).getAnniu1().equals("去付款")) {
                            payTypeDialog = new PayTypeDialog1(mContext, R.style.BaseDialogStyle);
                            payTypeDialog.show();
                            payTypeDialog.setClicklistener(new PayTypeDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm(int type) {
                                    payTypeDialog.dismiss();
                                    // Type 1 asks for a password and pays from balance through
                                    // yuePay. Type 2 opens PaymentActivity with the order id and
                                    // tag "trade". Any other value only closes the dialog.
                                    if (type == 1) {
                                        passWordDialog = new PassWordDialog1(mContext, R.style.DialogStyle);
                                        passWordDialog.show();
                                        passWordDialog.setClicklistener(new PassWordDialog1.ClickListenerInterface() {
                                            @Override
                                            public void doConfirm(String password) {
                                                passWordDialog.dismiss();
                                                ProgressDialogUtils.createLoadingDialog(mContext);
                                                presenter.yuePay(mAdapter.getItem(position).getId() + "", password);
                                            }

                                            @Override
                                            public void doCancel() {
                                                passWordDialog.dismiss();
                                            }
                                        });
                                    }
                                    if (type == 2) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", mAdapter.getItem(position).getId() + "");
                                        bundle.putString("tag", "trade");
                                        mContext.startActivity(PaymentActivity.class, bundle);
                                    }
                                }

                                @Override
                                public void doCancel() {
                                    payTypeDialog.dismiss();
                                }
                            });
                        }


                        break;

                    case R.id.item_shensu:
                        // The text the user enters is sent as the appeal content, together with
                        // the order id.
                        if (mAdapter.getItem(position).getAnniu2().equals("申诉")) {
                            //申诉
                            shensuDialog = new ShensuDialog1(mContext, R.style.DialogStyle);
                            shensuDialog.show();
                            shensuDialog.setClicklistener(new ShensuDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm(String content) {
                                    shensuDialog.dismiss();
                                    ProgressDialogUtils.createLoadingDialog(mContext);
                                    presenter.newshensu(mAdapter.getItem(position).getId() + "", content);
                                }

                                @Override
                                public void doCancel() {
                                    shensuDialog.dismiss();
                                }
                            });
                        }

                        if (mAdapter.getItem(position).getAnniu2().equals("取消")) {
                            confirmDialog = new ConfirmDialog1(mContext, R.style.DialogStyle, "确定取消此订单吗？", "取消订单");
                            confirmDialog.show();
                            confirmDialog.setClicklistener(new ConfirmDialog1.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    confirmDialog.dismiss();
                                    ProgressDialogUtils.createLoadingDialog(mContext);
                                    presenter.cancelOder(mAdapter.getItem(position).getId() + "");
                                }

                                @Override
                                public void doCancel() {
                                    confirmDialog.dismiss();
                                }
                            });

                        }

                        break;

                    case R.id.item_pz:
                        // Shows the row's getTupian value in an image dialog; its confirm does
                        // nothing, and only cancel closes it.
                        imageDialog = new ImageDialog(mContext, R.style.DialogStyle, mAdapter.getItem(position).getTupian());
                        imageDialog.show();
                        imageDialog.setClicklistener(new ImageDialog.ClickListenerInterface() {
                            @Override
                            public void doCancel() {
                                imageDialog.dismiss();
                            }

                            @Override
                            public void doConfirm() {

                            }
                        });

                        break;

                }
            }
        });
    }

    /**
     * Each click creates a new dialog and stores it here, so each listener closes whichever dialog
     * of that kind was opened last.
     */
    ConfirmDialog1 confirmDialog;

    PassWordDialog1 passWordDialog;

    PayTypeDialog1 payTypeDialog;

    ImageDialog imageDialog;

    ShensuDialog1 shensuDialog;

    /**
     * Always restarts at page 1 with the current type; finishing the refresh and replacing the
     * rows happens later, in getNewData.
     */
    private void getOrderList() {
        page = 1;
        presenter.getNewData(page, "" + type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_order_list_new;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView(View inflate) {
        // type is read here, before the adapter is built, so the adapter and the first request
        // both get the argument value; with no arguments type stays 0.
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type", 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds spacing between rows, using 1dp and 12dp sizes converted to pixels for the screen
        // density.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtil.dp2px(mContext, 1), DensityUtil.dp2px(mContext, 12), DensityUtil.dp2px(mContext, 12), getResources().getColor(R.color.new_text_color)));
        // The adapter receives type once, here; later popup changes update the field but not this
        // constructor argument.
        mAdapter = new NewMyTradeRecordListAdapter1(R.layout.item_new_trade_order_list, mList, type);
        View emptyView = View.inflate(getActivity(), R.layout.item_emptyview, null);
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
        // Load-more advances page before fetching; onFail steps it back if that request fails.
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            presenter.getNewData(page, "" + type);
        });
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            presenter.getNewData(page, "" + type);
        });

        // Tapping the empty or error state shows the loading state and fetches page 1 again with
        // the current type.
        MultiStateUtils.setEmptyAndErrorClick(stateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(stateView);
                page = 1;

                presenter.getNewData(page, "" + type);
            }
        });
        // Initial selector text, shown until a popup option copies its own text in.
        tvSelect.setText("待付款");
        initPop();
    }

    private EasyPopup easyPopup;

    /**
     * The popup is built once, here, and reused by onClick each time the selector is tapped.
     */
    private void initPop() {
        easyPopup = EasyPopup.create()
                .setContentView(mContext, R.layout.layout_msg_type_pop2)
                .setFocusAndOutsideEnable(true)
                .setWidth((int) getResources().getDimension(R.dimen.dp_164))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .apply();

        TextView tvOne = easyPopup.findViewById(R.id.tv_one);
        TextView tvTwo = easyPopup.findViewById(R.id.tv_two);
        TextView tvThree = easyPopup.findViewById(R.id.tv_three);
        TextView tvFour = easyPopup.findViewById(R.id.tv_four);
        TextView tvFive = easyPopup.findViewById(R.id.tv_five);

        // The first option restores the type passed in arguments. Each other option sets its own
        // filter type from 2 to 5. Every option reloads from page 1 and copies its text into the
        // selector.
        tvOne.setOnClickListener(v -> {
            easyPopup.dismiss();
            Bundle args = getArguments();
            type = null != args ? args.getInt("type", 0) : 0;
            getOrderList();
            tvSelect.setText(tvOne.getText().toString());
        });
        tvTwo.setOnClickListener(v -> {
            easyPopup.dismiss();
            type = 2;
            getOrderList();
            tvSelect.setText(tvTwo.getText().toString());
        });
        tvThree.setOnClickListener(v -> {
            easyPopup.dismiss();
            type = 3;
            getOrderList();
            tvSelect.setText(tvThree.getText().toString());
        });
        tvFour.setOnClickListener(v -> {
            easyPopup.dismiss();
            type = 4;
            getOrderList();
            tvSelect.setText(tvFour.getText().toString());
        });
        tvFive.setOnClickListener(v -> {
            easyPopup.dismiss();
            type = 5;
            getOrderList();
            tvSelect.setText(tvFive.getText().toString());
        });

    }


    /**
     * Undoes a failed load-more so the next attempt asks for the same page. For example, if page 3
     * fails, page goes back to 2 and the next load-more requests 3 again. A failed refresh leaves
     * page at 1. Both refresh and load-more are finished, and any loading dialog opened for an
     * order action is closed.
     */
    @Override
    public void onFail() {
        super.onFail();
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Bound through the ViewBinding class, which wraps this in a debounced click listener.
     */
    @OnClick({
            R.id.tv_select})

    public void onClick() {
        easyPopup.showAtAnchorView(tvSelect, 2, 0, 120, 10);
    }

    /**
     * Left empty; this fragment requests pages only through getNewData.
     */
    @Override
    public void getData(MyTradeRecordResult myTradeRecordResult) {
    }


    /**
     * A non-empty first page replaces all rows; fewer than 10 rows, for example 7, marks that
     * there is no more data, while 10 or more re-enables load-more. A non-empty later page is
     * appended. An empty first page clears the rows so the empty view shows, and an empty later
     * page ends load-more. A null result only finishes the refresh.
     */
    @Override
    public void getNewData(MyTradeRecordResult myTradeRecordResult) {
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        if (null != myTradeRecordResult) {
            if (myTradeRecordResult.getData().size() > 0) {
                if (page == 1) {
                    mList.clear();
                    mList.addAll(myTradeRecordResult.getData());
                    // The adapter gets the result list itself, not mList, so after this the two
                    // hold separate lists with the same rows.
                    mAdapter.setNewData(myTradeRecordResult.getData());
                    if (myTradeRecordResult.getData().size() < 10)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    else
                        refreshLayout.resetNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    mAdapter.addData(myTradeRecordResult.getData());
                }
            } else {
                if (page == 1) {
                    refreshLayout.resetNoMoreData();
                    mAdapter.setNewData(myTradeRecordResult.getData());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Left empty, like cancelShensu and confirm below; the actions in initData call newshensu,
     * newcancelshensu and newconfirm instead.
     */
    @Override
    public void shensu(Object o) {

    }

    @Override
    public void cancelShensu(Object o) {
    }

    @Override
    public void confirm(Object o) {
    }

    /**
     * The five action callbacks from here down each close the loading dialog opened before the
     * request, then reload page 1 with the current type.
     */
    @Override
    public void cancelOder(Object o) {
        page = 1;
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getNewData(page, "" + type);
    }

    @Override
    public void yuePay(Object o) {
        page = 1;
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getNewData(page, "" + type);
    }

    @Override
    public void newshensu(Object o) {
        page = 1;
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getNewData(page, "" + type);
    }

    @Override
    public void newcancelShensu(Object o) {
        page = 1;
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getNewData(page, "" + type);
    }

    @Override
    public void newconfirm(Object o) {
        page = 1;
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getNewData(page, "" + type);
    }

    /**
     * This fragment issues no trading operation, and both of these callbacks do nothing.
     */
    @Override
    public void tradingOperation(Object o) {

    }

    @Override
    public void newtradingOperation(Object o) {

    }
}
