/*
 * Binds FriendListActivity's five @BindView fields to views found under a source view, which
 * defaults to the window's decor view. The base class binds its own fields first. Each lookup uses
 * findRequiredViewAsType, which fails when the id is missing or the view has a different type.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FriendListActivity target;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    // The one-argument form needs the activity's window to exist already, since it takes the decor
    // view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialogTv = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialogTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clears the activity's fields and then the base bindings. target is set to null first, so a
    // second unbind throws IllegalStateException instead of clearing twice.
    FriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideBar = null;
    target.dialogTv = null;
    target.listView = null;
    target.smartRefreshLayout = null;
    target.searchEt = null;

    super.unbind();
  }
}
