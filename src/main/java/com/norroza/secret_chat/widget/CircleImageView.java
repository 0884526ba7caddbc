/*
 * Draws its image cut to a circle and can add a ring on top. The constructor fixes CENTER_CROP so
 * the picture fills the bounds. onDraw clips the canvas to a circle around the view's centre, lets
 * the normal ImageView drawing run inside it, and then strokes the ring outside the clip. The
 * border setters only store a value and ask for a redraw.
 */
package com.norroza.secret_chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its picture cut to a circle (avatars), with an optional ring around
 * it. Any drawable works: resources, bitmaps and what Glide loads into it. The picture is scaled
 * to fill the circle.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused on every draw instead of allocating a new Path per frame.
     */
    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth = 0;
    private int borderColor = Color.WHITE;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the parent method directly so the crop mode is set before any image arrives.
        super.setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius comes from the space inside the padding, but the centre is the whole view's
        // centre. Example: a 100x80 view without padding gets radius 40 around (50, 40).
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A view with no size yet, or padding as big as the view, draws nothing at all.
        if (radius <= 0) {
            return;
        }
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring before the ring keeps the ring out of the clip, so its full stroke width
        // shows.
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so pulling the circle in by half the width keeps
            // the ring inside the clip edge. Example: radius 40 and width 4 draw at 38, covering
            // 36 to 40.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
