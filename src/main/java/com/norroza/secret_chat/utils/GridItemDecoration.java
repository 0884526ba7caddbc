/*
 * Sets each cell's offsets from its adapter position alone: the column is position % spanCount and
 * the first row is position < spanCount, so this assumes every item takes one span.
 */
package com.norroza.secret_chat.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns. With includeEdge the outer
 * edges get the same spacing too; without, only the gaps between cells do.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        // spanCount is lifted to at least 1 so the divisions below never divide by zero.
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30, so
        // each gap is 10+20 = 30 and both edges are 30. Only the first row gets the top spacing;
        // every row gets the bottom.
        if (includeEdge) {
            // each cell keeps (spanCount - column) / spanCount of the spacing on its left and the
            // rest on its right, so all gaps and both edges come out equal
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The split shifts by one share: for the numbers above the columns get 0/20, 10/10 and
            // 20/0, so the gaps stay 30 and the edges 0; every row but the first gets the top
            // spacing. When spacing isn't a multiple of spanCount, integer division can make cell
            // widths differ by a pixel.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
