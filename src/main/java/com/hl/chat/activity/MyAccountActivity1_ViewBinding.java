/*
 * Binds MyAccountActivity1's annotated fields to views found by id under a root view. Clicks on
 * the withdrawal, recharge, transfer and exchange views each go through their own
 * DebouncingOnClickListener to the activity's onClick. Those four views are also kept in fields so
 * unbind can detach their listeners. unbind nulls every bound field of the activity and throws if
 * it is called a second time.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAccountActivity1_ViewBinding implements Unbinder {
  private MyAccountActivity1 target;

  /**
   * These four references exist only so unbind can remove the click listeners set on them.
   */
  private View tvWithdrawalCashView;

  private View tvRechargeView;

  private View tvTransferView;

  private View tvExchangeView;

  /**
   * Activity form: the root is the window's decor view, so any view in the layout can be found.
   */
  public MyAccountActivity1_ViewBinding(MyAccountActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity1_ViewBinding(final MyAccountActivity1 target, View source) {
    this.target = target;

    // Plain fields are looked up with their expected class; a missing id or a wrong class fails
    // here with an error naming the quoted field.
    target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance_text, "field 'tvBalanceText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tvCny'", TextView.class);
    target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tvFrozen'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    // Each click view is found once, cast for the field and given a listener that forwards the
    // clicked view, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_cash, "field 'tvWithdrawalCash' and method 'onClick'");
    target.tvWithdrawalCash = Utils.castView(view, R.id.tv_withdrawal_cash, "field 'tvWithdrawalCash'", TextView.class);
    tvWithdrawalCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no click binding here; the back button gets its listener in
    // initView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvBalanceText = null;
    target.tvBalance = null;
    target.tvCny = null;
    target.tvFrozen = null;
    target.ll = null;
    target.tvWithdrawalCash = null;
    target.tvRecharge = null;
    target.tvTransfer = null;
    target.tvExchange = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.toolbarTitle = null;

    // The anonymous listeners refer to the activity, so removing them stops these views from
    // holding it.
    tvWithdrawalCashView.setOnClickListener(null);
    tvWithdrawalCashView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
