/*
 * Binds a conversation row from a chat library ConversationInfo, with no click handling of its
 * own.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public class ConversationListAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {
    public  ConversationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ConversationListAdapter(int layoutResId, List<ConversationInfo> datas) {
        super(layoutResId, datas);
    }

    /**
     * The other user's name, the last message (a custom one by its description) and the unread count.
     */
    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        // A null last message gives an empty string. Otherwise the message text is used, and its
        // description only when the text is null.
        String last = item.getLastMessage() == null ? "" : item.getLastMessage().getText() != null
                ? item.getLastMessage().getText() : item.getLastMessage().getDescription();
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, last)
                .setText(R.id.tv_num, item.getUnRead() + "")
                .setGone(R.id.tv_num, item.getUnRead() == 0);
    }
}
