/*
 * Binds eight TextView fields of UserPersonalPageBasicInfoFragment to views looked up by id in the
 * given root view, after the superclass constructor has run, and clears them again in unbind.
 * Construction and unbind must pair one to one, because a second unbind finds the target already
 * nulled and throws.
 */
package com.norroza.secret_chat.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;

public class UserPersonalPageBasicInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserPersonalPageBasicInfoFragment target;

  @UiThread
  public UserPersonalPageBasicInfoFragment_ViewBinding(UserPersonalPageBasicInfoFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required and type-checked: Utils.findRequiredViewAsType fails if the id is
    // missing from the inflated layout or the view is not a TextView, and the quoted field name is
    // used in that failure message.
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    target.tvUserMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_monthly_income, "field 'tvUserMonthlyIncome'", TextView.class);
    target.tvUserProfession = Utils.findRequiredViewAsType(source, R.id.tv_user_profession, "field 'tvUserProfession'", TextView.class);
    target.tvUserQualifications = Utils.findRequiredViewAsType(source, R.id.tv_user_qualifications, "field 'tvUserQualifications'", TextView.class);
    target.tvUserHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_house, "field 'tvUserHouse'", TextView.class);
    target.tvUserCars = Utils.findRequiredViewAsType(source, R.id.tv_user_cars, "field 'tvUserCars'", TextView.class);
    target.tvUserSecretId = Utils.findRequiredViewAsType(source, R.id.tv_user_secret_id, "field 'tvUserSecretId'", TextView.class);
    target.tvUserMakeFriendsInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_make_friends_info, "field 'tvUserMakeFriendsInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    UserPersonalPageBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are reset, which is what makes any repeated unbind
    // reach the IllegalStateException above instead of clearing twice.
    this.target = null;

    target.tvUserHeight = null;
    target.tvUserMonthlyIncome = null;
    target.tvUserProfession = null;
    target.tvUserQualifications = null;
    target.tvUserHouse = null;
    target.tvUserCars = null;
    target.tvUserSecretId = null;
    target.tvUserMakeFriendsInfo = null;

    // The superclass unbind runs last, after every field this class set has been reset to null.
    super.unbind();
  }
}
