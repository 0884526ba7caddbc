/*
 * Sets a white ring about 1.5 dp wide on a CircleImageView, for use on a round floating button.
 */
package com.norroza.secret_chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The round picture of a floating button (the matchmaker service button of a live room): a
 * CircleImageView with a thin white ring.
 */
public class CircleImageView2 extends CircleImageView {

    public CircleImageView2(Context context) {
        this(context, null);
    }

    public CircleImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBorderColor(Color.WHITE);
        // Converts 1.5 dp to whole pixels. Example: density 2 gives 3 px, and density 3 gives 4.5,
        // which Math.round makes 5 px.
        setBorderWidth(Math.round(getResources().getDisplayMetrics().density * 1.5f));
    }
}
