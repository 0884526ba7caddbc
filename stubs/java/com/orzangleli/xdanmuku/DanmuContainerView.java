/* Stand-in for the unserved XDanmuku library (com.orzangleli.xdanmuku): only the members the app calls. */
package com.orzangleli.xdanmuku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows danmu items flying from the right edge to the left, one row per line. Each new item goes to
 * the line that has been free the longest. Views come from the {@link XAdapter} and are reused.
 */
public class DanmuContainerView extends FrameLayout {
    /** Pixels per second a danmu moves. */
    private static final float SPEED_DP_PER_SECOND = 120f;
    private static final int DEFAULT_LINES = 3;

    private XAdapter<Model> adapter;
    private final SparseArray<List<View>> recycled = new SparseArray<>();
    /** Time (uptime ms) at which each line's last danmu has fully entered the screen. */
    private long[] lineFreeAt = new long[DEFAULT_LINES];

    public DanmuContainerView(Context context) {
        this(context, null);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(XAdapter<? extends Model> adapter) {
        this.adapter = (XAdapter<Model>) adapter;
        recycled.clear();
    }

    /** Sends {@code model} across the view; ignored until an adapter is set. */
    public void addDanmu(Model model) {
        if (adapter == null || model == null) return;
        int type = adapter.getItemViewType(model);
        List<View> pool = recycled.get(type);
        View convert = pool == null || pool.isEmpty() ? null : pool.remove(pool.size() - 1);
        View view = adapter.getView(model, convert);
        if (view == null) return;
        if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);

        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemWidth = view.getMeasuredWidth();
        int itemHeight = Math.max(1, view.getMeasuredHeight());
        int lines = getHeight() > 0 ? Math.max(1, getHeight() / itemHeight) : DEFAULT_LINES;
        if (lines != lineFreeAt.length) lineFreeAt = new long[lines];
        int line = 0;
        for (int i = 1; i < lines; i++) {
            if (lineFreeAt[i] < lineFreeAt[line]) line = i;
        }

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = line * itemHeight;
        addView(view, lp);

        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float speed = SPEED_DP_PER_SECOND * getResources().getDisplayMetrics().density;
        long duration = (long) ((width + itemWidth) / speed * 1000f);
        long now = android.os.SystemClock.uptimeMillis();
        lineFreeAt[line] = Math.max(now, lineFreeAt[line]) + (long) (itemWidth / speed * 1000f);

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, -itemWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(1, duration));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                view.setTranslationX(0);
                List<View> p = recycled.get(type);
                if (p == null) {
                    p = new ArrayList<>();
                    recycled.put(type, p);
                }
                if (p.size() < 10) p.add(view);
            }
        });
        animator.start();
    }
}
