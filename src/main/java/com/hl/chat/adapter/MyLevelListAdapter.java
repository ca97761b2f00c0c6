/*
 * Binds each grade row, setting level, value and description as text and using the level icon,
 * loaded by Glide, as the background of the level TextView. The pending Glide target is kept as a
 * tag on that TextView. A recycled row cancels its earlier load before starting a new one, so a
 * late result for an older item cannot land on a row that now shows another item.
 */
package com.hl.chat.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.GradeListsBean;

import java.util.List;

public class MyLevelListAdapter extends BaseQuickAdapter<GradeListsBean.DataBean.ListBean, BaseViewHolder> {
    public MyLevelListAdapter(int idRes) {
        super(idRes);
    }


    public MyLevelListAdapter(int layoutResId, List<GradeListsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeListsBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_level, item.getLevel() + "")
                .setText(R.id.tv_haoqi_amount, item.getValue() + "")
                .setText(R.id.tv_des, item.getDesc());


        TextView tv_level = helper.getView(R.id.tv_level);


        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE); // 不缓存到SD卡
        // The tag is keyed by the view's own id and holds the last target. Clearing it releases
        // that request, which calls that target's onLoadCleared.
        Object previous = tv_level.getTag(R.id.tv_level);
        if (previous instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        // into() returns the target it was given, which is then stored as the tag below.
        CustomTarget<Drawable> target = Glide.with(mContext)
                .load(item.getIcon())
                .apply(options)
                .into(new CustomTarget<Drawable>() {
                    // When the load is cleared, the released drawable is removed from the
                    // background.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        tv_level.setBackground(placeholder);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The loaded drawable becomes the background, so it is drawn scaled to the
                        // TextView's bounds behind the level number.
                        tv_level.setBackground(resource);
                    }

                });
        // The tag must be stored after into(), so the next bind of this view can find and clear
        // this request.
        tv_level.setTag(R.id.tv_level, target);


    }
}
