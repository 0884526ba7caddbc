/*
 * Shows a centred XPopup popup with two action rows and a close icon. The popup inflates the
 * layout returned by getImplLayoutId, and the views are bound in onCreate. Tapping a row reports a
 * POPConfig event code to the listener without dismissing the popup, and the close icon dismisses
 * it. The listener is called without a null check, so it must be set before either row can be
 * tapped.
 */
package com.norroza.secret_chat.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnAlertEventListener;
import com.lxj.xpopup.core.CenterPopupView;

public class PopupSendDynamics extends CenterPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.layout_open_live)
    LinearLayout layoutOpenLive;
    @BindView(R.id.layout_send_dynamics)
    LinearLayout layoutSendDynamics;

    private Unbinder unbinder;

    public PopupSendDynamics(@NonNull Context context, String content) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding happens here, after super.onCreate(), because the implementation layout's views
        // exist only once the popup has built its content.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_view_index_send_dynamics;
    }

    private OnAlertEventListener onAlertEventListener;

    public void setOnAlertEventListener(OnAlertEventListener onAlertEventListener) {
        this.onAlertEventListener = onAlertEventListener;
    }

    @OnClick({R.id.layout_send_dynamics, R.id.layout_open_live, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_send_dynamics:
                // event code for sending a dynamic
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SEND_DYNAMICS);
                break;
            case R.id.layout_open_live:
                // event code for opening a live stream
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_OPEN_LIVE);
                break;
            case R.id.img_close:
                // The only branch that dismisses the popup.
                dismiss();
                break;
        }
    }
}
