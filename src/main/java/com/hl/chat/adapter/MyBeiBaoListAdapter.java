/*
 * Lays out a backpack grid of gifts. Each cell shows the gift's name joined to its amount with
 * "X", loads the gift image through GlideUtils, and sets the rl container's height from the width
 * given by DensityUtil.getWith(). The cell therefore takes its size from that width and the
 * spacing value passed in, not from the layout XML.
 */
package com.hl.chat.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyGiftBeibaoResult;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class MyBeiBaoListAdapter extends BaseQuickAdapter<MyGiftBeibaoResult, BaseViewHolder> {

    /**
     * Spacing in dp used in the height formula; only the three-argument constructor sets it, so
     * after the one-argument constructor it stays 0 and nothing is subtracted.
     */
    private int dimen;
    public MyBeiBaoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyBeiBaoListAdapter(int layoutResId, @Nullable List<MyGiftBeibaoResult> data,int dimen) {
        super(layoutResId, data);
        this.dimen=dimen;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, MyGiftBeibaoResult item) {

        // For example, a gift named "Rose" with amount 5 is labelled "RoseX5".
        helper.setText(R.id.tv_name, item.getGift().getName()+"X"+item.getAmount());

        GlideUtils.load(mContext, item.getGift().getImage(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());

        LinearLayout ll = helper.getView(R.id.rl);

        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // Height is (width - 4 x spacing in px) / 3, an integer division; for example a width of
        // 1080 px and a spacing of 30 px give (1080 - 120) / 3 = 320 px.
        layoutParams.height= (DensityUtil.getWith()-(DensityUtil.dp2px(mContext, dimen)*4))/3;
        ll.setLayoutParams(layoutParams);


    }
}
