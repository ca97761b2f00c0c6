/*
 * Lays out up to nine adapter-made image cells in a grid inside its padding. setImagesData copies
 * at most nine items, reuses or adds child ImageViews through the adapter, fills each one and asks
 * for layout. onMeasure then sizes every cell and the rows, and onLayout places child i at column
 * i % cols and row i / cols. The adapter must be set before the data, or the view hides itself and
 * drops its children.
 */
package com.hl.chat.view.nineView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine images in square cells, three to a row (two to a row for exactly four), with a small
 * gap. The adapter makes and fills each cell.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private final List<T> data = new ArrayList<>();
    private int cellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Four density-independent pixels between cells; at density 2 that is 8 px.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the first nine items of list (none for null or empty). Cells are reused between calls.
     */
    public void setImagesData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list.subList(0, Math.min(list.size(), MAX_SIZE)));
        }
        if (data.isEmpty() || adapter == null) {
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Surplus children left from a longer previous list are dropped from the end, so the
        // remaining ones keep their order and are refilled below.
        while (getChildCount() > data.size()) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView;
            if (i < getChildCount()) {
                imageView = (ImageView) getChildAt(i);
            } else {
                imageView = adapter.generateImageView(getContext());
                addView(imageView, generateDefaultLayoutParams());
            }
            adapter.onDisplayImage(getContext(), imageView, data.get(i));
        }
        requestLayout();
    }

    private int columns() {
        // Four items give a 2x2 square; one to three items give that many columns, and five to
        // nine give 3 columns.
        return data.size() == 4 ? 2 : Math.min(3, Math.max(1, data.size()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = data.size();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int inner = width - getPaddingLeft() - getPaddingRight();
        // A cell is a third of the inner width less two gaps whatever the column count, so a 2x2
        // grid takes two thirds of the width. Example: width 300, no padding, gap 8 gives (300 -
        // 16) / 3 = 94.
        cellSize = Math.max(0, (inner - gap * 2) / 3);
        // Rounded-up division: 5 items in 3 columns give (5 + 2) / 3 = 2 rows, so the height is 2
        // * 94 + 8 = 196 before padding.
        int rows = (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows * cellSize + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % cols) * (cellSize + gap);
            int top = getPaddingTop() + (i / cols) * (cellSize + gap);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
