/*
 * Binds UserChangeNickNameActivity's nickname field, clear icon and save button with ButterKnife.
 * Both clickable views share one handler, onViewClicked, which tells them apart by view id. Each
 * clickable view is kept in its own field so unbind can remove its listener after the activity's
 * fields are set to null. unbind may run only once.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserChangeNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeNickNameActivity target;

  /**
   * Holds the clear icon separately from the activity's imgClear field, so its listener can be
   * removed during unbind.
   */
  private View imgClearView;

  private View btnSaveView;

  @UiThread
  public UserChangeNickNameActivity_ViewBinding(UserChangeNickNameActivity target) {
    // The window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeNickNameActivity_ViewBinding(final UserChangeNickNameActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edUserNickName = Utils.findRequiredViewAsType(source, R.id.ed_user_nick_name, "field 'edUserNickName'", EditText.class);
    // Throws if the id is missing; the description text names both the field and the method for
    // that error.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    // Repeat clicks arriving in quick succession are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the second clickable view; the first view is already
    // saved in imgClearView.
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
    UserChangeNickNameActivity target = this.target;
    // Stops a second unbind before it touches fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserNickName = null;
    target.imgClear = null;
    target.btnSave = null;

    // Listeners are removed through the saved Views, because the activity's fields were set to
    // null just above.
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // The base binding is released only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
