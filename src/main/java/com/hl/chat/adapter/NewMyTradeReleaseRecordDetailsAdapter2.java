/*
 * Binds one release-record detail row. It shows the account text from getZhanghao, the amount with
 * a CNY suffix, a quantity whose unit depends on getType, and the status text from getMiaoshu. The
 * two action labels come from getAnniu1 and getAnniu2, and each is hidden when its value is empty.
 * Their taps are registered through addOnClickListener, so they reach the item-child click
 * listener the owning screen sets on the adapter. The copy icon handles its own tap and copies the
 * shown account text through CommonUtils.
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

public class NewMyTradeReleaseRecordDetailsAdapter2 extends BaseQuickAdapter<MyTradeReleaseRecordDetailsResult.DataDTO, BaseViewHolder> {

    public NewMyTradeReleaseRecordDetailsAdapter2(int layoutResId, List<MyTradeReleaseRecordDetailsResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeReleaseRecordDetailsResult.DataDTO item) {
        helper.setText(R.id.item_mobile,item.getZhanghao())
                .setText(R.id.item_money,item.getMoney()+"CNY")
                .addOnClickListener(R.id.tv_look)
                .addOnClickListener(R.id.tv_shensu);
        TextView textView=helper.getView(R.id.tv_shensu);
        TextView textView1=helper.getView(R.id.tv_look);
        TextView textView2=helper.getView(R.id.item_mobile);
        ImageView imageView=helper.getView(R.id.ic_copy);
        // The listener reads the current text of item_mobile, which was set from getZhanghao
        // above, so the copied value matches what the row displays.
        imageView.setOnClickListener(view -> {
            CommonUtils.getCopyText(mContext,textView2.getText().toString());
        });
        // Type "1" labels the quantity in USDT and type "2" uses the jk_Ling string; any other
        // type leaves item_num showing whatever the recycled holder last held.
        if (item.getType().equals("1")){
            helper.setText(R.id.item_num,item.getNum()+"USDT");
        }
        if (item.getType().equals("2")){
            helper.setText(R.id.item_num,item.getNum()+mContext.getResources().getString(R.string.jk_Ling));
        }
        TextView tvStatus = helper.getView(R.id.item_status);
        tvStatus.setText(item.getMiaoshu());
        // Each button sets its visibility in both branches because the holder is reused across
        // rows. For example, getAnniu1 returning "" gives GONE, and any other value shows the
        // button with that text.
        if (item.getAnniu1().equals("")){
            textView1.setVisibility(View.GONE);
        }else {
            textView1.setVisibility(View.VISIBLE);
            textView1.setText(item.getAnniu1());
        }
        if (item.getAnniu2().equals("")){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getAnniu2());
        }
    }
}
