/*
 * Binds the OrderDetailsActivity views by resource id into its package-visible fields and routes
 * clicks on the service and chargeback buttons to the activity's single onClick method. The
 * constructor looks up each required view, keeps the two clickable views, and installs a
 * debouncing listener on each. unbind nulls every field and detaches those listeners, and it can
 * only run once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View serviceClickView;

  private View chargebackClickView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'", TextView.class);
    target.tvOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_complete_time, "field 'tvOrderCompleteTime'", TextView.class);
    target.tvTuidanReason = Utils.findRequiredViewAsType(source, R.id.tv_tuidan_reason, "field 'tvTuidanReason'", TextView.class);
    target.llOrderContent = Utils.findRequiredViewAsType(source, R.id.ll_order_content, "field 'llOrderContent'", LinearLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.llServiceTime = Utils.findRequiredViewAsType(source, R.id.ll_service_time, "field 'llServiceTime'", LinearLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.llTishi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'llTishi'", LinearLayout.class);
    View view;
    // The view is looked up once and then cast, because it serves both as the tvService field and
    // as a click source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    serviceClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the reset it posts to
    // the main thread runs, so a quick double tap reaches onClick once. This keeps a double tap
    // from sending two service requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the activity's switch on view id can pick the action.
        target.onClick(p0);
      }
    });
    // The chargeback button is bound the same way and forwards to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_chargeback, "field 'tvChargeback' and method 'onClick'");
    target.tvChargeback = Utils.castView(view, R.id.tv_chargeback, "field 'tvChargeback'", TextView.class);
    chargebackClickView = view;
    // Debounced like the service button, so a double tap opens the chargeback screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only assigned; no listeners are attached to them.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.llCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_complete_time, "field 'llCompleteTime'", LinearLayout.class);
    target.llTuidanReason = Utils.findRequiredViewAsType(source, R.id.ll_tuidan_reason, "field 'llTuidanReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so calls on them from late callbacks would
    // throw.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvOrderStatus = null;
    target.tvCreateOrderTime = null;
    target.tvOrderCompleteTime = null;
    target.tvTuidanReason = null;
    target.llOrderContent = null;
    target.tvOrderMoney = null;
    target.llServiceTime = null;
    target.tvTishi = null;
    target.llTishi = null;
    target.tvService = null;
    target.tvChargeback = null;
    target.llButton = null;
    target.tvIncomeMoney = null;
    target.llIncome = null;
    target.tvNameTitle = null;
    target.llCompleteTime = null;
    target.llTuidanReason = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    chargebackClickView.setOnClickListener(null);
    chargebackClickView = null;
  }
}
