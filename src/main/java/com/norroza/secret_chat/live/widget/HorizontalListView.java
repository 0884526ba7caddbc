/*
 * Lays out an adapter's items in one row and scrolls them sideways by finger. A data change, from
 * the adapter's observer or from setAdapter, only marks dataChanged and asks for a layout. The
 * next onMeasure or onLayout then rebuilds one child per item, and onLayout places the children
 * left to right, shifted by scrollOffset. Every touch goes to a GestureDetector: drags move
 * scrollOffset within its limits, and taps are hit-tested against the children, whose index equals
 * the adapter position.
 */
package com.norroza.secret_chat.live.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list laid out left to right that scrolls sideways with a finger. Every item of the adapter
 * gets a view (lists here are short: the members of a room); a tap on one calls the item click
 * listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels the row is moved left, kept between 0 and contentWidth minus the view's width.
     */
    private int scrollOffset;
    /**
     * Sum of the children's measured widths, recomputed on each measure pass, padding not
     * included.
     */
    private int contentWidth;
    private boolean dataChanged = true;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            scrollOffset = 0;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current one, so dragging the finger 30 px
                // left gives 30, raises scrollOffset and moves the items left.
                scrollContentBy((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child i is item i, since fillChildren adds exactly one child per adapter item in
                // order; the event's coordinates and the children's bounds are both in this view's
                // space.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves to the new adapter, so the old one can no longer trigger layouts
        // here.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        scrollOffset = 0;
        dataChanged = true;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the item at position is the first one shown. */
    @Override
    public void setSelection(int position) {
        // Positions without a built child are ignored, which means all of them before the first
        // layout.
        if (position < 0 || position >= getChildCount()) return;
        // A child's left is paddingLeft - scrollOffset plus the widths before it, so target is
        // just those widths: with 100 px items, position 3 gives 300. The clamp may stop short, at
        // 200 when contentWidth is 500 and the view is 300 wide.
        int target = getChildAt(position).getLeft() + scrollOffset - getPaddingLeft();
        scrollContentBy(target - scrollOffset);
    }

    private void scrollContentBy(int dx) {
        // With 800 px of content in a 300 px view, max is 500, so an offset of 480 moved by 50
        // stops at 500.
        int max = Math.max(0, contentWidth - getWidth());
        int offset = Math.max(0, Math.min(max, scrollOffset + dx));
        // No layout is requested when the clamp leaves the offset unchanged, as on a drag past
        // either end.
        if (offset == scrollOffset) return;
        scrollOffset = offset;
        requestLayout();
    }

    /** One view per item, reusing the views of the previous pass by position. */
    private void fillChildren() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) old.add(getChildAt(i));
        // The old views are detached before getView receives them as views to reuse, so the
        // adapter may add them here again.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addViewInLayout(child, -1, lp, true);
        }
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) fillChildren();
        // Children may be as tall as an exact height allows, or else as tall as they like. Each
        // gets an unspecified width, so it takes its natural width.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Covers a data change that came after the last measure; remeasuring at the given size
        // refreshes contentWidth before it is used below.
        if (dataChanged) {
            fillChildren();
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        int max = Math.max(0, contentWidth - (right - left));
        // Pulls the offset back when the content has shrunk, so the row does not end in a gap on
        // the right.
        if (scrollOffset > max) scrollOffset = max;
        int x = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event is taken here and none is passed to the children, so their own click or
        // press handling never runs; taps reach callers only through the item click listener.
        gestureDetector.onTouchEvent(ev);
        return true;
    }
}
