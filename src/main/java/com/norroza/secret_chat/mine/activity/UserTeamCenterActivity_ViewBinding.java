/*
 * Binds UserTeamCenterActivity's header views, tab strip and pager to its fields, and clears them
 * on unbind. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor binds the base-class views first and then these. Calling unbind a
 * second time throws.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;

public class UserTeamCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between binding and unbind.
   */
  private UserTeamCenterActivity target;

  @UiThread
  public UserTeamCenterActivity_ViewBinding(UserTeamCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTeamCenterActivity_ViewBinding(UserTeamCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // An id missing from the layout, or bound to a view of another type, makes the lookup throw
    // with the field name in its message.
    target.tvUserTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_user_team_num, "field 'tvUserTeamNum'", TextView.class);
    target.imgRedWomanAvatar = Utils.findRequiredViewAsType(source, R.id.img_red_woman_avatar, "field 'imgRedWomanAvatar'", CircleImageView.class);
    target.tvUserRedWomanLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_red_woman_level, "field 'tvUserRedWomanLevel'", TextView.class);
    target.tvUserTeamTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_user_team_total_num, "field 'tvUserTeamTotalNum'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserTeamCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.tvUserTeamNum = null;
    target.imgRedWomanAvatar = null;
    target.tvUserRedWomanLevel = null;
    target.tvUserTeamTotalNum = null;
    target.layoutBg = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // The base class's bindings are released after this class's own fields.
    super.unbind();
  }
}
