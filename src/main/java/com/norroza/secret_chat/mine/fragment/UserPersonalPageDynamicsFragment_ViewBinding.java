/*
 * Binds the refresh header, the grid RecyclerView, the no-data layout, the load footer and the
 * SmartRefreshLayout of UserPersonalPageDynamicsFragment by id from the root view, then resets
 * them to null in unbind. The fragment's initialize and callbacks use rvDynamics, layoutNoData and
 * smartRefreshLayout directly.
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

public class UserPersonalPageDynamicsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserPersonalPageDynamicsFragment target;

  @UiThread
  public UserPersonalPageDynamicsFragment_ViewBinding(UserPersonalPageDynamicsFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Every lookup is required and checked against the given class, so an id missing from the
    // layout or a view of another type fails at bind time rather than later inside the fragment.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvDynamics = Utils.findRequiredViewAsType(source, R.id.rv_dynamics, "field 'rvDynamics'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserPersonalPageDynamicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means each binding can be unbound once; a repeat throws
    // IllegalStateException.
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvDynamics = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // The superclass unbind runs after all five fields here are cleared.
    super.unbind();
  }
}
