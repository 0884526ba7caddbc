/*
 * Binds the profile-setup screen's views to its activity fields and routes their clicks to
 * onViewClicked. The constructor finds each view by id under the given root and stores it on the
 * activity. For the six clickable views it also keeps its own reference and attaches a listener,
 * while the nickname field is bound without one. unbind clears the activity fields, then removes
 * the listeners through the kept references, and may run only once.
 */
package com.norroza.secret_chat.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;

public class UserUpdateInformationActivityOne_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is the guard against unbinding twice.
   */
  private UserUpdateInformationActivityOne target;

  /**
   * Kept only so unbind can take the listeners off these views after the activity's fields have
   * already been nulled.
   */
  private View imgUserAvatarClick;
  private View btnSexManClick;
  private View btnSexWomanClick;
  private View btnRandomClick;
  private View btnUserBirthClick;
  private View btnNextClick;

  @UiThread
  public UserUpdateInformationActivityOne_ViewBinding(
      UserUpdateInformationActivityOne target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUpdateInformationActivityOne_ViewBinding(
      final UserUpdateInformationActivityOne target, View source) {
    // The base class binds its own views from the same root first.
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is looked up once as a View and then cast for the field. A missing id or
    // a wrong type throws, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar' and method 'onViewClicked'");
    target.imgUserAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    imgUserAvatarClick = view;
    // Every listener forwards to the same onViewClicked, which branches on the view id. The
    // debouncing listener drops a tap that arrives before the previous click has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sex_man, "field 'btnSexMan' and method 'onViewClicked'");
    target.btnSexMan = Utils.castView(view, R.id.btn_sex_man, "field 'btnSexMan'", TextView.class);
    btnSexManClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sex_woman, "field 'btnSexWoman' and method 'onViewClicked'");
    target.btnSexWoman = Utils.castView(view, R.id.btn_sex_woman, "field 'btnSexWoman'", TextView.class);
    btnSexWomanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field is read and written by the activity but has no click handler, so it gets
    // only a typed lookup.
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_random, "field 'btnRandom' and method 'onViewClicked'");
    target.btnRandom = Utils.castView(view, R.id.btn_random, "field 'btnRandom'", TextView.class);
    btnRandomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_birth, "field 'btnUserBirth' and method 'onViewClicked'");
    target.btnUserBirth = Utils.castView(view, R.id.btn_user_birth, "field 'btnUserBirth'", TextView.class);
    btnUserBirthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClick = view;
    // This is the click that starts validation and the upload chain in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserUpdateInformationActivityOne target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserAvatar = null;
    target.btnSexMan = null;
    target.btnSexWoman = null;
    target.tvUserNickName = null;
    target.btnRandom = null;
    target.btnUserBirth = null;
    target.btnNext = null;

    // Listeners are removed through the kept views, since the activity's fields were cleared just
    // above.
    imgUserAvatarClick.setOnClickListener(null);
    imgUserAvatarClick = null;
    btnSexManClick.setOnClickListener(null);
    btnSexManClick = null;
    btnSexWomanClick.setOnClickListener(null);
    btnSexWomanClick = null;
    btnRandomClick.setOnClickListener(null);
    btnRandomClick = null;
    btnUserBirthClick.setOnClickListener(null);
    btnUserBirthClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;

    // The base class releases its bindings last.
    super.unbind();
  }
}
