/*
 * ButterKnife view binding for UserRechargeListFragment. The constructor looks up each bound id in
 * the source view and assigns the matching field, failing when a view is missing or has the wrong
 * type. unbind clears those fields and then lets the base binding clear its own.
 */
package com.norroza.secret_chat.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserRechargeListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserRechargeListFragment target;

  @UiThread
  public UserRechargeListFragment_ViewBinding(UserRechargeListFragment target, View source) {
    super(target, source);

    // The target is kept so that unbind can null its fields later.
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in the message if the id is absent
    // from the layout or the view cannot be cast to the given class.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserRechargeListFragment target = this.target;
    // A second unbind on the same binding throws, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvRecharge = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // The base binding is released after this class's own fields are nulled.
    super.unbind();
  }
}
