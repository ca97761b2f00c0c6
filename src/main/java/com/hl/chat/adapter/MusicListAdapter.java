/*
 * Lists PlayingMusic tracks, showing the title, artist, a duration formatted by Utils.formatTime
 * and the cover image. It also makes tv_select_music a child click target so the host can react
 * when a track is picked.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.PlayMusic.PlayingMusic;
import com.hl.chat.R;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.Utils;

import java.util.List;

public class MusicListAdapter extends BaseQuickAdapter<PlayingMusic, BaseViewHolder> {

    public MusicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MusicListAdapter(int layoutResId, @Nullable List<PlayingMusic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayingMusic item) {

        // The fields are read directly rather than through getters; the chained setters all act on
        // the same row holder.
        helper.setText(R.id.tv_music_name,item.title)
                .setText(R.id.tv_singer,item.artist)
                .setText(R.id.tv_time, Utils.formatTime(item.duration))
                .addOnClickListener(R.id.tv_select_music);
        // Glide is called only when imgUrl is non-null, so a row without a URL keeps whatever
        // image iv_image already holds, including one left from a recycled row.
        if(item.imgUrl!=null){
            GlideUtils.load(mContext, item.imgUrl, (ImageView) helper.getView(R.id.iv_image), new RequestOptions());

        }

    }
}
