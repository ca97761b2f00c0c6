/*
 * Shows each team-detail entry as its creation time and account text; the trading-volume view is
 * emptied and hidden on every row, with the row layout chosen by the caller.
 */
package com.hl.chat.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTeamDetailsResult;

import java.util.List;

public class MyTeamDetailsListAdapter extends BaseQuickAdapter<MyTeamDetailsResult.DataDTO, BaseViewHolder> {
    public MyTeamDetailsListAdapter(int layoutResId, List<MyTeamDetailsResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamDetailsResult.DataDTO item) {
        helper.setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_trading_volume, "");
        // String concatenation turns a null account into the text "null" instead of passing null
        // to the view.
        helper.setText(R.id.tv_nickname, item.getAccount() + "");
        helper.getView(R.id.tv_trading_volume).setVisibility(View.GONE);

    }
}
