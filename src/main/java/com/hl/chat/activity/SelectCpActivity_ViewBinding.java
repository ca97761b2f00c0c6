/*
 * Binds SelectCpActivity's five view fields to views found by id in the given root view, and
 * clears them again on unbind. The views are located with ButterKnife's required-view helpers,
 * which throw when an id is missing or has the wrong type.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;

public class SelectCpActivity_ViewBinding implements Unbinder {
    private SelectCpActivity target;

    public SelectCpActivity_ViewBinding(SelectCpActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCpActivity_ViewBinding(SelectCpActivity target, View source) {
        this.target = target;

        // The status bar spacer is kept as a plain View; the other four are cast to their declared
        // types by findRequiredViewAsType.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        SelectCpActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.multiStateView = null;
    }
}
