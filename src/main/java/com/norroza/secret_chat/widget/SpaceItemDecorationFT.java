/*
 * Adds space pixels above the item at adapter position 0 and leaves every other item's offsets
 * untouched, so only the start of the list is pushed down.
 */
package com.norroza.secret_chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * First-top spacing: space px above the first item only, so the list keeps clear of what is
 * above it; the items themselves carry their own spacing.
 */
public class SpaceItemDecorationFT extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationFT(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The check uses the adapter position, so it follows the first item through updates; a
        // view being removed reports NO_POSITION (-1) and gets no offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
