package com.norroza.secret_chat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;

/**
 * Fills PopupSendDynamics's view fields and routes clicks on close, open-live and
 * send-dynamics to onViewClicked.
 */
public class PopupSendDynamics_ViewBinding implements Unbinder {
  private PopupSendDynamics target;

  private View imgCloseView;
  private View layoutOpenLiveView;
  private View layoutSendDynamicsView;

  @UiThread
  public PopupSendDynamics_ViewBinding(PopupSendDynamics target) {
    this(target, target);
  }

  @UiThread
  public PopupSendDynamics_ViewBinding(final PopupSendDynamics target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_open_live, "field 'layoutOpenLive' and method 'onViewClicked'");
    target.layoutOpenLive = Utils.castView(view, R.id.layout_open_live, "field 'layoutOpenLive'", LinearLayout.class);
    layoutOpenLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_send_dynamics, "field 'layoutSendDynamics' and method 'onViewClicked'");
    target.layoutSendDynamics = Utils.castView(view, R.id.layout_send_dynamics, "field 'layoutSendDynamics'", LinearLayout.class);
    layoutSendDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupSendDynamics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.layoutOpenLive = null;
    target.layoutSendDynamics = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    layoutOpenLiveView.setOnClickListener(null);
    layoutOpenLiveView = null;
    layoutSendDynamicsView.setOnClickListener(null);
    layoutSendDynamicsView = null;
  }
}
