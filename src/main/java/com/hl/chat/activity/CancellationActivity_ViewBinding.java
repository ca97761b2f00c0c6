/*
 * Wires a CancellationActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and gives the three clickable views a listener that forwards to the
 * activity's onClick, which must tell them apart by view id. The clickable views are also kept
 * here so unbind can detach their listeners. unbind clears both sides and may run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class CancellationActivity_ViewBinding implements Unbinder {
    private CancellationActivity target;

    private View view7f090386;
    private View view7f0906de;
    private View view7f0907cf;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's current content.
     */
    public CancellationActivity_ViewBinding(CancellationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type. A layout
        // change that drops or retypes one of these views therefore fails here at bind time rather
        // than later as a null.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string names both the field and the click method, and it appears in the
        // error if the view is missing.
        view = Utils.findRequiredView(source, R.id.liner_reason, "field 'liner_reason' and method 'onClick'");
        target.liner_reason = Utils.castView(view, R.id.liner_reason, "field 'liner_reason'", LinearLayout.class);
        view7f090386 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_getSms, "field 'tv_getSms' and method 'onClick'");
        target.tv_getSms = Utils.castView(view, R.id.tv_getSms, "field 'tv_getSms'", TextView.class);
        view7f0906de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", TextView.class);
        target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
        // tv_sure gets only a click listener and no activity field, so the activity can react to
        // it but holds no reference to it.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view7f0907cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancellationActivity target = this.target;
        // A second unbind would otherwise reach the listener fields below after they were cleared,
        // so it is rejected with a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tv_reason = null;
        target.tv_rule = null;
        target.toolbar = null;
        target.liner_reason = null;
        target.edit_reason = null;
        target.tv_getSms = null;
        target.edit_account = null;
        target.edit_code = null;

        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f0906de.setOnClickListener(null);
        view7f0906de = null;
        view7f0907cf.setOnClickListener(null);
        view7f0907cf = null;
    }
}
