package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
     * Nothing is bound, so every row shows only the layout's static content.
     */
    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
    }
}
