/*
 * Item decoration for RecyclerView that reserves space after every item except the last and paints
 * that space. getItemOffsets pushes the next item down (or right) by dividerSize, and onDraw fills
 * the same strip just past each visible child's edge, so both must skip the same positions.
 * Orientation comes from the layout manager, and any manager other than LinearLayoutManager is
 * treated as vertical.
 */
package com.hl.chat.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size between the rows of a linear list, filled with color (transparent
 * color gives plain spacing). No gap after the last row.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSize;
    /**
     * Shared by every draw; its alpha, taken from color, decides whether onDraw paints at all.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinearDividerItemDecoration(int dividerSize, int color) {
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // NO_POSITION covers a view whose adapter position is unknown, such as one being removed,
        // and count - 1 is the last item. With 5 items, positions 0 to 3 get a gap and 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.setEmpty();
            return;
        }
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent color only needs the offsets, so drawing is skipped.
        if (paint.getAlpha() == 0) {
            return;
        }
        boolean vertical = isVertical(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding the translation makes the strip follow a row that is being moved by an
                // item animation.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }
}
