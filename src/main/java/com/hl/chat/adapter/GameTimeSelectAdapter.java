/*
 * Shows selectable time slots as text chips. A PeiwanTimeData whose isSelect is true is drawn on
 * ic_peiwan_time_bg with white text, and any other is drawn on shape_theme_four with the normal
 * text color.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.PeiwanTimeData;

import java.util.List;

public class GameTimeSelectAdapter extends BaseQuickAdapter<PeiwanTimeData, BaseViewHolder> {

    public GameTimeSelectAdapter(int layoutResId, List<PeiwanTimeData> data) {
        super(layoutResId, data);
    }

    private String sex = "男";


    @Override
    protected void convert(BaseViewHolder helper, PeiwanTimeData item) {

        TextView textView = helper.getView(R.id.item_name);
        textView.setText(item.getName());
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // previous slot's selected look.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.ic_peiwan_time_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.shape_theme_four);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

    }
}
