package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Holds a list of strings for a BaseQuickAdapter row layout, but convert sets no view, so each row
 * appears exactly as inflated.
 */
public class HomeQuotesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeQuotesAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
