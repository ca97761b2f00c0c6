/*
 * Fills each search result row with name, address, signature, avatar, age badge, voice-intro
 * length, online state and an action label. The add button and the row container are child clicks
 * on the base adapter. The voice label instead reports through the nested listener given to
 * setOnItemClickListener.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.SearchBean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

/**
 * 搜索好友列表的适配器
 */
public class SearchFriendListAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {
    public SearchFriendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SearchFriendListAdapter(int layoutResId, List<SearchBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_city, item.getAddress())
                .setText(R.id.tv_des, item.getSign())
                .addOnClickListener(R.id.tv_add_friend)
                .addOnClickListener(R.id.rl);//给内部条目设置点击事件

        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        TextView tvVoice = helper.getView(R.id.tv_voice);
        TextView tvCity = helper.getView(R.id.tv_city);
        TextView tvAddFriend = helper.getView(R.id.tv_add_friend);
        TextView tvAge = helper.getView(R.id.tv_age);
        // Appending "" makes setText receive text rather than an int, which would be read as a
        // string resource id.
        tvAge.setText(item.getAge() + "");

        if (item.getSex() == 1)
            tvAge.setBackgroundResource(R.drawable.ic_man_age);
        if (item.getSex() == 2)
            tvAge.setBackgroundResource(R.drawable.ic_woman_age);

        // getAddress must be non-null. An empty address hides the city with INVISIBLE, so its
        // space in the layout is kept.
        if (item.getAddress().isEmpty())
            tvCity.setVisibility(View.INVISIBLE);
        else
            tvCity.setVisibility(View.VISIBLE);

        // A length of 0 hides the label but keeps its space. Any other value is shown as digits,
        // e.g. 15 shows "15".
        if (item.getVoice_introduction_length() == 0)
            tvVoice.setVisibility(View.INVISIBLE);
        else {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText(item.getVoice_introduction_length() + "");
        }
        // in_line 0 shows "空闲" and 1 shows "在线". Other values leave the text as it was.
        if (item.getIn_line() == 0) {
            helper.setText(R.id.tv_online_type, "空闲");
        }
        if (item.getIn_line() == 1) {
            helper.setText(R.id.tv_online_type, "在线");
        }
        // is_show_add_btn 0 labels the button "关注". Any other value, e.g. 1, labels it "聊天".
        if (item.getIs_show_add_btn() == 0) {
            tvAddFriend.setText("关注");
        } else
            tvAddFriend.setText("聊天");
        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at click time from the holder's current layout
                    // position, not captured at bind time.
                    mItemClickListener.onItemClick(helper.getLayoutPosition());
                }
            }

        });
    }

    /**
     * Set through setOnItemClickListener below. While it is null, voice taps do nothing.
     */
    protected OnItemClickListener mItemClickListener;

    /**
     * This overload takes the interface declared here, so it does not replace the row click
     * listener kept by the base adapter.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    // 定义一个接口回调监听
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
