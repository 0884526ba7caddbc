/*
 * Connects UserCertificationResultActivity to its layout with ButterKnife. The constructor finds
 * the status image, the status text and the back button under a root view, stores them in the
 * activity's fields, and routes back-button clicks to onViewClicked. unbind reverses these steps
 * and may run only once per binding.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserCertificationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a null value here means the bindings were already released.
   */
  private UserCertificationResultActivity target;

  /**
   * Kept apart from the activity's btnBack field so unbind can still detach the click listener
   * after that field has been set to null.
   */
  private View btnBackView;

  @UiThread
  public UserCertificationResultActivity_ViewBinding(UserCertificationResultActivity target) {
    // Searches from the window's decor view, so the bound ids must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCertificationResultActivity_ViewBinding(final UserCertificationResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgCertificationStatus = Utils.findRequiredViewAsType(source, R.id.img_certification_status, "field 'imgCertificationStatus'", ImageView.class);
    target.tvCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_certification_status, "field 'tvCertificationStatus'", TextView.class);
    // findRequiredView throws if the id is missing, and the description text names the field and
    // method in that error; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCertificationResultActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCertificationStatus = null;
    target.tvCertificationStatus = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
