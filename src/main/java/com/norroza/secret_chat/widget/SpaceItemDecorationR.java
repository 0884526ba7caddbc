/*
 * Adds a right offset only to items that have another item to their right, so the last column or
 * last item ends flush with the list's edge. The neighbour test is the package-level
 * hasRightNeighbour, which the right-and-bottom and right-and-top decorations also call. It
 * branches on the layout manager's type and orientation.
 */
package com.norroza.secret_chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Right spacing: a gap of space px after each item that has a neighbour on its right (every item
 * of a horizontal list but the last, every grid cell but the last column). A vertical list has
 * no right neighbours, so it gets no gap.
 */
public class SpaceItemDecorationR extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationR(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasRightNeighbour(parent, view)) {
            outRect.right = space;
        }
    }

    /** Whether the item is followed by another item on the same row. */
    static boolean hasRightNeighbour(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position and gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // With no adapter the count is 0, so the position checks below all come out false.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            int span = glm.getSpanCount();
            if (glm.getOrientation() == RecyclerView.HORIZONTAL) {
                // columns fill top to bottom; a cell has a right neighbour unless it is in the last column
                int lastColumnStart = ((count - 1) / span) * span;
                return position < lastColumnStart;
            }
            // In a vertical grid with span 3 and count 7, position 2 ends a row and position 6 is
            // the last item, so neither gets a gap; position 4 does.
            return position % span != span - 1 && position < count - 1;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Uses the span the layout actually assigned, because staggered items do not fall into
            // columns by position.
            return lp.getSpanIndex() != ((StaggeredGridLayoutManager) lm).getSpanCount() - 1;
        }
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            return position < count - 1;
        }
        // Vertical linear lists and any other layout manager get no right gap.
        return false;
    }
}
