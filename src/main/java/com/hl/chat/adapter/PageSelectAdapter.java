/*
 * Binds one page-number cell: getNum goes into the name view, and the checked page gets the
 * pressed background color.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.PageData;

import java.util.List;

public class PageSelectAdapter extends BaseQuickAdapter<PageData, BaseViewHolder> {

    public PageSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PageSelectAdapter(int layoutResId, List<PageData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageData item) {
        helper.setText(R.id.name, item.getNum());
        TextView textView=helper.getView(R.id.name);
        // Both colors are set so a recycled cell drops a previous highlight. The adapter never
        // changes isCheck, so the caller must update the PageData items and refresh the adapter to
        // move the highlight.
        if (item.isCheck()){
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.text_color3_pres));
        }else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.text_color3));
        }
    }
}
