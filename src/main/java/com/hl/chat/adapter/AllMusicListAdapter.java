/*
 * Binds one music entry per row: title, artist, duration formatted by Utils.formatTime, a fixed 添加
 * action label and cover art loaded through Glide.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.PlayMusic.PlayingMusic;
import com.hl.chat.R;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.Utils;

import java.util.List;

public class AllMusicListAdapter extends BaseQuickAdapter<PlayingMusic, BaseViewHolder> {
    public AllMusicListAdapter(int productId) {
        super(productId);
    }

    public AllMusicListAdapter(int layoutResId, List<PlayingMusic> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayingMusic item) {

        // Registering tv_select_music as a child view sends its taps to the adapter's item child
        // click listener, which decides what adding does.
        helper.setText(R.id.tv_music_name, item.title)
                .setText(R.id.tv_singer, item.artist)
                .setText(R.id.tv_time, Utils.formatTime(item.duration))
                .setText(R.id.tv_select_music, "添加")
                .addOnClickListener(R.id.tv_select_music);
        // When imgUrl is null, no load is started for this row's cover image.
        if (item.imgUrl != null) {

            GlideUtils.load(mContext, item.imgUrl, (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        }

    }
}
