/*
 * Binds a MineFragment's views from a view hierarchy and routes their clicks. The constructor
 * finds each view by resource ID and casts it to its declared type, then stores it in a field of
 * the fragment. For the 18 views held in the click-view fields, it also sets a debounced listener
 * that calls the fragment's single onViewClicked handler. Those same views are kept here so unbind
 * can detach their listeners after the fragment's fields are cleared. unbind may run only once per
 * binding: the first call nulls the target, so a second call throws.
 */
package com.norroza.secret_chat.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Extends the base binding, so the base class binds its own fields first and has its own unbind
 * step. This class adds the fragment-specific views on top.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, so it also marks whether the binding is still live.
   * unbind reads it to reject a second call.
   */
  private MineFragment target;

  /**
   * Each of these 18 fields holds a view that got a click listener. They are separate from the
   * fragment's fields because unbind nulls those first and still needs these views to remove the
   * listeners.
   */
  private View imgSettingClickView;
  private View imgUserDetailsClickView;
  private View layoutUserHomePageClickView;
  private View imgQrcodeClickView;
  private View layoutDynamicsClickView;
  private View layoutFocusClickView;
  private View layoutFansClickView;
  private View layoutApplyForRedWomanClickView;
  private View layoutApplyForEmotionalTeacherClickView;
  private View layoutMyTeamClickView;
  private View layoutRedWomanServiceClickView;
  private View layoutUserServiceOrderClickView;
  private View layoutCustomerOnlineClickView;
  private View layoutUserWalletClickView;
  private View layoutRemainMoneyClickView;
  private View layoutRoseNumClickView;
  private View layoutVipClickView;
  private View imgInviteNewClickView;

  /**
   * Must run on the main thread, because it sets listeners on live views.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Runs first so the base binding's fields are filled before this class binds its own views.
    super(target, source);

    // Stored so unbind can reach the fragment without the caller passing it again.
    this.target = target;

    // One local is reused for every clickable lookup, because the same View instance goes into the
    // fragment's field, into the click-view field here, and gets the listener.
    View view;
    // If img_setting is missing from the hierarchy, this throws IllegalStateException using the
    // quoted description. A broken layout therefore fails at bind time, not later as a
    // NullPointerException in the fragment.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    // Checks that the found view is an ImageView and throws IllegalStateException naming the field
    // if not. The class argument must match the field's declared type whenever the layout changes.
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    // Keeps the view for unbind, which removes the listener from this exact instance.
    imgSettingClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset after the previous click
    // has run on the main thread. A fast double tap on the setting icon therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along, because all 18 listeners call the same handler.
        // onViewClicked has to tell the sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_edit_details, "field 'imgUserDetails' and method 'onViewClicked'");
    target.imgUserDetails = Utils.castView(view, R.id.img_user_edit_details, "field 'imgUserDetails'", ImageView.class);
    imgUserDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_home_page, "field 'layoutUserHomePage' and method 'onViewClicked'");
    target.layoutUserHomePage = Utils.castView(view, R.id.layout_user_home_page, "field 'layoutUserHomePage'", LinearLayout.class);
    layoutUserHomePageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and cast in one call.
    // Nothing is kept here for them, because unbind has no listener to remove. The missing-view
    // and wrong-type failures are the same as for clickable views.
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.imgRealName = Utils.findRequiredViewAsType(source, R.id.img_real_name, "field 'imgRealName'", ImageView.class);
    target.imgRealPeople = Utils.findRequiredViewAsType(source, R.id.img_real_people, "field 'imgRealPeople'", ImageView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.imgUserVip = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'imgUserVip'", ImageView.class);
    target.tvUserHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_house, "field 'tvUserHouse'", TextView.class);
    target.tvUserCar = Utils.findRequiredViewAsType(source, R.id.tv_user_car, "field 'tvUserCar'", TextView.class);
    target.tvUserEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
    target.tvUserSingleCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_single_certification, "field 'tvUserSingleCertification'", TextView.class);
    target.tvUserResume = Utils.findRequiredViewAsType(source, R.id.tv_user_resume, "field 'tvUserResume'", TextView.class);
    // The QR code image is clickable and is bound with the same three steps: find, cast, then
    // listener.
    view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'imgQrcode' and method 'onViewClicked'");
    target.imgQrcode = Utils.castView(view, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    imgQrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status text is bound without a listener. Only the emotional-teacher layout further down
    // forwards clicks.
    target.tvApplyForEmotionalTeacherStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_emotional_teacher_status, "field 'tvApplyForEmotionalTeacherStatus'", TextView.class);
    target.tvDynamicsNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_num, "field 'tvDynamicsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dynamics, "field 'layoutDynamics' and method 'onViewClicked'");
    target.layoutDynamics = Utils.castView(view, R.id.layout_dynamics, "field 'layoutDynamics'", LinearLayout.class);
    layoutDynamicsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count text gets no listener. Clicks are taken by the layoutFocus container bound right
    // after it, and the same split applies to the dynamics, fans, remaining-money and rose counts.
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_focus, "field 'layoutFocus' and method 'onViewClicked'");
    target.layoutFocus = Utils.castView(view, R.id.layout_focus, "field 'layoutFocus'", LinearLayout.class);
    layoutFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fans, "field 'layoutFans' and method 'onViewClicked'");
    target.layoutFans = Utils.castView(view, R.id.layout_fans, "field 'layoutFans'", LinearLayout.class);
    layoutFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This apply entry and the emotional-teacher, team, service, order, customer and wallet
    // entries that follow are each bound as LinearLayout. If the layout wraps one in a different
    // container, castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.layout_apply_for_red_woman, "field 'layoutApplyForRedWoman' and method 'onViewClicked'");
    target.layoutApplyForRedWoman = Utils.castView(view, R.id.layout_apply_for_red_woman, "field 'layoutApplyForRedWoman'", LinearLayout.class);
    layoutApplyForRedWomanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_apply_for_emotional_teacher, "field 'layoutApplyForEmotionalTeacher' and method 'onViewClicked'");
    target.layoutApplyForEmotionalTeacher = Utils.castView(view, R.id.layout_apply_for_emotional_teacher, "field 'layoutApplyForEmotionalTeacher'", LinearLayout.class);
    layoutApplyForEmotionalTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_team, "field 'layoutMyTeam' and method 'onViewClicked'");
    target.layoutMyTeam = Utils.castView(view, R.id.layout_my_team, "field 'layoutMyTeam'", LinearLayout.class);
    layoutMyTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_red_woman_service, "field 'layoutRedWomanService' and method 'onViewClicked'");
    target.layoutRedWomanService = Utils.castView(view, R.id.layout_red_woman_service, "field 'layoutRedWomanService'", LinearLayout.class);
    layoutRedWomanServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_service_order, "field 'layoutUserServiceOrder' and method 'onViewClicked'");
    target.layoutUserServiceOrder = Utils.castView(view, R.id.layout_user_service_order, "field 'layoutUserServiceOrder'", LinearLayout.class);
    layoutUserServiceOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer_online, "field 'layoutCustomerOnline' and method 'onViewClicked'");
    target.layoutCustomerOnline = Utils.castView(view, R.id.layout_customer_online, "field 'layoutCustomerOnline'", LinearLayout.class);
    layoutCustomerOnlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_wallet, "field 'layoutUserWallet' and method 'onViewClicked'");
    target.layoutUserWallet = Utils.castView(view, R.id.layout_user_wallet, "field 'layoutUserWallet'", LinearLayout.class);
    layoutUserWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the layoutRemainMoney container below gets a listener. Setting text on this view is the
    // fragment's job.
    target.tvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'tvRemainMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_remain_money, "field 'layoutRemainMoney' and method 'onViewClicked'");
    target.layoutRemainMoney = Utils.castView(view, R.id.layout_remain_money, "field 'layoutRemainMoney'", LinearLayout.class);
    layoutRemainMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoseNum = Utils.findRequiredViewAsType(source, R.id.tv_rose_num, "field 'tvRoseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rose_num, "field 'layoutRoseNum' and method 'onViewClicked'");
    target.layoutRoseNum = Utils.castView(view, R.id.layout_rose_num, "field 'layoutRoseNum'", LinearLayout.class);
    layoutRoseNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutVip is the one clickable view cast to RelativeLayout, so its class argument differs
    // from the other layout entries.
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onViewClicked'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", RelativeLayout.class);
    layoutVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The invite image is the last of the 18 clickable views. Its listener is removed last in
    // unbind as well.
    view = Utils.findRequiredView(source, R.id.img_invite_new, "field 'imgInviteNew' and method 'onViewClicked'");
    target.imgInviteNew = Utils.castView(view, R.id.img_invite_new, "field 'imgInviteNew'", ImageView.class);
    imgInviteNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the resource ID refresh. Renaming either side means updating
    // both the ID and the description string here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Reverses the constructor. It marks the binding as spent, nulls every view field it set on the
   * fragment, removes the 18 listeners, then calls the base unbind.
   */
  @Override
  public void unbind() {
    // A local copy lets the check and the clearing below work on the same reference after the
    // field is nulled.
    MineFragment target = this.target;
    // A second unbind, or one after a failed constructor that never stored the target, ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, another unbind call is still
    // rejected.
    this.target = null;

    // Nulling the fragment's fields stops the fragment instance from keeping the old view
    // hierarchy reachable through them.
    target.imgSetting = null;
    target.imgUserDetails = null;
    target.layoutUserHomePage = null;
    target.imgUserAvatar = null;
    target.tvUserNickName = null;
    target.imgRealName = null;
    target.imgRealPeople = null;
    target.tvUserAge = null;
    target.tvUserAddress = null;
    target.imgUserVip = null;
    target.tvUserHouse = null;
    target.tvUserCar = null;
    target.tvUserEducation = null;
    target.tvUserSingleCertification = null;
    target.tvUserResume = null;
    target.imgQrcode = null;
    target.tvApplyForEmotionalTeacherStatus = null;
    target.tvDynamicsNum = null;
    target.layoutDynamics = null;
    target.tvFocusNum = null;
    target.layoutFocus = null;
    target.tvFansNum = null;
    target.layoutFans = null;
    target.layoutApplyForRedWoman = null;
    target.layoutApplyForEmotionalTeacher = null;
    target.layoutMyTeam = null;
    target.layoutRedWomanService = null;
    target.layoutUserServiceOrder = null;
    target.layoutCustomerOnline = null;
    target.layoutUserWallet = null;
    target.tvRemainMoney = null;
    target.layoutRemainMoney = null;
    target.tvRoseNum = null;
    target.layoutRoseNum = null;
    target.layoutVip = null;
    target.imgInviteNew = null;
    target.smartRefreshLayout = null;

    // Each listener is an anonymous class holding the final target parameter. Removing it stops
    // the views from keeping the fragment reachable, and stops later clicks from calling
    // onViewClicked on an unbound fragment.
    imgSettingClickView.setOnClickListener(null);
    imgSettingClickView = null;
    imgUserDetailsClickView.setOnClickListener(null);
    imgUserDetailsClickView = null;
    layoutUserHomePageClickView.setOnClickListener(null);
    layoutUserHomePageClickView = null;
    imgQrcodeClickView.setOnClickListener(null);
    imgQrcodeClickView = null;
    layoutDynamicsClickView.setOnClickListener(null);
    layoutDynamicsClickView = null;
    layoutFocusClickView.setOnClickListener(null);
    layoutFocusClickView = null;
    layoutFansClickView.setOnClickListener(null);
    layoutFansClickView = null;
    layoutApplyForRedWomanClickView.setOnClickListener(null);
    layoutApplyForRedWomanClickView = null;
    layoutApplyForEmotionalTeacherClickView.setOnClickListener(null);
    layoutApplyForEmotionalTeacherClickView = null;
    layoutMyTeamClickView.setOnClickListener(null);
    layoutMyTeamClickView = null;
    layoutRedWomanServiceClickView.setOnClickListener(null);
    layoutRedWomanServiceClickView = null;
    layoutUserServiceOrderClickView.setOnClickListener(null);
    layoutUserServiceOrderClickView = null;
    layoutCustomerOnlineClickView.setOnClickListener(null);
    layoutCustomerOnlineClickView = null;
    layoutUserWalletClickView.setOnClickListener(null);
    layoutUserWalletClickView = null;
    layoutRemainMoneyClickView.setOnClickListener(null);
    layoutRemainMoneyClickView = null;
    layoutRoseNumClickView.setOnClickListener(null);
    layoutRoseNumClickView = null;
    layoutVipClickView.setOnClickListener(null);
    layoutVipClickView = null;
    imgInviteNewClickView.setOnClickListener(null);
    imgInviteNewClickView = null;

    // Called after this class's own cleanup, so the base class's fields are released last, in
    // reverse order of the constructor.
    super.unbind();
  }
}
