/*
 * Extends the linear layout manager with snapping and a wheel look. A LinearSnapHelper is attached
 * to the given RecyclerView when it has no fling listener yet, and the same helper answers
 * getSelectedPosition. After each layout and each scroll, transformChildren scales each child, and
 * fades it when isAlpha is set, by how far its centre lies from the middle of the list. When
 * itemCount is positive, auto-measure is off and onMeasure sizes the list itself.
 */
package com.hl.chat.utils.layout_manage;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear list laid out like a wheel picker: rows snap to the middle, and rows shrink (down to
 * scale) and, if isAlpha, fade with their distance from the middle. With itemCount > 0 the list
 * is measured to show that many rows.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final int itemCount;
    private final float scale;
    private final boolean isAlpha;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public PickerLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout,
                               int itemCount, float scale, boolean isAlpha) {
        super(context, orientation, reverseLayout);
        this.itemCount = itemCount;
        this.scale = scale;
        this.isAlpha = isAlpha;
        // A RecyclerView holds one fling listener, and the snap helper's attach throws if one is
        // already set, so the helper is skipped in that case.
        if (recyclerView != null && recyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is on only without a row count, so the onMeasure below is used only when
        // itemCount is positive.
        return itemCount <= 0;
    }

    /**
     * Without an exact size from the parent the list is made itemCount rows long (measured from
     * the first row); across the list it takes the size the parent offers.
     */
    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int alongSpec = vertical ? heightSpec : widthSpec;
        int acrossSpec = vertical ? widthSpec : heightSpec;
        int along = View.MeasureSpec.getSize(alongSpec);
        // The size along the scroll axis is computed only when the parent does not fix it and
        // there is at least one item; otherwise the given size is kept.
        if (View.MeasureSpec.getMode(alongSpec) != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            // Row 0 is fetched and measured as a sample, and the size is worked out as if every
            // row matched it.
            View first = recycler.getViewForPosition(0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (vertical) {
                first.measure(getChildMeasureSpec(View.MeasureSpec.getSize(acrossSpec), View.MeasureSpec.getMode(acrossSpec),
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width, false), unspecified);
                // For example, a 40 px row with 4 px top and bottom margins, itemCount 5 and 10 px
                // padding top and bottom gives 48 × 5 + 20 = 260.
                along = (first.getMeasuredHeight() + lp.topMargin + lp.bottomMargin) * itemCount + getPaddingTop() + getPaddingBottom();
            } else {
                first.measure(unspecified, getChildMeasureSpec(View.MeasureSpec.getSize(acrossSpec), View.MeasureSpec.getMode(acrossSpec),
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height, false));
                along = (first.getMeasuredWidth() + lp.leftMargin + lp.rightMargin) * itemCount + getPaddingLeft() + getPaddingRight();
            }
            // Returns the sample view to the recycler so layout can reuse it.
            recycler.recycleView(first);
            if (View.MeasureSpec.getMode(alongSpec) == View.MeasureSpec.AT_MOST) {
                // Under AT_MOST the computed size is capped at the offered size.
                along = Math.min(along, View.MeasureSpec.getSize(alongSpec));
            }
        }
        // The cross axis takes the spec's size as is, whatever its mode.
        int across = View.MeasureSpec.getSize(acrossSpec);
        if (vertical) {
            setMeasuredDimension(across, along);
        } else {
            setMeasuredDimension(along, across);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Applies the look after layout as well, so rows are scaled before any scroll happens.
        transformChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    /**
     * The row nearest the middle, or -1 without rows.
     */
    public int getSelectedPosition() {
        // Uses the snap helper's choice of the view nearest the centre.
        View snap = snapHelper.findSnapView(this);
        return snap == null ? -1 : getPosition(snap);
    }

    private void transformChildren() {
        boolean vertical = getOrientation() == VERTICAL;
        float mid = (vertical ? getHeight() : getWidth()) / 2f;
        // Before the list has a size there is no middle to measure from.
        if (mid <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = vertical ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // Distance from the middle as a share of half the list, capped at 1; a half-height of
            // 300 and a row centre of 150 gives 0.5.
            float fraction = Math.min(1f, Math.abs(center - mid) / mid);
            // Scale runs from 1 at the middle down to scale at the edge; with scale 0.6 and
            // fraction 0.5 the result is 0.8.
            float s = 1f - (1f - scale) * fraction;
            child.setScaleX(s);
            child.setScaleY(s);
            if (isAlpha) {
                // Alpha falls from 1 at the middle to 0.3 at the edge.
                child.setAlpha(1f - 0.7f * fraction);
            }
        }
    }
}
