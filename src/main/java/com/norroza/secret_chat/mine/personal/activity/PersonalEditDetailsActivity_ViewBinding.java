/*
 * Wires the profile-editing activity's layout to its fields and click handling. The constructor
 * looks up each required view by id, casts it to its declared type and stores it on the activity.
 * For twenty-one rows it also attaches a debounced click listener that forwards the tapped view to
 * the activity's single onViewClicked method, and keeps that view here so unbind can detach the
 * listener later. Binding must happen after the activity's layout is inflated, because every
 * lookup is required and throws when an id is missing. unbind reverses all of this exactly once:
 * it nulls the activity's view fields, removes the listeners, then hands off to the base binding.
 */
package com.norroza.secret_chat.mine.personal.activity;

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

/**
 * Holds the activity being bound plus one reference per clickable row. The row references exist
 * only so unbind can remove the listeners attached in the constructor.
 */
public class PersonalEditDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here is how unbind
   * detects a second call.
   */
  private PersonalEditDetailsActivity target;

  /**
   * Each of these row views received a click listener in the constructor. Each is assigned from
   * the shared local variable just before its listener is set, and each is nulled in unbind after
   * its listener is removed.
   */
  private View layoutUserTwoCodeView;

  private View layoutUserAvatarView;

  private View layoutUserNickNameView;

  private View layoutUserWxNoView;

  private View layoutUserSecretIdView;

  private View layoutUserSpecialSignView;

  private View layoutUserSpecialRemarksView;

  private View layoutUserMakeFriendsInfoView;

  private View layoutUserBirthdayView;

  private View layoutUserAddressView;

  private View layoutUserHeightView;

  private View layoutUserMonthlyIncomeView;

  private View layoutUserProfessionView;

  private View layoutUserEducationView;

  private View layoutUserRealPersonView;

  private View layoutUserRealNameView;

  private View layoutUserSingleCertificationView;

  private View layoutUserQualificationsView;

  private View layoutUserHouseView;

  private View layoutUserCarsView;

  /**
   * For this row only the container is held, here and not on the activity, because the binding
   * asks for its click alone.
   */
  private View layoutUserMarriageHistoryView;

  /**
   * Convenience form for binding the activity itself. It searches the whole window from its decor
   * view, so the content view must already be set or every required lookup throws.
   */
  @UiThread
  public PersonalEditDetailsActivity_ViewBinding(PersonalEditDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views found under source onto target's fields. Lookups run in a fixed order, and the
   * first missing id or wrong view type throws IllegalStateException. Fields assigned before the
   * failure stay set and later ones stay untouched. The quoted description names the field or
   * method that failed.
   */
  @UiThread
  public PersonalEditDetailsActivity_ViewBinding(final PersonalEditDetailsActivity target,
      View source) {
    // The base binding runs first, so whatever it binds is in place before this class assigns its
    // own fields.
    super(target, source);

    this.target = target;

    // Reused scratch reference. Each clickable row is fetched as a plain View, cast into the
    // activity's typed field, stored in this class's matching field, and then given its listener.
    View view;
    // The photo list gets no listener here; only the field is set.
    target.rvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rv_user_photo, "field 'rvUserPhoto'", RecyclerView.class);
    target.imgUserTwoCode = Utils.findRequiredViewAsType(source, R.id.img_user_two_code, "field 'imgUserTwoCode'", ImageView.class);
    // The description names both the field and onViewClicked, so an error about a missing id lists
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.layout_user_two_code, "field 'layoutUserTwoCode' and method 'onViewClicked'");
    target.layoutUserTwoCode = Utils.castView(view, R.id.layout_user_two_code, "field 'layoutUserTwoCode'", LinearLayout.class);
    layoutUserTwoCodeView = view;
    // Each row gets its own anonymous listener, but all of them call the same onViewClicked with
    // the tapped view, so the activity must tell rows apart by that view.
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread. In the library this guard is shared by all such listeners, so tapping
    // two rows at the same instant fires only the first. The listener captures the final target,
    // which keeps the activity reachable from the view until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType fails if the view at this id is not a CircleImageView.
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_avatar, "field 'layoutUserAvatar' and method 'onViewClicked'");
    target.layoutUserAvatar = Utils.castView(view, R.id.layout_user_avatar, "field 'layoutUserAvatar'", LinearLayout.class);
    layoutUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here each row pairs a TextView that shows a value with a LinearLayout container that
    // takes the click.
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_nick_name, "field 'layoutUserNickName' and method 'onViewClicked'");
    target.layoutUserNickName = Utils.castView(view, R.id.layout_user_nick_name, "field 'layoutUserNickName'", LinearLayout.class);
    layoutUserNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserWxNo = Utils.findRequiredViewAsType(source, R.id.tv_user_wx_no, "field 'tvUserWxNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_wx_no, "field 'layoutUserWxNo' and method 'onViewClicked'");
    target.layoutUserWxNo = Utils.castView(view, R.id.layout_user_wx_no, "field 'layoutUserWxNo'", LinearLayout.class);
    layoutUserWxNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserSecretId = Utils.findRequiredViewAsType(source, R.id.tv_user_secret_id, "field 'tvUserSecretId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_secret_id, "field 'layoutUserSecretId' and method 'onViewClicked'");
    target.layoutUserSecretId = Utils.castView(view, R.id.layout_user_secret_id, "field 'layoutUserSecretId'", LinearLayout.class);
    layoutUserSecretIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserSpecialSign = Utils.findRequiredViewAsType(source, R.id.tv_user_special_sign, "field 'tvUserSpecialSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_special_sign, "field 'layoutUserSpecialSign' and method 'onViewClicked'");
    target.layoutUserSpecialSign = Utils.castView(view, R.id.layout_user_special_sign, "field 'layoutUserSpecialSign'", LinearLayout.class);
    layoutUserSpecialSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.tv_user_special_remarks, "field 'tvUserSpecialRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_special_remarks, "field 'layoutUserSpecialRemarks' and method 'onViewClicked'");
    target.layoutUserSpecialRemarks = Utils.castView(view, R.id.layout_user_special_remarks, "field 'layoutUserSpecialRemarks'", LinearLayout.class);
    layoutUserSpecialRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserMakeFriendsInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_make_friends_info, "field 'tvUserMakeFriendsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_make_friends_info, "field 'layoutUserMakeFriendsInfo' and method 'onViewClicked'");
    target.layoutUserMakeFriendsInfo = Utils.castView(view, R.id.layout_user_make_friends_info, "field 'layoutUserMakeFriendsInfo'", LinearLayout.class);
    layoutUserMakeFriendsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_birthday, "field 'layoutUserBirthday' and method 'onViewClicked'");
    target.layoutUserBirthday = Utils.castView(view, R.id.layout_user_birthday, "field 'layoutUserBirthday'", LinearLayout.class);
    layoutUserBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The star constellation and age rows are bound as typed fields only. They get no listener and
    // no stored View here, so tapping them does not reach onViewClicked through this binding, and
    // unbind has no listener of theirs to detach.
    target.tvUserStarConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_star_constellation, "field 'tvUserStarConstellation'", TextView.class);
    target.layoutUserStarConstellation = Utils.findRequiredViewAsType(source, R.id.layout_user_star_constellation, "field 'layoutUserStarConstellation'", LinearLayout.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.layoutUserAge = Utils.findRequiredViewAsType(source, R.id.layout_user_age, "field 'layoutUserAge'", LinearLayout.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_address, "field 'layoutUserAddress' and method 'onViewClicked'");
    target.layoutUserAddress = Utils.castView(view, R.id.layout_user_address, "field 'layoutUserAddress'", LinearLayout.class);
    layoutUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_height, "field 'layoutUserHeight' and method 'onViewClicked'");
    target.layoutUserHeight = Utils.castView(view, R.id.layout_user_height, "field 'layoutUserHeight'", LinearLayout.class);
    layoutUserHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_monthly_income, "field 'tvUserMonthlyIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_monthly_income, "field 'layoutUserMonthlyIncome' and method 'onViewClicked'");
    target.layoutUserMonthlyIncome = Utils.castView(view, R.id.layout_user_monthly_income, "field 'layoutUserMonthlyIncome'", LinearLayout.class);
    layoutUserMonthlyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserProfession = Utils.findRequiredViewAsType(source, R.id.tv_user_profession, "field 'tvUserProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_profession, "field 'layoutUserProfession' and method 'onViewClicked'");
    target.layoutUserProfession = Utils.castView(view, R.id.layout_user_profession, "field 'layoutUserProfession'", LinearLayout.class);
    layoutUserProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_education, "field 'layoutUserEducation' and method 'onViewClicked'");
    target.layoutUserEducation = Utils.castView(view, R.id.layout_user_education, "field 'layoutUserEducation'", LinearLayout.class);
    layoutUserEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserRealPerson = Utils.findRequiredViewAsType(source, R.id.tv_user_real_person, "field 'tvUserRealPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_real_person, "field 'layoutUserRealPerson' and method 'onViewClicked'");
    target.layoutUserRealPerson = Utils.castView(view, R.id.layout_user_real_person, "field 'layoutUserRealPerson'", LinearLayout.class);
    layoutUserRealPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tvUserRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_real_name, "field 'layoutUserRealName' and method 'onViewClicked'");
    target.layoutUserRealName = Utils.castView(view, R.id.layout_user_real_name, "field 'layoutUserRealName'", LinearLayout.class);
    layoutUserRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserSingleCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_single_certification, "field 'tvUserSingleCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_single_certification, "field 'layoutUserSingleCertification' and method 'onViewClicked'");
    target.layoutUserSingleCertification = Utils.castView(view, R.id.layout_user_single_certification, "field 'layoutUserSingleCertification'", LinearLayout.class);
    layoutUserSingleCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserQualifications = Utils.findRequiredViewAsType(source, R.id.tv_user_qualifications, "field 'tvUserQualifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_qualifications, "field 'layoutUserQualifications' and method 'onViewClicked'");
    target.layoutUserQualifications = Utils.castView(view, R.id.layout_user_qualifications, "field 'layoutUserQualifications'", LinearLayout.class);
    layoutUserQualificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_house, "field 'tvUserHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_house, "field 'layoutUserHouse' and method 'onViewClicked'");
    target.layoutUserHouse = Utils.castView(view, R.id.layout_user_house, "field 'layoutUserHouse'", LinearLayout.class);
    layoutUserHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserCars = Utils.findRequiredViewAsType(source, R.id.tv_user_cars, "field 'tvUserCars'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_cars, "field 'layoutUserCars' and method 'onViewClicked'");
    target.layoutUserCars = Utils.castView(view, R.id.layout_user_cars, "field 'layoutUserCars'", LinearLayout.class);
    layoutUserCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The marriage-history text field keeps its underscore name as declared on the activity.
    // Renaming it there requires changing both this assignment and the one in unbind.
    target.tv_user_marriage_history = Utils.findRequiredViewAsType(source, R.id.tv_user_marriage_history, "field 'tv_user_marriage_history'", TextView.class);
    // Unlike the other rows, this container is looked up without a cast and never stored on the
    // activity, so its description mentions only the method. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.layout_user_marriage_history, "method 'onViewClicked'");
    layoutUserMarriageHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings exactly once. The target is read into a local and the field is cleared
   * before any other work, so a repeat call throws immediately instead of half-clearing. For
   * example, calling unbind twice makes the second call throw IllegalStateException with nothing
   * touched.
   */
  @Override
  public void unbind() {
    PersonalEditDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps later code from reaching views of a torn-down layout;
    // any access after this sees null. The list matches the constructor's field assignments,
    // including the photo list, images, star constellation and age fields that got no listener.
    target.rvUserPhoto = null;
    target.imgUserTwoCode = null;
    target.layoutUserTwoCode = null;
    target.imgUserAvatar = null;
    target.layoutUserAvatar = null;
    target.tvUserNickName = null;
    target.layoutUserNickName = null;
    target.tvUserWxNo = null;
    target.layoutUserWxNo = null;
    target.tvUserSecretId = null;
    target.layoutUserSecretId = null;
    target.tvUserSpecialSign = null;
    target.layoutUserSpecialSign = null;
    target.tvUserSpecialRemarks = null;
    target.layoutUserSpecialRemarks = null;
    target.tvUserMakeFriendsInfo = null;
    target.layoutUserMakeFriendsInfo = null;
    target.tvUserBirthday = null;
    target.layoutUserBirthday = null;
    target.tvUserStarConstellation = null;
    target.layoutUserStarConstellation = null;
    target.tvUserAge = null;
    target.layoutUserAge = null;
    target.tvUserAddress = null;
    target.layoutUserAddress = null;
    target.tvUserHeight = null;
    target.layoutUserHeight = null;
    target.tvUserMonthlyIncome = null;
    target.layoutUserMonthlyIncome = null;
    target.tvUserProfession = null;
    target.layoutUserProfession = null;
    target.tvUserEducation = null;
    target.layoutUserEducation = null;
    target.tvUserRealPerson = null;
    target.layoutUserRealPerson = null;
    target.tvUserRealName = null;
    target.layoutUserRealName = null;
    target.tvUserSingleCertification = null;
    target.layoutUserSingleCertification = null;
    target.tvUserQualifications = null;
    target.layoutUserQualifications = null;
    target.tvUserHouse = null;
    target.layoutUserHouse = null;
    target.tvUserCars = null;
    target.layoutUserCars = null;
    target.tv_user_marriage_history = null;

    // Removing each listener drops the anonymous listener and, with it, its captured reference to
    // the activity. These stored views cannot be null here: if binding had thrown partway, the
    // constructor would not have returned, and no binding object would exist to unbind.
    layoutUserTwoCodeView.setOnClickListener(null);
    layoutUserTwoCodeView = null;
    layoutUserAvatarView.setOnClickListener(null);
    layoutUserAvatarView = null;
    layoutUserNickNameView.setOnClickListener(null);
    layoutUserNickNameView = null;
    layoutUserWxNoView.setOnClickListener(null);
    layoutUserWxNoView = null;
    layoutUserSecretIdView.setOnClickListener(null);
    layoutUserSecretIdView = null;
    layoutUserSpecialSignView.setOnClickListener(null);
    layoutUserSpecialSignView = null;
    layoutUserSpecialRemarksView.setOnClickListener(null);
    layoutUserSpecialRemarksView = null;
    layoutUserMakeFriendsInfoView.setOnClickListener(null);
    layoutUserMakeFriendsInfoView = null;
    layoutUserBirthdayView.setOnClickListener(null);
    layoutUserBirthdayView = null;
    layoutUserAddressView.setOnClickListener(null);
    layoutUserAddressView = null;
    layoutUserHeightView.setOnClickListener(null);
    layoutUserHeightView = null;
    layoutUserMonthlyIncomeView.setOnClickListener(null);
    layoutUserMonthlyIncomeView = null;
    layoutUserProfessionView.setOnClickListener(null);
    layoutUserProfessionView = null;
    layoutUserEducationView.setOnClickListener(null);
    layoutUserEducationView = null;
    layoutUserRealPersonView.setOnClickListener(null);
    layoutUserRealPersonView = null;
    layoutUserRealNameView.setOnClickListener(null);
    layoutUserRealNameView = null;
    layoutUserSingleCertificationView.setOnClickListener(null);
    layoutUserSingleCertificationView = null;
    layoutUserQualificationsView.setOnClickListener(null);
    layoutUserQualificationsView = null;
    layoutUserHouseView.setOnClickListener(null);
    layoutUserHouseView = null;
    layoutUserCarsView.setOnClickListener(null);
    layoutUserCarsView = null;
    // The marriage-history row is cleared like the others, even though the activity never held a
    // field for it.
    layoutUserMarriageHistoryView.setOnClickListener(null);
    layoutUserMarriageHistoryView = null;

    // The base unbind runs last, after this class has released its own views. This mirrors the
    // constructor, where the base ran first.
    super.unbind();
  }
}
