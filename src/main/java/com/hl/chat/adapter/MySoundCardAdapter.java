/*
 * Binds each sound-card entry to a row with a seek bar, a name, a formatted duration and a
 * play/pause button pair. Play and pause taps go to the one listener set through
 * setOnItemClickListener. The row shows playback state only through the item's own fields, its
 * current progress and isPlay. To move the seek bar or swap the buttons, the caller updates those
 * fields and has the row rebound.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MySoundCardResult;
import com.hl.chat.utils.DateUtils;

import java.util.List;

public class MySoundCardAdapter extends BaseQuickAdapter<MySoundCardResult.DataDTO, BaseViewHolder> {

    public MySoundCardAdapter(List<MySoundCardResult.DataDTO> data) {
        // Every instance inflates this one fixed row layout; only the data list differs.
        super(R.layout.item_my_sound_card, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySoundCardResult.DataDTO dataDTO) {
        SeekBar seekBar = baseViewHolder.getView(R.id.seekBar);
        ImageView ivPlay = baseViewHolder.getView(R.id.iv_play);
        ImageView ivPause = baseViewHolder.getView(R.id.iv_pause);
        // Progress is read from the item, so a recycled row shows this item's stored position and
        // not the one left by the previous item.
        seekBar.setProgress(dataDTO.getCurrentProgress());
        baseViewHolder.setText(R.id.item_name, "语音卡片 " + dataDTO.getId());
        // The duration is multiplied by 1000 in long arithmetic before DateUtils formats it, so 75
        // becomes 75000L and large values cannot overflow int.
        baseViewHolder.setText(R.id.item_time, DateUtils.getFormatHMS(dataDTO.getDuration() * 1000L));
        // Tag 1 marks a play tap. The position is read with getLayoutPosition when the tap
        // happens, not when the row is bound, so it stays current after rows shift. With no
        // listener set, the tap does nothing.
        baseViewHolder.getView(R.id.iv_play).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemChildClick(baseViewHolder.getLayoutPosition(), dataDTO.getUrl(), 1);
            }
        });
        // Same callback with tag 2 for a pause tap.
        baseViewHolder.getView(R.id.iv_pause).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemChildClick(baseViewHolder.getLayoutPosition(), dataDTO.getUrl(), 2);
            }
        });
        // Both branches set both views, so exactly one button is visible and a recycled row never
        // keeps the previous item's state.
        if (dataDTO.isPlay()) {
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
        }
    }

    private OnItemClickListener mOnItemClickListener;
    private com.hl.chat.interfaces.OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(com.hl.chat.interfaces.OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row position, the item's url, and 1 for play or 2 for pause.
     */
    public interface OnItemClickListener {
        void onItemChildClick(int position, String url, int taig);
    }

}
