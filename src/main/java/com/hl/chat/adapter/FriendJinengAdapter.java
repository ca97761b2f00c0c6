/*
 * Adapter that gives each string in its list a row built from the fixed item_jinneng_list layout.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;

import java.util.List;

public class FriendJinengAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendJinengAdapter(List<String> datas) {
        super(R.layout.item_jinneng_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
