/*
 * Reports the soft keyboard opening and closing by watching the window's visible height on every
 * global layout. The first layout records a baseline height. After that, only a change larger than
 * MIN_KEYBOARD_HEIGHT calls the listener and moves the baseline. setListener is the entry point:
 * the layout listener holds the instance, so the caller need not keep a reference.
 */
package com.norroza.secret_chat.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes in an activity, by watching how much of the
 * window stays visible above it.
 */
public class SoftKeyBoardListener {

    /** A visible height change smaller than this (in px) is a bar, not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Visible height at the last reported state; 0 means no layout has been measured yet.
     */
    private int rootViewVisibleHeight;
    /**
     * Read when each event arrives, so it may be set after the constructor has registered the
     * layout listener.
     */
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // An empty frame, for example before the window is attached, is ignored so it
                // never becomes the baseline.
                if (visibleHeight <= 0) {
                    return;
                }
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: a baseline of 2000 that drops to 1200 reports keyBoardShow(800) and
                // moves the baseline to 1200. Going back to 2000 reports keyBoardHide(800).
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    // the visible part shrank: the keyboard came up
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    // the visible part grew: the keyboard went away
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    /**
     * The new instance stays alive through the layout listener it registered on the decor view's
     * tree, which refers back to it.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        /** The keyboard opened; height is its height in px. */
        void keyBoardShow(int height);

        /** The keyboard closed; height is the height it had in px. */
        void keyBoardHide(int height);
    }
}
