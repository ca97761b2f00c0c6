/*
 * Connects ExchangeActivity's view fields to the views in its layout and sends clicks on btn_all
 * and tv_sure to its onClick. The constructor finds each id under the source view, casts it to the
 * field's type and writes it straight into the activity's fields, so those fields must stay
 * non-private and keep these types. A missing id or a wrong type throws, and the quoted
 * description names the field in the message. unbind clears every field and both listeners, and
 * the binding cannot be used again afterwards.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View btnAllView;

  private View tvSureView;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // tvLine is declared as a plain View, so no cast is needed.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvReleaseText = Utils.findRequiredViewAsType(source, R.id.tv_release_text, "field 'tvReleaseText'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlSelectCoin = Utils.findRequiredViewAsType(source, R.id.rl_select_coin, "field 'rlSelectCoin'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // A clickable view is found once, cast into its field, stored, and then given a listener. Both
    // listeners pass the clicked view itself, so onClick's switch on its id picks the action.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, and then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAvailable1 = Utils.findRequiredViewAsType(source, R.id.tv_available1, "field 'tvAvailable1'", TextView.class);
    target.etPas = Utils.findRequiredViewAsType(source, R.id.et_pas, "field 'etPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYiduihuan = Utils.findRequiredViewAsType(source, R.id.tv_yiduihuan, "field 'tvYiduihuan'", TextView.class);
    target.tvTotalDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_total_duihuan, "field 'tvTotalDuihuan'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvJkPrice = Utils.findRequiredViewAsType(source, R.id.tv_jk_price, "field 'tvJkPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // target is nulled before the fields, so a second call fails here instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rl = null;
    target.tvCoinName = null;
    target.tvAvailable = null;
    target.tvReleaseText = null;
    target.tvExchangeNum = null;
    target.progress = null;
    target.rlSelectCoin = null;
    target.etNum = null;
    target.btnAll = null;
    target.tvAvailable1 = null;
    target.etPas = null;
    target.tvSure = null;
    target.tvYiduihuan = null;
    target.tvTotalDuihuan = null;
    target.rlProgress = null;
    target.tvJkPrice = null;

    // Removing the listeners drops the anonymous classes' hold on the activity captured as target.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
