/*
 * Binds each blacklist row with the user's nickname, the text from getAt and a circular avatar.
 * Taps on the tv_qxlh view are reported through BaseQuickAdapter's child-click callback.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.HmdBean;

import java.util.List;

/**
 * 黑名单
 */
public class HmdListAdapter extends BaseQuickAdapter<HmdBean.DataBean, BaseViewHolder> {

    public HmdListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HmdListAdapter(int layoutResId, List<HmdBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HmdBean.DataBean item) {
        helper.setText(R.id.item_name, item.getNick())
                .setText(R.id.item_des, item.getAt())
                .addOnClickListener(R.id.tv_qxlh);

        ImageView imageView = helper.getView(R.id.iv_head);
        View view = helper.getView(R.id.view_line);

        // Hides the divider only under the last row; the else branch restores it on recycled views
        // that were last shown at the end.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Crops the avatar to a circle and shows the gray1 color when loading fails.
        RequestOptions options = RequestOptions.circleCropTransform();
        ((RequestBuilder) Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.color.gray1))
                .apply(options)
                .into(imageView);

    }
}
