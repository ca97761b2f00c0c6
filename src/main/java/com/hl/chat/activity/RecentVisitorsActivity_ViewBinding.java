/*
 * Connects RecentVisitorsActivity's view fields to the views in its layout. The constructor looks
 * up each id under the given root (the window's decor view by default) and assigns the match to
 * the activity's package-private field. Lookup fails when a view is missing or has the wrong type.
 * unbind sets every field back to null, which is what the activity's null checks on bitt and
 * refreshLayout rely on.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentVisitorsActivity_ViewBinding implements Unbinder {
    private RecentVisitorsActivity target;

    public RecentVisitorsActivity_ViewBinding(RecentVisitorsActivity target) {
        // Uses the whole window as the search root, so the layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public RecentVisitorsActivity_ViewBinding(RecentVisitorsActivity target, View source) {
        this.target = target;

        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.bitt = Utils.findRequiredViewAsType(source, R.id.bitt, "field 'bitt'", ImageView.class);
        target.iv_record = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", RealtimeBlurView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        RecentVisitorsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLine = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.vLine = null;
        target.bitt = null;
        target.iv_record = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.multiStateView = null;
    }
}
