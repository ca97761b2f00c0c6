/*
 * Binds order rows with price, title, return rate, remaining amount, trade time and a product
 * image. It derives a status label and the visibility of the row's action button from the order's
 * numeric fields. Clicks on btn_one are passed to the adapter's child-click listener.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.YXOrderList;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class YXOrderListAdapter extends BaseQuickAdapter<YXOrderList.DataDTO, BaseViewHolder> {


    public YXOrderListAdapter(int layoutResId, @Nullable List<YXOrderList.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YXOrderList.DataDTO item) {
        // Both money fields get the R.string.cny suffix appended to the raw value.
        helper.setText(R.id.tv_goods_price, item.getMoney() + mContext.getResources().getString(R.string.cny))
                .setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_return, item.getRate())
                .setText(R.id.tv_surplus, item.getLast() + mContext.getResources().getString(R.string.cny))
                .setText(R.id.tv_trade_time, item.getCreated_at())
                .addOnClickListener(R.id.btn_one);
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 5)));
        // The image path is relative and is prefixed with Constants.URL. Corners are rounded by
        // 5dp converted to pixels.
        GlideUtils.load(mContext, Constants.URL + item.getZhutu(), (ImageView) helper.getView(R.id.iv_goods_image), myOptions);
        TextView btnOne = helper.getView(R.id.btn_one);
        // Only status 1 and 2 set the label. Any other status clears tv_status.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "释放中");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已结清");
        } else {
            helper.setText(R.id.tv_status, "");
        }

        // can_fu decides visibility first, and the status check below runs after it to override.
        // For example, can_fu 1 with status 2 ends hidden.
        if (item.getCan_fu() == 1) {
            btnOne.setVisibility(View.VISIBLE);
        } else {
            btnOne.setVisibility(View.GONE);
        }

        if (item.getStatus() == 2) {
            btnOne.setVisibility(View.GONE);
        }

    }
}
