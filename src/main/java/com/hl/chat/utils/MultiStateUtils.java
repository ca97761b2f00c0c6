package com.hl.chat.utils;

import android.view.View;

import com.hl.chat.manager.SimpleListener;
import com.kennyc.view.MultiStateView;

/**
 * Switches a MultiStateView between its content, loading, empty and error views.
 */
public class MultiStateUtils {

    public static void toContent(MultiStateView view) {
        setState(view, MultiStateView.VIEW_STATE_CONTENT);
    }

    public static void toLoading(MultiStateView view) {
        setState(view, MultiStateView.VIEW_STATE_LOADING);
    }

    /**
     * The empty view: nothing to show.
     */
    public static void toEmpty1(MultiStateView view) {
        setState(view, MultiStateView.VIEW_STATE_EMPTY);
    }

    /**
     * The error view after a failed request.
     */
    public static void toError(MultiStateView view) {
        setState(view, MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * The error view for a page that failed as a whole (e.g. no network); same view as toError.
     */
    public static void toError1(MultiStateView view) {
        setState(view, MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * A tap on the empty or the error view calls listener (usually to load again).
     */
    public static void setEmptyAndErrorClick(MultiStateView view, final SimpleListener listener) {
        if (view == null || listener == null) {
            return;
        }
        View.OnClickListener click = v -> listener.onResult();
        View empty = view.getView(MultiStateView.VIEW_STATE_EMPTY);
        if (empty != null) {
            empty.setOnClickListener(click);
        }
        View error = view.getView(MultiStateView.VIEW_STATE_ERROR);
        if (error != null) {
            error.setOnClickListener(click);
        }
    }

    private static void setState(MultiStateView view, int state) {
        if (view != null && view.getViewState() != state) {
            view.setViewState(state);
        }
    }
}
