/*
 * Fills one appointment record per row with four labelled text fields, showing the status value as
 * received. Example: a store_stage_id of 5 gives 期数: 第5期.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.AppointmentRecord;

import java.util.List;

public class AppointmentRecordAdapter extends BaseQuickAdapter<AppointmentRecord.DataDTO, BaseViewHolder> {

    public AppointmentRecordAdapter(int layoutResId, List<AppointmentRecord.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentRecord.DataDTO item) {
        helper.setText(R.id.tv_qishu,"期数: 第"+item.getStore_stage_id()+"期")
                .setText(R.id.tv_money,"金额: "+item.getMoney())
                .setText(R.id.tv_time,"时间: "+item.getCreated_at())
                .setText(R.id.tv_status,item.getStatus());
    }
}
