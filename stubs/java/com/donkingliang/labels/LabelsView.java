/* Stand-in for the unserved LabelsView library (com.donkingliang.labels): only the members the app calls. */
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of strings as labels (TextViews) laid out left to right, wrapping to new lines.
 * Padding, background and the gaps between labels ({@code wordMargin}) and lines
 * ({@code lineMargin}) apply to the labels shown and to later ones.
 */
public class LabelsView extends ViewGroup {

    private final List<String> labels = new ArrayList<>();
    private int padLeft, padTop, padRight, padBottom;
    private int backgroundRes;
    private int wordMargin;
    private int lineMargin;
    private float textSizeSp = 13f;
    private int textColor = 0xFF333333;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = context.getResources().getDisplayMetrics().density;
        padLeft = padRight = (int) (8 * d);
        padTop = padBottom = (int) (3 * d);
    }

    /** Replaces the labels shown. */
    public void setLabels(List<String> list) {
        labels.clear();
        removeAllViews();
        if (list == null) return;
        for (String s : list) {
            labels.add(s);
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(textSizeSp);
            tv.setTextColor(textColor);
            styleLabel(tv);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void styleLabel(TextView tv) {
        tv.setPadding(padLeft, padTop, padRight, padBottom);
        if (backgroundRes != 0) tv.setBackgroundResource(backgroundRes);
    }

    private void restyle() {
        for (int i = 0; i < getChildCount(); i++) styleLabel((TextView) getChildAt(i));
        requestLayout();
    }

    public void setLabelTextPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
        restyle();
    }

    public void setLabelBackgroundResource(int resId) {
        backgroundRes = resId;
        restyle();
    }

    /** Horizontal gap between labels, in px. */
    public void setWordMargin(int px) {
        wordMargin = px;
        requestLayout();
    }

    /** Vertical gap between lines, in px. */
    public void setLineMargin(int px) {
        lineMargin = px;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, totalHeight = 0, widest = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            int needed = lineWidth == 0 ? cw : lineWidth + wordMargin + cw;
            if (lineWidth > 0 && needed > maxWidth) {
                totalHeight += lineHeight + (firstLine ? 0 : lineMargin);
                firstLine = false;
                widest = Math.max(widest, lineWidth);
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        if (lineWidth > 0) {
            totalHeight += lineHeight + (firstLine ? 0 : lineMargin);
            widest = Math.max(widest, lineWidth);
        }
        int w = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + wordMargin;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
