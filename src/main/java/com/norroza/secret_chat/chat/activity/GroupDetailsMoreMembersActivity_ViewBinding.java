/*
 * Connects GroupDetailsMoreMembersActivity to its layout. The constructor looks up the member
 * RecyclerView by id under the given root view, or under the window's decor view when none is
 * given, and stores it in the activity's field. The lookup fails when the view is absent or of the
 * wrong type. unbind clears that field and the stored target, and throws if it is called a second
 * time.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class GroupDetailsMoreMembersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupDetailsMoreMembersActivity target;

  @UiThread
  public GroupDetailsMoreMembersActivity_ViewBinding(GroupDetailsMoreMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsMoreMembersActivity_ViewBinding(GroupDetailsMoreMembersActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupDetailsMoreMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupMember = null;

    super.unbind();
  }
}
