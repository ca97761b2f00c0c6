/*
 * Shows one order, identified by the intent extra "id", and lets the user start service or request
 * a chargeback. The "tag" extra controls which rows are visible in initView and the service type
 * sent by the service button. initData asks the presenter for the details. The presenter answers
 * through getOrderDetails, which fills the views and switches labels on is_meet. getChargeback
 * reloads the details, and onFail closes the loading dialog.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Bundle;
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

public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {
    TextView toolbarTitle;
    Toolbar toolbar;
    TextView tvName;
    TextView tvOrderStatus;
    TextView tvCreateOrderTime;
    TextView tvOrderCompleteTime;
    TextView tvTuidanReason;
    LinearLayout llOrderContent;
    TextView tvOrderMoney;
    LinearLayout llServiceTime;
    TextView tvTishi;
    LinearLayout llTishi;
    TextView tvService;
    TextView tvChargeback;
    LinearLayout llButton;
    TextView tvIncomeMoney;
    LinearLayout llIncome;
    TextView tvNameTitle;
    LinearLayout llCompleteTime;
    LinearLayout llTuidanReason;
    /**
     * Replaced in initView by the intent extra and then compared with "1" and "3".
     */
    private String tag = "";


    @Override
    protected void initView() {
        toolbarTitle.setText("订单详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The intent must carry a "tag" extra; without it getStringExtra returns null and the
        // equals calls throw.
        tag = getIntent().getStringExtra("tag");
        // Tag "1" hides the completion, reason and service-time rows. Tag "3" hides the first two
        // and shows service time. Any other value keeps the layout defaults.
        if (tag.equals("1")) {
            llCompleteTime.setVisibility(View.GONE);
            llTuidanReason.setVisibility(View.GONE);
            llServiceTime.setVisibility(View.GONE);
        }
        if (tag.equals("3")) {
            llCompleteTime.setVisibility(View.GONE);
            llTuidanReason.setVisibility(View.GONE);
            llServiceTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The result arrives asynchronously in getOrderDetails, or in onFail on error.
        presenter.getOrderDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_details;
    }


    /**
     * Called by the view binding for both the service and chargeback buttons; the view id tells
     * them apart.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                // The tag is passed as the service type, so a request is sent only when the tag is
                // "1" or "3".
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                if (tag.equals("1")) {
                    presenter.getStartService(getIntent().getStringExtra("id"), "1");
                }
                if (tag.equals("3")) {
                    presenter.getStartService(getIntent().getStringExtra("id"), "3");
                }
                break;
            case R.id.tv_chargeback:
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("id"));
                startActivity(ChargebackActivity.class, bundle);
                break;

        }
    }

    @Override
    public void getOrderDetails(OrderDetailsResult bean) {
        tvName.setText(bean.getUser_info().getName());
        tvOrderStatus.setText(bean.getState_name());
        tvCreateOrderTime.setText(bean.getCreated_at());
        // Clearing the container first means a reload after a chargeback replaces the project row
        // instead of adding a second one.
        llOrderContent.removeAllViews();
        View view = View.inflate(mContext, R.layout.layout_order_project, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_time = view.findViewById(R.id.tv_time);
        tv_title.setText(bean.getTitle());
        tv_time.setText(bean.getTime_length_name());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llOrderContent.setLayoutParams(params);
        llOrderContent.setOrientation(LinearLayout.VERTICAL);
        params.setMargins(0, 20, 0, 0);
        llOrderContent.addView(view);
        // For example, a total of 100 is shown as "100金币".
        tvOrderMoney.setText(bean.getTotal_money() + "金币");
        // is_meet 1 labels the name as the customer's, hides the hint and shows the accept-order
        // text. Otherwise the name is labelled as the anchor's, the hint appears only for tag "1",
        // and the button reads start service.
        if (bean.getIs_meet() == 1) {
            tvNameTitle.setText("客户姓名");
            llTishi.setVisibility(View.GONE);
            tvService.setText("我要接单");
        } else {
            tvNameTitle.setText("主播姓名");
            if (tag.equals("1")) {
                llTishi.setVisibility(View.VISIBLE);
            }
            tvService.setText("开始服务");
        }


    }

    @Override
    public void getChargeback(Object bean) {
        // Closes the dialog and fetches the order again so the page shows its new state.
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getOrderDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void getStartService(Object bean) {

    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
