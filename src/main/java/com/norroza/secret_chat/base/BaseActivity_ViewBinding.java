/*
 * Binds BaseActivity's title-bar views. It looks up each id under a source view and casts the
 * result into the activity's field. For the back image, the right image and the right text it also
 * hangs a click listener that calls the activity's handler. The views that got listeners are kept
 * so unbind() can detach them later. unbind() also nulls the activity's fields and the target, and
 * it may run only once.
 */
package com.norroza.secret_chat.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View imgBackView;

  private View imgRightView;

  private View btnRightView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.img_back);
    // A layout without this id leaves the field null, and the null check below then skips the
    // listener instead of failing.
    target.backImg = Utils.castView(view, R.id.img_back, "field 'backImg'", ImageView.class);
    imgBackView = view;
    if (view != null) {
      // ButterKnife's debouncing listener lets one tap through and drops further taps that arrive
      // before the main thread has run again.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_title);
    target.titleTv = Utils.castView(view, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = source.findViewById(R.id.img_right);
    target.titleRightImg = Utils.castView(view, R.id.img_right, "field 'titleRightImg'", ImageView.class);
    imgRightView = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRightImgClick();
        }
      });
    }
    view = source.findViewById(R.id.btn_right);
    target.titleRightTv = Utils.castView(view, R.id.btn_right, "field 'titleRightTv'", TextView.class);
    btnRightView = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRightTextClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.titleRightImg = null;
    target.titleRightTv = null;

    if (imgBackView != null) {
      imgBackView.setOnClickListener(null);
      imgBackView = null;
    }
    if (imgRightView != null) {
      imgRightView.setOnClickListener(null);
      imgRightView = null;
    }
    if (btnRightView != null) {
      btnRightView.setOnClickListener(null);
      btnRightView = null;
    }
  }
}
