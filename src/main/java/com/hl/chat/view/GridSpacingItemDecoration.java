/*
 * Gives grid cells offsets so the gaps between columns are equal and each column gives up the same
 * width. Header positions are skipped, and the remaining items are counted from zero.
 */
package com.hl.chat.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns. With includeEdge the outer edges
 * get the same gap. The first headerNum adapter positions (headers) get no gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final int headerNum;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        // At least one column, so the modulo below never divides by zero.
        this.spanCount = Math.max(spanCount, 1);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerNum;
        if (position < 0) {
            outRect.setEmpty();
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, column c gets left spacing − c·spacing/spanCount and right
            // (c+1)·spacing/spanCount. With 3 columns and 30 px that gives 30/10, 20/20 and 10/30,
            // so every gap and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the same split leaves the outer sides bare. With 3 columns and 30 px
            // that gives 0/20, 10/10 and 20/0, so cells are 30 px apart.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get the gap on top; the first row sits flush with the top of
            // the list.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
