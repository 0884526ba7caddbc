/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, message and two buttons. Cancel calls the cancel listener, confirm the confirm listener;
 * each then closes the popup when auto-dismiss is on (the default).
 */
public class ConfirmPopupView extends CenterPopupView {

    final TextView tvTitle;
    final TextView tvContent;
    final TextView tvCancel;
    final TextView tvConfirm;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * d);
        box.setPadding(pad, pad, pad, (int) (10 * d));
        box.setMinimumWidth((int) (260 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        box.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setGravity(Gravity.CENTER);
        box.addView(tvTitle);

        tvContent = new TextView(context);
        tvContent.setTextSize(15);
        tvContent.setTextColor(0xFF666666);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
        box.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setTextColor(0xFF666666);
        tvConfirm = new TextView(context);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(0xFF1E88E5);
        int bp = (int) (12 * d);
        tvCancel.setPadding(bp, bp, bp, bp);
        tvConfirm.setPadding(bp, bp, bp, bp);
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        box.addView(buttons);
        addView(box);

        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            if (popupInfo.autoDismiss) dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        });
    }

    /** Sets the texts; null or empty button texts keep the defaults, an empty title is hidden. */
    public ConfirmPopupView setTexts(CharSequence title, CharSequence content,
                                     CharSequence cancelText, CharSequence confirmText) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    /** Hides the cancel button when true. */
    public ConfirmPopupView setHideCancel(boolean hide) {
        tvCancel.setVisibility(hide ? GONE : VISIBLE);
        return this;
    }

}
