/*
 * Shows the user's total asset value and a list of per-asset entries, loaded through
 * MyAccountPresenter. A fetch runs on every onResume and on pull-to-refresh. The getData callback
 * ends the refresh, writes the total into tvBalance, keeps it in balance and refills the list.
 * Tapping an entry opens AssetDetailsActivity, and the transfer and withdrawal buttons open their
 * screens with the last known balance.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.MyAccountAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.MyAccountContract;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.mvp.presenter.MyAccountPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户/我的资产
 */
public class MyAccountActivity1 extends BaseMvpActivity<MyAccountPresenter> implements MyAccountContract.View {

    @BindView(R.id.tv_balance_text)
    TextView tvBalanceText;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_cny)
    TextView tvCny;
    @BindView(R.id.tv_frozen)
    TextView tvFrozen;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_withdrawal_cash)
    TextView tvWithdrawalCash;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private MyAccountAdapter mAdapter;
    private int page = 1;
    private List<MyAccount.AssestsDTO> mList = new ArrayList<>();

    /**
     * Stays "0.00" until the first successful getData, so a button tapped before that passes zero.
     */
    private String balance = "0.00";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_account1;
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns false because initView sets up the status bar itself with ImmersionBar.
     */
    @Override
    protected boolean isSetting() {
        //沉浸式状态栏
        return false;
    }

    @Override
    protected void initView() {

        // Transparent status bar with light text, and a white navigation bar with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f)
                .init();

        toolbarTitle.setText("账户资产");

        ivBack.setOnClickListener(view -> {
            finish();
        });

        //      页面设置
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAccountAdapter(R.layout.item_my_account_list, mList);
        // The adapter shows this view while it holds no items.
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            MyAccountActivity1.this.getSeverData();
        });

        // presenter.getData takes no page, so the list always comes in full and only
        // pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            Bundle bundle = new Bundle();
            // pid goes as a string and the whole entry as a Serializable extra for the details
            // screen.
            bundle.putString("pid", "" + mAdapter.getItem(position).getPid());
            bundle.putSerializable("bean", mAdapter.getItem(position));

            MyAccountActivity1.this.startActivity(AssetDetailsActivity.class, bundle);
        });


    }



    private void getSeverData() {
        presenter.getData();
    }

    @Override
    public MyAccountPresenter createPresenter() {
        return new MyAccountPresenter();
    }

    /**
     * Fetching here covers the first display and every return from another screen, such as
     * transfer or withdrawal, so the total is refreshed after they close.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getData();
    }

    @Override
    public void getData(MyAccount myAccount) {

        if (myAccount == null) return;

        refreshLayout.finishRefresh();

        tvBalance.setText(myAccount.getTotal_usdt() + mContext.getResources().getString(R.string.cny));
        balance = String.valueOf(myAccount.getTotal_usdt());

        // The list is replaced only by a non-empty response; an empty one leaves the earlier items
        // on screen.
        if (myAccount.getAssests().size() > 0) {
            mAdapter.setNewData(myAccount.getAssests());
        }

    }


    @Override
    public void onFail() {
        super.onFail();
        // Stops the refresh spinner on failure; the previous total and list stay shown.
        refreshLayout.finishRefresh();
    }






    @OnClick({R.id.tv_recharge, R.id.tv_transfer, R.id.tv_withdrawal_cash, R.id.tv_exchange})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Transfer also gets type "1"; both screens receive balance as a string.
            case R.id.tv_transfer:
                bundle.putString("balance",balance);
                bundle.putString("type","1");
                startActivity(TransferActivity.class, bundle);
                break;
            case R.id.tv_withdrawal_cash:

                bundle.putString("balance",balance);
                startActivity(CashWithdrawalActivity.class, bundle);

                break;

        }
    }
}
