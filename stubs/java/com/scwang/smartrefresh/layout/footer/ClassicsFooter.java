/* Stand-in for the unserved SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members the app calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The footer shown below the content while it is pulled up or loading more: a spinner and a line of text. */
public class ClassicsFooter extends LinearLayout {

    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        title = new TextView(context);
        title.setTextColor(0xFF666666);
        title.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        title.setText(REFRESH_FOOTER_PULLING);
        addView(progress);
        addView(title);
    }

    /** Shows the text for the state; the spinner turns while loading. */
    public void showState(String text, boolean spinning) {
        title.setText(text);
        progress.setVisibility(spinning ? VISIBLE : GONE);
    }

    public CharSequence getStateText() {
        return title.getText();
    }
}
