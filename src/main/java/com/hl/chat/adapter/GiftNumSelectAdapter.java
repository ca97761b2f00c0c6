/*
 * Lists gift quantity choices as rows. Each PageData's getNum value is written into the item_name
 * text view, and the adapter itself handles no clicks.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.PageData;

import java.util.List;

public class GiftNumSelectAdapter extends BaseQuickAdapter<PageData, BaseViewHolder> {


    public GiftNumSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GiftNumSelectAdapter(int layoutResId, List<PageData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageData item) {

        helper.setText(R.id.item_name, item.getNum());
    }
}
