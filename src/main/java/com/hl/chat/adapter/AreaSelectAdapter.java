/*
 * Lists regions by name and colours the text by selection: the theme colour when isCheck() is
 * true, black1 otherwise.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.RegionListResult;

import java.util.List;

public class AreaSelectAdapter extends BaseQuickAdapter<RegionListResult, BaseViewHolder> {
    public AreaSelectAdapter(int productId) {
        super(productId);
    }

    public AreaSelectAdapter(int layoutResId, List<RegionListResult> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionListResult item) {

        helper.setText(R.id.item_name, item.getName());
        TextView textView = (TextView) helper.getView(R.id.item_name);

        // The colour is set in both states on each bind, so recycled rows never carry another
        // row's highlight.
        textView.setTextColor(item.isCheck() ? mContext.getResources().getColor(R.color.theme) : mContext.getResources().getColor(R.color.black1));
    }
}
