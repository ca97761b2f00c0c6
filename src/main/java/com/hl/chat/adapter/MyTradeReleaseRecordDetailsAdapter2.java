/*
 * Binds release-record detail rows with an account, a quantity followed by the app name, an amount
 * followed by USDT, and a status description. A copy icon copies the shown account. The look and
 * shensu buttons are visible only when their captions are non-empty, and only those two are
 * registered for child clicks.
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

public class MyTradeReleaseRecordDetailsAdapter2 extends BaseQuickAdapter<MyTradeReleaseRecordDetailsResult.DataDTO, BaseViewHolder> {
    public MyTradeReleaseRecordDetailsAdapter2(int layoutResId, List<MyTradeReleaseRecordDetailsResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeReleaseRecordDetailsResult.DataDTO item) {
        helper.setText(R.id.item_mobile, item.getZhanghao())
                .setText(R.id.item_num, item.getNum() + mContext.getResources().getString(R.string.app_name))
                .setText(R.id.item_money, item.getMoney() + "USDT")
                .addOnClickListener(R.id.tv_look)
                .addOnClickListener(R.id.tv_shensu);
        TextView tvShensu = helper.getView(R.id.tv_shensu);
        TextView tvLook = helper.getView(R.id.tv_look);
        TextView tvMobile = helper.getView(R.id.item_mobile);
        ImageView ivCopy = helper.getView(R.id.ic_copy);

        // The account is read from the view when the icon is tapped. Rebinding replaces the
        // listener, so the copied text always matches the row's current item.
        ivCopy.setOnClickListener(v -> CommonUtils.getCopyText(mContext, tvMobile.getText().toString()));

        TextView tvStatus = helper.getView(R.id.item_status);
        // The description is applied as is; an empty value leaves the view visible but blank.
        tvStatus.setText(item.getMiaoshu());


        // Caption-driven visibility: an empty getAnniu1 hides tv_look, and anything else becomes
        // its label.
        if (item.getAnniu1().equals("")) {
            tvLook.setVisibility(View.GONE);
        } else {
            tvLook.setVisibility(View.VISIBLE);
            tvLook.setText(item.getAnniu1());
        }

        // The same rule applies to tv_shensu with getAnniu2.
        if (item.getAnniu2().equals("")) {
            tvShensu.setVisibility(View.GONE);
        } else {
            tvShensu.setVisibility(View.VISIBLE);
            tvShensu.setText(item.getAnniu2());
        }
    }
}
