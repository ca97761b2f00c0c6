/*
 * Connects VipCenterActivity1's view fields to the views in its layout and later releases them.
 * The one-argument constructor uses the activity window's decor view as the lookup root. The
 * two-argument constructor looks up each id under the given root and assigns the cast view to the
 * matching field. unbind clears those fields again, and the activity's null check on checkOne in
 * userInfo relies on that.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class VipCenterActivity1_ViewBinding implements Unbinder {
    private VipCenterActivity1 target;

    public VipCenterActivity1_ViewBinding(VipCenterActivity1 target) {
        // Using the decor view makes every lookup search the whole window, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public VipCenterActivity1_ViewBinding(VipCenterActivity1 target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong type throws at once
        // instead of leaving the field null.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        target.checkOne = Utils.findRequiredViewAsType(source, R.id.check_one, "field 'checkOne'", CheckBox.class);
        target.checkTwo = Utils.findRequiredViewAsType(source, R.id.check_two, "field 'checkTwo'", CheckBox.class);
        target.checkThree = Utils.findRequiredViewAsType(source, R.id.check_three, "field 'checkThree'", CheckBox.class);
        target.checkFour = Utils.findRequiredViewAsType(source, R.id.check_four, "field 'checkFour'", CheckBox.class);
        target.checkFive = Utils.findRequiredViewAsType(source, R.id.check_five, "field 'checkFive'", CheckBox.class);
        target.checkSix = Utils.findRequiredViewAsType(source, R.id.check_six, "field 'checkSix'", CheckBox.class);
        target.checkSeven = Utils.findRequiredViewAsType(source, R.id.check_seven, "field 'checkSeven'", CheckBox.class);
        target.check_bb = Utils.findRequiredViewAsType(source, R.id.check_bb, "field 'check_bb'", CheckBox.class);
        target.iv_vip_is = Utils.findRequiredViewAsType(source, R.id.iv_vip_is, "field 'iv_vip_is'", ImageView.class);
    }

    @Override
    public void unbind() {
        VipCenterActivity1 target = this.target;
        // A binding can be released only once. The target reference is cleared first, so a second
        // call fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity's views be released, and callbacks that arrive
        // later see null instead of a stale view.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.ivImage = null;
        target.ivVip = null;
        target.tvName = null;
        target.tvDes = null;
        target.tvRenew = null;
        target.rlUser = null;
        target.checkOne = null;
        target.checkTwo = null;
        target.checkThree = null;
        target.checkFour = null;
        target.checkFive = null;
        target.checkSix = null;
        target.checkSeven = null;
        target.check_bb = null;
        target.iv_vip_is = null;
    }
}
