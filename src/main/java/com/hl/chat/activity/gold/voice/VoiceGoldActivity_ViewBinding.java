/*
 * Fills VoiceGoldActivity's toolbar, price field and range text from views found under a root
 * view, and sends debounced taps on the confirm button to onClick. unbind undoes this and may run
 * only once. The one-argument form uses the activity's decor view.
 */
package com.hl.chat.activity.gold.voice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds VoiceGoldActivity's views by id and routes their clicks to its handler.
 */
public class VoiceGoldActivity_ViewBinding implements Unbinder {
  private VoiceGoldActivity target;

  /**
   * The confirm button is not a field of the activity. It is kept here only so unbind can detach
   * its listener.
   */
  private View viewTvSure;

  public VoiceGoldActivity_ViewBinding(VoiceGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceGoldActivity_ViewBinding(final VoiceGoldActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    // Only the click is bound for this id. The button is found as a plain View and never cast.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceGoldActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPrice = null;
    target.tvRange = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
