/*
 * Binds VIP privilege entries with a title, a subtitle and an icon loaded through GlideUtils.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.VipBeforeBean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class VipPrivilegeListAdapter extends BaseQuickAdapter<VipBeforeBean.DataBean.DescBean, BaseViewHolder> {


    public VipPrivilegeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VipPrivilegeListAdapter(int layoutResId, @Nullable List<VipBeforeBean.DataBean.DescBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBeforeBean.DataBean.DescBean item) {
        helper.setText(R.id.item_name, item.getTitle())
                .setText(R.id.item_des, item.getSon_title());

        // The image URL is used as given, without the Constants.URL prefix used by other adapters.
        // The empty RequestOptions applies no transform.
        GlideUtils.load(mContext,item.getImg(),(ImageView) helper.getView(R.id.iv_image),new RequestOptions());
    }

}
