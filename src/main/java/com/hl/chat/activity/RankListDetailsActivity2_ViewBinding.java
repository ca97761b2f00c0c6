/*
 * Binds the four view fields of RankListDetailsActivity2 to views found by id, and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. unbind nulls the fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankListDetailsActivity2_ViewBinding implements Unbinder {
    private RankListDetailsActivity2 target;

    @UiThread
    public RankListDetailsActivity2_ViewBinding(RankListDetailsActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankListDetailsActivity2_ViewBinding(RankListDetailsActivity2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class. The quoted field name is used in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankListDetailsActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
