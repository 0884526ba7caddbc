/* Stand-in for the unserved SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members the app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content (the child that is neither a {@link ClassicsHeader} nor a
 * {@link ClassicsFooter}) with a header above it and a footer below it. Pulling the content down
 * past the header's height (or {@link #autoRefresh()}) starts a refresh: the header stays shown and
 * the refresh listener is called until {@link #finishRefresh()}. Pulling up past the footer, or
 * scrolling a RecyclerView content to its end while auto load-more is on, starts loading more
 * until {@link #finishLoadMore()}. Refresh and load-more are on by default.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private float spinner;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;
    private RecyclerView watchedList;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsHeader) header = (ClassicsHeader) child;
        else if (child instanceof ClassicsFooter) footer = (ClassicsFooter) child;
        else if (content == null) content = child;
        watchList();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == header) header = null;
        if (child == footer) footer = null;
        if (child == content) content = null;
    }

    /** Adds a default header and footer when the layout has none. */
    private void findParts() {
        if (header == null) addView(new ClassicsHeader(getContext()));
        if (footer == null) addView(new ClassicsFooter(getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
    }

    /** Starts loading more when a RecyclerView content is scrolled to its end (auto load-more). */
    private void watchList() {
        View target = scrollTarget();
        if (!(target instanceof RecyclerView) || target == watchedList) return;
        watchedList = (RecyclerView) target;
        watchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1) && enableAutoLoadMore) {
                    startLoadMore();
                }
            }
        });
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w = content.getMeasuredWidth();
            h = content.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec);
        if (content != null && (content.getMeasuredWidth() != width || content.getMeasuredHeight() != height)
                && content.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int childW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) header.measure(childW, childH);
        if (footer != null) footer.measure(childW, childH);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (content != null) content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        if (header != null) header.layout(0, -header.getMeasuredHeight(), w, 0);
        if (footer != null) footer.layout(0, h, w, h + footer.getMeasuredHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != content && c != header && c != footer) c.layout(0, 0, c.getMeasuredWidth(), c.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private int headerHeight() {
        return header == null ? 0 : Math.max(header.getMeasuredHeight(), header.getMinimumHeight());
    }

    private int footerHeight() {
        return footer == null ? 0 : Math.max(footer.getMeasuredHeight(), footer.getMinimumHeight());
    }

    /** Moves header, content and footer by the current pull distance (down positive). */
    private void setSpinner(float value) {
        spinner = value;
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
    }

    private void animateSpinner(float to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(spinner, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setSpinner((Float) a.getAnimatedValue()));
        animator.start();
    }

    // ---------------------------------------------------------------- touch

    private View scrollTarget() {
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View v) {
        if (v == null) return null;
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findScrollable(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View t = scrollTarget();
        return enableRefresh && state == IDLE && (t == null || !t.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View t = scrollTarget();
        return enableLoadMore && !noMoreData && state == IDLE && (t == null || !t.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    state = PULL_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    state = PULL_UP;
                    downY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE: {
                float dy = (ev.getY() - downY) / 2f;
                if (state == IDLE) {
                    if (dy > touchSlop / 2f && canPullDown()) state = PULL_DOWN;
                    else if (dy < -touchSlop / 2f && canPullUp()) state = PULL_UP;
                }
                if (state == PULL_DOWN) {
                    setSpinner(Math.max(0, dy));
                    if (header != null) header.showState(spinner >= headerHeight()
                            ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLING, false);
                } else if (state == PULL_UP) {
                    setSpinner(Math.min(0, dy));
                    if (footer != null) footer.showState(-spinner >= footerHeight()
                            ? ClassicsFooter.REFRESH_FOOTER_RELEASE : ClassicsFooter.REFRESH_FOOTER_PULLING, false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN) {
                    state = IDLE;
                    if (spinner >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) startRefresh();
                    else animateSpinner(0);
                } else if (state == PULL_UP) {
                    state = IDLE;
                    if (-spinner >= footerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) startLoadMore();
                    else animateSpinner(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // ---------------------------------------------------------------- states

    private void startRefresh() {
        if (!enableRefresh || state == REFRESHING || state == LOADING) return;
        state = REFRESHING;
        if (header != null) header.showState(ClassicsHeader.REFRESH_HEADER_REFRESHING, true);
        animateSpinner(headerHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || state == REFRESHING || state == LOADING) return;
        state = LOADING;
        if (footer != null) footer.showState(ClassicsFooter.REFRESH_FOOTER_LOADING, true);
        animateSpinner(-footerHeight());
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state == REFRESHING || state == LOADING) return false;
        post(this::startRefresh);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state == REFRESHING || state == LOADING) return false;
        post(this::startLoadMore);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    /**
     * This stub ends the refresh at once, while the real no-argument finishRefresh() first waits
     * until the refresh has been shown for a short minimum time.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) return finishRefresh(true);
        postDelayed(() -> finishRefresh(true), delayed);
        return this;
    }

    /** Ends a refresh: the header shows the result and slides back. Also clears "no more data". */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            noMoreData = false;
            if (header != null) header.showState(success ? ClassicsHeader.REFRESH_HEADER_FINISH
                    : ClassicsHeader.REFRESH_HEADER_FAILED, false);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        if (delayed <= 0) return finishLoadMore(true);
        postDelayed(() -> finishLoadMore(true), delayed);
        return this;
    }

    /** Ends loading more: the footer shows the result and slides back. */
    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            if (footer != null) footer.showState(success ? ClassicsFooter.REFRESH_FOOTER_FINISH
                    : ClassicsFooter.REFRESH_FOOTER_FAILED, false);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    /** With no more data, load-more is not started and the footer says so. */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.showState(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING
                : ClassicsFooter.REFRESH_FOOTER_PULLING, false);
        return this;
    }

    // ---------------------------------------------------------------- settings

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * This stub only stores the listener, while the real layout also turns load-more on here
     * unless setEnableLoadMore was called first.
     */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
