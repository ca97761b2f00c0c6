/*
 * Binds transaction record rows from KCResult objects. Each row shows the creation time and the
 * balance, plus the address and numeric id of the attached user when there is one.
 */
package com.hl.chat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.KCResult;

import java.util.List;

public class KCRecordListAdapter  extends BaseQuickAdapter<KCResult, BaseViewHolder> {

    public KCRecordListAdapter(int layoutResId, @Nullable List<KCResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KCResult item) {

        helper.setText(R.id.tv_time,item.getCreated_at())
                .setText(R.id.tv_trading_volume,item.getBalance());

        // Without a user, the address and nickname fields are cleared.
        if(item.getUser()!=null){

            helper.setText(R.id.tv_address,item.getUser().getAddress());
            // The user's id goes into the nickname field; joining it with "" turns it into text,
            // so the CharSequence overload of setText is used.
            helper.setText(R.id.tv_nickname,item.getUser().getId()+"");

        } else {
            helper.setText(R.id.tv_address,"");
            helper.setText(R.id.tv_nickname,"");
        }


    }
}
