/*
 * Connects a LiveRoomInfoActivity to its layout. The constructor assigns fourteen view fields from
 * a root view and sends clicks on seven views to the activity's single onViewClicked handler,
 * passing the clicked view so the handler can tell the sources apart. Each clickable view is also
 * kept in a private field here so that unbind can remove its listener. unbind clears the activity
 * fields, then the listeners, and then lets the base binding unbind; after that the instance
 * cannot be used again.
 */
package com.norroza.secret_chat.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.live.widget.OnlineUserPanel;

public class LiveRoomInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveRoomInfoActivity target;

  /**
   * view7f0900d2 and the six fields after it each hold one clickable view so that unbind can
   * detach its listener. This includes img_back, which has no field on the activity.
   */
  private View view7f0900d2;

  private View view7f0902ef;

  private View view7f0902f0;

  private View view7f0900ce;

  private View view7f0902f6;

  private View view7f0900cd;

  private View view7f09021b;

  @UiThread
  public LiveRoomInfoActivity_ViewBinding(LiveRoomInfoActivity target) {
    // When no root is given, the window's decor view is searched, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomInfoActivity_ViewBinding(final LiveRoomInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.onlineUserPanel = Utils.findRequiredViewAsType(source, R.id.online_user_panel, "field 'onlineUserPanel'", OnlineUserPanel.class);
    target.frameyoutRedWoman = Utils.findRequiredViewAsType(source, R.id.frame_red_woman, "field 'frameyoutRedWoman'", FrameLayout.class);
    target.tvSingleTeamSum = Utils.findRequiredViewAsType(source, R.id.tv_single_team_sum, "field 'tvSingleTeamSum'", TextView.class);
    target.rvTeamMember = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'rvTeamMember'", RecyclerView.class);
    // A view that is both a field and a click source is found once and then cast to the field's
    // type, so the field and the listener use the same lookup. A type mismatch throws while
    // binding.
    view7f0902f6 = Utils.findRequiredView(source, R.id.layout_top_members, "field 'layoutTopMembers' and method 'onViewClicked'");
    target.layoutTopMembers = Utils.castView(view7f0902f6, R.id.layout_top_members, "field 'layoutTopMembers'", LinearLayout.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap reaches onViewClicked only once.
    view7f0902f6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0900d2 = Utils.findRequiredView(source, R.id.btn_live_room_manage, "field 'btnLiveRoomManage' and method 'onViewClicked'");
    target.btnLiveRoomManage = Utils.castView(view7f0900d2, R.id.btn_live_room_manage, "field 'btnLiveRoomManage'", TextView.class);
    view7f0900d2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    view7f0902f0 = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view7f0902f0, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    view7f0902f0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoseNum = Utils.findRequiredViewAsType(source, R.id.tv_rose_num, "field 'tvRoseNum'", TextView.class);
    view7f0902ef = Utils.findRequiredView(source, R.id.layout_shangmai, "field 'layoutShangmai' and method 'onViewClicked'");
    target.layoutShangmai = Utils.castView(view7f0902ef, R.id.layout_shangmai, "field 'layoutShangmai'", LinearLayout.class);
    view7f0902ef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0900ce = Utils.findRequiredView(source, R.id.btn_invite_tour, "field 'btnInviteTour' and method 'onViewClicked'");
    target.btnInviteTour = Utils.castView(view7f0900ce, R.id.btn_invite_tour, "field 'btnInviteTour'", TextView.class);
    view7f0900ce.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0900cd = Utils.findRequiredView(source, R.id.btn_invite_help, "field 'btnInviteHelp' and method 'onViewClicked'");
    target.btnInviteHelp = Utils.castView(view7f0900cd, R.id.btn_invite_help, "field 'btnInviteHelp'", TextView.class);
    view7f0900cd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'chatListView'", ListView.class);
    // The back image is bound only for its click. It has no activity field, so only this binding's
    // reference has to be cleared.
    view7f09021b = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f09021b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.onlineUserPanel = null;
    target.frameyoutRedWoman = null;
    target.tvSingleTeamSum = null;
    target.rvTeamMember = null;
    target.layoutTopMembers = null;
    target.btnLiveRoomManage = null;
    target.edComment = null;
    target.layoutShare = null;
    target.tvRoseNum = null;
    target.layoutShangmai = null;
    target.btnInviteTour = null;
    target.btnInviteHelp = null;
    target.layoutBottom = null;
    target.chatListView = null;

    // The listeners are removed because each anonymous listener holds the activity as target;
    // without this step the views would keep referring to the activity.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;

    // The base binding is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
