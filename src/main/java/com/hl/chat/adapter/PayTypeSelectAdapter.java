/*
 * Binds a payment-type choice row with its name, an icon taken from the drawable id returned by
 * getImage, and a check mark that reflects isCheck.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.PayTypeData;

import java.util.List;

public class PayTypeSelectAdapter extends BaseQuickAdapter<PayTypeData, BaseViewHolder> {

    public PayTypeSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PayTypeSelectAdapter(int layoutResId, List<PayTypeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeData item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView iv_images=helper.getView(R.id.iv_image);
        // The value from getImage is used as a drawable resource id, so it must refer to an
        // existing drawable.
        iv_images.setImageResource(item.getImage());
        ImageView check=helper.getView(R.id.iv_select);
        // The adapter only draws the pressed or normal check background for the current flag;
        // changing the selection means updating isCheck on the data and rebinding the row.
        if (item.isCheck()){
            check.setBackgroundResource(R.drawable.ic_check_press);
        }else {
            check.setBackgroundResource(R.drawable.ic_check_normal);
        }
    }
}
