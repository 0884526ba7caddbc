/*
 * Binds UserVipActivity's views to its fields and routes clicks on the open-membership button to
 * onViewClicked; unbind reverses both. The one-argument constructor searches from the window's
 * decor view. Base-class views are bound before these.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;

public class UserVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserVipActivity target;

  /**
   * Kept so that unbind can detach the click listener even after the activity's own field has been
   * cleared.
   */
  private View btnOpenVipView;

  @UiThread
  public UserVipActivity_ViewBinding(UserVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipActivity_ViewBinding(final UserVipActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvVipEndDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_end_date, "field 'tvVipEndDate'", TextView.class);
    target.rvVipRemarks = Utils.findRequiredViewAsType(source, R.id.rv_vip_remarks, "field 'rvVipRemarks'", RecyclerView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // receive the listener; a missing id throws with both the field and the method named.
    View view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", TextView.class);
    btnOpenVipView = view;
    // The debouncing listener drops clicks that arrive too soon after one already handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVipActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserAvatar = null;
    target.tvUserNickName = null;
    target.imgVip = null;
    target.tvVipEndDate = null;
    target.rvVipRemarks = null;
    target.btnOpenVip = null;

    // Removing the listener drops the button's hold on the activity, which the anonymous listener
    // captured as target.
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;

    super.unbind();
  }
}
