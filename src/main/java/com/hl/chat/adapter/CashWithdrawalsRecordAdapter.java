/*
 * Binds one withdrawal record with its note, amount in two decimals plus the currency string, time
 * and a status label. The status view's original text colours are cached on the view, so a
 * recycled row that was turned red for a failed record is reset before the next status is applied.
 */
package com.hl.chat.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.CashWithdrawalListResult;
import com.hl.chat.utils.CommonUtils;

import java.util.List;

public class CashWithdrawalsRecordAdapter extends BaseQuickAdapter<CashWithdrawalListResult.DataDTO, BaseViewHolder> {



    public CashWithdrawalsRecordAdapter(int layoutResId, @Nullable List<CashWithdrawalListResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashWithdrawalListResult.DataDTO item) {
        helper.setText(R.id.tv_des, item.getMark())
                .setText(R.id.tv_num, CommonUtils.doubleToTwoDecimals1(Double.parseDouble(item.getMoney())) + mContext.getResources().getString(R.string.cny))
                .setText(R.id.tv_time, item.getCreated_at());

        TextView tv_status = helper.getView(R.id.tv_status);
        // On the first bind of this view, the original ColorStateList is stored as a tag keyed by
        // the view's own id.
        if (tv_status.getTag(R.id.tv_status) == null) {
            tv_status.setTag(R.id.tv_status, tv_status.getTextColors());
        }
        // Restores the cached original colours each bind, so red from an earlier status-5 row does
        // not carry over.
        tv_status.setTextColor((ColorStateList) tv_status.getTag(R.id.tv_status));
        // Statuses 1 to 5 each map to a label. Only status 5 sets a colour, red. Other statuses
        // use the view's original colour, and an unknown status keeps the old
        // text.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.waiting_verify));
        }
        if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.to_the_account));
        }
        if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.rejected));
        }
        if (item.getStatus() == 4) {
            helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.received_account));
        }
        if (item.getStatus() == 5) {
            helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.fail));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }
}
