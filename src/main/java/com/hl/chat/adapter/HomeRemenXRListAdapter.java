/*
 * Binds each popular-list card: name, address, age, voice-intro length with a ″ mark, per-minute
 * price, an age badge background chosen by sex, and a rounded avatar. Taps on tv_voice reach
 * BaseQuickAdapter's child-click callback.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.HomeListTab3Bean;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

/**
 * 热门列表
 */
public class HomeRemenXRListAdapter extends BaseQuickAdapter<HomeListTab3Bean.DataBean.DataBean2, BaseViewHolder> {

    public HomeRemenXRListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeRemenXRListAdapter(int layoutResId, List<HomeListTab3Bean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListTab3Bean.DataBean.DataBean2 item) {
        helper.setText(R.id.tv_name, item.getNick())
                .setText(R.id.tv_city, item.getAddress())
                .setText(R.id.tv_age,""+ item.getAge())
                .setText(R.id.tv_voice, item.getVoice_introduction_length() + "″")
                .setText(R.id.tv_price, item.getMinute_price())
                .addOnClickListener(R.id.tv_voice);

        TextView tvSex = helper.getView(R.id.tv_age);
        // Only sex values 1 and 2 set a background. Other values clear the
        // background.
        if (item.getSex()==1){
            tvSex.setBackgroundResource(R.drawable.ic_man_age);//1 男
        }

        // Sex 1 keeps the man badge set above, because the else-if skips the clear. Sex 2 sets the
        // woman badge. Any other value, such as 0, clears the background.
        if (item.getSex()==2){
            tvSex.setBackgroundResource(R.drawable.ic_woman_age);
        } else if (item.getSex()!=1){
            tvSex.setBackgroundResource(0);
        }


        // Rounds the avatar corners by 10dp, converted to pixels for this context.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)));
        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_image), options);
    }
}
