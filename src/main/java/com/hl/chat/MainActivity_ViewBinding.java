/*
 * Fills MainActivity's view fields with views looked up by id, and clears them again. The
 * constructor searches a root view (the window's decor view by default) for four ids and assigns
 * the results. unbind() nulls those fields once.
 */
package com.hl.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class, and the
    // quoted field name is used in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.ivConfession = Utils.findRequiredViewAsType(source, R.id.iv_confession, "field 'ivConfession'", ImageView.class);
    target.rlConfession = Utils.findRequiredViewAsType(source, R.id.rl_confession, "field 'rlConfession'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared just below, any second unbind() ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.navigation = null;
    target.ivConfession = null;
    target.rlConfession = null;
  }
}
