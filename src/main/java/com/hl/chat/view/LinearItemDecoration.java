/*
 * Leaves a gap after each row of a linear list except the last, and paints it with the set colour.
 * getItemOffsets reserves the gap below a row, or to its right in a horizontal list, and onDraw
 * fills those same gaps, so both skip the same rows. The thickness starts at 1 dp and the colour
 * at a light gray until height() and color() change them.
 */
package com.hl.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the rows of a linear list, set up as a chain:
 * new LinearItemDecoration(context).height(10).color(c). The height is in dp; the colour fills it.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private int heightPx;
    private final Paint paint = new Paint();

    public LinearItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // Default thickness is 1 dp, rounded to whole pixels.
        heightPx = Math.round(density);
        paint.setColor(0xFFEEEEEE);
    }

    /**
     * Divider thickness in dp.
     */
    public LinearItemDecoration height(float dp) {
        // For example, 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        heightPx = Math.round(dp * density);
        return this;
    }

    public LinearItemDecoration color(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item, and any view without an adapter position, gets no gap.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (horizontal(parent)) {
            outRect.set(0, 0, heightPx, 0);
        } else {
            outRect.set(0, 0, 0, heightPx);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent colour skips drawing, and the gap stays as empty space.
        if (paint.getAlpha() == 0) {
            return;
        }
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (horizontal) {
                int left = child.getRight();
                // Dividers in a horizontal list take the child's own top and bottom.
                c.drawRect(left, child.getTop(), left + heightPx, child.getBottom(), paint);
            } else {
                int top = child.getBottom();
                // Dividers in a vertical list span the list's width inside its padding, not just
                // the child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + heightPx, paint);
            }
        }
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager is treated as vertical.
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }
}
