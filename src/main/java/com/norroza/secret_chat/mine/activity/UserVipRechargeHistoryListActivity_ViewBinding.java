/*
 * Links the history screen's header, list, empty-state layout, footer and refresh container fields
 * to views found under a root view, and clears them again on unbind. The one-argument constructor
 * uses the window's decor view as that root. The base binding runs first on construction and last
 * on unbind, so base-class views are set before these and cleared after them.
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

public class UserVipRechargeHistoryListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserVipRechargeHistoryListActivity target;

  @UiThread
  public UserVipRechargeHistoryListActivity_ViewBinding(UserVipRechargeHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipRechargeHistoryListActivity_ViewBinding(UserVipRechargeHistoryListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws here, naming the
    // field in the message.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvVipRechargeList = Utils.findRequiredViewAsType(source, R.id.rv_vip_recharge_list, "field 'rvVipRechargeList'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserVipRechargeHistoryListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvVipRechargeList = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // Base-class fields are cleared last, which reverses the order used in the constructor.
    super.unbind();
  }
}
