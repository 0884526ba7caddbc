/*
 * Finds the activity's views by id under a root view, stores them in the annotated fields, and
 * routes confirm-button clicks to onClick. unbind clears the fields and the listener so the
 * binding stops referencing the activity, and it allows only one call.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupAddMemberListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupAddMemberListActivity target;

  private View btnConfirmView;

  @UiThread
  public GroupAddMemberListActivity_ViewBinding(GroupAddMemberListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddMemberListActivity_ViewBinding(final GroupAddMemberListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field concerned.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialogTv = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialogTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    // The button view is kept separately so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // limits duplicate confirm taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAddMemberListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideBar = null;
    target.dialogTv = null;
    target.listView = null;
    target.smartRefreshLayout = null;
    target.searchEt = null;
    target.btnConfirm = null;

    // Detaching the listener drops its reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
