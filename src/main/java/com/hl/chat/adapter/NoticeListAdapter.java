/*
 * Binds a notice list row: created_at goes to tv_time, and getTitle fills both tv_title and
 * tv_content, so those two views show the same text.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.NoticeListResult;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListResult.DataBean, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId, List<NoticeListResult.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListResult.DataBean item) {
        helper.setText(R.id.tv_content,item.getTitle())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_time,item.getCreated_at());
    }
}
