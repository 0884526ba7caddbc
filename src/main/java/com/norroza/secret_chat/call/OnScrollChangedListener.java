/*
 * Callback receiving a ScrollView's new and previous horizontal and vertical scroll offsets.
 */
package com.norroza.secret_chat.call;

import android.widget.ScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
}
