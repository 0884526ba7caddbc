/*
 * Connects UserServiceOrderListActivity to its layout with ButterKnife: the refresh header and
 * footer, the SmartRefreshLayout, the order list and the no-data view. No clicks are wired here,
 * because the activity registers its own refresh, load-more and row listeners in initialize, so
 * unbind only clears fields.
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

public class UserServiceOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserServiceOrderListActivity target;

  @UiThread
  public UserServiceOrderListActivity_ViewBinding(UserServiceOrderListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserServiceOrderListActivity_ViewBinding(UserServiceOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the activity
    // never runs with one of these fields null.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvServiceOrder = Utils.findRequiredViewAsType(source, R.id.rv_service_order, "field 'rvServiceOrder'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    // The SmartRefreshLayout is found under the id refresh, and initialize then attaches the
    // refresh and load-more listeners to it.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserServiceOrderListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvServiceOrder = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // The base class's bindings are released after this class has cleared its own fields.
    super.unbind();
  }
}
