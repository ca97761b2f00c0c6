/*
 * Holds a list of strings for a caller-supplied layout but binds nothing: convert is empty, so
 * each row appears exactly as the layout defines it.
 */
package com.hl.chat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LiveAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
