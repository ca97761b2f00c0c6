/*
 * Binds CashWithdrawalActivity's view fields to views in its layout and routes clicks on iv_back,
 * tv_sure and iv_account to the activity's onClick. That method's switch on view id picks finish,
 * a withdrawal request or the account binding screen. The three clicked views are held here only
 * so unbind can remove their listeners. unbind also nulls every activity field, which is why the
 * activity checks tv_context for null before writing to it from a network callback.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hl.chat.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
    private CashWithdrawalActivity target;

    private View view7f0902a4;
    private View view7f0907cf;
    private View view7f09029b;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time if the id is missing or the view is of another type. For
        // example, R.id.tab must be a TabLayout to fill tableLayout.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0902a4 = view;
        // The debouncing listener collapses clicks that arrive in quick succession, so a double
        // tap on the back arrow reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        // The field name and the id differ here (tableLayout against tab), so a rename in the
        // layout must be matched at this lookup.
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tableLayout'", TabLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f0907cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
        target.tv_can_money = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tv_can_money'", TextView.class);
        // iv_account is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_account, "method 'onClick'");
        view7f09029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CashWithdrawalActivity target = this.target;
        // A second call to unbind is refused, because the listener fields below would already be
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivBack = null;
        target.toolbarTitle = null;
        target.rl = null;
        target.tvMoney = null;
        target.tvText = null;
        target.tableLayout = null;
        target.etAmount = null;
        target.ll = null;
        target.tvSure = null;
        target.tv_context = null;
        target.tv_can_money = null;

        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f0907cf.setOnClickListener(null);
        view7f0907cf = null;
        view7f09029b.setOnClickListener(null);
        view7f09029b = null;
    }
}
