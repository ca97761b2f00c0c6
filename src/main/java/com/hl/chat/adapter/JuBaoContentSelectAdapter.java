/*
 * Renders report reasons as selectable chips. Each row shows the item's title, and the item's
 * isSelect flag picks either the highlighted look (shape_theme_seven background with white text)
 * or the plain one (shape_theme_four with the normal text colour).
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.ReportTypeBean;

import java.util.List;

public class JuBaoContentSelectAdapter extends BaseQuickAdapter<ReportTypeBean.DataBean, BaseViewHolder> {

    public JuBaoContentSelectAdapter(int layoutResId, @Nullable List<ReportTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean.DataBean item) {

        helper.setText(R.id.item_name, item.getTitle());
        TextView textView = (TextView) helper.getView(R.id.item_name);
        // Both branches set the background and the colour because recycled rows keep whatever the
        // last bound item applied; without the else branch an unselected item could show as
        // selected.
        if(item.isSelect()){
            textView.setBackgroundResource(R.drawable.shape_theme_seven);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            textView.setBackgroundResource(R.drawable.shape_theme_four);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

    }

}
