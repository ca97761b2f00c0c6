/*
 * Shows recharge notices with a title, a creation time and an unread marker, and adds a
 * send-message button per row. Taps on that button go to a separate callback that receives the
 * row's bean rather than its position.
 */
package com.hl.chat.adapter.notice.sys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.MessageNoticeBean;

public class RechargeNoticeAdapter extends BaseQuickAdapter<MessageNoticeBean.DataBean.DataBean2, BaseViewHolder> {

    public RechargeNoticeAdapter() {
        super(R.layout.item_notice_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeBean.DataBean.DataBean2 item) {
        helper.setText(R.id.tv1,item.getTitle());
        helper.setText(R.id.tv2,item.getCreated_at());
        if (item.getIs_read() == 1) {
            helper.getView(R.id.view_read).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_read).setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind so the lambda captures this row's item. It looks the
        // callback up at tap time, so a listener set after binding still works.
        helper.getView(R.id.tv_send_msg).setOnClickListener(v -> {
            if (onItemCallClickListener != null) {
                onItemCallClickListener.onItemCallClick(v,item);
            }
        });
    }

    /**
     * Optional; when it is null, taps on the send button are ignored.
     */
    private OnItemCallClickListener onItemCallClickListener;

    public void setOnItemCallClickListener(OnItemCallClickListener onItemCallClickListener) {
        this.onItemCallClickListener = onItemCallClickListener;
    }

    /**
     * Callback for the send-message button, given the tapped view and the notice it belongs to.
     */
    public interface OnItemCallClickListener {
        void onItemCallClick(View view, MessageNoticeBean.DataBean.DataBean2 item);
    }
}
