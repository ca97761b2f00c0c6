/*
 * Binds each platform notice row, filling the content and title from the nested data object and
 * the time from the notice's creation timestamp; BaseQuickAdapter calls convert once per bound
 * row.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;

import java.util.List;

/**
 * 头条
 */
public class HeadlinesListAdapter extends BaseQuickAdapter<PlatformNoticeResult.DataDTO, BaseViewHolder> {

    public HeadlinesListAdapter(int layoutResId, List<PlatformNoticeResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformNoticeResult.DataDTO item) {
        helper.setText(R.id.tv_content, item.getData().getContent())
                .setText(R.id.tv_title, item.getData().getTitle())
                .setText(R.id.tv_time, item.getCreated_at());

    }
}
