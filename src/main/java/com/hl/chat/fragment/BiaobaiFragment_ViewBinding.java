/*
 * Connects BiaobaiFragment's view fields to views in its inflated layout and sends taps on the
 * release icon to its onClick. The constructor looks each view up by id and fails if a view is
 * absent or has the wrong type. unbind reverses this and may be called only once.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BiaobaiFragment_ViewBinding implements Unbinder {
    private BiaobaiFragment target;

    /**
     * This reference is kept so unbind can remove the click listener from the release icon.
     */
    private View view7f090324;

    @UiThread
    public BiaobaiFragment_ViewBinding(final BiaobaiFragment target, View source) {
        this.target = target;

        View view;
        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onClick'");
        target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
        view7f090324 = view;
        // The debouncing listener ignores a repeat tap that comes before the first tap has been
        // handled, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BiaobaiFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLine = null;
        target.magicIndicator = null;
        target.ivRelease = null;
        target.viewPager = null;

        view7f090324.setOnClickListener(null);
        view7f090324 = null;
    }
}
