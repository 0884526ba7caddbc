/*
 * Looks up the photo screen's pager and thumbnail list by id and assigns them to the activity, and
 * nulls them again on unbind after the base fields.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserPhotoDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserPhotoDetailsActivity target;

  @UiThread
  public UserPhotoDetailsActivity_ViewBinding(UserPhotoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoDetailsActivity_ViewBinding(UserPhotoDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserPhotoDetailsActivity target = this.target;
    // Guards against unbinding twice: once target is cleared, a repeat call throws instead of
    // touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rvPhoto = null;

    super.unbind();
  }
}
