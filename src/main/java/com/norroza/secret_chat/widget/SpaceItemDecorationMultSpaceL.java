/*
 * Sets a left offset of space pixels on every item whose adapter position is above 0, so the first
 * item sits flush and each later one is shifted from its predecessor.
 */
package com.norroza.secret_chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Left spacing between the items of a row: every item but the first is moved space px from the
 * one before it. A negative space makes the items overlap (a row of stacked avatars).
 */
public class SpaceItemDecorationMultSpaceL extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationMultSpaceL(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION is -1, so a view that is being removed also gets no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
