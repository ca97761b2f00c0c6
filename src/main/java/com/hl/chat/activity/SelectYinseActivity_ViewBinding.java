/*
 * Binds SelectYinseActivity's title, toolbar, grid and confirm button by id from the given root
 * view, and forwards confirm clicks to the activity's no-argument onClick. unbind nulls the four
 * fields and detaches the confirm listener.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class SelectYinseActivity_ViewBinding implements Unbinder {
    private SelectYinseActivity target;

    /**
     * Holds the confirm button only so unbind can remove its click listener.
     */
    private View sureView;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public SelectYinseActivity_ViewBinding(SelectYinseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectYinseActivity_ViewBinding(final SelectYinseActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        // The debouncing listener swallows repeat clicks until the next main-thread post, which
        // limits duplicate userSet requests from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, since this screen's onClick takes no
                // arguments and handles only the confirm button.
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
        SelectYinseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.tvSure = null;

        // Detaching the listener removes the anonymous listener's reference to the activity before
        // the view reference itself is dropped.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
