/*
 * Shows a paged list of trade orders for one order type and runs the actions on each order.
 * initView reads the type argument and builds the adapter over mList. It also wires
 * pull-to-refresh, load-more and the empty/error retry, and each of these calls presenter.getData
 * with the shared page counter and type. initData and onResume reload from page 1. The presenter
 * answers through getData, which replaces or appends rows, or through onFail, which undoes a
 * load-more page step. Row buttons open a dialog or go straight to a presenter call, and the
 * confirm, shensu and cancelShensu callbacks close the loading dialog and reload page 1.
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
import com.hl.chat.activity.PaymentActivity;
import com.hl.chat.adapter.MyTradeRecordListAdapter1;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.MyTradeRecordContract;
import com.hl.chat.mvp.model.MyTradeRecordResult;
import com.hl.chat.mvp.presenter.TransactionOrderRecordPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.dialog.ConfirmDialog;
import com.hl.chat.view.dialog.CreateRoomDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class TransactionOrderRecordFragment extends BaseMvpFragment<TransactionOrderRecordPresenter> implements MyTradeRecordContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    /**
     * Created in initView; the click-listener setup in initData dereferences it, so initView must
     * have run first.
     */
    MyTradeRecordListAdapter1 mAdapter;

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets paging and refetches page 1, so order states changed elsewhere show
        // up again, for example after coming back from PaymentActivity.
        getOrderList();
    }

    /**
     * The type is stored under the "type" key and read back in initView, which falls back to 0
     * when the key is absent.
     */
    public  static TransactionOrderRecordFragment newInstance(int type) {
        TransactionOrderRecordFragment fragment = new TransactionOrderRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EasyPopup easyPopup;
    /**
     * Backing list handed to the adapter; it is cleared and refilled only when a first page comes
     * back non-empty.
     */
    private List<MyTradeRecordResult.DataDTO> mList = new ArrayList<>();

    /**
     * 1-based page shared by refresh, load-more, retry and the action callbacks. Load-more
     * increments it before requesting, and onFail takes the step back.
     */
    private int page = 1;
    /**
     * Sent to the server as a string. Set from the arguments, then replaced by the popup choices 1
     * to 5.
     */
    private int type;
    CreateRoomDialog shensuDialog;
    ConfirmDialog confirmDialog;



    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onFail() {
        super.onFail();
        // Only a failed load-more (state Loading) has advanced page, so only then is it rolled
        // back. For example, if page 3 fails, page returns to 2 and the next pull asks for 3
        // again; a failed refresh leaves page at 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both are finished because the failed request may have come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Closes the loading dialog opened before confirm, cancelshensu or shensu calls.
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_order_list;
    }

    @Override
    protected TransactionOrderRecordPresenter createPresenter() {
        return new TransactionOrderRecordPresenter();
    }

    @Override
    protected void initData() {
        getOrderList();
        // Row child clicks are dispatched by view id. The row is looked up again through
        // getItem(position) when a dialog is confirmed.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_buy:
                    // The label of the first button decides the action. The three labels are
                    // distinct strings, so at most one of the following branches runs per click.
                    if (mAdapter.getItem(position).getAnniu1().equals("确认收款")) {
                        confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定完成此订单吗？", "完成此订单");
                        confirmDialog.show();
                        confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                confirmDialog.dismiss();
                                ProgressDialogUtils.createLoadingDialog(mContext);
                                // The numeric id is turned into a string by concatenation, as
                                // every presenter call here does.
                                presenter.confirm(mAdapter.getItem(position).getId() + "");
                            }

                            @Override
                            public void doCancel() {
                                confirmDialog.dismiss();
                            }
                        });
                    }
                    // This action needs no confirmation dialog; the request goes out at once.
                    if (mAdapter.getItem(position).getAnniu1().equals("取消申诉")) {
                        ProgressDialogUtils.createLoadingDialog(mContext);
                        presenter.cancelshensu(mAdapter.getItem(position).getId() + "");
                    }

                    if (mAdapter.getItem(position).getAnniu1().equals("去付款")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mAdapter.getItem(position).getId()+"");
                        bundle.putString("tag", "trade");
                        // PaymentActivity receives the order id plus tag "trade" in the bundle.
                        mContext.startActivity(PaymentActivity.class, bundle);
                    }
                    break;
                case R.id.item_shensu:
                    // A text-input dialog collects the content, which is sent with the order id.
                    shensuDialog = new CreateRoomDialog(mContext, R.style.DialogStyle);
                    shensuDialog.show();
                    shensuDialog.setClicklistener(new CreateRoomDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String content) {
                            shensuDialog.dismiss();
                            ProgressDialogUtils.createLoadingDialog(mContext);
                            presenter.shensu(mAdapter.getItem(position).getId() + "", content);
                        }

                        @Override
                        public void doCancel() {
                            shensuDialog.dismiss();
                        }
                    });
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Resets to page 1 before requesting, so getData treats the reply as a full replacement.
     */
    private void getOrderList() {
        page = 1;
        presenter.getData(page,type+"");
    }

    @Override
    protected void initView(View view) {
        tvSelect.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if(arguments != null) {
            type = arguments.getInt("type", 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new MyTradeRecordListAdapter1(R.layout.item_trade_order_list, mList, type);
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
        // page is incremented before the request, so getData sees page > 1 and appends. onFail
        // undoes the step if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getData(page,type+"");
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(page,type+"");
        });
        // Tapping the empty or error state shows the loading state and refetches page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(stateView);
                page = 1;
                presenter.getData(page,type+"");
            }
        });
        tvSelect.setText("全部");
        initPop();
    }

    /**
     * Builds a 164dp-wide popup that dims the background with 40% black. Each of its five options
     * sets type to 1 to 5, reloads page 1 and copies the option's text into tvSelect.
     */
    private void initPop() {
        easyPopup = EasyPopup.create().setContentView(mContext, R.layout.layout_msg_type_pop1)
                .setFocusAndOutsideEnable(true)
                .setWidth((int) (getResources().getDimension(R.dimen.dp_164)))//宽度
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)//高度
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f).setDimColor(Color.BLACK)
                .apply();
        TextView tvOnr = easyPopup.findViewById(R.id.tv_one);
        TextView tvTwo = easyPopup.findViewById(R.id.tv_two);
        TextView tvThree = easyPopup.findViewById(R.id.tv_three);
        TextView tvFour = easyPopup.findViewById(R.id.tv_four);
        TextView tvFive = easyPopup.findViewById(R.id.tv_five);

        tvOnr.setOnClickListener(view -> {
            easyPopup.dismiss();
            type=1;
            getOrderList();
            tvSelect.setText(tvOnr.getText().toString());
        });
        tvTwo.setOnClickListener(view -> {
            easyPopup.dismiss();
            type=2;
           getOrderList();
            tvSelect.setText(tvTwo.getText().toString());
        });
        tvThree.setOnClickListener(view -> {
            easyPopup.dismiss();
            type=3;
           getOrderList();
            tvSelect.setText(tvThree.getText().toString());
        });
        tvFour.setOnClickListener(view -> {
            easyPopup.dismiss();
            type=4;
            getOrderList();
            tvSelect.setText(tvFour.getText().toString());
        });
        tvFive.setOnClickListener(view -> {
            easyPopup.dismiss();
            type=5;
            getOrderList();
            tvSelect.setText(tvFive.getText().toString());
        });
    }

    @OnClick({R.id.tv_select})
    public void onClick() {
    }

    @Override
    public void getData(MyTradeRecordResult myTradeRecordResult) {
        // The loading dialog and refresh spinner are closed first, whatever the result holds.
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        if (myTradeRecordResult != null) {
            // A non-empty page 1 replaces the list. Fewer than 10 rows disables further load-more;
            // for example, 7 rows means no more pages, while 10 rows resets the flag so load-more
            // stays possible. A non-empty later page is appended.
            if (myTradeRecordResult.getData().size() > 0) {
                if (page == 1) {
                    mList.clear();
                    mList.addAll(myTradeRecordResult.getData());
                    mAdapter.setNewData(myTradeRecordResult.getData());
                    if (myTradeRecordResult.getData().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    mAdapter.addData(myTradeRecordResult.getData());

                }
            } else {
                // An empty page 1 clears the adapter so its empty view shows. An empty later page
                // ends load-more with no more data.
                if (page == 1) {
                    mAdapter.setNewData(myTradeRecordResult.getData());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void getNewData(MyTradeRecordResult myTradeRecordResult) {

    }

    /**
     * After a successful shensu, page 1 is reloaded so the row buttons reflect the order's new
     * state.
     */
    @Override
    public void shensu(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
        page = 1;
        presenter.getData(page,type+"");
    }

    @Override
    public void newshensu(Object object) {

    }

    /**
     * Same reload as after shensu, for a cancelled shensu.
     */
    @Override
    public void cancelShensu(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
        page = 1;
        presenter.getData(page,type+"");

    }

    @Override
    public void newcancelShensu(Object object) {

    }

    /**
     * Same reload after an order is confirmed.
     */
    @Override
    public void confirm(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
        page = 1;
        presenter.getData(page,type+"");

    }

    @Override
    public void newconfirm(Object object) {

    }

    @Override
    public void cancelOder(Object object) {

    }

    @Override
    public void newtradingOperation(Object object) {

    }

    @Override
    public void tradingOperation(Object object) {

    }

    @Override
    public void yuePay(Object object) {

    }




}
