/*
 * Binds release-record detail rows with an account, a quantity followed by the app name, an amount
 * followed by USDT, and a status description. It also wires a copy icon that copies the account
 * shown in the row. The look and shensu buttons appear only when their server-supplied captions
 * are non-empty. Their taps, along with tv_confirm's, go to the adapter's child-click listener.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.utils.CommonUtils;

import java.util.List;

public class MyTradeReleaseRecordDetailsAdapter extends BaseQuickAdapter<MyTradeReleaseRecordDetailsResult.DataDTO, BaseViewHolder> {
    public MyTradeReleaseRecordDetailsAdapter(int layoutResId, List<MyTradeReleaseRecordDetailsResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeReleaseRecordDetailsResult.DataDTO item) {
        // tv_confirm is registered for clicks here, but this method never changes its visibility.
        helper.setText(R.id.item_mobile, item.getZhanghao())
                .setText(R.id.item_num, item.getNum() + mContext.getResources().getString(R.string.app_name))
                .setText(R.id.item_money, item.getMoney() + "USDT")
                .addOnClickListener(R.id.tv_look)
                .addOnClickListener(R.id.tv_shensu)
                .addOnClickListener(R.id.tv_confirm);
        TextView tvShensu = helper.getView(R.id.tv_shensu);
        TextView tvLook = helper.getView(R.id.tv_look);
        TextView tvMobile = helper.getView(R.id.item_mobile);
        ImageView ivCopy = helper.getView(R.id.ic_copy);

        // The lambda reads the row's item_mobile text when tapped, which was set just above from
        // getZhanghao, and hands it to CommonUtils for copying. The listener is reassigned on
        // every bind, so a recycled row copies its current account.
        ivCopy.setOnClickListener(v -> CommonUtils.getCopyText(mContext, tvMobile.getText().toString()));

        TextView tvStatus = helper.getView(R.id.item_status);
        // The status text is set even when it is empty, so the view is never hidden.
        tvStatus.setText(item.getMiaoshu());


        // An empty caption hides the button; otherwise the caption becomes its label.
        if (item.getAnniu1().equals("")) {
            tvLook.setVisibility(View.GONE);
        } else {
            tvLook.setVisibility(View.VISIBLE);
            tvLook.setText(item.getAnniu1());
        }

        // Same rule for the shensu button, driven by getAnniu2.
        if (item.getAnniu2().equals("")) {
            tvShensu.setVisibility(View.GONE);
        } else {
            tvShensu.setVisibility(View.VISIBLE);
            tvShensu.setText(item.getAnniu2());
        }
    }
}
