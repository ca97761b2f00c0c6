/*
 * Connects FeedbackActivity's annotated view fields and its click handler to the inflated layout,
 * and undoes that on unbind. The constructor looks up seven views by id and fails at once if any
 * is missing or has another type. It routes tv_sure, tv_back and tv_clear_all clicks to
 * onViewClicked, and unbind clears those fields and listeners again.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after it has
   * cleared the activity's fields.
   */
  private View viewTvSure;

  private View viewTvBack;

  private View viewTvClearAll;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Binds against the window's decor view so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tv_sure is looked up once and serves both as the tvSure field and as the view that gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    // The debouncing listener ignores a click on any bound view until the re-enable posted after
    // the previous click has run, so rapid taps cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
    target.liner_2 = Utils.findRequiredViewAsType(source, R.id.liner_2, "field 'liner_2'", LinearLayout.class);
    target.liner_1 = Utils.findRequiredViewAsType(source, R.id.liner_1, "field 'liner_1'", LinearLayout.class);
    // tv_back and tv_clear_all have no field in the activity, only the click route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "method 'onViewClicked'");
    viewTvClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etContent = null;
    target.tvSure = null;
    target.rlImage = null;
    target.liner_2 = null;
    target.liner_1 = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvClearAll.setOnClickListener(null);
    viewTvClearAll = null;
  }
}
