/*
 * Finds seven views in the layout root, stores them in NewHomeFragment's fields, and sends taps on
 * two of them to the fragment's onClick(View); unbind undoes all of this. The two clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after it has
 * nulled the fragment's fields. The target field is the shared state: unbind reads and clears it,
 * so a second call finds null and throws.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
    private NewHomeFragment target;

    /**
     * Holds the same view as tvOnePipei so unbind can still reach it after the fragment's field is
     * cleared.
     */
    private View view7f09075f;
    private View view7f09075e;

    public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // This uses findRequiredView plus castView instead of findRequiredViewAsType because the
        // same view is both stored and given a click listener; the description names both uses in
        // any lookup error.
        view = Utils.findRequiredView(source, R.id.tv_one_pipei, "field 'tvOnePipei' and method 'onClick'");
        target.tvOnePipei = Utils.castView(view, R.id.tv_one_pipei, "field 'tvOnePipei'", TextView.class);
        view7f09075f = view;
        // The clicked view is passed on as p0, so the one onClick(View) can tell tv_one_pipei and
        // tv_one_jr apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_jr, "field 'tvOneJr' and method 'onClick'");
        target.tvOneJr = Utils.castView(view, R.id.tv_one_jr, "field 'tvOneJr'", TextView.class);
        view7f09075e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.lienr_rl = Utils.findRequiredViewAsType(source, R.id.lienr_rl, "field 'lienr_rl'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    }

    @Override
    public void unbind() {
        NewHomeFragment target = this.target;
        // unbind is one-shot: target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvOnePipei = null;
        target.tvOneJr = null;
        target.smartRefreshLayout = null;
        target.lienr_rl = null;
        target.tv_time = null;
        target.tv_coin = null;

        // Listeners are removed through the stored views, because the matching fragment fields are
        // already null at this point.
        view7f09075f.setOnClickListener(null);
        view7f09075f = null;
        view7f09075e.setOnClickListener(null);
        view7f09075e = null;
    }
}
