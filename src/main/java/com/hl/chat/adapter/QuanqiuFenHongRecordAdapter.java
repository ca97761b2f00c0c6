/*
 * Binds one record row: created_at as the time, getMoney with a USDT suffix as the trading volume,
 * and the user id after a label in the nickname view.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.QuanQiuFenhongRecordResult;

import java.util.List;

public class QuanqiuFenHongRecordAdapter extends BaseQuickAdapter<QuanQiuFenhongRecordResult.ListDTO.DataDTO, BaseViewHolder> {
    public QuanqiuFenHongRecordAdapter(int layoutResId, List<QuanQiuFenhongRecordResult.ListDTO.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanQiuFenhongRecordResult.ListDTO.DataDTO item) {
        helper.setText(R.id.tv_time,item.getCreated_at())
                .setText(R.id.tv_trading_volume,item.getMoney()+"USDT");
        // The nickname view shows the uid rather than a name; for example, uid 123 gives 用户ID:
        // 123.
        helper.setText(R.id.tv_nickname,"用户ID: "+item.getUid());
    }
}
