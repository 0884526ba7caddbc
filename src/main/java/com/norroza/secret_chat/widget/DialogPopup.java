package com.norroza.secret_chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.norroza.secret_chat.call.OnAlertEventListener;

/**
 * The small menu of the chat screen's top-right button: follow or unfollow the other user
 * (event 10009) and report them (event 10010). Either choice closes the menu.
 */
public class DialogPopup extends CenterPopupView {

    /** Event: follow, or unfollow when already followed. */
    public static final int EVENT_FOLLOW = 10009;
    /** Event: report the user. */
    public static final int EVENT_REPORT = 10010;

    private OnAlertEventListener onAlertEventListener;
    TextView tvFollow;
    TextView tvReport;

    /**
     * @param isFollow 1 when the user is already followed (the item then reads "取消关注"),
     *                 anything else when not ("关注").
     */
    public DialogPopup(@NonNull Context context, int isFollow) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        bg.setStroke(Math.max(1, (int) density), Color.parseColor("#EEEEEE"));
        root.setBackground(bg);

        tvFollow = item(context, isFollow == 1 ? "取消关注" : "关注", density);
        root.addView(tvFollow, new LinearLayout.LayoutParams((int) (110 * density), (int) (44 * density)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        tvReport = item(context, "举报", density);
        root.addView(tvReport, new LinearLayout.LayoutParams((int) (110 * density), (int) (44 * density)));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onAlertEventListener != null) {
                    onAlertEventListener.clickEvent(EVENT_FOLLOW);
                }
            }
        });
        tvReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onAlertEventListener != null) {
                    onAlertEventListener.clickEvent(EVENT_REPORT);
                }
            }
        });
    }

    public void setOnAlertEventListener(OnAlertEventListener onAlertEventListener) {
        this.onAlertEventListener = onAlertEventListener;
    }

    private static TextView item(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return tv;
    }
}
