/*
 * Keeps a list of Circle entries, each holding only its creation time, and derives radius and
 * alpha from elapsed time at every draw. A self-reposting runnable adds a circle every mSpeed ms
 * while mIsRunning is set. onDraw drops finished circles and schedules the next frame only while
 * some remain, so after stop() the animation winds down by itself. Detach pauses the runnable and
 * attach resumes it; everything runs on the UI thread, so the list needs no locking.
 */
package com.norroza.secret_chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripples spreading from the middle of the view (the "on live" ring round an avatar): a new
 * circle starts every speed ms at the initial radius and grows to the maximum radius in duration
 * ms while it fades out. {@link #start()} starts the ripples, {@link #stop()} lets the running
 * ones finish and starts no new ones.
 */
public class WaveView extends View {

    private float mInitialRadius;
    private float mMaxRadius;
    /**
     * Lifetime of one circle in ms; setDuration keeps it at least 1 because Circle.fraction
     * divides by it.
     */
    private long mDuration = 2000;
    private int mSpeed = 500;
    /**
     * Without an explicit maximum, the largest circle spans this share of the view's shorter side.
     */
    private float mMaxRadiusRate = 0.85f;
    /**
     * Once setMaxRadius has been called, size changes no longer overwrite the radius.
     */
    private boolean mMaxRadiusSet;

    private boolean mIsRunning;
    private long mLastCreateTime;
    private final List<Circle> mCircleList = new ArrayList<>();
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Creates one circle and reposts itself; once mIsRunning is cleared, the chain ends at its
     * next run.
     */
    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setDuration(long duration) {
        this.mDuration = Math.max(1, duration);
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setMaxRadius(float maxRadius) {
        this.mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Runs synchronously, so the first circle appears at once; the mIsRunning guard keeps
            // a second start() from starting a second chain.
            mCreateCircle.run();
        }
    }

    /** Starts no more circles; those already growing finish. */
    public void stop() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mMaxRadiusSet) {
            // For example, a 200 x 100 view gives 100 * 0.85 / 2 = 42.5 px.
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2f;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops creating circles while the view is off screen; mIsRunning stays set so that
        // onAttachedToWindow can resume.
        removeCallbacks(mCreateCircle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsRunning) {
            // Removing the runnable first keeps a single creation chain if it was still queued.
            removeCallbacks(mCreateCircle);
            post(mCreateCircle);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        int baseAlpha = mPaint.getAlpha();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            float fraction = circle.fraction();
            if (fraction < 1f) {
                // With the default linear interpolator and a duration of 2000, a circle 500 ms old
                // gives 0.25: its radius is a quarter of the way from initial to max, and its
                // alpha is 75% of the base.
                float value = mInterpolator.getInterpolation(fraction);
                float radius = mInitialRadius + value * (mMaxRadius - mInitialRadius);
                mPaint.setAlpha((int) (baseAlpha * (1f - value)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
            } else {
                // A circle at or past its duration is dropped here, the only place circles leave
                // the list.
                iterator.remove();
            }
        }
        // The base alpha, as set through setColor, is restored so the per-circle fading does not
        // accumulate across frames.
        mPaint.setAlpha(baseAlpha);
        if (!mCircleList.isEmpty()) {
            // Redraws about one frame later, which keeps circles growing between creation ticks;
            // the redraws stop once the list is empty.
            postInvalidateDelayed(16);
        }
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // Throttle: even if the runnable is posted twice, no two circles start closer than mSpeed
        // ms apart; the initial 0 lets the first one through.
        if (now - mLastCreateTime < mSpeed) {
            return;
        }
        mCircleList.add(new Circle(now));
        mLastCreateTime = now;
        invalidate();
    }

    private class Circle {
        private final long mCreateTime;

        Circle(long createTime) {
            mCreateTime = createTime;
        }

        float fraction() {
            // Elapsed share of the lifetime: 0 at creation and 1 when the circle should vanish; at
            // 1 or more, onDraw removes it.
            return (System.currentTimeMillis() - mCreateTime) / (float) mDuration;
        }
    }
}
