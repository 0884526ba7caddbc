/*
 * Connects PersonalEditDetailsActivity2's annotated fields to the views of its layout, and wires
 * the clickable rows to one handler. The constructor looks up each id in the source view and fails
 * at once on a missing or wrong-typed view. It stores each view in the target's field; for a
 * clickable row it also keeps the view in a private field and attaches a debouncing listener that
 * calls target.onViewClicked. unbind must run once, after the constructor: it clears the target's
 * fields, detaches those listeners through the kept views, and then lets the base binding clear
 * its own.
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
 * ButterKnife binding for the second profile-editing screen. Nineteen rows send clicks to
 * onViewClicked, which handles the ones it knows by id; the other views are plain lookups.
 */
public class PersonalEditDetailsActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is set in the constructor and set back to null by unbind; that null is what marks the
   * binding as already cleared.
   */
  private PersonalEditDetailsActivity2 target;

  /**
   * Each of these nineteen fields holds one clickable row so that unbind can remove its listener.
   * The target's field for the same row is nulled before that, so the binding needs its own
   * reference.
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

  private View layoutUserRealPersonView;

  private View layoutUserRealNameView;

  private View layoutUserSingleCertificationView;

  private View layoutUserQualificationsView;

  private View layoutUserHouseView;

  private View layoutUserCarsView;

  /**
   * This is for an activity binding itself. The window's decor view is the search root, so ids are
   * found anywhere in the window, including views owned by the base activity.
   */
  @UiThread
  public PersonalEditDetailsActivity2_ViewBinding(PersonalEditDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalEditDetailsActivity2_ViewBinding(final PersonalEditDetailsActivity2 target, View source) {
    // The base binding runs first, so the base activity's views are bound before any of this
    // class's lookups.
    super(target, source);

    // The target is kept so that unbind can reach the same activity to clear its fields.
    this.target = target;

    // One local variable is reused for every clickable row: it is looked up untyped, cast into the
    // target's field, kept for unbind and given its listener.
    View view;
    // findRequiredView throws IllegalStateException with this description when the id isn't under
    // the source. A layout missing any row therefore stops the screen while binding, instead of
    // failing later on a null field.
    view = Utils.findRequiredView(source, R.id.layout_user_avatar, "field 'layoutUserAvatar' and method 'onViewClicked'");
    // castView checks that the view really is a LinearLayout and throws with the field name when
    // it isn't. For example, turning this row into a FrameLayout in the XML fails here.
    target.layoutUserAvatar = Utils.castView(view, R.id.layout_user_avatar, "field 'layoutUserAvatar'", LinearLayout.class);
    layoutUserAvatarView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on by posting to the clicked view's queue. So two taps that land before that post runs, even
    // on two different rows, produce only the first doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row that was tapped. All nineteen listeners call the same method, so
        // onViewClicked has to tell the rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for every
    // view that needs no listener and so needs no untyped reference kept.
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_two_code, "field 'layoutUserTwoCode' and method 'onViewClicked'");
    target.layoutUserTwoCode = Utils.castView(view, R.id.layout_user_two_code, "field 'layoutUserTwoCode'", LinearLayout.class);
    layoutUserTwoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUserTwoCode = Utils.findRequiredViewAsType(source, R.id.img_user_two_code, "field 'imgUserTwoCode'", ImageView.class);
    // Here the text view is bound before its row, whereas the avatar and QR code rows bind the row
    // first. Because the first failed lookup throws, this order only decides which missing id is
    // reported when several are missing.
    target.tvUserSecretId = Utils.findRequiredViewAsType(source, R.id.tv_user_secret_id, "field 'tvUserSecretId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_secret_id, "field 'layoutUserSecretId' and method 'onViewClicked'");
    target.layoutUserSecretId = Utils.castView(view, R.id.layout_user_secret_id, "field 'layoutUserSecretId'", LinearLayout.class);
    layoutUserSecretIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_nick_name, "field 'layoutUserNickName' and method 'onViewClicked'");
    target.layoutUserNickName = Utils.castView(view, R.id.layout_user_nick_name, "field 'layoutUserNickName'", LinearLayout.class);
    layoutUserNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserWxNo = Utils.findRequiredViewAsType(source, R.id.tv_user_wx_no, "field 'tvUserWxNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_wx_no, "field 'layoutUserWxNo' and method 'onViewClicked'");
    target.layoutUserWxNo = Utils.castView(view, R.id.layout_user_wx_no, "field 'layoutUserWxNo'", LinearLayout.class);
    layoutUserWxNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserSpecialSign = Utils.findRequiredViewAsType(source, R.id.tv_user_special_sign, "field 'tvUserSpecialSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_special_sign, "field 'layoutUserSpecialSign' and method 'onViewClicked'");
    target.layoutUserSpecialSign = Utils.castView(view, R.id.layout_user_special_sign, "field 'layoutUserSpecialSign'", LinearLayout.class);
    layoutUserSpecialSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserMakeFriendsInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_make_friends_info, "field 'tvUserMakeFriendsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_make_friends_info, "field 'layoutUserMakeFriendsInfo' and method 'onViewClicked'");
    target.layoutUserMakeFriendsInfo = Utils.castView(view, R.id.layout_user_make_friends_info, "field 'layoutUserMakeFriendsInfo'", LinearLayout.class);
    layoutUserMakeFriendsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.tv_user_special_remarks, "field 'tvUserSpecialRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_special_remarks, "field 'layoutUserSpecialRemarks' and method 'onViewClicked'");
    target.layoutUserSpecialRemarks = Utils.castView(view, R.id.layout_user_special_remarks, "field 'layoutUserSpecialRemarks'", LinearLayout.class);
    layoutUserSpecialRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_birthday, "field 'layoutUserBirthday' and method 'onViewClicked'");
    target.layoutUserBirthday = Utils.castView(view, R.id.layout_user_birthday, "field 'layoutUserBirthday'", LinearLayout.class);
    layoutUserBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The star constellation and age rows are bound as plain fields with no listener, so taps on
    // them never reach onViewClicked.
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'tvUserHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_height, "field 'layoutUserHeight' and method 'onViewClicked'");
    target.layoutUserHeight = Utils.castView(view, R.id.layout_user_height, "field 'layoutUserHeight'", LinearLayout.class);
    layoutUserHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_monthly_income, "field 'tvUserMonthlyIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_monthly_income, "field 'layoutUserMonthlyIncome' and method 'onViewClicked'");
    target.layoutUserMonthlyIncome = Utils.castView(view, R.id.layout_user_monthly_income, "field 'layoutUserMonthlyIncome'", LinearLayout.class);
    layoutUserMonthlyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserProfession = Utils.findRequiredViewAsType(source, R.id.tv_user_profession, "field 'tvUserProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_profession, "field 'layoutUserProfession' and method 'onViewClicked'");
    target.layoutUserProfession = Utils.castView(view, R.id.layout_user_profession, "field 'layoutUserProfession'", LinearLayout.class);
    layoutUserProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserRealPerson = Utils.findRequiredViewAsType(source, R.id.tv_user_real_person, "field 'tvUserRealPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_real_person, "field 'layoutUserRealPerson' and method 'onViewClicked'");
    target.layoutUserRealPerson = Utils.castView(view, R.id.layout_user_real_person, "field 'layoutUserRealPerson'", LinearLayout.class);
    layoutUserRealPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tvUserRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_real_name, "field 'layoutUserRealName' and method 'onViewClicked'");
    target.layoutUserRealName = Utils.castView(view, R.id.layout_user_real_name, "field 'layoutUserRealName'", LinearLayout.class);
    layoutUserRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserSingleCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_single_certification, "field 'tvUserSingleCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_single_certification, "field 'layoutUserSingleCertification' and method 'onViewClicked'");
    target.layoutUserSingleCertification = Utils.castView(view, R.id.layout_user_single_certification, "field 'layoutUserSingleCertification'", LinearLayout.class);
    layoutUserSingleCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cars, then house, then qualifications are bound in the reverse of the order in which their
    // private fields are declared. Nothing depends on that order, since each row is bound and
    // wired on its own.
    target.tvUserCars = Utils.findRequiredViewAsType(source, R.id.tv_user_cars, "field 'tvUserCars'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_cars, "field 'layoutUserCars' and method 'onViewClicked'");
    target.layoutUserCars = Utils.castView(view, R.id.layout_user_cars, "field 'layoutUserCars'", LinearLayout.class);
    layoutUserCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_house, "field 'tvUserHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_house, "field 'layoutUserHouse' and method 'onViewClicked'");
    target.layoutUserHouse = Utils.castView(view, R.id.layout_user_house, "field 'layoutUserHouse'", LinearLayout.class);
    layoutUserHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserQualifications = Utils.findRequiredViewAsType(source, R.id.tv_user_qualifications, "field 'tvUserQualifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_qualifications, "field 'layoutUserQualifications' and method 'onViewClicked'");
    target.layoutUserQualifications = Utils.castView(view, R.id.layout_user_qualifications, "field 'layoutUserQualifications'", LinearLayout.class);
    layoutUserQualificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo list is only looked up: no listener, adapter or layout manager is attached to it
    // here.
    target.rvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rv_user_photo, "field 'rvUserPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be cleared first, while the fields are
    // still reachable through the local.
    PersonalEditDetailsActivity2 target = this.target;
    // A second call to unbind ends here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even a partly finished unbind makes later
    // calls fail the check above.
    this.target = null;

    // Nulling these drops the activity's references to its views; code that uses such a field
    // after unbind gets null.
    target.layoutUserAvatar = null;
    target.imgUserAvatar = null;
    target.layoutUserTwoCode = null;
    target.imgUserTwoCode = null;
    target.tvUserSecretId = null;
    target.layoutUserSecretId = null;
    target.tvUserNickName = null;
    target.layoutUserNickName = null;
    target.tvUserWxNo = null;
    target.layoutUserWxNo = null;
    target.tvUserSpecialSign = null;
    target.layoutUserSpecialSign = null;
    target.tvUserMakeFriendsInfo = null;
    target.layoutUserMakeFriendsInfo = null;
    target.tvUserSpecialRemarks = null;
    target.layoutUserSpecialRemarks = null;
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
    target.tvUserRealPerson = null;
    target.layoutUserRealPerson = null;
    target.tvUserRealName = null;
    target.layoutUserRealName = null;
    target.tvUserSingleCertification = null;
    target.layoutUserSingleCertification = null;
    target.tvUserCars = null;
    target.layoutUserCars = null;
    target.tvUserHouse = null;
    target.layoutUserHouse = null;
    target.tvUserQualifications = null;
    target.layoutUserQualifications = null;
    target.rvUserPhoto = null;

    // The anonymous listeners hold the target, so they are removed from the kept views before
    // those references are dropped. The pairs follow the order in which the fields are declared;
    // any order works, since each pair stands alone.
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

    // The base binding is cleared last, the reverse of the constructor, which called super before
    // binding its own views.
    super.unbind();
  }
}
