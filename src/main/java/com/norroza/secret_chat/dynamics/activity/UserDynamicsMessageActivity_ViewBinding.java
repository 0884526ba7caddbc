/*
 * Connects the activity's fields to views in its layout and routes clicks on the three tab buttons
 * to target.onClick. The two-argument constructor finds each required view in source by id and
 * casts it to the field's type. It keeps the three tab views so unbind can remove their click
 * listeners. The one-argument constructor uses the window's decor view as source. unbind nulls
 * every bound field and listener, and a second call throws.
 */
package com.norroza.secret_chat.dynamics.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserDynamicsMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserDynamicsMessageActivity target;

  private View viewBtnReceivePraise;

  private View viewBtnReceiveComment;

  private View viewBtnReceiveFocus;

  @UiThread
  public UserDynamicsMessageActivity_ViewBinding(UserDynamicsMessageActivity target) {
    // Binding against the decor view lets the ids be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDynamicsMessageActivity_ViewBinding(final UserDynamicsMessageActivity target,
      View source) {
    // The base binding runs first, so the fields it binds in the parent class are set before this
    // class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the given text, if the layout has no
    // view with this id. A missing tab fails here, at binding time.
    view = Utils.findRequiredView(source, R.id.btn_receive_praise, "field 'btnReceivePraise' and method 'onClick'");
    target.btnReceivePraise = Utils.castView(view, R.id.btn_receive_praise, "field 'btnReceivePraise'", TextView.class);
    viewBtnReceivePraise = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not send two
    // identical requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive_comment, "field 'btnReceiveComment' and method 'onClick'");
    target.btnReceiveComment = Utils.castView(view, R.id.btn_receive_comment, "field 'btnReceiveComment'", TextView.class);
    viewBtnReceiveComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive_focus, "field 'btnReceiveFocus' and method 'onClick'");
    target.btnReceiveFocus = Utils.castView(view, R.id.btn_receive_focus, "field 'btnReceiveFocus'", TextView.class);
    viewBtnReceiveFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views take no clicks, so they are looked up and cast in one step and no view
    // reference is kept.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserDynamicsMessageActivity target = this.target;
    // target doubles as the bound flag. It is cleared at the start, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReceivePraise = null;
    target.btnReceiveComment = null;
    target.btnReceiveFocus = null;
    target.rvData = null;
    target.layoutNoData = null;
    target.smartRefreshLayout = null;

    // Removes the click listeners so the retained views no longer reference the activity through
    // them.
    viewBtnReceivePraise.setOnClickListener(null);
    viewBtnReceivePraise = null;
    viewBtnReceiveComment.setOnClickListener(null);
    viewBtnReceiveComment = null;
    viewBtnReceiveFocus.setOnClickListener(null);
    viewBtnReceiveFocus = null;

    // The parent binding is cleared last, after this class's fields.
    super.unbind();
  }
}
