/*
 * Binds a city name, coloured with the theme colour when the item is checked and black1 otherwise.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.SortItem;

import java.util.List;

public class CitySelectAdapter extends BaseQuickAdapter<SortItem, BaseViewHolder> {

    public CitySelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CitySelectAdapter(int layoutResId, List<SortItem> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortItem item) {
        helper.setText(R.id.item_name, item.getName());
        TextView tv = helper.getView(R.id.item_name);
        // Both states set a colour, so a recycled view never keeps the previous row's selection
        // colour.
        tv.setTextColor(item.isCheck() ? mContext.getResources().getColor(R.color.theme) : mContext.getResources().getColor(R.color.black1));
    }
}
