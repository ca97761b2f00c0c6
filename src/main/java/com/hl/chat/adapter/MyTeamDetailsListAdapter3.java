/*
 * Binds each entry as a mark, an amount rounded by CommonUtils followed by the item's pname, and
 * the creation time, in a row layout chosen by the caller.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTeamDetailsResult3;
import com.hl.chat.utils.CommonUtils;

import java.util.List;

public class MyTeamDetailsListAdapter3 extends BaseQuickAdapter<MyTeamDetailsResult3.DataDTO, BaseViewHolder> {
    public MyTeamDetailsListAdapter3(int layoutResId, List<MyTeamDetailsResult3.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamDetailsResult3.DataDTO item) {
        // The money string goes through Double.parseDouble. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException, and either one
        // stops this row from binding.
        helper.setText(R.id.tv_content, item.getMark())
                .setText(R.id.tv_num, CommonUtils.doubleToTwoDecimals1(Double.parseDouble((item.getMoney()))) + item.getPname())
                .setText(R.id.tv_time, item.getCreated_at());
    }
}
