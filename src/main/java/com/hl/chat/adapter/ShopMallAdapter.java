/*
 * Supplies GoodsListResult items to a list using a row layout the caller chooses; both
 * constructors pass that layout, and optionally the starting list, to the base adapter.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.mvp.model.GoodsListResult;

import java.util.List;

public class ShopMallAdapter extends BaseQuickAdapter<GoodsListResult,BaseViewHolder> {

    public ShopMallAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ShopMallAdapter(int layoutResId, List<GoodsListResult> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsListResult item) {
    }
}
