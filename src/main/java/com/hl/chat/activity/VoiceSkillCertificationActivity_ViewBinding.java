/*
 * Assigns the activity's toolbar title, toolbar, list and confirm button from views found under a
 * root view, and sends taps on that button to its onClick. unbind clears every field and the
 * listener. With one argument the activity's decor view is the root.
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

/**
 * Binds VoiceSkillCertificationActivity's views by id and routes their clicks to its handler.
 */
public class VoiceSkillCertificationActivity_ViewBinding implements Unbinder {
  private VoiceSkillCertificationActivity target;

  /**
   * Holds the button separately so unbind can still reach it after target.tvSure is set to null.
   */
  private View viewTvSure;

  public VoiceSkillCertificationActivity_ViewBinding(VoiceSkillCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceSkillCertificationActivity_ViewBinding(final VoiceSkillCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button is both a field and the click source, so it is looked up once as a plain View.
    // castView then checks its type before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    // Debouncing makes taps that arrive together run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceSkillCertificationActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.tvSure = null;

    // Clearing the listener lets the activity be freed, since the anonymous listener refers to it.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
