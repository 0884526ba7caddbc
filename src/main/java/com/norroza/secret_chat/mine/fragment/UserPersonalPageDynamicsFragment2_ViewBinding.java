/*
 * Binds rvRecharge and layoutNoData of UserPersonalPageDynamicsFragment2 from the root view and
 * resets both to null in unbind; a second unbind throws because the target is cleared first.
 */
package com.norroza.secret_chat.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;

public class UserPersonalPageDynamicsFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private UserPersonalPageDynamicsFragment2 target;

  @UiThread
  public UserPersonalPageDynamicsFragment2_ViewBinding(UserPersonalPageDynamicsFragment2 target,
      View source) {
    super(target, source);
    this.target = target;

    // Both lookups are required and type-checked, so the layout must contain these ids as a
    // RecyclerView and a LinearLayout or binding fails here.
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserPersonalPageDynamicsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecharge = null;
    target.layoutNoData = null;

    super.unbind();
  }
}
