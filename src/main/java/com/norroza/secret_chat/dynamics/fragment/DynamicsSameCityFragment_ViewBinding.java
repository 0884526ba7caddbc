/*
 * Links the fragment's five view fields to views in the given layout by id, and clears them again
 * on unbind. The constructor runs the base binding first, then looks up each id with
 * findRequiredViewAsType, which requires the view to exist with the named type. unbind can succeed
 * only once, because it nulls target and a second call then throws.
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

public class DynamicsSameCityFragment_ViewBinding extends BaseFragment_ViewBinding{
  /**
   * Held only until unbind, and null afterwards marks the bindings as cleared.
   */
  private DynamicsSameCityFragment target;

  @UiThread
  public DynamicsSameCityFragment_ViewBinding(DynamicsSameCityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvDynamicsCity = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_city, "field 'rvDynamicsCity'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
  }

  @Override
  public void unbind() {
    DynamicsSameCityFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields on a fragment that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.refreshLayoutHeard = null;
    target.rvDynamicsCity = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;

    // The base bindings are released after this class has cleared its own fields.
    super.unbind();
  }
}
