/*
 * Binds each card in a list of posts between a sender and a receiver. A card shows both users'
 * names, ages, VIP styling and sex badges, a grid of gift images, a like count, a nested comment
 * list and a horizontal row of liker avatars. A card whose optimum flag is 1 gets highlighted
 * colours and a countdown. One timer field is shared by the whole adapter, so only the most
 * recently bound optimum card counts down. Its deadline is kept per item in a map, so a rebind
 * resumes the countdown rather than restarting it. Taps on the like and comment areas go to the
 * adapter's child-click listener.
 */
package com.hl.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.BiaoBaiDetailsActivity;
import com.hl.chat.beanv2.BiaoBaiListBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.view.nineView.NineGridImageView;
import com.hl.chat.view.nineView.NineGridImageViewAdapter;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiaobaiListAdapter extends BaseQuickAdapter<BiaoBaiListBean.DataBean.DataBean2, BaseViewHolder> {

    private List<String> mList = new ArrayList<>();
    private boolean mIsShowOnlyThree = true;
    /**
     * Threshold for the inline comment list. With more comments than this, only this many are
     * shown and the "see all" row appears.
     */
    private int count = 3;

    public BiaobaiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BiaobaiListAdapter(int layoutResId, @Nullable List<BiaoBaiListBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    /**
     * Only one countdown exists at a time. Binding a second optimum card cancels the first card's
     * timer.
     */
    private CountDownTimer timer;
    /**
     * The holder whose tv_time the current timer writes to. It lets a rebind tell whether it is
     * recycling that same view.
     */
    private BaseViewHolder mTimerHolder;
    /**
     * Absolute deadlines on the elapsedRealtime clock, keyed by item object. Scrolling a card out
     * of view and back does not reset its countdown.
     */
    private final Map<BiaoBaiListBean.DataBean.DataBean2, Long> mDeadlines = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, BiaoBaiListBean.DataBean.DataBean2 item) {
        // tv_des is set to the plain content here and may be overwritten below with a prefix that
        // depends on the receiver's sex.
        helper.setText(R.id.tv_name, item.getSend_user().getName())
                .setText(R.id.tv_age, "" + item.getSend_user().getAge())
                .setText(R.id.tv_des, item.getContent())
                .setText(R.id.tv_money, item.getPrice() + "金币")
                .setText(R.id.tv_age_other, "" + item.getReceive_user().getAge())
                .setText(R.id.tv_name_other, item.getReceive_user().getName())
                .setText(R.id.tv_zan, "" + item.getFabulous())
                .setText(R.id.tv_comment, "" + item.getComment_number())
                .setText(R.id.tv_zhufu_num, "等" + item.getFabulous() + "人祝福")

                .addOnClickListener(R.id.ll_zan)
                .addOnClickListener(R.id.ll_pinglun);

        ImageView iv_vip_is = (ImageView) helper.getView(R.id.iv_vip_is);
        ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
        ImageView iv_vip_is_other = (ImageView) helper.getView(R.id.iv_vip_is_other);
        ImageView iv_image_other = (ImageView) helper.getView(R.id.iv_image_other);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_name_other = helper.getView(R.id.tv_name_other);
        // Each branch sets both visibility and colour, so a recycled view never keeps the previous
        // item's VIP look.
        if (item.getSend_user().getIs_vip() == 1) {
            iv_vip_is.setVisibility(View.VISIBLE);
            iv_image.setBackgroundResource(R.drawable.bg_shape_20);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.vip_color));
        }else {
            iv_vip_is.setVisibility(View.GONE);
            iv_image.setBackground(null);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        if (item.getReceive_user().getIs_vip() == 1) {
            iv_vip_is_other.setVisibility(View.VISIBLE);
            iv_image_other.setBackgroundResource(R.drawable.bg_shape_20);
            tv_name_other.setTextColor(mContext.getResources().getColor(R.color.vip_color));
        }else {
            iv_vip_is_other.setVisibility(View.GONE);
            iv_image_other.setBackground(null);
            tv_name_other.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        if (item.getIs_optimum() == 1) {
            helper.setVisible(R.id.tv_zujia, true);
        } else {
            helper.setVisible(R.id.tv_zujia, false);
        }


        NineGridImageView rl_gift = (NineGridImageView) helper.getView(R.id.rl_gift);
        NineGridImageViewAdapter<String> one = new NineGridImageViewAdapter<String>() {

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                GlideUtils.load(BiaobaiListAdapter.this.mContext, s, imageView, new RequestOptions());
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };
        // Gathers one image URL per gift. With a null or empty gift list, the grid is hidden
        // rather than left showing the old row's images.
        List<String> mList = new ArrayList<>();
        if (item.getGift_lst() != null && item.getGift_lst().size() > 0) {
            for (int i = 0; i < item.getGift_lst().size(); i++) {
                mList.add(item.getGift_lst().get(i).getImage());
            }
            rl_gift.setVisibility(View.VISIBLE);
            rl_gift.setAdapter(one);
            rl_gift.setImagesData(mList);
        } else {
            rl_gift.setVisibility(View.GONE);
        }


        TextView tv_age = (TextView) helper.getView(R.id.tv_age);
        TextView tv_age_other = (TextView) helper.getView(R.id.tv_age_other);
        //徽章：男：ic_man_age  女：ic_woman_age
        if (item.getSend_user().getSex() == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_man_age);
        } else if (item.getSend_user().getSex() == 2) {
            tv_age.setBackgroundResource(R.drawable.ic_woman_age);
        } else {
            tv_age.setBackgroundResource(0);
        }
        //判断对方的性别
        if (item.getReceive_user().getSex() == 1) {
            helper.setText(R.id.tv_des, "并对他说：" + item.getContent());
            tv_age_other.setBackgroundResource(R.drawable.ic_man_age);
        } else if (item.getReceive_user().getSex() == 2) {
            helper.setText(R.id.tv_des, "并对她说：" + item.getContent());
            tv_age_other.setBackgroundResource(R.drawable.ic_woman_age);
        } else {
            tv_age_other.setBackgroundResource(0);
        }
        CardView card = helper.getView(R.id.card);
        LinearLayout ll_zuijia = helper.getView(R.id.ll_zuijia);
        TextView tv_money = helper.getView(R.id.tv_money);
        RecyclerView rl_head = helper.getView(R.id.rl_head);
        RecyclerView rl_comment_list = helper.getView(R.id.rl_comment_list);
        RelativeLayout ll_open = helper.getView(R.id.ll_open);
        TextView tv_comment_list = helper.getView(R.id.tv_comment_list);
        ImageView iv_jiantou = helper.getView(R.id.iv_jiantou);
        ImageView iv_first_bg = helper.getView(R.id.iv_first_bg);
        ImageView iv_xin = helper.getView(R.id.iv_xin);

        if (item.getIs_optimum() == 1) {
            iv_first_bg.setVisibility(View.VISIBLE);
            iv_xin.setVisibility(View.VISIBLE);

            card.setCardBackgroundColor(mContext.getResources().getColor(R.color.main_color10));
            ll_zuijia.setVisibility(View.VISIBLE);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.main_color11));//金币填充颜色

            // Stops any countdown bound earlier, whatever card it belonged to, before a new one is
            // made for this card.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // end_at is taken as seconds remaining when the card is first bound; later binds
            // continue from that deadline. The timer ticks once a second.
            Long deadline = mDeadlines.get(item);
            if (deadline == null) {
                // Example: end_at 90 at first bind gives a deadline of now + 90000 ms. A rebind 30
                // s later starts a 60000 ms timer.
                deadline = SystemClock.elapsedRealtime() + item.getEnd_at() * 1000L;
                mDeadlines.put(item, deadline);
            }
            mTimerHolder = helper;
            // Math.max clamps an already passed deadline to 0, so the timer finishes at once
            // instead of getting a negative length.
            timer = new CountDownTimer(Math.max(0, deadline - SystemClock.elapsedRealtime()), 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Stops ticking once the hosting Activity is finishing, so the callback does
                    // not keep updating views of a closing screen.
                    if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                        cancel();
                        return;
                    }
                    // Milliseconds become whole seconds for the formatter. For example, 61500 ms
                    // gives 61.
                    int delayTime = (int) millisUntilFinished / 1000;
                    String time = DateTimeUtil.getTime(delayTime);
                    Log.d("============",time);
                    helper.setText(R.id.tv_time, time);
                }

                @Override
                public void onFinish() {

                }
            };
            timer.start();
        } else {
            // Cancels only when this recycled holder is the one the timer writes to. That stops a
            // non-optimum row from showing another card's countdown, and leaves a timer running in
            // a different row untouched.
            if (timer != null && mTimerHolder == helper) {
                timer.cancel();
                timer = null;
            }
            ll_zuijia.setVisibility(View.GONE);
            iv_first_bg.setVisibility(View.GONE);
            iv_xin.setVisibility(View.GONE);
            card.setCardBackgroundColor(mContext.getResources().getColor(R.color.main_color2));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.yellow));//金币填充颜色
        }

        // A fresh inner adapter is made on every bind, so the nested list always reflects this
        // item's comment_part.
        BiaobaiCommentListAdapter adapter = new BiaobaiCommentListAdapter(R.layout.item_biaobai_comment_list, item.getComment_part());
        rl_comment_list.setLayoutManager(new LinearLayoutManager(mContext));
        rl_comment_list.setAdapter(adapter);

        // Example: 5 comments with count 3 shows the open row with the total of 5, and limits the
        // inline list to 3 entries.
        if (item.getComment_number() > count) {
            ll_open.setVisibility(View.VISIBLE);
            adapter.setShowOnlyCount(true, count);
            tv_comment_list.setText("查看全部" + item.getComment_number() + "条评论");
        } else {
            ll_open.setVisibility(View.GONE);
        }
        ll_open.setOnClickListener(view -> {
            // Checked again at tap time against the item captured by this bind. The details screen
            // only opens when there are more comments than the threshold.
            if (item.getComment_number() > count) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + item.getId());
                bundle.putString("uid", "" + item.getUid());
                // The whole item goes into the Bundle as a Serializable, so the bean type must
                // stay Serializable for this to work.
                bundle.putSerializable("bean", item);
                mContext.startActivity(new Intent(mContext, BiaoBaiDetailsActivity.class).putExtras(bundle));
            }
        });



        BiaobaiheadListAdapter adapterTwo = new BiaobaiheadListAdapter(R.layout.item_biaobai_head_list, item.getLike_part());
        // Liker avatars scroll horizontally. Their overlap comes from the negative margins set in
        // the head adapter.
        rl_head.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        rl_head.setAdapter(adapterTwo);
        GlideUtils.load(mContext, item.getSend_user().getAvatar(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        GlideUtils.load(mContext, item.getReceive_user().getAvatar(), (ImageView) helper.getView(R.id.iv_image_other), new RequestOptions());
    }
}
