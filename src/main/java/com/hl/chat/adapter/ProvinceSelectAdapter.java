/*
 * Binds a province list row, showing the SortItem name in the theme color when isCheck is true and
 * in black1 otherwise.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.SortItem;

import java.util.List;

public class ProvinceSelectAdapter extends BaseQuickAdapter<SortItem, BaseViewHolder> {

    public ProvinceSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProvinceSelectAdapter(int layoutResId, List<SortItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortItem item) {
        helper.setText(R.id.item_name,item.getName());
        TextView textView=helper.getView(R.id.item_name);
        // Both colors are set so a recycled row does not keep a previous selection color. The flag
        // must be changed on the data and the row rebound for the color to change.
        if (item.isCheck()){
            textView.setTextColor(mContext.getResources().getColor(R.color.theme));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black1));
        }

    }
}
