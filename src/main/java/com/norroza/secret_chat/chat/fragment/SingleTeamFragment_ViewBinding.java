/*
 * Assigns SingleTeamFragment's list, empty view and refresh layout from the inflated layout by id
 * and clears them again in unbind. Each lookup throws if the id is missing or the view has the
 * wrong type, and unbind throws if it is called twice.
 */
package com.norroza.secret_chat.chat.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleTeamFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SingleTeamFragment target;

  @UiThread
  public SingleTeamFragment_ViewBinding(SingleTeamFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvSingleTeam = Utils.findRequiredViewAsType(source, R.id.rv_single_team, "field 'rvSingleTeam'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingleTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSingleTeam = null;
    target.layoutNoData = null;
    target.smartRefreshLayout = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
