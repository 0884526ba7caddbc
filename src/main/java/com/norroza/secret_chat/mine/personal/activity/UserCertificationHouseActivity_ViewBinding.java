/*
 * Binds the house activity's views with ButterKnife. The constructor looks up rv_pic and
 * btn_submit in the source view, stores them in the activity's fields, and attaches a debouncing
 * click listener that calls onViewClicked. unbind clears those fields and the listener. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserCertificationHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCertificationHouseActivity target;

  /**
   * Keeps the submit button so unbind can detach its listener after the activity field is cleared.
   */
  private View view7f0900f2;

  @UiThread
  public UserCertificationHouseActivity_ViewBinding(UserCertificationHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCertificationHouseActivity_ViewBinding(final UserCertificationHouseActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // A missing btn_submit view makes findRequiredView fail, and its message names both the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCertificationHouseActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPic = null;
    target.btnSubmit = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;

    super.unbind();
  }
}
