/*
 * Shows a product's spec groups, one row per group, with each row's values as tappable chips. A
 * tap keeps at most one value chosen per row and records it in two string arrays indexed by row.
 * It then builds a comma-joined value key and a readable label from those arrays and compares the
 * key with each entry in the SKU list. The result goes to the SelectAttrListener as code 11, 12 or
 * 13, together with the strings each code carries. The arrays are the caller's own instances, so
 * the caller can read the current choice from them.
 */
package com.hl.chat.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.interfaces.SelectAttrListener;
import com.hl.chat.mvp.model.GoodsDetailsData;

import java.util.List;

/**
 * 商品详情-选择属性
 */
public class SkuAdapter extends BaseQuickAdapter<GoodsDetailsData.SpecsJsonDTO, BaseViewHolder> {

    private SelectAttrListener selectAttrListener;
    /**
     * SKU entries matched against the chosen values; getSpec_values() of each entry is compared
     * with the comma-joined key built on each tap.
     */
    private List<GoodsDetailsData.GoodsExtDTO> skuBeanList;

    public void setSelectAttrListener(SelectAttrListener selectAttrListener) {
        this.selectAttrListener = selectAttrListener;
    }

    public SkuAdapter(List<GoodsDetailsData.SpecsJsonDTO> data, List<GoodsDetailsData.GoodsExtDTO> skuBeanList, String[] strs, String[] strs1) {
        super(R.layout.item_sku, data);
        this.skuBeanList = skuBeanList;
        this.strs = new String[data.size()];
        this.strs1 = new String[data.size()];
        // The caller's arrays are kept by reference, so the caller sees each tap's writes; each
        // needs one slot for every spec row, because taps index them by adapter position.
        this.strs = strs;
        this.strs1 = strs1;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsData.SpecsJsonDTO item) {
        helper.setText(R.id.attr_name, item.getSpec_name());
        ViewGroup view = helper.getView(R.id.flow_layout);
        // Recycled rows still hold the previous bind's chips, so they are cleared before this
        // group's chips are added.
        if (view.getChildCount() != 0) {
            view.removeAllViews();
        }
        List<GoodsDetailsData.SpecsJsonDTO.SpecValuesDTO> attrValueBeanList = item.getSpec_values();
        for (GoodsDetailsData.SpecsJsonDTO.SpecValuesDTO attrBean : attrValueBeanList) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 15, 20, 0);
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(22, 8, 22, 8);
            textView.setLayoutParams(layoutParams);
            // The chip's colour and background come only from the value's select flag, which is
            // why a tap changes flags and then asks for a full rebind.
            textView.setTextColor(attrBean.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray3));
            textView.setBackgroundResource(attrBean.isSelect() ? R.drawable.shape_select : R.drawable.shape_normal);
            textView.setText(attrBean.getSpec_value());
            textView.setTextSize(11);
            // The row position is fixed when the chip is created and is used as the index into
            // both arrays.
            textView.setOnClickListener(new SkuOnClickListener(item, attrBean, helper.getAdapterPosition()));
            view.addView(textView);
        }
    }

    private String[] strs;
    private String[] strs1;

    private class SkuOnClickListener implements View.OnClickListener {

        private GoodsDetailsData.SpecsJsonDTO item;
        private GoodsDetailsData.SpecsJsonDTO.SpecValuesDTO attr;
        private int pos;

        public SkuOnClickListener(GoodsDetailsData.SpecsJsonDTO item, GoodsDetailsData.SpecsJsonDTO.SpecValuesDTO attr, int pos) {
            this.item = item;
            this.attr = attr;
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {

            // The new state is computed before the row is cleared, so tapping a chosen chip
            // unselects it and tapping another chip moves the choice to it.
            boolean isSelect = !attr.isSelect();

            for (GoodsDetailsData.SpecsJsonDTO.SpecValuesDTO attr : item.getSpec_values()) {
                attr.setSelect(false);
            }
            attr.setSelect(isSelect);

            // Choosing a value in the first row also sends code 11 with the first SKU's image; the
            // first SKU is used whichever value was chosen.
            if (pos == 0 && attr.isSelect() && skuBeanList.size() > 0) {
                selectAttrListener.select(11, "", "", "", "",
                        skuBeanList.get(0).getGoods_image());
            }

            // Each row's slot holds the bare value for the key and "name:value" for the label, or
            // empty strings when the row has no choice.
            if (attr.isSelect()) {
                strs[pos] = attr.getSpec_value() + "";
                strs1[pos] = item.getSpec_name() + ":" + attr.getSpec_value();
            } else {
                strs[pos] = "";
                strs1[pos] = "";
            }

            // Each slot is followed by a comma, so {"Red","L"} gives "Red,L,", and the last
            // character is cut before comparing; an empty slot gives "Red,," and then "Red,",
            // which only matches a SKU whose spec values read exactly so.
            StringBuffer sku1 = new StringBuffer();
            for (int i = 0; i < strs.length; i++) {
                sku1.append(strs[i] + ",");
            }

            StringBuffer sku3 = new StringBuffer();
            for (int i = 0; i < strs1.length; i++) {
                sku3.append(strs1[i] + " ");
            }

            notifyDataSetChanged();

            System.out.println("---" + sku3.toString() + "----" + sku1.toString() + "----");

            // Entries are checked in order; every non-matching entry before a match sends code 12
            // with the label, and the first match sends code 13 with price, label, id, stock and
            // image and ends the loop. An empty SKU list sends nothing.
            for (int i = 0; i < skuBeanList.size(); i++) {
                if (sku1.substring(0, sku1.length() - 1).equals(skuBeanList.get(i).getSpec_values())) {
                    selectAttrListener.select(13,
                            skuBeanList.get(i).getCost_price(), sku3.toString(),
                            skuBeanList.get(i).getId() + "",
                            skuBeanList.get(i).getStock_num() + "",
                            skuBeanList.get(i).getGoods_image());
                    break;
                } else {
                    selectAttrListener.select(12, "", sku3.toString(), "", "", "");
                }
            }
        }
    }
}
