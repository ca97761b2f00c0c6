/*
 * Finds recyclerView, refreshLayout and stateView of NewTradeListFragment1 in the layout root and
 * stores them in its fields, failing with the field's name in the message if an id is missing or
 * has the wrong type. unbind clears target first, so a second call throws, and then nulls the
 * three fields. No click listeners are set, so nothing else needs detaching.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewTradeListFragment1_ViewBinding implements Unbinder {
    private NewTradeListFragment1 target;

    public NewTradeListFragment1_ViewBinding(NewTradeListFragment1 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        NewTradeListFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.stateView = null;
    }
}
