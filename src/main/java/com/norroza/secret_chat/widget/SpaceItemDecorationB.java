/*
 * Gives every item, the last one included, a bottom offset of space pixels, so a vertical list
 * gets even gaps plus trailing space after its end.
 */
package com.norroza.secret_chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bottom spacing: space px below every item.
 */
public class SpaceItemDecorationB extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationB(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
