/*
 * Lists the feedback a user has sent. Each row shows the body, the creation time after a "反馈时间："
 * (feedback time) label, and an icon and label for whether it has a reply.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.FeedBackListBean;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean.DataBean, BaseViewHolder> {
    public FeedBackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FeedBackListAdapter(int layoutResId, List<FeedBackListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackListBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getBody());
        helper.setText(R.id.tv_time,"反馈时间："+item.getCreated_at());
        ImageView iv_hf = helper.getView(R.id.iv_hf);
        TextView tv_hf = helper.getView(R.id.tv_hf);
        // Only status 1 counts as replied and shows "已回复". Any other value, including 0, shows the
        // second icon and "未回复" (not replied).
        if(item.getStatus()==1){
            iv_hf.setImageResource(R.drawable.iv_feed_back1);
            tv_hf.setText("已回复");
        }else{
            iv_hf.setImageResource(R.drawable.iv_feed_back2);
            tv_hf.setText("未回复");
        }
    }
}
