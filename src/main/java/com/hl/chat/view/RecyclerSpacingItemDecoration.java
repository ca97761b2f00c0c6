/*
 * Reserves the gap in getItemOffsets and paints it in onDraw, which fills the space those offsets
 * left after each child. Both methods skip items by the same test, so the painted gaps match the
 * reserved ones.
 */
package com.hl.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured gap of size pixels between list items. orientation 1 (vertical) puts it below each
 * row, inset by marginStart/marginEnd at the sides; 0 (horizontal) puts it right of each item,
 * inset at top and bottom. No gap after the last item.
 */
public class RecyclerSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint();

    public RecyclerSpacingItemDecoration(Context context, int orientation, int size, int marginStart, int marginEnd, int color) {
        this.orientation = orientation;
        this.size = size;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a view no longer bound to an adapter item. The second test drops the
        // last item: with 5 items, only positions 0 to 3 get a gap.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // The bar starts at the child's bottom, in the space the bottom offset reserved,
                // and spans the list's width inside its padding and the two margins.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft() + marginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size, paint);
            } else {
                int left = child.getRight();
                // In horizontal mode marginStart insets the bar from the top and marginEnd from
                // the bottom.
                c.drawRect(left, child.getTop() + marginStart, left + size, child.getBottom() - marginEnd, paint);
            }
        }
    }
}
