/*
 * Binds selectable voice-tone options as text chips. A selected chip's background depends on the
 * stored "sex" preference, and its text turns white.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.YinseDataResult;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class YinseSelectAdapter extends BaseQuickAdapter<YinseDataResult, BaseViewHolder> {


    private String sex = "男";

    public YinseSelectAdapter(int layoutResId, @Nullable List<YinseDataResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YinseDataResult item) {
        helper.setText(R.id.item_name, item.getName());
        TextView view = helper.getView(R.id.item_name);
        if (item.isSelect()) {
            // Only a stored value of "1" picks the man background. Any other value, including the
            // "" default when unset, picks the woman background.
            if (SPUtils.get(mContext, "sex", "").equals("1")) {
                view.setBackgroundResource(R.drawable.ic_man_yinse_bg);
            } else {
                view.setBackgroundResource(R.drawable.ic_woman_yinse_bg);
            }
            view.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // The unselected state resets both background and text color, so a recycled selected
            // view does not keep its look.
            view.setBackgroundResource(R.drawable.shape_theme_four);
            view.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }

}
