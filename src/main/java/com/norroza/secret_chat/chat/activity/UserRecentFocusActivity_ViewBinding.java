/*
 * Butter Knife binding that fills the activity's four @BindView fields from its view tree and
 * clears them again. The one-argument constructor takes the window's decor view as the root, so
 * the layout must already be set; the two-argument one lets the base binding run first, then looks
 * up each id. unbind nulls these fields before calling the base unbind.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class UserRecentFocusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserRecentFocusActivity target;

  @UiThread
  public UserRecentFocusActivity_ViewBinding(UserRecentFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecentFocusActivity_ViewBinding(UserRecentFocusActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view isn't of the given class, naming the
    // quoted field in the error.
    target.rvRecentFocus = Utils.findRequiredViewAsType(source, R.id.rv_recent_focus, "field 'rvRecentFocus'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserRecentFocusActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecentFocus = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
