/*
 * Binds each companion-chat row: nickname, per-minute price, consumer count with 人已消费 appended,
 * voice-intro length, online status and avatar. The description line joins the skill and the
 * signature when a skill is present. Taps on tv_voice reach BaseQuickAdapter's child-click
 * callback.
 */
package com.hl.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.HomeList5Bean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

/**
 * 陪聊
 */
public class HomePeiLiaoListAdapter extends BaseQuickAdapter<HomeList5Bean.DataBean.DataBean2, BaseViewHolder> {

    public HomePeiLiaoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomePeiLiaoListAdapter(int layoutResId, List<HomeList5Bean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeList5Bean.DataBean.DataBean2 item) {
        helper.setText(R.id.tv_name, item.getNick())
                .setText(R.id.tv_price, item.getMinute_price())
                .setText(R.id.tv_consumption, item.getXiao_fei() + "人已消费")
                .setText(R.id.tv_voice, item.getVoice_introduction_length() + "″")
                .addOnClickListener(R.id.tv_voice);
        View inLine = helper.getView(R.id.view_y);
        // An exact match on the Chinese status text picks the dot background, with bg_shape_44
        // used for any status other than 繁忙 or 不在线. The same text is then shown in tv_online_type.
        if (item.getIn_line_zh().equals("繁忙")) {
            inLine.setBackgroundResource(R.drawable.bg_shape_42);
        } else if (item.getIn_line_zh().equals("不在线")) {
            inLine.setBackgroundResource(R.drawable.bg_shape_47);
        } else {
            inLine.setBackgroundResource(R.drawable.bg_shape_44);
        }
        helper.setText(R.id.tv_online_type, item.getIn_line_zh());
        // 描述：技能-签名
        if (!TextUtils.isEmpty(item.getJi_neng())) {
            // A skill of A and a signature of B give A-B; with no skill, only the signature is
            // shown.
            helper.setText(R.id.tv_des, item.getJi_neng() + "-" + item.getSign());
        } else {
            helper.setText(R.id.tv_des, item.getSign());
        }
        ImageView imageView = helper.getView(R.id.iv_image);
        GlideUtils.load(mContext, item.getAvatar(), imageView, new RequestOptions());

    }
}
