/*
 * Finds recyclerView, refreshLayout, stateView and tvSelect of
 * NewMyTransactionReleaseRecordFragment in the layout root, and makes taps on tvSelect call the
 * fragment's no-argument onClick, which opens its type popup. The clickable view is also stored in
 * view7f0907aa so unbind can detach its listener after nulling the fragment's fields. unbind
 * clears target first, so calling it twice throws.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMyTransactionReleaseRecordFragment_ViewBinding implements Unbinder {
    private NewMyTransactionReleaseRecordFragment target;

    private View view7f0907aa;

    public NewMyTransactionReleaseRecordFragment_ViewBinding(final NewMyTransactionReleaseRecordFragment target,
                                                             View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
        // The lookup and the cast are separate steps because this one view is both stored and made
        // clickable.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        view7f0907aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped here because the fragment's onClick takes no
                // argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewMyTransactionReleaseRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.stateView = null;
        target.tvSelect = null;

        // The stored view is used because target.tvSelect was nulled just above.
        view7f0907aa.setOnClickListener(null);
        view7f0907aa = null;
    }
}
