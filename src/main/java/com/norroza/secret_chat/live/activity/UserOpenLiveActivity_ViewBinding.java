/*
 * Binds the live-room activity's views by resource id from a root view and attaches click
 * handlers, in the ButterKnife binding style. The constructor looks up each required view, casts
 * it to the field's declared type and stores it on the activity. For eight clickable views it also
 * keeps the view here, so that unbind can detach the listener later. Every click listener forwards
 * to the activity's single onViewClicked(View), which has to tell the sources apart by view id.
 * unbind reverses the work: it clears the activity's fields and the listeners, then defers to the
 * base binding, and it may run only once per binding.
 */
package com.norroza.secret_chat.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.live.widget.LiveVideoView;
import com.norroza.secret_chat.widget.CircleImageView2;
import com.norroza.secret_chat.widget.WaveView;

public class UserOpenLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields get filled in. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private UserOpenLiveActivity target;

  /**
   * Views that were given a click listener, kept so unbind can remove it.
   * closeHandleSuccessBtnView is the only one with no matching activity field.
   */
  private View topMembersClickView;
  private View roomManageClickView;
  private View shareClickView;
  private View inviteTourClickView;
  private View shangmaiClickView;
  private View inviteHelpClickView;
  private View matchmakerClickView;
  private View closeHandleSuccessBtnView;

  @UiThread
  public UserOpenLiveActivity_ViewBinding(UserOpenLiveActivity target) {
    // Uses the window's decor view as the search root. It must therefore run after the content
    // view is set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOpenLiveActivity_ViewBinding(final UserOpenLiveActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this subclass's fields.
    super(target, source);

    this.target = target;

    // Each findRequired call throws if the id is missing from source or the view is not of the
    // given class. The quoted text only names the member in that error message.
    target.rvTeamMember = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'rvTeamMember'", RecyclerView.class);
    target.tvSingleTeamSum = Utils.findRequiredViewAsType(source, R.id.tv_single_team_sum, "field 'tvSingleTeamSum'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click registration.
    view = Utils.findRequiredView(source, R.id.layout_top_members, "field 'layoutTopMembers' and method 'onViewClicked'");
    target.layoutTopMembers = Utils.castView(view, R.id.layout_top_members, "field 'layoutTopMembers'", LinearLayout.class);
    topMembersClickView = view;
    // DebouncingOnClickListener suppresses further clicks until a runnable posted to the main
    // thread re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_room_manage, "field 'btnLiveRoomManage' and method 'onViewClicked'");
    target.btnLiveRoomManage = Utils.castView(view, R.id.btn_live_room_manage, "field 'btnLiveRoomManage'", TextView.class);
    roomManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edComment has no listener, so it is not kept here and unbind only clears the activity field.
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_tour, "field 'btnInviteTour' and method 'onViewClicked'");
    target.btnInviteTour = Utils.castView(view, R.id.btn_invite_tour, "field 'btnInviteTour'", TextView.class);
    inviteTourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoseNum = Utils.findRequiredViewAsType(source, R.id.tv_rose_num, "field 'tvRoseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shangmai, "field 'layoutShangmai' and method 'onViewClicked'");
    target.layoutShangmai = Utils.castView(view, R.id.layout_shangmai, "field 'layoutShangmai'", LinearLayout.class);
    shangmaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_help, "field 'btnInviteHelp' and method 'onViewClicked'");
    target.btnInviteHelp = Utils.castView(view, R.id.btn_invite_help, "field 'btnInviteHelp'", TextView.class);
    inviteHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The five video views and two seat views are plain lookups. seize_seat_view1 and
    // seize_seat_view2 stay typed as View because no class is given.
    target.liveVideoView1 = Utils.findRequiredViewAsType(source, R.id.video1, "field 'liveVideoView1'", LiveVideoView.class);
    target.liveVideoView2 = Utils.findRequiredViewAsType(source, R.id.video2, "field 'liveVideoView2'", LiveVideoView.class);
    target.liveVideoView3 = Utils.findRequiredViewAsType(source, R.id.video3, "field 'liveVideoView3'", LiveVideoView.class);
    target.liveVideoView4 = Utils.findRequiredViewAsType(source, R.id.video4, "field 'liveVideoView4'", LiveVideoView.class);
    target.liveVideoView5 = Utils.findRequiredViewAsType(source, R.id.video5, "field 'liveVideoView5'", LiveVideoView.class);
    target.seize_seat_view1 = Utils.findRequiredView(source, R.id.seize_seat_view1, "field 'seize_seat_view1'");
    target.seize_seat_view2 = Utils.findRequiredView(source, R.id.seize_seat_view2, "field 'seize_seat_view2'");
    target.chatRoomList = Utils.findRequiredViewAsType(source, R.id.chat_room_list, "field 'chatRoomList'", RecyclerView.class);
    target.show_video_layout = Utils.findRequiredViewAsType(source, R.id.show_video_layout, "field 'show_video_layout'", FrameLayout.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    // A layout that declares a view class other than CircleImageView2 under this id fails here at
    // bind time, not on the first click.
    view = Utils.findRequiredView(source, R.id.matchmaker_service_btn, "field 'matchmaker_service_btn' and method 'onViewClicked'");
    target.matchmaker_service_btn = Utils.castView(view, R.id.matchmaker_service_btn, "field 'matchmaker_service_btn'", CircleImageView2.class);
    matchmakerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handleSuccessLayout = Utils.findRequiredViewAsType(source, R.id.handle_success_layout, "field 'handleSuccessLayout'", RelativeLayout.class);
    target.handleSuccessView = Utils.findRequiredViewAsType(source, R.id.handle_success_view, "field 'handleSuccessView'", ImageView.class);
    // Only a listener is bound for this button. The activity keeps no field for it, so this
    // binding holds the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.close_handle_success_btn, "method 'onViewClicked'");
    closeHandleSuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local and nulled before anything else. A second unbind then fails
    // fast with IllegalStateException instead of touching views that are already cleared.
    UserOpenLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be collected even if the activity
    // object stays reachable.
    target.rvTeamMember = null;
    target.tvSingleTeamSum = null;
    target.layoutTopMembers = null;
    target.btnLiveRoomManage = null;
    target.edComment = null;
    target.layoutShare = null;
    target.btnInviteTour = null;
    target.tvRoseNum = null;
    target.layoutShangmai = null;
    target.btnInviteHelp = null;
    target.layoutBottom = null;
    target.liveVideoView1 = null;
    target.liveVideoView2 = null;
    target.liveVideoView3 = null;
    target.liveVideoView4 = null;
    target.liveVideoView5 = null;
    target.seize_seat_view1 = null;
    target.seize_seat_view2 = null;
    target.chatRoomList = null;
    target.show_video_layout = null;
    target.mWaveView = null;
    target.matchmaker_service_btn = null;
    target.handleSuccessLayout = null;
    target.handleSuccessView = null;

    // The anonymous listeners capture target, so each one is removed; otherwise the views would
    // keep the activity reachable.
    topMembersClickView.setOnClickListener(null);
    topMembersClickView = null;
    roomManageClickView.setOnClickListener(null);
    roomManageClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    inviteTourClickView.setOnClickListener(null);
    inviteTourClickView = null;
    shangmaiClickView.setOnClickListener(null);
    shangmaiClickView = null;
    inviteHelpClickView.setOnClickListener(null);
    inviteHelpClickView = null;
    matchmakerClickView.setOnClickListener(null);
    matchmakerClickView = null;
    closeHandleSuccessBtnView.setOnClickListener(null);
    closeHandleSuccessBtnView = null;

    // Base cleanup runs last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
