/*
 * Binds mPhotoView of UserPhotoFragment to the required PhotoView with id photoView in the root
 * view, and resets it to null in unbind; calling unbind twice throws because the target is cleared
 * first.
 */
package com.norroza.secret_chat.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;

import uk.co.senab.photoview.PhotoView;

public class UserPhotoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserPhotoFragment target;

  @UiThread
  public UserPhotoFragment_ViewBinding(UserPhotoFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    UserPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;

    super.unbind();
  }
}
