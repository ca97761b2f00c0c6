/*
 * Connects BiobaiListFragment's list, state and refresh fields to views in its layout by id, and
 * fails at once if a view is missing or has the wrong type. unbind sets those fields to null and
 * throws if it is called a second time.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BiobaiListFragment_ViewBinding implements Unbinder {
    private BiobaiListFragment target;

    @UiThread
    public BiobaiListFragment_ViewBinding(BiobaiListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
        // The field name differs from the view id: smartRefreshLayout is bound to
        // R.id.refreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BiobaiListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.stateView = null;
        target.smartRefreshLayout = null;
    }
}
