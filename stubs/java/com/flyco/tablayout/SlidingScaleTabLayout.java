/* Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout): only the members the app calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A row of text tabs with an indicator line under the current one; the current tab's text is
 * larger and darker. Tapping a tab calls the listener and, with a ViewPager set, switches the
 * pager to it. As a ViewPager.OnPageChangeListener it follows the pager's page.
 */
public class SlidingScaleTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final float TEXT_SIZE_SP = 15f;
    private static final float SELECTED_SCALE = 1.25f;

    /** The tabs' container (one TextView per title). */
    private final LinearLayout mTabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String[] titles = new String[0];
    private int currentTab;
    private float scrollOffset;
    private float indicatorWidthDp = 0;
    private OnTabSelectListener listener;
    private ViewPager viewPager;

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFCD0D53);
    }

    /** Shows one tab per title; the first is current. */
    public void setTitle(String[] titles) {
        this.titles = titles == null ? new String[0] : titles.clone();
        currentTab = Math.min(currentTab, Math.max(0, this.titles.length - 1));
        mTabStrip.removeAllViews();
        int pad = (int) (12 * density);
        for (int i = 0; i < this.titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TEXT_SIZE_SP);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    /** Shows the pager's adapter titles when no titles were set, and switches the pager on taps. */
    public void setViewPager(ViewPager pager) {
        // FlycoTabLayout's tab layouts throw an IllegalStateException when the pager or its
        // adapter is null. This stub accepts a pager with no adapter and keeps whatever titles
        // were already set.
        this.viewPager = pager;
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        if (titles.length == 0 && pager.getAdapter() != null) {
            int n = pager.getAdapter().getCount();
            String[] t = new String[n];
            for (int i = 0; i < n; i++) {
                CharSequence c = pager.getAdapter().getPageTitle(i);
                t[i] = c == null ? "" : c.toString();
            }
            setTitle(t);
        }
        setCurrentTab(pager.getCurrentItem());
    }

    /**
     * FlycoTabLayout throws when the titles are null or empty, or when their count differs from
     * the adapter's page count. This stub accepts any titles: null or empty gives no tabs, and a
     * count that differs from the pages is left as it is.
     */
    public void setViewPager(ViewPager pager, String[] titles) {
        setTitle(titles);
        setViewPager(pager);
    }

    /** Width of the indicator line in dp; 0 makes it as wide as the tab's text. */
    public void setIndicatorWidth(float indicatorWidthDp) {
        this.indicatorWidthDp = indicatorWidthDp;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return titles.length;
    }

    public void setCurrentTab(int position) {
        if (position < 0 || position >= titles.length) return;
        currentTab = position;
        scrollOffset = 0;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xFF333333 : 0xFF999999);
            tab.setTextSize(selected ? TEXT_SIZE_SP * SELECTED_SCALE : TEXT_SIZE_SP);
        }
        View current = mTabStrip.getChildAt(currentTab);
        if (current != null) {
            post(() -> smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0));
        }
        invalidate();
    }

    // ---------------------------------------------------------------- pager callbacks

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position < 0 || position >= titles.length) return;
        if (position != currentTab) {
            currentTab = position;
            updateTabStyles();
        }
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= titles.length) return;
        currentTab = position;
        scrollOffset = 0;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // ---------------------------------------------------------------- indicator

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabStrip.getChildAt(currentTab);
        if (current == null) return;
        float left = current.getLeft(), right = current.getRight();
        View next = mTabStrip.getChildAt(currentTab + 1);
        if (next != null && scrollOffset > 0) {
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        float center = (left + right) / 2f;
        float width = indicatorWidthDp > 0 ? indicatorWidthDp * density : (right - left) / 2f;
        float height = 3 * density;
        float bottom = getHeight() - 2 * density;
        canvas.drawRoundRect(center - width / 2f, bottom - height, center + width / 2f, bottom,
                height / 2f, height / 2f, indicatorPaint);
    }
}
