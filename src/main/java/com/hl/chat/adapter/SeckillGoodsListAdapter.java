/*
 * Binds flash-sale goods rows: name, price texts, a sold/stock count with a matching progress bar,
 * a struck-through market price and an image. The image URL is Constants.URL followed by the
 * item's zhutu path. The buy button is a child click, handled by whoever listens on the adapter.
 */
package com.hl.chat.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.HomeGoodsList;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

/**
 * 秒杀商品列表
 */
public class SeckillGoodsListAdapter extends BaseQuickAdapter<HomeGoodsList, BaseViewHolder> {


    public SeckillGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SeckillGoodsListAdapter(int layoutResId, List<HomeGoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsList item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_market_price, "¥" + item.getCost_price())
                .setText(R.id.tv_goods_num, item.getSell_num() + "/" + item.getStock_num())
                .setText(R.id.tv_goods_price, "¥" + item.getCost_price())
                .addOnClickListener(R.id.tv_buy);

        // sell_num and stock_num must be numeric strings, or parseFloat throws
        // NumberFormatException. Example: sell "30" and stock "120" give 30/120*100 = 25. The int
        // cast truncates, so 2 of 3 gives 66.
        float v = Float.parseFloat(item.getSell_num()) / Float.parseFloat(item.getStock_num()) * 100;
        ProgressBar progress = helper.getView(R.id.progress);
        progress.setProgress((int) v);

        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        // These flags replace the paint flags, so anti-aliasing must be set again alongside the
        // strike-through.
        tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        GlideUtils.load(mContext, Constants.URL + item.getZhutu(), (ImageView) helper.getView(R.id.iv_goods_image), new RequestOptions());
    }
}
