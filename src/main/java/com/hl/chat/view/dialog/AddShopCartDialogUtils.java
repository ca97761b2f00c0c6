/*
 * Builds a bottom-sheet dialog for adding a product to the cart: it lists the product's spec
 * groups, picks a starting SKU, and tracks quantity and the chosen SKU id. displayDialog resets
 * the state, selects the first value of each spec group and matches the joined values against the
 * goods_ext entries to fill in price, stock, id and image. It then wires the quantity buttons and
 * the confirm button. The SkuAdapter calls back into select() as the user changes specs. One
 * shared instance holds every field, so each displayDialog call overwrites the views and state
 * used by select() and by confirm.
 */
package com.hl.chat.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.SkuAdapter;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.Constants;
import com.hl.chat.interfaces.OnClickListeners;
import com.hl.chat.interfaces.SelectAttrListener;
import com.hl.chat.mvp.model.GoodsDetailsData;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

//加入购物车弹出框
public class AddShopCartDialogUtils implements SelectAttrListener {

    /**
     * Indexed by spec group: the currently chosen value of each group, passed to SkuAdapter.
     */
    private String[] strs;
    /**
     * Same indexing as strs, but each entry is "name:value" and is used for the label text.
     */
    private String[] strs1;
    private TextView tv_goods_price;
    private ImageView tv_goods_image;
    private TextView tv_attr;
    private TextView tv_num;
    private String goods_price;
    private String goods_image;
    private String habi_price;
    /**
     * Id of the matched SKU, sent on confirm; reset to "" at the start of every displayDialog.
     */
    private String attrid;
    private String stock_num;
    private RoundedCorners roundedCorners;
    /**
     * Glide options with 12dp rounded corners, built in displayDialog and reused by select() for
     * every image reload.
     */
    private RequestOptions options;

    /**
     * 获取样例
     */
    public static AddShopCartDialogUtils getInstance() {
        // Returns the single lazily created instance; the holder class is only initialised on
        // first access.
        return AddShopCartDialogUtilsHolder.sInstance;
    }

    private static class AddShopCartDialogUtilsHolder {
        private static final AddShopCartDialogUtils sInstance = new AddShopCartDialogUtils();
    }

    /**
     * Stores the listener in a static field, so it applies to every dialog from this class until
     * replaced.
     */
    public void setOnClickListeners(OnClickListeners onClickListeners) {
        AddShopCartDialogUtils.onClickListeners = onClickListeners;
    }

    public static OnClickListeners onClickListeners;

    @SuppressLint("SetTextI18n")
    public Dialog displayDialog(Activity activity, GoodsDetailsData data, String goods_price, String habiPrice, String goods_image, String stock_num) {

        // Cleared so that a SKU id from a previously shown dialog is never sent when no SKU
        // matches this time.
        attrid = "";
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_shopcart, null);
        RecyclerView sku_recycler = view.findViewById(R.id.sku_recycler);
        tv_goods_price = view.findViewById(R.id.tv_goods_price);
        tv_goods_image = view.findViewById(R.id.iv_goods_pic);
        ImageView iv_add = view.findViewById(R.id.iv_add);
        tv_attr = view.findViewById(R.id.tv_attr);
        ImageView iv_jian = view.findViewById(R.id.iv_jian);
        tv_num = view.findViewById(R.id.et_num);
        Button tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        // The parameters are the defaults; the goods_ext match below may overwrite them.
        this.goods_price = goods_price;
        this.stock_num = stock_num;
        this.goods_image = goods_image;

        roundedCorners = new RoundedCorners(DensityUtil.dp2px(activity, 12));
        //通过RequestOptions扩展功能
        options = RequestOptions.bitmapTransform(roundedCorners);

        // With no spec groups the else branch shows the default price and image with an empty
        // label and no SKU list, so attrid stays "".
        if (data.getSpecs_json().size()>0) {
            strs = new String[data.getSpecs_json().size()];
            strs1 = new String[data.getSpecs_json().size()];

            // Preselects the first value in each group and clears the selection flag on the rest.
            // Each group must have at least one value, because entry 0 is read right after.
            for (int i = 0; i < data.getSpecs_json().size(); i++) {

                for (int j = 0; j < data.getSpecs_json().get(i).getSpec_values().size(); j++) {
                    if (j == 0) {
                        data.getSpecs_json().get(i).getSpec_values().get(0).setSelect(true);
                    } else {
                        data.getSpecs_json().get(i).getSpec_values().get(j).setSelect(false);
                    }

                }

                // Prefixed with "" so a null value becomes the text "null" instead of failing
                // later.
                strs[i] = "" + data.getSpecs_json().get(i).getSpec_values().get(0).getSpec_value();
                strs1[i] = data.getSpecs_json().get(i).getSpec_name() + ":" + data.getSpecs_json().get(i).getSpec_values().get(0).getSpec_value();
            }

            // Joins the chosen values with a trailing comma each; the comma after the last value
            // is cut off before comparing.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < strs.length; i++) {
                stringBuffer.append(strs[i] + ",");

            }

            // Builds the visible label, e.g. "Color:Red Size:L " with a trailing space.
            StringBuffer stringBufferName = new StringBuffer();
            for (int i = 0; i < strs1.length; i++) {
                stringBufferName.append(strs1[i] + " ");
            }

