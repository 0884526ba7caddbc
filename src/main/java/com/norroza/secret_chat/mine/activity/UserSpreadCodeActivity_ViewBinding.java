/*
 * Binds the views of UserSpreadCodeActivity's layout to its fields, and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor first lets BaseActivity_ViewBinding bind the inherited views, then
 * looks up each of this screen's views by id. unbind may run only once, and afterwards the
 * activity's fields are null again.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;

public class UserSpreadCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between binding and unbind; null marks the bindings as already cleared.
   */
  private UserSpreadCodeActivity target;

  @UiThread
  public UserSpreadCodeActivity_ViewBinding(UserSpreadCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSpreadCodeActivity_ViewBinding(UserSpreadCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is missing
    // from the layout or the view has a different type, so layout and fields must stay in step.
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.imgRedWomanAvatar = Utils.findRequiredViewAsType(source, R.id.img_red_woman_avatar, "field 'imgRedWomanAvatar'", CircleImageView.class);
    target.tvRedWomanOnline = Utils.findRequiredViewAsType(source, R.id.tv_red_woman_online, "field 'tvRedWomanOnline'", TextView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvUserInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_user_invite_code, "field 'tvUserInviteCode'", TextView.class);
    target.imgTwoCode = Utils.findRequiredViewAsType(source, R.id.img_two_code, "field 'imgTwoCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserSpreadCodeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHome = null;
    target.imgTop = null;
    target.imgRedWomanAvatar = null;
    target.tvRedWomanOnline = null;
    target.tvUserNickName = null;
    target.tvUserLevel = null;
    target.tvUserInviteCode = null;
    target.imgTwoCode = null;

    // The base class's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
