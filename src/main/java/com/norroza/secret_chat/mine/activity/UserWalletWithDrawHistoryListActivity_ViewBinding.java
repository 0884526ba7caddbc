/*
 * Binds the five views the history list activity uses: the refresh header, the list, the no-data
 * layout, the footer and the refresh layout. The constructor looks each one up by id under the
 * root and stores it in the activity's field. None of them gets a click listener here, so unbind
 * only has to null the fields before the base binding cleans up.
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

public class UserWalletWithDrawHistoryListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserWalletWithDrawHistoryListActivity target;

  @UiThread
  public UserWalletWithDrawHistoryListActivity_ViewBinding(
      UserWalletWithDrawHistoryListActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletWithDrawHistoryListActivity_ViewBinding(
      UserWalletWithDrawHistoryListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so an id missing from the layout makes binding fail with this field
    // description in the message.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvWithdraw = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'rvWithdraw'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserWalletWithDrawHistoryListActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvWithdraw = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
