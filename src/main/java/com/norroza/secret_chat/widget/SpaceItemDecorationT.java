/*
 * Gives every item a top offset of space pixels, the first one included, so the list starts with a
 * gap and has none after its last item.
 */
package com.norroza.secret_chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Top spacing: space px above every item.
 */
public class SpaceItemDecorationT extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationT(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
    }
}
