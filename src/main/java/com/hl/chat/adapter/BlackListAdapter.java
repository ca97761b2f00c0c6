/*
 * Binds a blocked-user row. It shows the remark if there is one, otherwise the friend's name, then
 * the time added and the avatar. Taps on the cancel control go to the adapter's child-click
 * listener.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.BlackListResult;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListResult, BaseViewHolder> {

    public BlackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BlackListAdapter(int layoutResId, @Nullable List<BlackListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListResult item) {
        helper.addOnClickListener(R.id.item_cancel);

        // Only an empty remark falls back to the friend's name. Any non-empty remark replaces the
        // name.
        if (item.getRemarks().equals("")) {
            helper.setText(R.id.item_name, item.getFriend_info().getName());
        } else {
            helper.setText(R.id.item_name, item.getRemarks());
        }
        helper.setText(R.id.item_time, item.getPut_in_time());
        GlideUtils.load(mContext, item.getFriend_info().getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());

    }
}
