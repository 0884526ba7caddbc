/*
 * Connects the vehicle certification layout to its activity. The constructor looks up the picture
 * grid and the submit button and stores them in the activity's fields. It also routes submit
 * clicks, through a debouncing listener, to onViewClicked. unbind undoes all of it: it nulls the
 * fields, detaches the listener and then lets the base binding clear its own views. A second
 * unbind throws.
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

public class UserCertificationCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCertificationCarActivity target;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view7f0900f2;

  @UiThread
  public UserCertificationCarActivity_ViewBinding(UserCertificationCarActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCertificationCarActivity_ViewBinding(final UserCertificationCarActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with an error naming the field if the layout lacks the view or it
    // has the wrong type.
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f0900f2 = view;
    // The debouncing listener drops clicks that follow too quickly, which keeps a double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCertificationCarActivity target = this.target;
    // target is cleared on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPic = null;
    target.btnSubmit = null;

    // Removing the listener stops the button from calling back into an activity that has been
    // unbound.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;

    super.unbind();
  }
}
