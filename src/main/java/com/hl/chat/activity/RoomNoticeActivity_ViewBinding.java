/*
 * Finds RoomNoticeActivity's title, toolbar, text input, submit view and several layout views, and
 * sends debounced taps on the submit view to onClick; unbind later clears every field and that one
 * listener.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds RoomNoticeActivity's views by id and routes their clicks to its handler.
 */
public class RoomNoticeActivity_ViewBinding implements Unbinder {
  private RoomNoticeActivity target;

  private View viewTvSubmit;

  public RoomNoticeActivity_ViewBinding(RoomNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomNoticeActivity_ViewBinding(final RoomNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or the view has another type, so a layout
    // missing any of these ids cannot finish binding this screen.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tv_submit is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, and the same instance keeps the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener drops taps that follow too soon after the previous one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", View.class);
  }

  @Override
  public void unbind() {
    RoomNoticeActivity target = this.target;
    // The null check makes a second unbind throw rather than run again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.vLine = null;
    target.ll = null;
    target.rl = null;
    target.tvLine = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
