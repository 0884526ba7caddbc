/*
 * Binds five views of a UserFocusListActivity's layout to its fields, including the rv_focus list,
 * and later clears them. The constructor looks up each id under a source view and casts it to the
 * field's type, and unbind nulls the same fields. The base binding is set up before the subclass
 * fields and released after them.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserFocusListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind clears it to detect a repeated call.
   */
  private UserFocusListActivity target;

  @UiThread
  public UserFocusListActivity_ViewBinding(UserFocusListActivity target) {
    // Without an explicit source, lookups start at the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFocusListActivity_ViewBinding(UserFocusListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field instead of
    // leaving it null.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'rvFocus'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserFocusListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvFocus = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
