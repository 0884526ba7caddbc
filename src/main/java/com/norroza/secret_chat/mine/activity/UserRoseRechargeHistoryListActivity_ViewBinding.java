/*
 * Binds the five views of the recharge history layout to the activity's fields and clears them
 * again on unbind. Each lookup fails with an error naming the field if its id is missing or the
 * view has another type, so the layout must keep these ids and classes. No click listeners are set
 * here, so unbind only nulls fields. A second unbind throws because target is already null.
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

public class UserRoseRechargeHistoryListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserRoseRechargeHistoryListActivity target;

  @UiThread
  public UserRoseRechargeHistoryListActivity_ViewBinding(UserRoseRechargeHistoryListActivity target) {
    // Searches the whole window, so the ids may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRoseRechargeHistoryListActivity_ViewBinding(UserRoseRechargeHistoryListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvRoseDetailslist = Utils.findRequiredViewAsType(source, R.id.rv_rose_details_list, "field 'rvRoseDetailslist'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserRoseRechargeHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the IllegalStateException above.
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvRoseDetailslist = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
