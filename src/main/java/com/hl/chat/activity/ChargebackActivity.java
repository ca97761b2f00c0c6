/*
 * Shows a screen where the user confirms cancelling an order. Tapping confirm opens a loading
 * dialog and asks the presenter to cancel the order whose id came in the intent extra "id". The
 * answer arrives in getChargeback, which closes the dialog and finishes, or in onFail, which only
 * closes it.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.OrderDetailsContract;
import com.hl.chat.mvp.model.OrderDetailsResult;
import com.hl.chat.mvp.presenter.OrderDetailsPresenter;
import com.hl.chat.utils.ProgressDialogUtils;

public class ChargebackActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    TextView toolbarTitle;
    Toolbar toolbar;
    LinearLayout llTuidan;
    TextView tvTishi;
    LinearLayout llTishi;
    TextView tvSure;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("我要退单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chargeback;
    }

    @Override
    public OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    public void getOrderDetails(OrderDetailsResult result) {

    }


    @Override
    public void getStartService(Object result) {

    }

    @Override
    public void getChargeback(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    /**
     * Receives clicks from ll_tuidan and tv_sure through the view binding class; a click on
     * ll_tuidan changes nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tuidan:
                break;
            case R.id.tv_sure:
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // Sends "2" and an empty string as the other two arguments; if the intent has no
                // "id" extra, null is passed as the id.
                presenter.getChargeback(getIntent().getStringExtra("id"),"2","");

                break;
        }
    }


    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
