/*
 * Binds UserDynamicsListActivity's view fields to the views under a layout root and routes the
 * delete button's clicks to onViewClicked, while unbind undoes both. The one-argument constructor
 * uses the window's decor view as that root. Each lookup is required, so a missing id or a view of
 * the wrong type fails during binding, and the message names the field.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserDynamicsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserDynamicsListActivity target;

  /**
   * Holds the delete button so unbind can remove the click listener it set.
   */
  private View view7f0900b7;

  @UiThread
  public UserDynamicsListActivity_ViewBinding(UserDynamicsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDynamicsListActivity_ViewBinding(final UserDynamicsListActivity target, View source) {
    // The base class binds its own fields from the same root before this class binds the
    // activity's fields.
    super(target, source);

    this.target = target;

    View view;
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvDynamics = Utils.findRequiredViewAsType(source, R.id.rv_dynamics, "field 'rvDynamics'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view7f0900b7 = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked, and the clicked
    // view is handed on so its id can be checked there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserDynamicsListActivity target = this.target;
    // Clearing target makes unbind usable once: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHeard = null;
    target.rvDynamics = null;
    target.layoutNoData = null;
    target.tvSelectedNum = null;
    target.btnDelete = null;
    target.layoutBottom = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // Removes the listener so the button no longer holds a reference back to the activity.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;

    super.unbind();
  }
}
