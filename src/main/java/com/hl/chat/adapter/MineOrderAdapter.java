/*
 * Shows order rows for the user. Each row binds the customer's name, the creation time, the voice
 * label title joined to the time length with "*", and the salary. The avatar is loaded with
 * rounded corners. The numeric order state then sets the status text, its colour and the badge
 * icon on the circular iv_head view.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MineOrderResult;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineOrderAdapter extends BaseQuickAdapter<MineOrderResult.DataDTO, BaseViewHolder> {

    public MineOrderAdapter(int layoutResId, @Nullable List<MineOrderResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderResult.DataDTO item) {

        helper.setText(R.id.tv_nickname,item.getUser_info().getName())
                .setText(R.id.tv_time,item.getCreated_at())
                .setText(R.id.tv_content,item.getVoice_label_user().getVoice_label_title()+"*"+item.getTime_length())
                .setText(R.id.tv_total_money,item.getSalary());

        // The corner radius is 10dp converted to pixels by DensityUtil, so the rounding follows
        // screen density rather than a fixed pixel size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, (float) 10)));
        GlideUtils.load(mContext, item.getUser_info().getAvatar(), (ImageView) helper.getView(R.id.iv_head_pic),options);

        CircleImageView circleImageView = helper.getView(R.id.iv_head);

        TextView status = helper.getView(R.id.tv_order_status);

        // Only states 1, 3, 4 and 6 change the status views; for any other value the status text,
        // colour and icon stay as the recycled row last showed them.
        int state = item.getState();
        // State 1 means awaiting service and uses main_color6 with the awaiting icon.
        if(state==1){
            status.setTextColor(mContext.getResources().getColor(R.color.main_color6));
            status.setText("待服务");
            circleImageView.setImageResource(R.drawable.ic_head_daifuwu);

        }
        // State 3 means in service.
        if(state==3){
            status.setTextColor(mContext.getResources().getColor(R.color.main_color7));
            status.setText("服务中");
            circleImageView.setImageResource(R.drawable.ic_head_fwuzhong);

        }
        // State 4 means completed and is shown in white.
        if(state==4){
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setText("已完成");
            circleImageView.setImageResource(R.drawable.ic_head_yiwancehng);

        }
        // State 6 means the order was withdrawn; it reuses the awaiting-service icon, so only the
        // red text tells it apart from state 1.
        if(state==6){
            status.setTextColor(mContext.getResources().getColor(R.color.red));
            status.setText("已退单");
            circleImageView.setImageResource(R.drawable.ic_head_daifuwu);

        }

    }

}