            // The loop has no break, so if several entries match, the last one wins. If none
            // match, attrid stays "" and the price, stock and image keep their passed values.
            for (int z = 0; z < data.getGoods_ext().size(); z++) {

                // Example: chosen values Red and L give "Red,L,", trimmed to "Red,L", which must
                // equal the entry's spec_values exactly, in the same order.
                if (
                        stringBuffer.substring(0, stringBuffer.length() - 1).equals(
                                data.getGoods_ext().get(z).getSpec_values())) {
                    this.goods_price = data.getGoods_ext().get(z).getCost_price();
                    this.stock_num = "" + data.getGoods_ext().get(z).getStock_num();
                    this.attrid = data.getGoods_ext().get(z).getId() + "";
                    this.habi_price = data.getGoods_ext().get(z).getHsbi_price();
                    // An empty SKU image falls back to the goods_image parameter, which is the
                    // product's default image.
                    if (data.getGoods_ext().get(z).getGoods_image().equals("")) {
                        this.goods_image = goods_image;
                    } else {
                        this.goods_image = data.getGoods_ext().get(z).getGoods_image();
                    }
                }


            }

            tv_attr.setText(stringBufferName.toString());
            tv_goods_price.setText(this.goods_price);

            GlideUtils.load1(activity, Constants.URL + this.goods_image, tv_goods_image, options);

            sku_recycler.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter gets the same strs/strs1 arrays, so it starts from the preselected
            // values.
            SkuAdapter adapter = new SkuAdapter(data.getSpecs_json(), data.getGoods_ext(), strs, strs1);
            sku_recycler.setAdapter(adapter);
            // Lets select() receive the adapter's spec changes for this dialog.
            adapter.setSelectAttrListener(AddShopCartDialogUtils.this);
        } else {
            tv_attr.setText("");
            tv_goods_price.setText(this.goods_price);
            GlideUtils.load1(activity, Constants.URL + this.goods_image, tv_goods_image, options);
        }



        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽, 靠近屏幕底部
        WindowManager.LayoutParams wl = window.getAttributes();
        // Multiplying by 1 leaves the full screen width, so the sheet spans edge to edge.
        wl.width = activity.getResources().getDisplayMetrics().widthPixels * 1; // 设置宽度
        window.setAttributes(wl);

        //加
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity text must be a whole number; it is parsed on every tap.
                int num = Integer.parseInt(String.valueOf(tv_num.getText().toString()));
                num++;
                tv_num.setText("" + num);
            }
        });

        //减
        iv_jian.setOnClickListener(v -> {
            int num = Integer.parseInt(String.valueOf(tv_num.getText().toString()));
            // Keeps the quantity at least 1: tapping at 1 does nothing, while 2 becomes 1.
            if (num >= 2) {
                num--;
                tv_num.setText("" + num);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Sends the SKU id (possibly ""), the quantity text and a fixed 1 to the static
                // listener, which must be set before this tap.
                onClickListeners.onClick(attrid, tv_num.getText().toString(), 1);

            }
        });

        iv_close.setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void select(int position, String name, String strs, String id, String stock, String image) {
        // position works as a mode code: 11 updates id and image, 12 also updates the label, and
        // 13 also updates the stock.
        Log.d("----ssss", "0000" + strs + "000000-----" + position);
        if ((position == 11)) {
            this.attrid = id;
            if (image.equals("")) {
                // An empty SKU image falls back to the product image saved by displayDialog.
                GlideUtils.load1(MyApplication.getContext(), Constants.URL + this.goods_image, tv_goods_image, options);
            } else {
                GlideUtils.load1(MyApplication.getContext(), Constants.URL + image, tv_goods_image, options);
            }
        }
        if ((position == 12)) {
            this.attrid = id;
            // A label made only of spaces counts as no selection, so the prompt is shown along
            // with the default image.
            if (TextUtils.isEmpty(strs.replace(" ", ""))) {
                tv_attr.setText("请选择");
                GlideUtils.load1(MyApplication.getContext(), Constants.URL + this.goods_image, tv_goods_image, options);
            } else {
                tv_attr.setText(strs);
                if (image.equals("")) {
                    GlideUtils.load1(MyApplication.getContext(), Constants.URL + this.goods_image, tv_goods_image, options);
                } else {
                    GlideUtils.load1(MyApplication.getContext(), Constants.URL + image, tv_goods_image, options);
                }

            }
        }
        if ((position == 13)) {
            // Only mode 13 changes stock_num; price is never updated here, so the price shown
            // stays the one from displayDialog.
            this.stock_num = stock;
            this.attrid = id;
            if (TextUtils.isEmpty(strs.replace(" ", ""))) {
                tv_attr.setText("请选择");
                GlideUtils.load1(MyApplication.getContext(), Constants.URL + this.goods_image, tv_goods_image, options);
            } else {
                tv_attr.setText(strs);
                if (image.equals("")) {
                    GlideUtils.load1(MyApplication.getContext(), Constants.URL + this.goods_image, tv_goods_image, options);
                } else {
                    GlideUtils.load1(MyApplication.getContext(), Constants.URL + image, tv_goods_image, options);
                }
            }
        }
    }

}
