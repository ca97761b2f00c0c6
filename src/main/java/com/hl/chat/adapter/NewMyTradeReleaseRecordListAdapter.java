/*
 * Binds one row of the release list. It shows remaining over total quantity, frozen and completed
 * amounts in a unit picked by getType, an optional action button, an optional status line, and up
 * to three payment-method icons. The comma-separated getZhifu value drives the icons: all three
 * are hidden first, then each listed code "1", "2" or "3" shows its matching icon. The action
 * button's tap is forwarded through addOnClickListener to the adapter's item-child click listener.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTradeReleaseResult;

import java.util.List;

public class NewMyTradeReleaseRecordListAdapter extends BaseQuickAdapter<MyTradeReleaseResult.DataDTO, BaseViewHolder> {
    /**
     * Scratch array holding the split payment codes of the row being bound; every convert call
     * overwrites it.
     */
    private String[] strings;
    public NewMyTradeReleaseRecordListAdapter(int layoutResId, List<MyTradeReleaseResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeReleaseResult.DataDTO item) {
        // Shows remaining and then total; for example, getNum2 of 5 and getZongnum of 20 give 余5/
        // 总20.
        helper.setText(R.id.item_buy_num, "余"+item.getNum2()+"/ 总"+item.getZongnum())
                .addOnClickListener(R.id.item_buy);
        TextView textView=helper.getView(R.id.item_buy);
        TextView status=helper.getView(R.id.item_status);
        // An empty string hides the view. Both branches set visibility because holders are
        // recycled between rows.
        if (!item.getAnniu1().equals("")){
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getAnniu1());
        }else {
            textView.setVisibility(View.GONE);
        }
        if (!item.getMiaoshu().equals("")){
            status.setVisibility(View.VISIBLE);
            status.setText(item.getMiaoshu());
        }else {
            status.setVisibility(View.GONE);
        }
        if (item.getType().equals("1")){
            helper.setText(R.id.item_dj_num, item.getDongjie() + "USDT")
                    .setText(R.id.item_complete_num, item.getNum1() + "USDT");
        }
        if (item.getType().equals("2")){
            helper.setText(R.id.item_dj_num, item.getDongjie() + mContext.getResources().getString(R.string.jk_Ling))
                    .setText(R.id.item_complete_num, item.getNum1() +mContext.getResources().getString(R.string.jk_Ling));
        }
        ImageView imageViewOne=helper.getView(R.id.iv_one);
        ImageView imageViewTwo=helper.getView(R.id.iv_two);
        ImageView imageViewThree=helper.getView(R.id.iv_three);
        // All icons are reset before the loop so a recycled row does not keep icons from its
        // previous item.
        imageViewOne.setVisibility(View.GONE);
        imageViewTwo.setVisibility(View.GONE);
        imageViewThree.setVisibility(View.GONE);
        // For example, "1,3" splits to {"1","3"}, which shows the first and third icons and leaves
        // the second hidden; unrecognised codes show nothing.
        strings=item.getZhifu().split(",");
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals("1")){
                imageViewOne.setVisibility(View.VISIBLE);
            }else if (strings[i].equals("2")){
                imageViewTwo.setVisibility(View.VISIBLE);
            }if (strings[i].equals("3")){
                imageViewThree.setVisibility(View.VISIBLE);
            }
        }
    }
}
