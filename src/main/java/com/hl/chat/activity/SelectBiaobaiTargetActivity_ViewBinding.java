/*
 * Looks up SelectBiaobaiTargetActivity's seven view fields in a root view, defaulting to the
 * window's decor view, and clears them on unbind. Every lookup is required, and the typed ones
 * also check the view's class. A layout lacking any of these ids therefore fails when the activity
 * binds, not later on first use. No listeners are attached here, so unbind only has fields to
 * reset.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectBiaobaiTargetActivity_ViewBinding implements Unbinder {
    private SelectBiaobaiTargetActivity target;

    /**
     * This form is for an activity: it binds against its whole window.
     */
    public SelectBiaobaiTargetActivity_ViewBinding(SelectBiaobaiTargetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectBiaobaiTargetActivity_ViewBinding(SelectBiaobaiTargetActivity target, View source) {
        this.target = target;

        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // smartRefreshLayout is found under the layout id refreshLayout, not under its own field
        // name.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectBiaobaiTargetActivity target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLine = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.vLine = null;
        target.rl = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
