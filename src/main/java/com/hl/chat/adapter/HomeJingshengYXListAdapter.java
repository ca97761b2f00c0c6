/*
 * Binds each card in the featured list: name, address, age, voice-intro length with a ″ mark,
 * voice tag, online status and an avatar whose height is computed from getWith(). Taps on tv_voice
 * go to BaseQuickAdapter's child-click callback. The tag, status and age backgrounds are set on
 * every bind, so a recycled row never keeps styling from an earlier item.
 */
package com.hl.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.HomeListTab2Bean;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

/**
 * 精品优选列表
 */
public class HomeJingshengYXListAdapter extends BaseQuickAdapter<HomeListTab2Bean.DataBean, BaseViewHolder> {
    public HomeJingshengYXListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeJingshengYXListAdapter(int layoutResId, List<HomeListTab2Bean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeListTab2Bean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNick())
                .setText(R.id.tv_city, item.getAddress())
                .setText(R.id.tv_age,""+ item.getAge())
                .setText(R.id.tv_voice, item.getVoice_introduction_length() + "″")
                .setText(R.id.tv_type, item.getVoice_tag())
                .addOnClickListener(R.id.tv_voice);


        ImageView imageView = helper.getView(R.id.iv_image);
        GlideUtils.load(mContext, item.getAvatar(), imageView, new RequestOptions());

        // A nonempty voice tag gets the gradient background; an empty or null tag gets the plain
        // rb_background.
        if (!TextUtils.isEmpty(item.getVoice_tag())) {
            helper.getView(R.id.tv_type).setBackgroundResource(R.drawable.shape_home_gradient);
        } else {
            helper.getView(R.id.tv_type).setBackgroundResource(R.drawable.rb_background);
        }


        View inLine = helper.getView(R.id.view_y);

        // Chooses the status dot by exact string match: 繁忙 maps to bg_shape_42, 不在线 maps to
        // bg_shape_47, and any other status maps to bg_shape_44.
        if (item.getIs_online().equals("繁忙")) {
            inLine.setBackgroundResource(R.drawable.bg_shape_42);
        } else if (item.getIs_online().equals("不在线")) {
            inLine.setBackgroundResource(R.drawable.bg_shape_47);
        } else {
            inLine.setBackgroundResource(R.drawable.bg_shape_44);
        }
        helper.setText(R.id.tv_online_type, item.getIs_online());


        TextView tvSex = helper.getView(R.id.tv_age);
        // Sex values 1 and 2 set a background. Any other value clears the recycled view's
        // background.
        if (item.getSex()==1){
            tvSex.setBackgroundResource(R.drawable.ic_man_age);//1 男
        }

        if (item.getSex()==2){
            tvSex.setBackgroundResource(R.drawable.ic_woman_age);
        } else if (item.getSex()!=1){
            tvSex.setBackgroundResource(0);
        }

        ImageView ivImage = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams params = ivImage.getLayoutParams();
        // Sets the image height to getWith() minus three 10dp gaps, halved; with getWith() at 1080
        // and 10dp as 30px, the height is (1080 − 90) / 2 = 495px.
        params.height = (DensityUtil.getWith() - DensityUtil.dp2px(mContext, 10) * 3) / 2;
        ivImage.setLayoutParams(params);
    }
}
