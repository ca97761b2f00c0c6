/*
 * Lists levels in the fixed item_level layout, each labelled with its name followed by the
 * required USDT amount in parentheses.
 */
package com.hl.chat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.LevelResult;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<LevelResult, BaseViewHolder> {

    public LevelAdapter(@Nullable List<LevelResult> data) {
        super(R.layout.item_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelResult item) {

        // The label is built by plain concatenation, for example level "Gold" needing 500 becomes
        // "Gold(500USDT)".
        helper.setText(R.id.item_name, item.getLevel_name()+"("+item.getNeed_usdt()+"USDT)");

    }

}
