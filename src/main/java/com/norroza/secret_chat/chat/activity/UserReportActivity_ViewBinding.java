/*
 * Finds UserReportActivity's views by id, assigns them to its fields, and sends taps on the submit
 * button to onViewClicked. unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as the root to search. Every lookup is required, so a missing id or a view
 * of the wrong type fails during construction. unbind nulls each field, detaches the click
 * listener, and throws if called a second time.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserReportActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field is cleared.
   */
  private View btnSubmitView;

  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.rvReportReason = Utils.findRequiredViewAsType(source, R.id.rv_report_reason, "field 'rvReportReason'", RecyclerView.class);
    target.tvPicLength = Utils.findRequiredViewAsType(source, R.id.tv_pic_length, "field 'tvPicLength'", TextView.class);
    target.rvReportPic = Utils.findRequiredViewAsType(source, R.id.rv_report_pic, "field 'rvReportPic'", RecyclerView.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    target.edReportDesp = Utils.findRequiredViewAsType(source, R.id.ed_report_desp, "field 'edReportDesp'", EditText.class);
    // The message names both the field and the method, so a failed lookup shows which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.layoutRoot = null;
    target.rvReportReason = null;
    target.tvPicLength = null;
    target.rvReportPic = null;
    target.tvTextLength = null;
    target.edReportDesp = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // The base class's bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}
