/*
 * Binds one dynamic post per list row. It shows the author's name, avatar, age badge and VIP mark,
 * the like, comment and view counts, a review-state icon and collapsible text. A media area is
 * picked by the post type: type 3 shows a video cover, type 2 shows voice-clip controls and type 1
 * shows an image grid. Taps on the video container go through the base adapter's child-click
 * mechanism. Delete, play, pause and image taps go to the two public listener fields. Each lambda
 * reads its field at tap time, so the owner can set a listener before or after rows are bound. The
 * voice controls read their play state, times and progress from the item, so the owner changes the
 * item and rebinds to update them.
 */
package com.hl.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.hl.chat.beanv2.DynamicListBean;
import com.hl.chat.liteav.ui.utils.Utils;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.ExpandableTextView;
import com.hl.chat.view.NineGridTestLayout;

import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

public class MyDynamicListAdapter extends BaseQuickAdapter<DynamicListBean.DataBean.DataBean2, BaseViewHolder> {
    public MyDynamicListAdapter(int idRes) {
        super(idRes);
    }

    public MyDynamicListAdapter(int layoutResId, List<DynamicListBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.DataBean.DataBean2 item) {

        // The counts are concatenated with an empty string so they reach setText as text. A bare
        // int would be taken as a string resource id. The player container is registered as a
        // child click target, so taps on it reach the base adapter's child-click listener.
        helper.setText(R.id.tv_name, item.getNick())
                .setText(R.id.tv_zan, item.getDynamic().getFabulous() + "")
                .setText(R.id.tv_comment, item.getDynamic().getComment_number() + "")
                .setText(R.id.tv_liulan_num, "浏览" + item.getDynamic().getBrowse())
                .setText(R.id.tv_des, item.getDynamic().getContent())
                .addOnClickListener(R.id.player_container);
        ImageView iv_dz = helper.getView(R.id.iv_dz);
        TextView tv_zan = helper.getView(R.id.tv_zan);
        ImageView iv_sh = helper.getView(R.id.iv_sh);


        ImageView iv_vip_is = helper.getView(R.id.iv_vip_is);
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_bgm_start_time = helper.getView(R.id.tv_bgm_start_time);
        TextView tv_bgm_end_time = helper.getView(R.id.tv_bgm_end_time);
        ImageView iv_play = helper.getView(R.id.iv_play);
        ImageView iv_pause = helper.getView(R.id.iv_pause);
        ProgressBar progress_01 = helper.getView(R.id.progress_01);
        TextView tv_level = helper.getView(R.id.tv_level);
        // An is_vip of 1 gives the avatar a framed background and shows the VIP badge. Any other
        // value removes both, so a recycled row does not keep the previous item's badge.
        if (item.getIs_vip() == 1) {
            iv_image.setBackgroundResource(R.drawable.bg_shape_20);
            iv_vip_is.setVisibility(View.VISIBLE);
        } else {
            iv_image.setBackground(null);
            iv_vip_is.setVisibility(View.GONE);
        }

        // The review icon is chosen by comparing the status text. The first string gives the
        // success icon, the second gives the in-progress icon, and any other text gives the third
        // icon. status_zh must be non-null, because equals is called on it.
        if (item.getDynamic().getStatus_zh().equals("审核成功")) {
            iv_sh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_sh_cg));
        } else if (item.getDynamic().getStatus_zh().equals("审核中")) {
            iv_sh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_sh_zhong));
        } else {
            iv_sh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_sh_sb));
        }


        // An is_zan of 1 shows the liked icon and colors the count with one color. Any other value
        // shows the gray icon and a second color.
        if (item.getDynamic().getIs_zan() == 1) {
            iv_dz.setImageResource(R.drawable.ic_zan);
            tv_zan.setTextColor(Color.parseColor("#FB2471"));
        } else {
            iv_dz.setImageResource(R.drawable.ic_zan_gray);
            tv_zan.setTextColor(Color.parseColor("#A6A3B0"));
        }

        ExpandableTextView tv_des = helper.getView(R.id.tv_des);
        // initWidth receives the screen width minus 40dp, converted to pixels, before the text is
        // set.
        tv_des.initWidth(DensityUtil.getWith() - DensityUtil.dp2px(mContext, 40));
        tv_des.setMaxLines(6);
        tv_des.setHasAnimation(false);
        tv_des.setCloseInNewLine(false);
        tv_des.setOpenSuffixColor(mContext.getResources().getColor(R.color.white));
        tv_des.setCloseSuffixColor(mContext.getResources().getColor(R.color.white));
        // Null or empty content is passed as an empty string, so the expandable view always gets a
        // non-null string.
        if (!TextUtils.isEmpty(item.getDynamic().getContent())) {
            tv_des.setOriginalText(item.getDynamic().getContent());
        } else {
            tv_des.setOriginalText("");
        }

        // Circle-crop options are shared by both avatar branches below. On failure, the gray color
        // resource is shown in place of the avatar.
        RequestOptions options = RequestOptions.circleCropTransform();

        // The check reads the format of this item's avatar URL, so each row picks its own
        // branch.
        if (AppUtils.getFormatName(item.getAvatar()).equals("gif")) {

            // asGif decodes the avatar as an animation, so a gif avatar plays instead of showing a
            // still frame.
            Glide.with(mContext).asGif().load(item.getAvatar()).error(R.color.gray1).apply(options).into(iv_image);
        } else {
            Glide.with(mContext).load(item.getAvatar()).error(R.color.gray1).apply(options).into(iv_image);
        }


        TextView tv_age = helper.getView(R.id.tv_age);
        LinearLayout ll_voice = helper.getView(R.id.ll_voice);
        // Only sex values 1 and 2 set the age background. Any other value leaves whatever
        // background the recycled row already had.
        if (item.getSex() == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_man_age);
        }
        if (item.getSex() == 2) {
            tv_age.setBackgroundResource(R.drawable.ic_woman_age);
        }
        tv_age.setText(item.getAge() + "");

        // The time is set only when created_at is non-null. Otherwise the row keeps the text it
        // had before.
        if (item.getDynamic().getCreated_at() != null) {
            helper.setText(R.id.tv_time, item.getDynamic().getCreated_at());
        }


        // The cover ImageView lives inside the PrepareView, not directly in the row layout, so it
        // is looked up through that view.
        PrepareView prepareView = helper.getView(R.id.prepare_view);
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        FrameLayout player_container = helper.getView(R.id.player_container);
        TextView tv_browse = helper.getView(R.id.tv_browse);
        tv_browse.setText(item.getDynamic().getBrowse() + "");


        NineGridTestLayout nine = helper.getView(R.id.nine_grid);
        // The grid forwards a tap's position, URL and full URL list to the adapter's image
        // listener. Taps are dropped while that listener is null.
        nine.setOnImageClickListener((position, url, urls) -> {
            if (onImageClickListener != null) {
                onImageClickListener.onImageClick(position, url, urls);
            }
        });

        // For type 3, body is turned into a string and loaded as a URL. frame(0) asks Glide for
        // the video's first frame, center-cropped, as the cover.
        if (item.getDynamic().getType() == 3) {
            ll_voice.setVisibility(View.GONE);
            player_container.setVisibility(View.VISIBLE);
            nine.setVisibility(View.GONE);
            Glide.with(thumb.getContext()).setDefaultRequestOptions(
                    new RequestOptions()
                            .frame(0)
                            .centerCrop()
            ).load(String.valueOf(item.getDynamic().getBody())).into(thumb);
        } else if (item.getDynamic().getType() == 2) {
            // For type 2, the elapsed and total lengths are formatted from the item. isPlay picks
            // whether the play or the pause button is shown, and currentProgress drives the bar.
            player_container.setVisibility(View.GONE);
            nine.setVisibility(View.GONE);
            ll_voice.setVisibility(View.VISIBLE);

            tv_bgm_start_time.setText(Utils.formattedTime(item.getDynamic().getCurrentLength()));
            tv_bgm_end_time.setText(Utils.formattedTime(item.getDynamic().getLength()));
            if (item.getDynamic().isPlay()) {
                iv_play.setVisibility(View.GONE);
                iv_pause.setVisibility(View.VISIBLE);
            } else {
                iv_play.setVisibility(View.VISIBLE);
                iv_pause.setVisibility(View.GONE);
            }
            progress_01.setProgress(item.getDynamic().getCurrentProgress());
        } else if (item.getDynamic().getType() == 1) {
            // For type 1, body is cast to a list of URL strings, so it must be a List for this
            // type or the cast throws.
            ll_voice.setVisibility(View.GONE);
            player_container.setVisibility(View.GONE);
            nine.setVisibility(View.VISIBLE);
            nine.setOnImageClickListener((position, url, urls) -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, url, urls);
                }
            });
            List<String> photos = (List<String>) item.getDynamic().getBody();
            nine.setIsShowAll(true);
            nine.setUrlList(photos);
        }

        TextView tv_name = helper.getView(R.id.tv_name);


        String isVip = (String) SPUtils.get(mContext, "isVip", "");


        // A delete tap passes the tapped view and the bound item.
        helper.getView(R.id.iv_del).setOnClickListener(v -> {
            if (onItemDelClickListener != null) {
                onItemDelClickListener.onItemDelClick(v, item);
            }
        });

        // Play and pause read helper.getPosition() when tapped, not at bind time. This is a
        // RecyclerView position, so it counts any header rows the base adapter shows.
        helper.getView(R.id.iv_play).setOnClickListener(v -> {
            if (onItemDelClickListener != null) {
                onItemDelClickListener.onItemAudioClick(helper.getPosition(), item);
            }
        });

        helper.getView(R.id.iv_pause).setOnClickListener(v -> {
            if (onItemDelClickListener != null) {
                onItemDelClickListener.onItemPauseClick(helper.getPosition(), item);
            }
        });
    }

    /**
     * Receives the delete, play and pause taps. While it is null, these taps do nothing.
     */
    public OnItemDelClickListener onItemDelClickListener;

    public void setOnImageClickListener(NineGridTestLayout.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Receives image-grid taps. While it is null, they are ignored.
     */
    public NineGridTestLayout.OnImageClickListener onImageClickListener;

    public void setOnItemDelClickListener(OnItemDelClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }


    /**
     * Carries three row actions: delete, which gets the tapped view, and audio play and pause,
     * which get the holder position.
     */
    public interface OnItemDelClickListener {
        void onItemDelClick(View v, DynamicListBean.DataBean.DataBean2 item);

        void onItemAudioClick(int position, DynamicListBean.DataBean.DataBean2 item);

        void onItemPauseClick(int position, DynamicListBean.DataBean.DataBean2 item);
    }
}
