/*
 * Binds the fragment's views. The constructor looks up the MagicIndicator and ViewPager in the
 * inflated layout by id and writes them into the fragment's fields. Butter Knife's
 * findRequiredViewAsType throws if either view is missing or of the wrong type. unbind nulls both
 * fields and the target, so a second call fails fast.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WholeNetworkFragment_ViewBinding implements Unbinder {
  private WholeNetworkFragment target;

  @UiThread
  public WholeNetworkFragment_ViewBinding(WholeNetworkFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WholeNetworkFragment target = this.target;
    // A cleared target means unbind already ran, so a repeated call is rejected rather than
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
