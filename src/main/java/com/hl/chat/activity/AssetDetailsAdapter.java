/*
 * Fills one row per asset record. The row shows the record's mark, its money amount formatted by
 * CommonUtils.doubleToTwoDecimals1 with pname appended directly (no separator), and its creation
 * time.
 */
package com.hl.chat.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.AssetDetailsResult;
import com.hl.chat.utils.CommonUtils;

import java.util.List;

public class AssetDetailsAdapter extends BaseQuickAdapter<AssetDetailsResult.DataBean, BaseViewHolder> {
    public AssetDetailsAdapter(int layoutId, List<AssetDetailsResult.DataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetDetailsResult.DataBean item) {
        // getMoney must hold a numeric string: Double.parseDouble throws on null or non-numeric
        // text, which fails the whole row bind.
        helper.setText(R.id.tv_des,item.getMark())
                .setText(R.id.tv_num, CommonUtils.doubleToTwoDecimals1(Double.parseDouble(item.getMoney())) +item.getPname())
                .setText(R.id.tv_time,item.getCreated_at());
    }
}
