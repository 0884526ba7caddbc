/*
 * Attaches UserChangeMakeFriendsInfoActivity's text field, counter label and save button from the
 * layout with ButterKnife. Save clicks go to onViewClicked through a listener that filters rapid
 * repeat clicks. unbind sets those fields to null, removes the listener, and then lets the base
 * binding release its own views; calling it a second time throws.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserChangeMakeFriendsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeMakeFriendsInfoActivity target;

  /**
   * Keeps the save button after unbind has cleared the activity's btnSave field, so the listener
   * can still be removed.
   */
  private View btnSaveView;

  @UiThread
  public UserChangeMakeFriendsInfoActivity_ViewBinding(
      UserChangeMakeFriendsInfoActivity target) {
    // The decor view is the search root, so every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeMakeFriendsInfoActivity_ViewBinding(
      final UserChangeMakeFriendsInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edUserMakeFriendsInfo = Utils.findRequiredViewAsType(source, R.id.ed_user_make_friends_info, "field 'edUserMakeFriendsInfo'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    // The button is looked up once as a View, and that one reference is then used for the typed
    // field, the listener and btnSaveView.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeMakeFriendsInfoActivity target = this.target;
    // Catches a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserMakeFriendsInfo = null;
    target.tvInputNum = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // The base binding is released last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}
