/*
 * Binds a feed of dynamic posts into RecyclerView rows built from item_find_dynamic.
 * onBindViewHolder picks a video thumbnail, a voice bar or an image grid from the post type and
 * fills in author, level, VIP, like and counter views. VideoHolder turns taps into numeric action
 * codes for the child-click listener, or into whole-item clicks, using the position saved at bind
 * time. Both listeners must be set before the RecyclerView creates its first holders, because the
 * holder constructor only registers click handlers for listeners that are already present.
 */
package com.hl.chat.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.beanv2.DynamicListBean;
import com.hl.chat.interfaces.OnItemChildClickListener;
import com.hl.chat.interfaces.OnItemClickListener;
import com.hl.chat.liteav.ui.utils.Utils;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.ExpandableTextView;
import com.hl.chat.view.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder> {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so addData's addAll also changes the caller's list,
     * and getItemCount always reflects that same list.
     */
    private List<DynamicListBean.DataBean.DataBean2> videos;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Public, and read on each image tap rather than captured at bind time, so swapping it later
     * takes effect on rows that are already bound.
     */
    public NineGridTestLayout.OnImageClickListener onImageClickListener;

    /**
     * The context is used for Glide loads, resources, SPUtils and for starting the user-center
     * activities from a head tap.
     */
    public VideoRecyclerViewAdapter(Context context, List<DynamicListBean.DataBean.DataBean2> videos) {
        this.mContext = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_dynamic, parent, false);
        return new VideoHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int mPosition) {

        // mPosition is the adapter position at bind time; it is stored into the holder at the end
        // of this method for click callbacks.
        DynamicListBean.DataBean.DataBean2 data = videos.get(mPosition);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();


        //圆形头像
        if (AppUtils.getFormatName(data.getAvatar()).equals("gif")) {
            // GIF avatars go through asGif so they animate; both paths apply the circle crop and
            // show gray1 on a load error.
            Glide.with(mContext).asGif().load(data.getAvatar()).error(R.color.gray1).apply(requestOptions).into(holder.mHead);
        } else {
            Glide.with(mContext).load(data.getAvatar()).error(R.color.gray1).apply(requestOptions).into(holder.mHead);
        }

        holder.mName.setText(data.getNick());

        // Appending an empty string turns the numeric counters into text, so setText uses the
        // CharSequence overload and not the resource-id overload.
        holder.mZanNum.setText(data.getDynamic().getFabulous() + "");

        holder.mCommentNum.setText(data.getDynamic().getComment_number() + "");

        holder.mLiuLanNum.setText("浏览" + data.getDynamic().getBrowse());

        // The text is measured against the screen width less 40 dp. It collapses after 6 lines
        // with no animation, and both suffix colors are white.
        holder.expandableTextView.initWidth(DensityUtil.getWith() - DensityUtil.dp2px(mContext, 40));
        holder.expandableTextView.setMaxLines(6);
        holder.expandableTextView.setHasAnimation(false);
        holder.expandableTextView.setCloseInNewLine(false);
        holder.expandableTextView.setOpenSuffixColor(mContext.getResources().getColor(R.color.white));
        holder.expandableTextView.setCloseSuffixColor(mContext.getResources().getColor(R.color.white));


        holder.tv_level.setText("" + data.getLevel().getLevel());
        // The level icon is loaded into a custom target so it becomes the background of the level
        // text, not an ImageView source; nothing is reset when the load is cleared.
        Glide.with(mContext).load(data.getLevel().getIcon()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                holder.tv_level.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        // Every VIP-related view is set in both branches, so a recycled row never keeps the
        // previous post's VIP ring, badge or name color.
        if(data.getIs_vip() == 1){
            holder.mHead.setBackgroundResource(R.drawable.bg_shape_20);
            holder.iv_vip_is.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.vip_color));
        }else{
            holder.mHead.setBackground(null);
            holder.iv_vip_is.setVisibility(View.GONE);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Type 3 is video, 2 is voice and 1 is images; each branch shows its own container and
        // hides the other two.
        if (data.getDynamic().getType() == 3) {
            //显示视频
            holder.mPlayerContainer.setVisibility(View.VISIBLE);
            holder.nineGridTestLayout.setVisibility(View.GONE);
            holder.ll_voice.setVisibility(View.GONE);
            // frame(0) makes Glide decode the first frame of the video at the body URL as a
            // center-cropped thumbnail.
            Glide.with(holder.mThumb.getContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(0)
                                    .centerCrop())
                    .load(String.valueOf(data.getDynamic().getBody()))
                    .into(holder.mThumb);
        } else if (data.getDynamic().getType() == 2) {
            //声音
            holder.mPlayerContainer.setVisibility(View.GONE);
            holder.nineGridTestLayout.setVisibility(View.GONE);
            holder.ll_voice.setVisibility(View.VISIBLE);
            // Playback state lives on the bean (current length, playing flag, progress), so
            // rebinding a recycled row restores the voice bar from the data.
            holder.tv_bgm_start_time.setText(Utils.formattedTime(data.getDynamic().getCurrentLength()));
            holder.tv_bgm_end_time.setText(Utils.formattedTime(data.getDynamic().getLength()));
            if (data.getDynamic().isPlay()) {
                holder.iv_play.setVisibility(View.GONE);
                holder.iv_pause.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.VISIBLE);
                holder.iv_pause.setVisibility(View.GONE);
            }
            holder.progress_01.setProgress(data.getDynamic().getCurrentProgress());
        } else if (data.getDynamic().getType() == 1) {

            //显示图片
            holder.mPlayerContainer.setVisibility(View.GONE);
            holder.ll_voice.setVisibility(View.GONE);
            holder.nineGridTestLayout.setVisibility(View.VISIBLE);
            // The grid's tap is forwarded through the adapter field at tap time; with no adapter
            // listener set the tap is ignored.
            holder.nineGridTestLayout.setOnImageClickListener((position, url, urls) -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, url, urls);
                }
            });
            // For image posts the body is expected to be a list of URL strings; the unchecked cast
            // is what the grid receives.
            Object object = data.getDynamic().getBody();
            List<String> urls = (List) object;
            holder.nineGridTestLayout.setIsShowAll(true);
            holder.nineGridTestLayout.setUrlList(urls);
        }
        // Sex 1 and 2 choose the male or female age badge; any other value passes 0, which clears
        // the background.
        if (data.getSex() == 1) {
            holder.mAge.setBackgroundResource(R.drawable.ic_man_age);
        } else if (data.getSex() == 2) {
            holder.mAge.setBackgroundResource(R.drawable.ic_woman_age);
        } else {
            holder.mAge.setBackgroundResource(0);
        }
        holder.mAge.setText(data.getAge() + "");
        // An empty or null content is replaced with "", so a recycled row never shows the previous
        // post's text.
        if (!TextUtils.isEmpty(data.getDynamic().getContent())) {
            holder.expandableTextView.setOriginalText(data.getDynamic().getContent());
        } else {
            holder.expandableTextView.setOriginalText("");
        }

        // When created_at is null the time view keeps whatever text it had before.
        if (data.getDynamic().getCreated_at() != null) {
            holder.mTime.setText(data.getDynamic().getCreated_at());
        }

        holder.mHead.setOnClickListener((v) -> {
            // The uid stored in SPUtils is compared with the post's uid as strings: a match opens
            // the user's own center, anything else opens the friend center. Both pass the uid as a
            // string extra.
            if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(data.getUid()))) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", data.getUid() + ""));
            } else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", data.getUid() + ""));
            }
        });

        // is_zan of 1 shows the filled like icon and pink count; any other value shows the gray
        // icon and gray count.
        if (data.getDynamic().getIs_zan() == 1) {
            holder.iv_dz.setImageResource(R.drawable.ic_zan);
            holder.mZanNum.setTextColor(Color.parseColor("#FB2471"));
        } else {
            holder.iv_dz.setImageResource(R.drawable.ic_zan_gray);
            holder.mZanNum.setTextColor(Color.parseColor("#A6A3B0"));
        }

        holder.tv_browse.setText(data.getDynamic().getBrowse() + "");

        // Saved so that onClick reports the position this row was last bound to.
        holder.mPosition = mPosition;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void addData(List<DynamicListBean.DataBean.DataBean2> list) {
        videos.addAll(list);
        // The start index is computed after addAll. For example, 20 existing rows plus 10 new
        // gives videos.size() 30, so the range is inserted at 20 with a count of 10.
        notifyItemRangeInserted(videos.size() - list.size(), list.size());
        compatibilityDataSizeChanged(list.size());
    }

    /**
     * A full refresh happens only when the appended count equals the total size, meaning the list
     * was empty before. Adding 10 to an empty list gives 10 == 10, so it refreshes; adding 10 to 5
     * gives 15, so it does not.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = videos == null ? 0 : videos.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * Inner (non-static) class, so it reads the adapter's listener fields directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mName, mZanNum, mCommentNum, mLiuLanNum, mTime, mAge, tv_browse;
        public ImageView mHead, iv_dz, isVip, iv_vip_is;
        public LinearLayout ll_zan, ll_comment;
        private LinearLayout ll_voice;
        public FrameLayout mPlayerContainer;
        private ImageView iv_play, iv_pause;
        public PrepareView mPrepareView;
        public ImageView mThumb, pause_play;
        public int mPosition;
        private NineGridTestLayout nineGridTestLayout;
        public TextView tv_bgm_start_time, tv_bgm_end_time, tv_level;
        public ProgressBar progress_01;
        public ExpandableTextView expandableTextView;

        VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            ll_voice = itemView.findViewById(R.id.ll_voice);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_pause = itemView.findViewById(R.id.iv_pause);
            mName = itemView.findViewById(R.id.tv_name);
            mZanNum = itemView.findViewById(R.id.tv_zan);
            isVip = itemView.findViewById(R.id.iv_vip);
            iv_vip_is = itemView.findViewById(R.id.iv_vip_is);
            iv_dz = itemView.findViewById(R.id.iv_dz);
            mCommentNum = itemView.findViewById(R.id.tv_comment);
            mLiuLanNum = itemView.findViewById(R.id.tv_liulan_num);
            mHead = itemView.findViewById(R.id.iv_image);
            nineGridTestLayout = itemView.findViewById(R.id.nine_grid);
            mPrepareView = itemView.findViewById(R.id.prepare_view);
            mThumb = mPrepareView.findViewById(R.id.thumb);
            pause_play = mPrepareView.findViewById(R.id.pause_play);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            ll_comment = itemView.findViewById(R.id.ll_pinglun);
            mTime = itemView.findViewById(R.id.tv_time);
            mAge = itemView.findViewById(R.id.tv_age);
            tv_bgm_end_time = itemView.findViewById(R.id.tv_bgm_end_time);
            tv_bgm_start_time = itemView.findViewById(R.id.tv_bgm_start_time);
            progress_01 = itemView.findViewById(R.id.progress_01);
            tv_browse = itemView.findViewById(R.id.tv_browse);
            expandableTextView = itemView.findViewById(R.id.tv_des);
            tv_level = itemView.findViewById(R.id.tv_level);
            // Registration is checked once, at construction, so a listener set after holders exist
            // never gets these click handlers on those rows.
            if (mOnItemChildClickListener != null) {
                mPlayerContainer.setOnClickListener(this);
                ll_zan.setOnClickListener(this);
                ll_comment.setOnClickListener(this);
                iv_play.setOnClickListener(this);
                iv_pause.setOnClickListener(this);
            }

            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            // The holder is attached as the item view's tag so code that only has the view can get
            // its holder back.
            itemView.setTag(this);
        }

        /**
         * Action codes sent to the child listener are 1 for the player area, 2 for like, 3 for
         * comment, 4 for play, 6 for pause and 5 for pause_play. Any other view, including the
         * item itself, goes to the item-click listener.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.player_container) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition, 1);
                }


            } else if (v.getId() == R.id.ll_zan) {

                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition, 2);
                }
            } else if (v.getId() == R.id.ll_pinglun) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition, 3);
                }
            } else if (v.getId() == R.id.iv_play) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition, 4);
                }
            } else if (v.getId() == R.id.iv_pause) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition, 6);
                }
            } else if (v.getId() == R.id.pause_play) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition, 5);
                }
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mPosition);
                }
            }
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * 列表每一项的监听者
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 列表item中图片的监听者
     *
     * @param listener
     */
    public void setOnImageClickListener(NineGridTestLayout.OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    /**
     * Copies the elements of an ArrayList into a new list; any other input, including null,
     * returns null.
     */
    public List<Object> objToList(Object obj) {
        List<Object> stringList = new ArrayList<>();
        if (obj instanceof ArrayList<?>) {
            for (Object o : (List<?>) obj) {
                stringList.add(o);
            }
            return stringList;
        }
        return null;
    }
}
