/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup: a FrameLayout holding the subclass's content ({@link #getImplLayoutId()}, inflated
 * when the popup is constructed so the subclass can bind its views at once), shown in a plain
 * Android Dialog by {@link #show()} and closed by {@link #dismiss()}.
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean contentAdded;
    private boolean created;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BasePopupView(@NonNull Context context) {
        super(context);
        addImplContent();
    }

    /** The layout of the popup's content; 0 when the subclass builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its content is in place. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    private void addImplContent() {
        if (contentAdded) return;
        int id = getImplLayoutId();
        if (id != 0) {
            LayoutInflater.from(getContext()).inflate(id, this, true);
            contentAdded = true;
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Shows the popup in a dialog window; returns this popup. */
    public BasePopupView show() {
        addImplContent();
        if (!created) {
            created = true;
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            if (popupInfo.hasOffset || !popupInfo.isCenterHorizontal) {
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = popupInfo.offsetX;
                lp.y = popupInfo.offsetY;
            } else {
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);
        }
        dialog.show();
        onShow();
        return this;
    }

    /** Closes the popup; it can be shown again. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Closes the popup after the given number of milliseconds. */
    public void delayDismiss(long delay) {
        if (delay <= 0) {
            dismiss();
        } else {
            handler.postDelayed(this::dismiss, delay);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(clamp(widthMeasureSpec, popupInfo.maxWidth),
                clamp(heightMeasureSpec, popupInfo.maxHeight));
    }

    private static int clamp(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }
}
