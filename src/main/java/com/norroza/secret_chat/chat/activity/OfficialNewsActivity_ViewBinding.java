/*
 * Binds the three views that OfficialNewsActivity declares by looking them up by id under a root
 * view, and clears them again in unbind. The superclass binding is created first and released
 * last, so base-activity views stay bound for as long as these do.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfficialNewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfficialNewsActivity target;

  @UiThread
  public OfficialNewsActivity_ViewBinding(OfficialNewsActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialNewsActivity_ViewBinding(OfficialNewsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup fail at bind time, with the field
    // name in the error message.
    target.rvRecentFocus = Utils.findRequiredViewAsType(source, R.id.rv_recent_focus, "field 'rvRecentFocus'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfficialNewsActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecentFocus = null;
    target.layoutNoData = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
