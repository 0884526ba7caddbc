/*
 * Connects the profile activity's view fields to views looked up by resource id under a root view,
 * and gives the avatar, cancel-focus and chat views debounced click listeners that all call
 * target.onViewClicked. unbind undoes this: it nulls every bound field, detaches the three
 * listeners and then lets the base binding clear its own fields. The constructor must run after
 * the layout is inflated, because each lookup demands that its view exists.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.CustomViewPager;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;

public class UserPersonalHomePageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserPersonalHomePageActivity target;

  private View view7f09024d;

  private View view7f0900a8;

  private View view7f0900ab;

  @UiThread
  public UserPersonalHomePageActivity_ViewBinding(UserPersonalHomePageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPersonalHomePageActivity_ViewBinding(UserPersonalHomePageActivity target, View source) {
    // The base binding runs first, so fields declared on the base activity are bound before this
    // class's fields.
    super(target, source);

    this.target = target;

    View view;
    // The found view is kept in the local variable so the same instance can receive the click
    // listener and be stored for unbind, and castView rejects a view that is not a
    // CircleImageView.
    target.imgUserAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar' and method 'onViewClicked'"), R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    // Stored only so unbind can remove the listener from this exact view.
    view7f09024d = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it is given.
        target.onViewClicked(p0);
      }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.imgRealName = Utils.findRequiredViewAsType(source, R.id.img_real_name, "field 'imgRealName'", ImageView.class);
    target.imgRealPeople = Utils.findRequiredViewAsType(source, R.id.img_real_people, "field 'imgRealPeople'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserSingleCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_single_certification, "field 'tvUserSingleCertification'", TextView.class);
    target.tvUserHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_house, "field 'tvUserHouse'", TextView.class);
    target.tvUserCar = Utils.findRequiredViewAsType(source, R.id.tv_user_car, "field 'tvUserCar'", TextView.class);
    target.tvUserEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
    target.layoutUserHomePage = Utils.findRequiredViewAsType(source, R.id.layout_user_home_page, "field 'layoutUserHomePage'", LinearLayout.class);
    target.tvUserSpecialSign = Utils.findRequiredViewAsType(source, R.id.tv_user_special_sign, "field 'tvUserSpecialSign'", TextView.class);
    target.rvUserSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.rv_user_special_remarks, "field 'rvUserSpecialRemarks'", RecyclerView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.rvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rv_user_photo, "field 'rvUserPhoto'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    // The cancel-focus view is bound and made clickable in the same way as the avatar, again
    // sharing onViewClicked.
    target.btnCancelFocus = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_cancel_focus, "field 'btnCancelFocus' and method 'onViewClicked'"), R.id.btn_cancel_focus, "field 'btnCancelFocus'", TextView.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chat view follows the same pattern and is the third and last view that gets a listener.
    target.btnChat = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'"), R.id.btn_chat, "field 'btnChat'", TextView.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPersonalHomePageActivity target = this.target;
    // A second unbind call finds target already null and throws here instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above trips on any later call.
    this.target = null;

    target.imgUserAvatar = null;
    target.tvUserNickName = null;
    target.imgRealName = null;
    target.imgRealPeople = null;
    target.imgVip = null;
    target.tvUserAge = null;
    target.tvUserAddress = null;
    target.tvUserSingleCertification = null;
    target.tvUserHouse = null;
    target.tvUserCar = null;
    target.tvUserEducation = null;
    target.layoutUserHomePage = null;
    target.tvUserSpecialSign = null;
    target.rvUserSpecialRemarks = null;
    target.labelsView = null;
    target.rvUserPhoto = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.btnCancelFocus = null;
    target.btnChat = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep the activity reachable.
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
