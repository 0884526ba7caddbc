/*
 * Each addHeart creates a fresh HeartView child and lets a ViewPropertyAnimator move, scale and
 * fade it. The end action removes the child, so the layout holds only hearts still in flight.
 * Hearts are independent of each other, so rapid calls overlap freely.
 */
package com.norroza.secret_chat.live.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Where the likes of a live room float: each addHeart starts a heart of the given colour at the
 * bottom right, which rises with a little sideways drift, fades out and goes away.
 */
public class HeartLayout extends RelativeLayout {
    private static final long FLOAT_MILLIS = 2500;
    private final Random random = new Random();

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turned off so that a heart drawn past the edges while it scales or drifts is not cut
        // off.
        setClipChildren(false);
    }

    public void addHeart(int color) {
        final HeartView heart = new HeartView(getContext(), color);
        int size = dp(28);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.rightMargin = dp(24);
        addView(heart, lp);
        // The heart rises at least 240 dp, even before layout when getHeight() is 0. At density 2
        // that is max(0, 480) - 56 = 424 px upward.
        float rise = Math.max(getHeight(), dp(240)) - size;
        // nextFloat() lies in [0, 1), so the drift lies within half of 60 dp either way.
        float drift = (random.nextFloat() - 0.5f) * dp(60);
        heart.animate()
                .translationY(-rise)
                .translationX(drift)
                .alpha(0f)
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(FLOAT_MILLIS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 28 dp at density 1.5 gives 42 + 0.5, which the cast turns
        // into 42.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A filled heart drawn to fill the view. */
    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            // Starts at the bottom tip. Two mirrored curves reach the top notch at a quarter of
            // the height and come back, and control points past the sides give the lobes.
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.2f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
