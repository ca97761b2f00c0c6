/*
 * Lists local Music entries, showing each track's title and artist in its row.
 */
package com.hl.chat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.PlayMusic.Music;
import com.hl.chat.R;

import java.util.List;

public class LocalMusicListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public LocalMusicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LocalMusicListAdapter(int layoutResId, @Nullable List<Music> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {

        // addOnClickListener registers tv_select_music as a child click target, so a tap on it
        // reaches the adapter's child-click listener along with the row position instead of the
        // item click listener.
        helper.setText(R.id.tv_music_name,item.getTitle())
                .setText(R.id.tv_singer,item.getArtist())
                .addOnClickListener(R.id.tv_select_music);

    }
}
