/*
 * Summarises each release record as remaining and total quantities, a frozen amount in USDT and a
 * completed quantity followed by the app name. The action button and the status line are each
 * shown only when their text is non-empty, and the button's taps go to the child-click listener.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTradeReleaseResult;

import java.util.List;

public class MyTradeReleaseRecordListAdapter extends BaseQuickAdapter<MyTradeReleaseResult.DataDTO, BaseViewHolder> {
    public MyTradeReleaseRecordListAdapter(int layoutResId, List<MyTradeReleaseResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeReleaseResult.DataDTO item) {
        // With num2 = 3 and zongnum = 10 the text reads "余3/ 总10", the remaining amount first and
        // the total second.
        helper.setText(R.id.item_buy_num, "余" + item.getNum2() + "/ 总" + item.getZongnum())
                .setText(R.id.item_dj_num, item.getDongusdt() + "USDT")
                .setText(R.id.item_complete_num, item.getNum1() + mContext.getResources().getString(R.string.app_name))
                .addOnClickListener(R.id.item_buy);

        TextView tvBtnStatus = helper.getView(R.id.item_buy);
        TextView tvStatus = helper.getView(R.id.item_status);

        // The button is shown only with a non-empty caption, which becomes its label.
        if (!item.getAnniu1().equals("")) {
            tvBtnStatus.setVisibility(View.VISIBLE);
            tvBtnStatus.setText(item.getAnniu1());
        } else {
            tvBtnStatus.setVisibility(View.GONE);
        }

        // Unlike the detail rows, an empty description hides the status view entirely instead of
        // leaving it blank.
        if (!item.getMiaoshu().equals("")) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(item.getMiaoshu());
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }


}
