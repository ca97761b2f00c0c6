/*
 * Lays items out in one horizontal row, first to last, and once attached to a RecyclerView snaps
 * scrolling so one item settles at a time.
 */
package com.hl.chat.view.recycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that moves one page (item) at a time, like a banner.
 */
public class BannerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public BannerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onAttachedToWindow(@NonNull RecyclerView view) {
        super.onAttachedToWindow(view);
        // PagerSnapHelper refuses a view that already has a fling listener, so such a view keeps
        // its own and gets no snapping.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

}
