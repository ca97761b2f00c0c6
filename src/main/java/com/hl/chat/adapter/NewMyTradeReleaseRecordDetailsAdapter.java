/*
 * Binds release-record detail rows with an account, an amount in CNY, a quantity whose unit
 * depends on getType, and a status description. A copy icon copies the account. The look, shensu
 * and pz buttons are each shown only when their source field is non-empty, and their taps go to
 * the child-click listener. The container around the buttons is hidden only when status is 0 and
 * both caption fields are empty.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.utils.CommonUtils;

import java.util.List;

public class NewMyTradeReleaseRecordDetailsAdapter extends BaseQuickAdapter<MyTradeReleaseRecordDetailsResult.DataDTO, BaseViewHolder> {
    public NewMyTradeReleaseRecordDetailsAdapter(int layoutResId, List<MyTradeReleaseRecordDetailsResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeReleaseRecordDetailsResult.DataDTO item) {
        helper.setText(R.id.item_mobile, item.getZhanghao())
                .setText(R.id.item_money, item.getMoney() + "CNY")
                .addOnClickListener(R.id.tv_look)
                .addOnClickListener(R.id.tv_shensu)
                .addOnClickListener(R.id.tv_pz);
        // Type "1" appends USDT to the quantity and type "2" appends the jk_Ling string; any other
        // type leaves item_num untouched in this method.
        if (item.getType().equals("1")) {
            helper.setText(R.id.item_num, item.getNum() + "USDT");
        }
        if (item.getType().equals("2")) {
            helper.setText(R.id.item_num, item.getNum() + mContext.getResources().getString(R.string.jk_Ling));
        }
        TextView tvShensu = helper.getView(R.id.tv_shensu);
        TextView tvLook = helper.getView(R.id.tv_look);
        TextView tvMobile =  helper.getView(R.id.item_mobile);
        ImageView ivCopy = helper.getView(R.id.ic_copy);


        // The account text is read from the view when the icon is tapped and passed to CommonUtils
        // for copying. Rebinding replaces the listener each time.
        ivCopy.setOnClickListener(v -> CommonUtils.getCopyText(mContext,tvMobile.getText().toString()));
        LinearLayout llBtn =helper.getView(R.id.ll_btn);
        TextView tvPz = helper.getView(R.id.tv_pz);
        // Status 0 with both captions empty hides the whole button row; any other status keeps it
        // visible, even when every button inside ends up hidden.
        if (item.getStatus() == 0) {
            if (item.getAnniu1().equals("") && item.getAnniu2().equals("")){
                llBtn.setVisibility(View.GONE);
            }else {
                llBtn.setVisibility(View.VISIBLE);
            }
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }
        TextView tvStatus = helper.getView(R.id.item_status);
        // The description is set even when empty, so the status view stays visible.
        tvStatus.setText(item.getMiaoshu());


        // An empty caption hides tv_look; otherwise the caption becomes its label.
        if (item.getAnniu1().equals("")) {
            tvLook.setVisibility(View.GONE);
        } else {
            tvLook.setVisibility(View.VISIBLE);
            tvLook.setText(item.getAnniu1());
        }

        // Same rule for tv_shensu using getAnniu2.
        if (item.getAnniu2().equals("")) {
            tvShensu.setVisibility(View.GONE);
        } else {
            tvShensu.setVisibility(View.VISIBLE);
            tvShensu.setText(item.getAnniu2());
        }

        // tv_pz is shown only when getTupian is non-empty; a null value would throw at equals.
        if (item.getTupian().equals("")) {
            tvPz.setVisibility(View.GONE);
        } else {
            tvPz.setVisibility(View.VISIBLE);
        }
    }
}
