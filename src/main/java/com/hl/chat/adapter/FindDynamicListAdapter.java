/*
 * Binds feed posts. Each row shows the author's avatar, name, VIP styling and gender badge, counts
 * for likes, comments and views, an expandable text, and a body whose form depends on the
 * dynamic's type. Type 3 shows a video cover, type 2 a voice clip with its play state and
 * progress, and type 1 a grid of images. Taps on the avatar, like, comment, player container and
 * play/pause buttons go to the base adapter's child click listener. A tap on the text opens
 * DynamicDetailsActivity directly, and image taps go to onImageClickListener. Audio play state,
 * lengths and progress are read from the dynamic on each bind, so the display changes only when
 * those fields change and the row is bound again.
 */
package com.hl.chat.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.DynamicDetailsActivity;
import com.hl.chat.beanv2.DynamicListBean;
import com.hl.chat.liteav.ui.utils.Utils;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.view.ExpandableTextView;
import com.hl.chat.view.NineGridTestLayout;

import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

public class FindDynamicListAdapter extends BaseQuickAdapter<DynamicListBean.DataBean.DataBean2, BaseViewHolder> {
    public FindDynamicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FindDynamicListAdapter(int layoutResId, List<DynamicListBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.DataBean.DataBean2 item) {
        // Counts become text by joining them with an empty string. The view count is prefixed with
        // "浏览" (views).
        helper.setText(R.id.tv_name, item.getNick())
                .setText(R.id.tv_zan, "" + item.getDynamic().getFabulous())
                .setText(R.id.tv_comment, "" + item.getDynamic().getComment_number())
                .setText(R.id.tv_liulan_num, "浏览" + item.getDynamic().getBrowse())
                .addOnClickListener(R.id.iv_image)
                .addOnClickListener(R.id.ll_zan)
                .addOnClickListener(R.id.ll_pinglun)
                .addOnClickListener(R.id.player_container)
                .addOnClickListener(R.id.iv_play)
                .addOnClickListener(R.id.iv_pause);

        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_vip_is = helper.getView(R.id.iv_vip_is);

        RequestOptions options = RequestOptions.circleCropTransform();
        // An avatar whose file extension is gif loads with asGif so it animates; any other
        // extension loads as a still image. Both are cropped to a circle and show gray1 on error.
        if (AppUtils.getFormatName(item.getAvatar()).equals("gif")) {
            Glide.with(mContext).asGif().load(item.getAvatar()).error(R.color.gray1).apply(options).into((ImageView) helper.getView(R.id.iv_image));
        } else {
            Glide.with(mContext).load(item.getAvatar()).error(R.color.gray1).apply(options).into((ImageView) helper.getView(R.id.iv_image));
        }
        // Only is_vip 1 gets the VIP background, badge and name color. The else branch resets all
        // three, so a recycled row never keeps a previous author's VIP look.
        if (item.getIs_vip() == 1) {
            iv_image.setBackgroundResource(R.drawable.bg_shape_20);
            iv_vip_is.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.vip_color));
        } else {
            iv_image.setBackground(null);
            iv_vip_is.setVisibility(View.GONE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        FrameLayout container = helper.getView(R.id.player_container);
        TextView tv_zan = helper.getView(R.id.tv_zan);
        NineGridTestLayout nineGrid = helper.getView(R.id.nine_grid);

        PrepareView prepareView = helper.getView(R.id.prepare_view);
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        LinearLayout ll_voice = helper.getView(R.id.ll_voice);
        TextView tv_bgm_start_time = helper.getView(R.id.tv_bgm_start_time);
        TextView tv_bgm_end_time = helper.getView(R.id.tv_bgm_end_time);
        ImageView iv_play = helper.getView(R.id.iv_play);
        ImageView iv_pause = helper.getView(R.id.iv_pause);

        ImageView iv_dz = helper.getView(R.id.iv_dz);
        ProgressBar progress_01 = helper.getView(R.id.progress_01);

        ExpandableTextView tv_des = helper.getView(R.id.tv_des);
        // The width passed is the screen width minus 40dp in pixels. The text is capped at six
        // lines, with no animation and white suffix colors.
        tv_des.initWidth(DensityUtil.getWith() - DensityUtil.dp2px(mContext, 40));
        tv_des.setMaxLines(6);
        tv_des.setHasAnimation(false);
        tv_des.setCloseInNewLine(false);
        tv_des.setOpenSuffixColor(mContext.getResources().getColor(R.color.white));
        tv_des.setCloseSuffixColor(mContext.getResources().getColor(R.color.white));
        tv_des.setOriginalText(item.getDynamic().getContent());
        tv_des.setOnClickListener(view -> {
            // Both extras are strings: uid is the post author's id and id is the dynamic's id.
            mContext.startActivity(new Intent(mContext, DynamicDetailsActivity.class).putExtra("uid", item.getUid() + "").putExtra("id", item.getDynamic().getId() + ""));
        });

        // Each of types 1 to 3 sets all three body containers, so only the one that matches the
        // type shows. A type outside 1 to 3 changes none of them.
        if (item.getDynamic().getType() == 3) {
            ll_voice.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            nineGrid.setVisibility(View.GONE);

            // For video, body is turned into a string URL, and Glide draws the frame at time 0,
            // centre-cropped, into the prepare view's thumb as the cover.
            Glide.with(thumb.getContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(0)
                                    .centerCrop())
                    .load(String.valueOf(item.getDynamic().getBody()))
                    .into(thumb);
        } else if (item.getDynamic().getType() == 2) {
            container.setVisibility(View.GONE);
            nineGrid.setVisibility(View.GONE);
            ll_voice.setVisibility(View.VISIBLE);
            tv_bgm_start_time.setText(Utils.formattedTime(item.getDynamic().getCurrentLength()));//当前时长
            tv_bgm_end_time.setText(Utils.formattedTime(item.getDynamic().getLength())); //总时长

            // isPlay decides which of the play and pause buttons shows; exactly one is visible.
            if (item.getDynamic().isPlay()) {
                iv_play.setVisibility(View.GONE);
                iv_pause.setVisibility(View.VISIBLE);
            } else {
                iv_play.setVisibility(View.VISIBLE);
                iv_pause.setVisibility(View.GONE);
            }

            progress_01.setProgress(item.getDynamic().getCurrentProgress());//当前进度
        } else if (item.getDynamic().getType() == 1) {
            container.setVisibility(View.GONE);
            nineGrid.setVisibility(View.VISIBLE);
            ll_voice.setVisibility(View.GONE);

            // The listener is set again on each bind and reads the field at tap time. A listener
            // set later therefore also works for rows that are already bound.
            nineGrid.setOnImageClickListener(new NineGridTestLayout.OnImageClickListener() {
                @Override
                public void onImageClick(int position, String imgUrl, List urlList) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(position, imgUrl, urlList);
                    }
                }
            });

            // For type 1 the body holds a list of image URLs. For type 3 it is one value,
            // converted with String.valueOf.
            List<String> list = (List<String>) item.getDynamic().getBody();
            nineGrid.setIsShowAll(true);
            nineGrid.setUrlList(list);
        }

        TextView tv_age = helper.getView(R.id.tv_age);
        // Only sex 1 and 2 set a badge background. Other values clear it.
        if (item.getSex() == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_man_age);
        } else if (item.getSex() == 2) {
            tv_age.setBackgroundResource(R.drawable.ic_woman_age);
        } else {
            tv_age.setBackgroundResource(0);
        }
        if (item.getDynamic().getCreated_at() != null) {
            helper.setText(R.id.tv_time, item.getDynamic().getCreated_at());
        }

        helper.getView(R.id.iv_image).setOnClickListener(v -> {
        });

        // Only is_zan 1 shows the liked icon and highlight color. Any other value shows the gray
        // icon and gray text.
        if (item.getDynamic().getIs_zan() == 1) {
            iv_dz.setImageResource(R.drawable.ic_zan);
            tv_zan.setTextColor(Color.parseColor("#FB2471"));
        } else {
            iv_dz.setImageResource(R.drawable.ic_zan_gray);
            tv_zan.setTextColor(Color.parseColor("#A6A3B0"));
        }
    }

    /**
     * Read when an image is tapped; while it is null, image taps do nothing.
     */
    public NineGridTestLayout.OnImageClickListener onImageClickListener;
    public void setOnImageClickListener(NineGridTestLayout.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

}
