/*
 * Looks up the four views of PlatformNoticeActivity by id and assigns them to its package-visible
 * fields. The lookup fails if any view is missing or has the wrong type. The one-argument
 * constructor searches the activity's decor view. unbind clears those fields and may be called
 * only once.
 */
package com.hl.chat.activity.notice.sys;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class PlatformNoticeActivity_ViewBinding implements Unbinder {
  private PlatformNoticeActivity target;

  public PlatformNoticeActivity_ViewBinding(PlatformNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformNoticeActivity_ViewBinding(PlatformNoticeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    PlatformNoticeActivity target = this.target;
    // The first call sets target to null, so a second call throws here instead of clearing fields
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_time = null;
    target.tv_title = null;
    target.web = null;
  }
}
