/*
 * Binds a room background item by loading getImage_url into iv_image through GlideUtils.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.RoomBgListBean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class RoomBgListAdapterOne extends BaseQuickAdapter<RoomBgListBean.DataBean, BaseViewHolder> {
    /**
     * Set by the constructor that takes a list; the single-argument constructor leaves it at 0.
     */
    private int dimen;
    public RoomBgListAdapterOne(int layoutResId) {
        super(layoutResId);
    }

    public RoomBgListAdapterOne(int layoutResId, List<RoomBgListBean.DataBean> data,int dimen) {
        super(layoutResId, data);
        this.dimen=dimen;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBgListBean.DataBean item) {
        ImageView view=helper.getView(R.id.iv_image);
        // A fresh RequestOptions is built on every bind and carries no options of its own.
        GlideUtils.load(mContext, item.getImage_url(), view, new RequestOptions());
    }
}
