/*
 * Binds the views of the team list screen into the fields of TeamForUnActivedVipFragment and
 * releases them again. The constructor runs the base binding first and then looks up five views
 * inside the given root. unbind later clears those fields and then the base bindings, and it may
 * run only once per binder.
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

public class TeamForUnActivedVipFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind clears it, so that a second unbind call fails.
   */
  private TeamForUnActivedVipFragment target;

  @UiThread
  public TeamForUnActivedVipFragment_ViewBinding(TeamForUnActivedVipFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view found there has another type.
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamForUnActivedVipFragment target = this.target;
    // A second unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvTeam = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // The base bindings are released last, after this class's own five fields.
    super.unbind();
  }
}
