/*
 * Binds shopping-cart rows and passes row events to listeners the host sets. On each bind, convert
 * fills in the goods name, price, quantity and spec label, and loads the image with rounded
 * corners. It then sets the checkbox from the item's chosen flag. It also attaches click handlers
 * to the checkbox and to the plus and minus buttons. Each handler reports the row position
 * captured at bind time. The plus and minus handlers also pass the quantity TextView and the
 * current checkbox state, so the listener can update the count shown and any totals.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.interfaces.CheckChildListener;
import com.hl.chat.interfaces.EditShopCartNumListener;
import com.hl.chat.interfaces.LookMoreListener;
import com.hl.chat.mvp.model.ShopCartListBean;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class ShopCartListAdapter extends BaseQuickAdapter<ShopCartListBean.DataDTO, BaseViewHolder> {

    /**
     * Told of checkbox taps with the row position and the new checked state; it is called without
     * a null check, so set it before the list can be tapped.
     */
    private CheckChildListener checkChildListener;
    /**
     * Gets increase and decrease requests; like the checkbox listener, it must be set before a
     * button is tapped.
     */
    private EditShopCartNumListener editShopCartNumListener;
    private LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    public ShopCartListAdapter(int layoutResId, List<ShopCartListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean.DataDTO item) {
        // Captured once per bind and closed over by the three click handlers below, so a click
        // reports the position the row had when it was last bound.
        int position = helper.getAdapterPosition();
        CheckBox ckGoodsSelect = helper.getView(R.id.ck_goods_select);
        TextView tvAdd = helper.getView(R.id.add_goods_Num);
        TextView tvReduce = helper.getView(R.id.reduce_goodsNum);
        TextView tvNumCall = helper.getView(R.id.edit_goods_Num);
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_price, item.getGoods_cny_price())
                .setText(R.id.edit_goods_Num, item.getGoods_num() + "");

        // getAttribute() must not be null here. When it is empty the text is cleared, so a
        // recycled view does not keep the text it had before.
        if (!item.getAttribute().equals(""))
            helper.setText(R.id.tv_goods_attr, "规格: " + item.getAttribute());
        else
            helper.setText(R.id.tv_goods_attr, "");

        // The checkbox state is rebuilt from the item on every bind, so a recycled row shows this
        // item's choice and not the one it showed before.
        ckGoodsSelect.setChecked(item.isChoosed());


        // The 8dp corner radius is converted to pixels for the current screen density before being
        // handed to the image transform.
        RequestOptions requestOption = RequestOptions
                .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 8)));
        // getGoods_image() is appended to the base URL, so the item carries a path relative to
        // that base.
        GlideUtils.load(mContext, Constants.URL + item.getGoods_image(), helper.getView(R.id.iv_goods_image), requestOption);


        // The tap writes the new checked state into the item first, so a later rebind restores it,
        // and only then tells the listener.
        ckGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChoosed(((CheckBox) v).isChecked());
                ckGoodsSelect.setChecked(((CheckBox) v).isChecked());
                checkChildListener.checkChild(position, ((CheckBox) v).isChecked());
            }
        });

        // The checkbox state is read at click time, not bind time, so the listener sees any toggle
        // made since the row was bound.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editShopCartNumListener.doIncrease(position, tvNumCall, ckGoodsSelect.isChecked());
            }
        });

        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editShopCartNumListener.doDecrease(position, tvNumCall, ckGoodsSelect.isChecked());
            }
        });


    }

    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    public EditShopCartNumListener getEditShopCartNumListener() {
        return editShopCartNumListener;
    }

    public void setEditShopCartNumListener(EditShopCartNumListener editShopCartNumListener) {
        this.editShopCartNumListener = editShopCartNumListener;
    }
}
