/*
 * Measures a vertical grid to the summed height of its rows. onMeasure walks the items one row of
 * spans at a time, measures each item through measureChildHeight at one column's width, and adds
 * the tallest item of each row. Each view is fetched from the recycler and handed back right after
 * it is measured.
 */
package com.hl.chat.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager whose RecyclerView, when its height is not fixed (e.g. inside a ScrollView),
 * takes the height of all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int count = state.getItemCount();
        // An exact height, a horizontal grid or an empty adapter falls back to the standard
        // measure.
        if (heightMode == View.MeasureSpec.EXACTLY || getOrientation() != VERTICAL || count == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int spans = getSpanCount();
        // For example, width 1080, padding 20 on each side and 3 spans give (1080-40)/3 = 346
        // pixels per cell, with the remainder dropped.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int height = 0;
        // Items fill rows in adapter order: with 7 items and 3 spans the rows hold items 0-2, 3-5
        // and 6.
        for (int row = 0; row * spans < count; row++) {
            int rowHeight = 0;
            for (int i = row * spans; i < Math.min(count, (row + 1) * spans); i++) {
                rowHeight = Math.max(rowHeight, measureChildHeight(recycler, i, cellWidth));
            }
            height += rowHeight;
        }
        height += getPaddingTop() + getPaddingBottom();
        // AT_MOST caps the sum at the parent's limit, while UNSPECIFIED keeps the full sum.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    private int measureChildHeight(RecyclerView.Recycler recycler, int position, int cellWidth) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The child's own width rule applies within the cell minus its horizontal margins; the
        // height is unbounded so the content decides it.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                p.leftMargin + p.rightMargin, p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                p.topMargin + p.bottomMargin, p.height);
        view.measure(childWidthSpec, childHeightSpec);
        int height = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        // Returning the view to the pool lets the real layout pass reuse it.
        recycler.recycleView(view);
        return height;
    }
}
