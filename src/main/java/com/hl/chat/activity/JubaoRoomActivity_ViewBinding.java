/*
 * Connects JubaoRoomActivity's view fields to their layout views by id and routes clicks on the
 * submit and cancel buttons to the activity's onClick, then undoes all of it in unbind. The
 * constructor needs the activity's layout already in place, since every lookup is required, and
 * unbind may run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class JubaoRoomActivity_ViewBinding implements Unbinder {
    private JubaoRoomActivity target;

    private View tvSubmitView;
    private View tvCancelView;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * activity window.
     */
    public JubaoRoomActivity_ViewBinding(JubaoRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JubaoRoomActivity_ViewBinding(final JubaoRoomActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id throws an IllegalStateException naming the field,
        // so the layout must keep all these ids.
        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // The raw view is kept so unbind can still remove its listener after the activity field is
        // nulled.
        tvSubmitView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        JubaoRoomActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLine = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.vLine = null;
        target.rl = null;
        target.recyclerView = null;
        target.etContent = null;
        target.rlImage = null;
        target.tvSubmit = null;
        target.tvCancel = null;
        target.iv_image = null;
        target.tv_name = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
