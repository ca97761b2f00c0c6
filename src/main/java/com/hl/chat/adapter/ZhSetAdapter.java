/*
 * Binds each call title as a numbered row and passes clicks on the two row icons to the adapter's
 * child-click listener.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.GetCallTitlesBean;

import java.util.List;

public class ZhSetAdapter extends BaseQuickAdapter<GetCallTitlesBean.DataBean, BaseViewHolder> {


    public ZhSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ZhSetAdapter(int layoutResId, @Nullable List<GetCallTitlesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCallTitlesBean.DataBean item) {
        TextView editText = helper.getView(R.id.edit_title);
        // The number shown is the 1-based layout position, so rows renumber when items move or are
        // removed. For example, the first row shows "1".
        helper.setText(R.id.edit_title, item.getBody())
                .setText(R.id.tv_sx, (helper.getLayoutPosition() + 1) + "")
                .addOnClickListener(R.id.iv_zh_bj)
                .addOnClickListener(R.id.iv_zh_sc);


    }

}
