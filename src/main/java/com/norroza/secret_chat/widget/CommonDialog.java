/*
 * Builds a centred two-button prompt entirely in code, with no layout file. The constructor builds
 * the views, fills their texts by type, wires the buttons and then sizes the window. Those steps
 * must run in that order, because the texts and listeners use the TextView fields that buildView
 * assigns. The left button always closes the dialog. The right one calls the delegate if one is
 * set, which must then close the dialog itself, and otherwise just closes it. Touching outside
 * does nothing, but the back key still cancels.
 */
package com.norroza.secret_chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred prompt with a message and two buttons: the left one closes it, the right one goes
 * on through {@link CommonDialogDelegate#goToRightBtn()} (the caller closes it there).
 * Type 1: the user has no pay password yet, the right button leads to setting one.
 */
public class CommonDialog extends Dialog {

    private final int type;
    private CommonDialogDelegate delegate;

    /**
     * Package-private, so code in the same package can change the texts after construction.
     */
    TextView tvTitle;
    TextView tvContent;
    TextView btnLeft;
    TextView btnRight;

    public CommonDialog(Context context, int type) {
        super(context);
        this.type = type;
        // The title feature has to be requested before setContentView, or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(context));

        switch (type) {
            case 1:
                tvTitle.setText("提示");
                tvContent.setText("您还未设置支付密码，为了您的账户安全，请先设置支付密码");
                btnLeft.setText("取消");
                btnRight.setText("去设置");
                break;
            default:
                tvTitle.setText("提示");
                // For any type other than 1 the message is empty and the caller supplies it.
                tvContent.setText("");
                btnLeft.setText("取消");
                btnRight.setText("确定");
                break;
        }

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a delegate is set the dialog stays open after the tap, so the delegate must
                // dismiss it.
                if (delegate != null) {
                    delegate.goToRightBtn();
                } else {
                    dismiss();
                }
            }
        });

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded white background of the root show
            // its corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 80 % of the screen width. Example: 1080 px gives 864 px, and the height wraps the
            // content.
            attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(attributes);
        }
        // Only the buttons or the back key can close it.
        setCanceledOnTouchOutside(false);
    }

    public int getType() {
        return type;
    }

    public void setCommonDialogDelegate(CommonDialogDelegate delegate) {
        this.delegate = delegate;
    }

    private View buildView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, (int) (20 * density), 0, 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        tvContent.setPadding(pad, (int) (12 * density), pad, pad);
        root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A hairline of at least 1 px, so low densities such as 0.75 still show a line.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        btnLeft = button(context, Color.parseColor("#999999"));
        // Zero width with weight 1 on both buttons splits the row evenly on either side of the
        // divider.
        buttons.addView(btnLeft, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) density), ViewGroup.LayoutParams.MATCH_PARENT));
        btnRight = button(context, Color.parseColor("#E97B72"));
        buttons.addView(btnRight, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView button(Context context, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    public interface CommonDialogDelegate {
        void goToRightBtn();
    }
}
