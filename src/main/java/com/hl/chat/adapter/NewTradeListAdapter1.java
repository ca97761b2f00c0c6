/*
 * Binds one trade-list offer row. It shows the nickname, the unit price with a ¥ prefix, a min-max
 * limit, a fixed deal count of 0, and the remaining quantity with a unit chosen by getType. The
 * action button is styled as buy or sell according to getLeixing. Payment-method icons come from
 * the comma-separated getZhifu codes, hidden first and then revealed per code. The button's tap
 * reaches the adapter's item-child click listener through addOnClickListener.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.TradeListResult;

import java.util.List;

public class NewTradeListAdapter1 extends BaseQuickAdapter<TradeListResult.DataDTO, BaseViewHolder> {
    private String[] strings;
    private int tag;
    public NewTradeListAdapter1(int layoutResId, List<TradeListResult.DataDTO> data,int tag) {
        super(layoutResId, data);
        this.tag=tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListResult.DataDTO item) {
        // The limit joins getMoney1 and getMoney2 with a dash, so 100 and 500 give 100-500.
        // item_deal is set to "0" on every bind.
        helper.setText(R.id.item_nick_name, item.getNickname())
                .setText(R.id.item_unit_price, "¥" + item.getMoney())
                .setText(R.id.item_limit_num, item.getMoney1() + "" + "-" + "" + item.getMoney2())
                .setText(R.id.item_deal, "0")
                .addOnClickListener(R.id.item_buy);
        TextView textView=helper.getView(R.id.item_buy);
        // The text color is reset on every bind, before the getLeixing branches set the label and
        // background.
        textView.setTextColor(mContext.getResources().getColor(R.color.textcolor));
        if (item.getType().equals("1")){
            helper.setText(R.id.item_usdt_num,item.getNum2()+"USDT");
        }
        if (item.getType().equals("2")){
            helper.setText(R.id.item_usdt_num,item.getNum2()+mContext.getResources().getString(R.string.jk_Ling));
        }
        // getLeixing 1 gives the buy label on the yellow shape and 2 gives the sell label on the
        // red shape. Any other value keeps the holder's previous label and background.
        if (item.getLeixing()==1){
            textView.setText(mContext.getResources().getString(R.string.buy));
            textView.setBackgroundResource(R.drawable.shape_yellow_one);
        }
        if (item.getLeixing()==2){
            textView.setText(mContext.getResources().getString(R.string.sale));
            textView.setBackgroundResource(R.drawable.shape_red_three);
        }
        ImageView imageViewOne=helper.getView(R.id.iv_one);
        ImageView imageViewTwo=helper.getView(R.id.iv_two);
        ImageView imageViewThree=helper.getView(R.id.iv_three);
        // All three icons are hidden first so a reused holder starts clean. Each code "1", "2" or
        // "3" in getZhifu then reveals its icon; for example, "2" shows only the second.
        imageViewOne.setVisibility(View.GONE);
        imageViewTwo.setVisibility(View.GONE);
        imageViewThree.setVisibility(View.GONE);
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
