// Stand-in for MultiStateView (com.kennyc.view), written from this app's calls.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A FrameLayout that shows one of four views: content, loading, error or empty.
 * Layout rule: a child whose android:tag is "loading", "error" or "empty" is the view of that state; the first
 * child without such a tag is the content. Views can also be given with setViewForState(view, state).
 * The view starts in VIEW_STATE_CONTENT. A state without a view shows the content instead.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final View[] mViews = new View[4];
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static int stateOfTag(Object tag) {
        if ("loading".equals(tag)) return VIEW_STATE_LOADING;
        if ("error".equals(tag)) return VIEW_STATE_ERROR;
        if ("empty".equals(tag)) return VIEW_STATE_EMPTY;
        return VIEW_STATE_CONTENT;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        int state = stateOfTag(child.getTag());
        if (isStateView(child)) return;
        if (state != VIEW_STATE_CONTENT || mViews[VIEW_STATE_CONTENT] == null) {
            if (mViews[state] != null && mViews[state] != child) removeView(mViews[state]);
            mViews[state] = child;
        }
        showState();
    }

    private boolean isStateView(View child) {
        for (View v : mViews) if (v == child) return true;
        return false;
    }

    @Nullable
    public View getView(int state) {
        return state >= 0 && state < mViews.length ? mViews[state] : null;
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        if (state < 0 || state >= mViews.length) return;
        mViewState = state;
        showState();
    }

    public void setViewForState(View view, int state) {
        setViewForState(view, state, false);
    }

    public void setViewForState(View view, int state, boolean switchToState) {
        if (state < 0 || state >= mViews.length) return;
        if (mViews[state] != null && mViews[state] != view) removeView(mViews[state]);
        mViews[state] = view;
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            super.addView(view, -1, generateDefaultLayoutParams());
        }
        if (switchToState) mViewState = state;
        showState();
    }

    private void showState() {
        View shown = mViews[mViewState] != null ? mViews[mViewState] : mViews[VIEW_STATE_CONTENT];
        for (View v : mViews) {
            if (v != null) v.setVisibility(v == shown ? VISIBLE : GONE);
        }
    }
}
