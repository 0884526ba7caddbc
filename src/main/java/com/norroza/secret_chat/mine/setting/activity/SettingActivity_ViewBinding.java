package com.norroza.secret_chat.mine.setting.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for the settings screen. It binds no fields; the seven rows and the logout
 * button send their clicks to onViewClicked.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View layoutChangeLoginPswView;

  private View layoutChangePayPswView;

  private View layoutChangeBindMobileView;

  private View layoutBlackListView;

  private View layoutFeedBackView;

  private View layoutAboutUsView;

  private View layoutDeleteAccountView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_change_login_psw, "method 'onViewClicked'");
    layoutChangeLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_pay_psw, "method 'onViewClicked'");
    layoutChangePayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_bind_mobile, "method 'onViewClicked'");
    layoutChangeBindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_black_list, "method 'onViewClicked'");
    layoutBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feed_back, "method 'onViewClicked'");
    layoutFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onViewClicked'");
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete_account, "method 'onViewClicked'");
    layoutDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    layoutChangeLoginPswView.setOnClickListener(null);
    layoutChangeLoginPswView = null;
    layoutChangePayPswView.setOnClickListener(null);
    layoutChangePayPswView = null;
    layoutChangeBindMobileView.setOnClickListener(null);
    layoutChangeBindMobileView = null;
    layoutBlackListView.setOnClickListener(null);
    layoutBlackListView = null;
    layoutFeedBackView.setOnClickListener(null);
    layoutFeedBackView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    layoutDeleteAccountView.setOnClickListener(null);
    layoutDeleteAccountView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;

    super.unbind();
  }
}
