/*
 * Binder for AssetDetailsActivity. It assigns 15 required views to the activity's fields. The
 * withdrawal, recharge, transfer and exchange views each also get a debouncing click listener that
 * forwards to the activity's onClick(View). unbind nulls every field and detaches those four
 * listeners through references kept in this object.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AssetDetailsActivity_ViewBinding implements Unbinder {
  private AssetDetailsActivity target;

  /**
   * These four views are kept here because unbind clears the activity's fields first and still
   * needs the views to remove their listeners.
   */
  private View withdrawalCashClick;
  private View rechargeClick;
  private View transferClick;
  private View exchangeClick;

  public AssetDetailsActivity_ViewBinding(AssetDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is final so the anonymous listeners below can capture it.
   */
  public AssetDetailsActivity_ViewBinding(final AssetDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tvFrozen'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.tv_convert, "field 'tvConvert'", TextView.class);
    target.llCny = Utils.findRequiredViewAsType(source, R.id.ll_cny, "field 'llCny'", LinearLayout.class);
    target.llAsset = Utils.findRequiredViewAsType(source, R.id.ll_asset, "field 'llAsset'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Looked up once as a plain View so the same reference serves the field, the kept listener
    // reference and setOnClickListener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_cash, "field 'tvWithdrawalCash' and method 'onClick'");
    target.tvWithdrawalCash = Utils.castView(view, R.id.tv_withdrawal_cash, "field 'tvWithdrawalCash'", TextView.class);
    withdrawalCashClick = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been processed on the main thread, which prevents double taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    transferClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssetDetailsActivity target = this.target;
    // Unbinding twice throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvBalance = null;
    target.tvFrozen = null;
    target.tvConvert = null;
    target.llCny = null;
    target.llAsset = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvWithdrawalCash = null;
    target.tvRecharge = null;
    target.tvTransfer = null;
    target.tvExchange = null;
    target.ll = null;

    // Detaching the listeners drops their captured reference to the activity. This uses the saved
    // views, because the activity's fields are already null at this point.
    withdrawalCashClick.setOnClickListener(null);
    withdrawalCashClick = null;
    rechargeClick.setOnClickListener(null);
    rechargeClick = null;
    transferClick.setOnClickListener(null);
    transferClick = null;
    exchangeClick.setOnClickListener(null);
    exchangeClick = null;
  }
}
