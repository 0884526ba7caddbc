/*
 * ButterKnife binding for DynamicsFocusFragment. After the base class binds its own views, it
 * looks up the fragment's five @BindView views by id in the inflated layout and assigns them to
 * its fields. unbind clears those fields and then runs the base unbind.
 */
package com.norroza.secret_chat.dynamics.fragment;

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

public class DynamicsFocusFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DynamicsFocusFragment target;

  @UiThread
  public DynamicsFocusFragment_ViewBinding(DynamicsFocusFragment target, View source) {
    // The base bindings are made first; unbind undoes them last, in the reverse order.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvDynamicsCity = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_city, "field 'rvDynamicsCity'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
  }

  @Override
  public void unbind() {
    DynamicsFocusFragment target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call is detected by the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.refreshLayoutHeard = null;
    target.rvDynamicsCity = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;

    super.unbind();
  }
}
