/*
 * Connects InviteFriendActivity2's text and list fields to their views and routes taps on copy,
 * back and the invite row to the activity's onClick. The one-argument constructor searches the
 * window's decor view. The clickable views are kept in fields so that unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class InviteFriendActivity2_ViewBinding implements Unbinder {
  private InviteFriendActivity2 target;

  /**
   * These three fields are kept only so that unbind can detach the listeners it set.
   */
  private View tvCopyView;
  private View ivBackView;
  private View linerYqView;

  @UiThread
  public InviteFriendActivity2_ViewBinding(InviteFriendActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity2_ViewBinding(final InviteFriendActivity2 target, View source) {
    this.target = target;

    View view;
    target.tv_bf = Utils.findRequiredViewAsType(source, R.id.tv_bf, "field 'tv_bf'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_ren = Utils.findRequiredViewAsType(source, R.id.tv_ren, "field 'tv_ren'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    // The quoted text names the method that needs this view, and it appears in the exception if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // handled. Each of the three listeners forwards the tapped view so that onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_yq, "method 'onClick'");
    linerYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity2 target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bf = null;
    target.tv_code = null;
    target.tv_ren = null;
    target.tv_yuan = null;
    target.recyclerview = null;
    target.recyclerview2 = null;

    // Removing each listener stops the views from holding a reference to the activity through the
    // anonymous listener.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linerYqView.setOnClickListener(null);
    linerYqView = null;
  }
}
