/*
 * Fills SplashActivity's video view, countdown text and splash image from the layout, and sends
 * taps on the countdown to its no-argument onClick. The countdown is the view kept in a field, so
 * unbind can remove its listener after nulling the three fields; a second unbind throws.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.hl.chat.view.FullScreenVideoView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f090141;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the decor view as the root so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup fails, naming the field, if the view is missing or has a different type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", FullScreenVideoView.class);
    view = Utils.findRequiredView(source, R.id.countDown, "field 'countDown' and method 'onClick'");
    target.countDown = Utils.castView(view, R.id.countDown, "field 'countDown'", TextView.class);
    view7f090141 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the countdown calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.mVideoView = null;
    target.countDown = null;
    target.iv_splash = null;

    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
