/* Stand-in for the unserved SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members the app calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The header shown above the content while it is pulled down or refreshing: a spinner and a line of text. */
public class ClassicsHeader extends LinearLayout {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    private final ProgressBar progress;
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub header shows only a spinner and one line of text, while the real ClassicsHeader
     * also draws an arrow and a last-update time.
     */
    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        title = new TextView(context);
        title.setTextColor(0xFF666666);
        title.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        title.setText(REFRESH_HEADER_PULLING);
        addView(progress);
        addView(title);
    }

    /** Shows the text for the state; the spinner turns while refreshing. */
    public void showState(String text, boolean spinning) {
        title.setText(text);
        progress.setVisibility(spinning ? VISIBLE : GONE);
    }

    public CharSequence getStateText() {
        return title.getText();
    }
}
