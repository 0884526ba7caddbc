/*
 * Adds space pixels above every item, the first row included. It also adds them on the right of
 * items that SpaceItemDecorationR.hasRightNeighbour accepts. A grid therefore gets column gaps
 * with its right edge flush and a gap before its first row.
 */
package com.norroza.secret_chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Right and top spacing: space px above every item, and after every item that has a neighbour
 * on its right (grid cells but the last column, horizontal list items but the last).
 */
public class SpaceItemDecorationRT extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationRT(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (SpaceItemDecorationR.hasRightNeighbour(parent, view)) {
            outRect.right = space;
        }
        outRect.top = space;
    }
}
