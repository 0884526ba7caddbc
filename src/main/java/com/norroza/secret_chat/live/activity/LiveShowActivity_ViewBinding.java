/*
 * Assigns four fields of LiveShowActivity from a root view: the team-count text, the team-member
 * list, the top-members layout and the room-manage button. unbind sets them to null before the
 * base binding unbinds. Unlike the room-info binding, this one attaches no click listeners, so
 * there is nothing to detach.
 */
package com.norroza.secret_chat.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class LiveShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveShowActivity target;

  @UiThread
  public LiveShowActivity_ViewBinding(LiveShowActivity target) {
    // When no root is given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShowActivity_ViewBinding(LiveShowActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws during construction, and the field name appears in
    // the message.
    target.tvSingleTeamSum = Utils.findRequiredViewAsType(source, R.id.tv_single_team_sum, "field 'tvSingleTeamSum'", TextView.class);
    target.rvTeamMember = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'rvTeamMember'", RecyclerView.class);
    target.layoutTopMembers = Utils.findRequiredViewAsType(source, R.id.layout_top_members, "field 'layoutTopMembers'", LinearLayout.class);
    target.btnLiveRoomManage = Utils.findRequiredViewAsType(source, R.id.btn_live_room_manage, "field 'btnLiveRoomManage'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveShowActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleTeamSum = null;
    target.rvTeamMember = null;
    target.layoutTopMembers = null;
    target.btnLiveRoomManage = null;

    super.unbind();
  }
}
