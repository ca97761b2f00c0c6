/*
 * Binds SeckillListActivity's back button, title, list and refresh layout from a root view, using
 * the window's decor view when no root is given, and sets the same fields to null on unbind. Each
 * lookup is required and typed, so a missing id or a wrong view type fails at bind time. No click
 * listeners are attached here; the activity sets its own back listener in initView.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillListActivity_ViewBinding implements Unbinder {
    private SeckillListActivity target;

    public SeckillListActivity_ViewBinding(SeckillListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeckillListActivity_ViewBinding(SeckillListActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field smartRefreshLayout is bound to the layout id refreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SeckillListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
