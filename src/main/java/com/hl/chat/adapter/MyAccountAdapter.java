/*
 * Shows one row per account asset: its name, balance, converted amount and frozen amount, each
 * taken from the AssestsDTO getters.
 */
package com.hl.chat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyAccount;

import java.util.List;

public class MyAccountAdapter extends BaseQuickAdapter<MyAccount.AssestsDTO, BaseViewHolder> {

    public MyAccountAdapter(int layoutResId, @Nullable List<MyAccount.AssestsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccount.AssestsDTO item) {

        // Values are shown exactly as the getters return them; no formatting, rounding or currency
        // symbol is added here.
        helper.setText(R.id.tv_account_name,item.getPname())
                .setText(R.id.tv_balance,item.getBalance())
                .setText(R.id.tv_convert,item.getCny())
                .setText(R.id.tv_frozen,item.getFrost());

    }

}
