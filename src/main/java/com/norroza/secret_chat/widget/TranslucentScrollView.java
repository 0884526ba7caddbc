/*
 * Forwards every scroll position change to one optional listener, passing the view itself along
 * with the new and old offsets.
 */
package com.norroza.secret_chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.norroza.secret_chat.call.OnScrollChangedListener;

/**
 * A ScrollView that reports its scrolling, so that a screen can fade its title bar in as the
 * content moves up.
 */
public class TranslucentScrollView extends ScrollView {

    /**
     * Only one listener is held: a new call replaces the old one, and null turns reporting off.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is done before the listener sees the
        // new offsets; t is the new vertical offset and oldt the previous one.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
