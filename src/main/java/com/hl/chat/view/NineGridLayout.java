package com.hl.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the dynamic-post picture grids. One picture is handed to displayOneImage, which may
 * size it later with setOneImageLayoutParams (it starts as a square half the width); several go
 * in square cells, three to a row (two to a row for four), each filled by displayImage. Without
 * setIsShowAll(true) at most nine are shown. A tap on a picture calls onClickImage.
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final int spacing;
    private boolean isShowAll;
    private final List<String> urlList = new ArrayList<>();
    private int totalWidth;
    private boolean pending;
    private boolean singleCustom;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        if (totalWidth > 0) {
            build();
        } else {
            pending = true;
            requestLayout();
        }
    }

    /**
     * Gives the single picture its size in pixels (kept within the grid's width).
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        imageView.setLayoutParams(new LayoutParams(width, height));
        requestLayout();
    }

    /**
     * Shows the only picture. Return true to have it shown as an ordinary grid cell instead.
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(int position, String url, List<String> urlList);

    private int shownCount() {
        return isShowAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
    }

    private void build() {
        pending = false;
        removeAllViews();
        int count = shownCount();
        singleCustom = false;
        for (int i = 0; i < count; i++) {
            final int position = i;
            final String url = urlList.get(i);
            RatioImageView imageView = new RatioImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> onClickImage(position, url, urlList));
            if (count == 1) {
                int side = totalWidth / 2;
                addView(imageView, new LayoutParams(side, side));
                singleCustom = !displayOneImage(imageView, url, totalWidth);
                if (!singleCustom) {
                    displayImage(imageView, url);
                }
            } else {
                addView(imageView, generateDefaultLayoutParams());
                displayImage(imageView, url);
            }
        }
        requestLayout();
    }

    private int columns(int count) {
        return count == 4 ? 2 : 3;
    }

    private int cellSize() {
        return Math.max(0, (totalWidth - spacing * 2) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        if (inner > 0 && inner != totalWidth) {
            totalWidth = inner;
            // only a grid never built waits for a width; a built one just measures anew, as a
            // rebuild would ask for another layout and with it another measure
            if (pending) {
                post(this::build);
            }
        }
        int count = getChildCount();
        int height = 0;
        if (count == 1 && singleCustom) {
            View child = getChildAt(0);
            LayoutParams lp = child.getLayoutParams();
            int w = Math.min(Math.max(lp.width, 0), totalWidth);
            int h = Math.max(lp.height, 0);
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 0) {
            int cell = cellSize();
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            int cols = columns(count);
            int rows = (count + cols - 1) / cols;
            height = rows * cell + (rows - 1) * spacing;
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 1 && singleCustom) {
            View child = getChildAt(0);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            return;
        }
        int cols = columns(count);
        int cell = cellSize();
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % cols) * (cell + spacing);
            int top = getPaddingTop() + (i / cols) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
