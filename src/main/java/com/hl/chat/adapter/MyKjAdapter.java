/*
 * Binds each DataDTO row. It shows the name, the price, the released and remaining amounts, a
 * status label, and two progress bars that give released and remaining as percentages of money.
 */
package com.hl.chat.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyKjResult;

import java.util.List;

public class MyKjAdapter extends BaseQuickAdapter<MyKjResult.DataDTO, BaseViewHolder> {
    public MyKjAdapter(int idRes,List<MyKjResult.DataDTO> list) {
        super(idRes,list);
    }




    @Override
    protected void convert(BaseViewHolder helper, MyKjResult.DataDTO item) {

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "价格:" + item.getMoney())
                .setText(R.id.tv_release, item.getHas_release())
                .setText(R.id.tv_release_one, item.getLast());

        // Only status 1 and 2 set a label. Other values clear the label.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "运行中");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已结束");
        } else {
            helper.setText(R.id.tv_status, "");
        }


        // The percentage is truncated, not rounded: has_release 25 of money 80 gives 31.25, so the
        // bar is set to 31. All three strings must parse as floats or parseFloat throws. A money
        // of 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE, or NaN when the
        // numerator is also 0, which casts to 0.
        float a = (Float.parseFloat(item.getHas_release()) / Float.parseFloat(item.getMoney())) * 100;

        ((ProgressBar) helper.getView(R.id.progress)).setProgress((int) a);

        // The same calculation applies to the remaining amount: last 55 of money 80 gives 68.75,
        // set as 68.
        float b = (Float.parseFloat(item.getLast()) / Float.parseFloat(item.getMoney())) * 100;

        ((ProgressBar) helper.getView(R.id.progress_one)).setProgress((int) b);


    }
}
