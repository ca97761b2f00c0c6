/*
 * Binds a recharge record row: the amount joined to pname, the created time, and a status text for
 * statuses 1 and 2.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.RechargeRecordResult;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordResult.DataDTO, BaseViewHolder> {

    public RechargeRecordAdapter(int layoutResId, List<RechargeRecordResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordResult.DataDTO item) {
        // getUsdt and getPname are joined with no space, so 10 and USDT give 10USDT.
        helper.setText(R.id.tv_num,item.getUsdt()+item.getPname())
                .setText(R.id.tv_time,item.getCreated_at());
        // Only statuses 1 and 2 set tv_status; any other value leaves it as the layout or a
        // recycled row left it.
        if (item.getStatus()==1){
            helper.setText(R.id.tv_status,"未审核");

        }
        if (item.getStatus()==2){
            helper.setText(R.id.tv_status,"已完成");

        }

    }
}
