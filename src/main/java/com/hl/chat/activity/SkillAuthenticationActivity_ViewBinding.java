/*
 * Links SkillAuthenticationActivity's annotated fields to views found by id and sends taps on the
 * two skill rows to its onClick(View). The constructor looks up every view and fails if a required
 * one is missing or has the wrong type. It keeps the two clickable rows so that unbind can detach
 * their listeners. unbind clears everything once; a second call throws.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class SkillAuthenticationActivity_ViewBinding implements Unbinder {
  private SkillAuthenticationActivity target;

  /**
   * Keeps the voice-skill row so its click listener can be removed in unbind.
   */
  private View view7f09041f;

  /**
   * Keeps the game-skill row for the same reason.
   */
  private View view7f0903be;

  @UiThread
  public SkillAuthenticationActivity_ViewBinding(SkillAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillAuthenticationActivity_ViewBinding(final SkillAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The untyped lookup is used here because the same view is needed both for the field and for
    // the listener. The description names the field and the method, so an error says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.ll_voice_skill, "field 'llVoiceSkill' and method 'onClick'");
    target.llVoiceSkill = Utils.castView(view, R.id.ll_voice_skill, "field 'llVoiceSkill'", LinearLayout.class);
    view7f09041f = view;
    // The listener hands the clicked view to onClick, which switches on its id to choose the
    // screen to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_skill, "field 'llGameSkill' and method 'onClick'");
    target.llGameSkill = Utils.castView(view, R.id.ll_game_skill, "field 'llGameSkill'", LinearLayout.class);
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillAuthenticationActivity target = this.target;
    // target is set to null on the first call, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.llVoiceSkill = null;
    target.tvStatusOne = null;
    target.llGameSkill = null;

    // Removing the listeners means the rows no longer hold a reference back to the activity.
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
  }
}
