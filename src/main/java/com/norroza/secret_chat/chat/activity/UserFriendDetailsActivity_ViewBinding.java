/*
 * Connects UserFriendDetailsActivity to its layout: the constructor finds each annotated view in
 * the root view, casts it to the field's type and assigns it, and gives the eight clickable views
 * a listener that forwards to onViewClicked. The base binding is set up first, then this class's
 * fields. unbind reverses the work, clearing the activity fields, detaching the listeners and
 * finally calling the base unbind; it may run only once per binding.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;

public class UserFriendDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private UserFriendDetailsActivity target;

  /**
   * Each view7f field keeps one clickable view so unbind can remove its listener after the
   * activity field is already null.
   */
  private View view7f09024d;

  private View view7f0902a9;

  private View view7f0902bc;

  private View view7f0902c8;

  private View view7f0902b5;

  private View view7f0900c7;

  private View view7f0900a1;

  private View view7f0900b7;

  @UiThread
  public UserFriendDetailsActivity_ViewBinding(UserFriendDetailsActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFriendDetailsActivity_ViewBinding(final UserFriendDetailsActivity target,
      View source) {
    // Base bindings come first, before the fields declared in this activity.
    super(target, source);

    this.target = target;

    View view;
    // A missing view throws with this description, naming both the field and the click method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar' and method 'onViewClicked'");
    // Fails if the view found is not a CircleImageView, matching the field's declared type.
    target.imgUserAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    view7f09024d = view;
    // The debouncing listener drops a click that follows too quickly on one still being handled,
    // so a double tap does not start two requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show data are looked up and cast in one step and get no listener.
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.imgRealName = Utils.findRequiredViewAsType(source, R.id.img_real_name, "field 'imgRealName'", ImageView.class);
    target.imgRealPeople = Utils.findRequiredViewAsType(source, R.id.img_real_people, "field 'imgRealPeople'", ImageView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserSingleCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_single_certification, "field 'tvUserSingleCertification'", TextView.class);
    target.tvUserSecretId = Utils.findRequiredViewAsType(source, R.id.tv_user_secret_id, "field 'tvUserSecretId'", TextView.class);
    target.tvUserAliasName = Utils.findRequiredViewAsType(source, R.id.tv_user_alias_name, "field 'tvUserAliasName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_alias, "field 'layoutAlias' and method 'onViewClicked'");
    target.layoutAlias = Utils.castView(view, R.id.layout_alias, "field 'layoutAlias'", LinearLayout.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat_record, "field 'layoutChatRecord' and method 'onViewClicked'");
    target.layoutChatRecord = Utils.castView(view, R.id.layout_chat_record, "field 'layoutChatRecord'", LinearLayout.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both switch icons are display-only; taps are caught by their enclosing layouts.
    target.imgDisturb = Utils.findRequiredViewAsType(source, R.id.img_disturb, "field 'imgDisturb'", ImageView.class);
    target.imgBlock = Utils.findRequiredViewAsType(source, R.id.img_block, "field 'imgBlock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_disturb, "field 'layoutDisturb' and method 'onViewClicked'");
    target.layoutDisturb = Utils.castView(view, R.id.layout_disturb, "field 'layoutDisturb'", LinearLayout.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_block, "field 'layoutBlock' and method 'onViewClicked'");
    target.layoutBlock = Utils.castView(view, R.id.layout_block, "field 'layoutBlock'", LinearLayout.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_home_page, "field 'btnGotoHomePage' and method 'onViewClicked'");
    target.btnGotoHomePage = Utils.castView(view, R.id.btn_goto_home_page, "field 'btnGotoHomePage'", TextView.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'onViewClicked'");
    target.btnAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'", TextView.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFriendDetailsActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the state check above catches any repeat call.
    this.target = null;

    // Dropping view references lets the detached views be collected with the activity.
    target.imgUserAvatar = null;
    target.tvUserNickName = null;
    target.imgRealName = null;
    target.imgRealPeople = null;
    target.tvUserAge = null;
    target.tvUserAddress = null;
    target.tvUserSingleCertification = null;
    target.tvUserSecretId = null;
    target.tvUserAliasName = null;
    target.layoutAlias = null;
    target.layoutChatRecord = null;
    target.imgDisturb = null;
    target.imgBlock = null;
    target.layoutDisturb = null;
    target.layoutBlock = null;
    target.btnGotoHomePage = null;
    target.btnAddFriend = null;
    target.btnDelete = null;

    // Listeners are detached through the saved views because they hold the activity as target.
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
