/*
 * Binds the views of the dynamics details screen to fields on the activity and routes nine
 * clickable views to its single onViewClicked handler. Construction looks up each view by layout
 * id under a root view and fails if one is missing or has the wrong type. Each click listener is
 * wrapped so repeated rapid taps are ignored. unbind reverses all of this: it clears the activity
 * fields, detaches the listeners, drops its own view references and then lets the base binding
 * clean up. The target field is the only marker of live bindings, so unbind may run once.
 */
package com.norroza.secret_chat.dynamics.activity;

import android.view.View;
import android.widget.EditText;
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
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.TranslucentScrollView;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * 动态详情
 */

public class UserDynamicsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bindings are active; unbind treats null here as a second call.
   */
  private UserDynamicsDetailsActivity target;

  /**
   * Clickable views are also held here, apart from the typed activity fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View imgBackView;
  private View btnTitleFocusView;
  private View imgThreePointView;
  private View imgVideoPlayView;
  private View imgUserAvatarView;
  private View btnFocusView;
  private View btnMoreCommentView;
  private View layoutPraiseView;
  private View imgDynamicsShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  @UiThread
  public UserDynamicsDetailsActivity_ViewBinding(UserDynamicsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDynamicsDetailsActivity_ViewBinding(final UserDynamicsDetailsActivity target, View source) {
    // The base binding fills its own fields from the same root before the lookups below run.
    super(target, source);

    // Kept so unbind can reach the activity after construction.
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.layoutChild = Utils.findRequiredViewAsType(source, R.id.layout_child, "field 'layoutChild'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TranslucentScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the
    // activity field and also kept for removing the listener in unbind.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper ignores taps that arrive in quick succession, so one burst of taps
    // does not run the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to this one handler, which must tell them apart by the view it
        // is given.
        target.onViewClicked(p0);
      }
    });
    target.imgTitleUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_title_user_avatar, "field 'imgTitleUserAvatar'", CircleImageView.class);
    target.tvTitleUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_title_user_nick_name, "field 'tvTitleUserNickName'", TextView.class);
    // The kept reference is named btnTitleFocusView, while the activity field is
    // btnTitleFocusCancelFocus; both point to the same view.
    view = Utils.findRequiredView(source, R.id.btn_title_focus_cancel_focus, "field 'btnTitleFocusCancelFocus' and method 'onViewClicked'");
    target.btnTitleFocusCancelFocus = Utils.castView(view, R.id.btn_title_focus_cancel_focus, "field 'btnTitleFocusCancelFocus'", TextView.class);
    btnTitleFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_three_point, "field 'imgThreePoint' and method 'onViewClicked'");
    target.imgThreePoint = Utils.castView(view, R.id.img_three_point, "field 'imgThreePoint'", ImageView.class);
    imgThreePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, its indicator row and the surrounding layout are three separate fields, each of
    // which must exist in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", RelativeLayout.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    // The video player must be exactly this player class at this id, or construction throws.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.img_video_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    imgVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video container is bound without a click handler; only the play icon above reacts to
    // taps.
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar' and method 'onViewClicked'");
    target.imgUserAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    imgUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname, age and address text views are plain fields with no listeners.
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_focus_cancel_focus, "field 'btnFocusCancelFocus' and method 'onViewClicked'");
    target.btnFocusCancelFocus = Utils.castView(view, R.id.btn_focus_cancel_focus, "field 'btnFocusCancelFocus'", TextView.class);
    btnFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dynamics title, content, time and address fields have no click bindings.
    target.tvDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_title, "field 'tvDynamicsTitle'", TextView.class);
    target.tvDynamicsContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_content, "field 'tvDynamicsContent'", TextView.class);
    target.tvDynamicsTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_time, "field 'tvDynamicsTime'", TextView.class);
    target.tvDynamicsAddress = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_address, "field 'tvDynamicsAddress'", TextView.class);
    target.tvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_comment_sum, "field 'tvCommentSum'", TextView.class);
    // The comment list is bound only as a RecyclerView field; its adapter and layout manager are
    // not set here.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_comment, "field 'btnMoreComment' and method 'onViewClicked'");
    target.btnMoreComment = Utils.castView(view, R.id.btn_more_comment, "field 'btnMoreComment'", TextView.class);
    btnMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment input is bound without a listener, so entering text runs nothing in this class.
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    // The praise control is a whole LinearLayout, so a tap anywhere inside it reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_praise, "field 'layoutPraise' and method 'onViewClicked'");
    target.layoutPraise = Utils.castView(view, R.id.layout_praise, "field 'layoutPraise'", LinearLayout.class);
    layoutPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.tvDynamicsLikesTotal = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_likes_total, "field 'tvDynamicsLikesTotal'", TextView.class);
    // The share icon is the last of the nine clickable views; its kept reference is released at
    // the end of unbind.
    view = Utils.findRequiredView(source, R.id.img_dynamics_share, "field 'imgDynamicsShare' and method 'onViewClicked'");
    target.imgDynamicsShare = Utils.castView(view, R.id.img_dynamics_share, "field 'imgDynamicsShare'", ImageView.class);
    imgDynamicsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at this id satisfies the lookup.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.imgOnlineOnLive = Utils.findRequiredViewAsType(source, R.id.img_online_on_live, "field 'imgOnlineOnLive'", ImageView.class);
    // The last lookup; if it throws, the fields above are already set, but construction does not
    // finish and no binding object is returned.
    target.layoutOnlineOnLive = Utils.findRequiredViewAsType(source, R.id.layout_online_on_live, "field 'layoutOnlineOnLive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared at once while the rest of the method keeps
    // using the activity.
    UserDynamicsDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, which shows up any double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the views can be collected even if the activity object
    // outlives its layout.
    target.layoutRoot = null;
    target.layoutChild = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.layoutTitle = null;
    target.imgTitle = null;
    target.imgBack = null;
    target.imgTitleUserAvatar = null;
    target.tvTitleUserNickName = null;
    target.btnTitleFocusCancelFocus = null;
    target.imgThreePoint = null;
    target.banner = null;
    target.indicator = null;
    target.layoutBanner = null;
    target.imgVideoCover = null;
    target.mNiceVideoPlayer = null;
    target.imgVideoPlay = null;
    target.layoutVideo = null;
    target.imgUserAvatar = null;
    target.tvUserNickName = null;
    target.tvUserAge = null;
    target.tvUserAddress = null;
    target.btnFocusCancelFocus = null;
    target.tvDynamicsTitle = null;
    target.tvDynamicsContent = null;
    target.tvDynamicsTime = null;
    target.tvDynamicsAddress = null;
    target.tvCommentSum = null;
    target.rvComment = null;
    target.btnMoreComment = null;
    target.edComment = null;
    target.layoutPraise = null;
    target.imgPraise = null;
    target.tvDynamicsLikesTotal = null;
    target.imgDynamicsShare = null;
    target.layoutBottom = null;
    target.spaceView = null;
    target.imgOnlineOnLive = null;
    target.layoutOnlineOnLive = null;

    // Each listener holds the activity through the captured target, so it is removed to stop the
    // view tree from keeping the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnTitleFocusView.setOnClickListener(null);
    btnTitleFocusView = null;
    imgThreePointView.setOnClickListener(null);
    imgThreePointView = null;
    imgVideoPlayView.setOnClickListener(null);
    imgVideoPlayView = null;
    imgUserAvatarView.setOnClickListener(null);
    imgUserAvatarView = null;
    btnFocusView.setOnClickListener(null);
    btnFocusView = null;
    btnMoreCommentView.setOnClickListener(null);
    btnMoreCommentView = null;
    layoutPraiseView.setOnClickListener(null);
    layoutPraiseView = null;
    imgDynamicsShareView.setOnClickListener(null);
    imgDynamicsShareView = null;

    // Base cleanup runs last, after this class has released its own references.
    super.unbind();
  }
}
