/*
 * Binds eleven views of SelectSexyActivity by id from the given root view and wires the two gender
 * rows and the confirm button to the activity's onClick. Each of those three clickable views gets
 * a ButterKnife DebouncingOnClickListener that forwards the clicked view to target.onClick. The
 * binding keeps its own references to the three clickable views, so unbind can remove their
 * listeners after nulling all of the activity's fields. Required-view lookups throw when an id is
 * absent or the view has the wrong type, so the layout must contain all eleven ids.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class SelectSexyActivity_ViewBinding implements Unbinder {
    private SelectSexyActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the activity's own field for the same
     * view is nulled separately.
     */
    private View rlManView;
    private View rlWomanView;
    private View tvSureView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this constructor runs.
     */
    public SelectSexyActivity_ViewBinding(SelectSexyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public SelectSexyActivity_ViewBinding(final SelectSexyActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);

        // The description names both the field and the method; it only appears in the exception
        // text when the view is missing.
        View view = Utils.findRequiredView(source, R.id.rl_man, "field 'rlMan' and method 'onClick'");
        // castView verifies the already found view is a RelativeLayout before assigning it, so a
        // type mismatch in the layout fails at bind time.
        target.rlMan = Utils.castView(view, R.id.rl_man, "field 'rlMan'", RelativeLayout.class);
        rlManView = view;
        // ButterKnife's debouncing listener ignores further clicks until its flag is reset on the
        // next main-thread post, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
        target.ivCheckOne = Utils.findRequiredViewAsType(source, R.id.iv_check_one, "field 'ivCheckOne'", ImageView.class);
        target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);

        // Same find, cast, store and listen sequence as the man row, for the woman row.
        View view1 = Utils.findRequiredView(source, R.id.rl_woman, "field 'rlWoman' and method 'onClick'");
        target.rlWoman = Utils.castView(view1, R.id.rl_woman, "field 'rlWoman'", RelativeLayout.class);
        rlWomanView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        // The confirm button follows the same pattern; its click triggers the loading dialog and
        // the presenter call in onClick.
        View view2 = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view2, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        SelectSexyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw on the check above rather than
        // touching already nulled state.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivMan = null;
        target.ivCheck = null;
        target.tvText = null;
        target.rlMan = null;
        target.ivWoman = null;
        target.ivCheckOne = null;
        target.tvTextOne = null;
        target.rlWoman = null;
        target.tvSure = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity, then
        // the stored views are released.
        rlManView.setOnClickListener(null);
        rlManView = null;
        rlWomanView.setOnClickListener(null);
        rlWomanView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
