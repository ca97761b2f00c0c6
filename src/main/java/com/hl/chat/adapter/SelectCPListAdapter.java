/*
 * Lists CP candidates with the partner's name and avatar taken from getRight(), the intimacy value
 * after "亲密值: ", and a toggle button styled by is_cp. The button is a child click, so the list
 * owner decides what a tap does.
 */
package com.hl.chat.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.ListCpBean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class SelectCPListAdapter extends BaseQuickAdapter<ListCpBean.DataBean.ListBean, BaseViewHolder> {

    public SelectCPListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectCPListAdapter(int layoutResId, List<ListCpBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListCpBean.DataBean.ListBean item) {
        helper.setText(R.id.item_name, item.getRight().getName())
                .setText(R.id.item_qinmin, "亲密值: " + item.getIntimacy())
                .addOnClickListener(R.id.item_select);

        // is_cp 1 shows "取消CP" with #418FFF text. Any other value, e.g. 0, shows "选择CP" in white.
        // Both branches set background, colour and text, so a reused row never keeps the other
        // state.
        if (item.getIs_cp() == 1) {
            helper.setBackgroundRes(R.id.item_select, R.drawable.bg_cancel_cp);
            helper.setTextColor(R.id.item_select, Color.parseColor("#418FFF"));
            helper.setText(R.id.item_select, "取消CP");
        } else {
            helper.setBackgroundRes(R.id.item_select, R.drawable.bg_select_cp);
            helper.setTextColor(R.id.item_select, Color.parseColor("#FFFFFF"));
            helper.setText(R.id.item_select, "选择CP");
        }

        GlideUtils.load(mContext, item.getRight().getAvatar(), (ImageView) (helper.getView(R.id.iv_head)), new RequestOptions());
    }
}
