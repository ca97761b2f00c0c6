/*
 * Binds a list of plain strings into rows of the given layout, writing each string into that
 * layout's item_name text view.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;

import java.util.List;

public class DateSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts with no rows; the strings are supplied later through the base adapter's data methods.
     */
    public DateSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public DateSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_name, item);

        TextView textView = helper.getView(R.id.item_name);
    }


}
