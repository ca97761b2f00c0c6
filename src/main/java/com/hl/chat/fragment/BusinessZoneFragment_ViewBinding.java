/*
 * Looks up BusinessZoneFragment's indicator and pager by id when constructed, and fails if either
 * is missing or has the wrong type. On unbind it sets both fields to null. A second unbind throws
 * because the first one clears the target reference.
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

public class BusinessZoneFragment_ViewBinding implements Unbinder {
    private BusinessZoneFragment target;

    @UiThread
    public BusinessZoneFragment_ViewBinding(BusinessZoneFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        // The pager is found by R.id.viewPager in this layout.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessZoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
