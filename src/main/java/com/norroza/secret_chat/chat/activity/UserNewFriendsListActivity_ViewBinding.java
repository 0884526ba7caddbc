/*
 * Butter Knife binding that fills the activity's five @BindView fields from its view tree and
 * clears them again. The one-argument constructor takes the window's decor view as the root, so
 * the layout must already be set; the two-argument one lets the base binding run first and then
 * looks up each id under the given root. unbind nulls this class's fields before calling the base
 * unbind.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserNewFriendsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserNewFriendsListActivity target;

  @UiThread
  public UserNewFriendsListActivity_ViewBinding(UserNewFriendsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNewFriendsListActivity_ViewBinding(UserNewFriendsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view isn't of the
    // given class, and puts the quoted field name in that error.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'rvFocus'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserNewFriendsListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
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
