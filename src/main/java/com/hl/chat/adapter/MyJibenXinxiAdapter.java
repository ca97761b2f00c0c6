/*
 * Binds each basic-information entry into item_jiben_xinxi as a title and a description, with no
 * other state. All rows come from the list passed to the constructor.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyJIbenXinxiResult;

import java.util.List;

public class MyJibenXinxiAdapter extends BaseQuickAdapter<MyJIbenXinxiResult, BaseViewHolder> {
    public MyJibenXinxiAdapter(List<MyJIbenXinxiResult> data) {
        super(R.layout.item_jiben_xinxi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJIbenXinxiResult item) {
        helper.setText(R.id.item_title, item.getTitle())
                .setText(R.id.item_des, item.getDes());
    }
}
