/*
 * Lists exchange records, each row showing the mark text, the amount with pname, and the creation
 * time.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.ExchangeRecord;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecord.DataDTO, BaseViewHolder> {
    public ExchangeRecordAdapter(int layoutResId, List<ExchangeRecord.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecord.DataDTO item) {
        // The amount is money followed directly by pname with no separator; for example, money 50
        // and pname X show "50X".
        helper.setText(R.id.tv_des,item.getMark())
                .setText(R.id.tv_num,""+item.getMoney()+item.getPname())
                .setText(R.id.tv_time,item.getCreated_at());
    }
}
