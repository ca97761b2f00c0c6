/*
 * Binds transfer record rows, placing the memo, amount and creation time from each item into three
 * text views of a layout the caller chooses.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.TransferRecordResult;

import java.util.List;

public class TransferRecordAdapter extends BaseQuickAdapter<TransferRecordResult.DataDTO, BaseViewHolder> {

    public TransferRecordAdapter(int layoutResId, List<TransferRecordResult.DataDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TransferRecordResult.DataDTO item) {
        helper.setText(R.id.tv_des, item.getMemo())
                .setText(R.id.tv_num, item.getMoney())
                .setText(R.id.tv_time, item.getCreated_at());
    }
}
