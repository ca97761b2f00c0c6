/*
 * Shows platform notices as rows with a title and an unread marker, driven only by each item's
 * read flag.
 */
package com.hl.chat.adapter.notice.sys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.MessageNoticeBean;

public class PlatformNoticeAdapter extends BaseQuickAdapter<MessageNoticeBean.DataBean.DataBean2, BaseViewHolder> {

    public PlatformNoticeAdapter() {
        super(R.layout.item_notice_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeBean.DataBean.DataBean2 item) {
        helper.setText(R.id.tv1,item.getTitle());
        // A read flag of exactly 1 hides the marker; any other value, including 0, shows it. Both
        // branches set visibility because recycled rows keep their last state.
        if (item.getIs_read() == 1) {
            helper.getView(R.id.view_read).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_read).setVisibility(View.VISIBLE);
        }
    }
}
