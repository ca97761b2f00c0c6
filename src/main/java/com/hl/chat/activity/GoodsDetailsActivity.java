/*
 * Shows one product's details and lets the user add it to the cart or buy it at once. initData
 * asks the presenter for the goods whose id initView read from the intent, and getData fills in
 * the name, price, HTML description and image banner, then keeps the result. Both action buttons
 * open one shared spec-and-quantity dialog and set tag to record which button was pressed. The
 * dialog's confirm comes back through onClick, which resolves a spec id and then either opens
 * SubmitOrderActivity or asks the presenter to add to the cart. The cart badge is fetched again on
 * each resume and after each add.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.interfaces.OnClickListeners;
import com.hl.chat.interfaces.PayListener;
import com.hl.chat.mvp.contract.GoodsDetailsContract;
import com.hl.chat.mvp.model.GoodsDetailsData;
import com.hl.chat.mvp.model.GoodsSpecPriceResult;
import com.hl.chat.mvp.model.GoodsSpecResult;
import com.hl.chat.mvp.model.ShopCartNumResult;
import com.hl.chat.mvp.presenter.GoodsDetailsPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.HtmlUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GlideImageLoader;
import com.hl.chat.view.NoScrollWebView;
import com.hl.chat.view.dialog.AddShopCartDialogUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View, PayListener, OnClickListeners {

    Toolbar toolbar;
    TextView toolbarTitle;
    Banner banner;
    TextView tvGoodsName;
    TextView tvGoodsPrice;
    NoScrollWebView web;
    TextView tvAddShopCart;
    TextView tvBuyNow;
    LinearLayout llBuyNow;
    NestedScrollView customScrollview;
    /**
     * Built lazily on the first button press from the details held in goodsDetailsBean, then
     * reused for every later press of either button.
     */
    private Dialog dialog;

    private String goods_id = "";
    /**
     * Spec id sent with an order or a cart add; it keeps its previous value, initially "0", when
     * the goods have neither specs nor goods_ext entries.
     */
    private String id = "0";
    private String goods_num = "1";
    private List<GoodsSpecPriceResult> goodsSpecPriceResults = new ArrayList<>();
    private List<GoodsSpecResult> goodsSpecResults = new ArrayList<>();
    /**
     * Read from the intent extra "type" and passed on to SubmitOrderActivity as "pay_type".
     */
    private int paytype;
    /**
     * Records which button opened the dialog: 1 for buy now, 2 for add to cart; onClick branches
     * on it.
     */
    private int tag = 1;
    private String cat_id = "";

    @Override
    protected void initData() {
        // goods_id is set in initView from the intent, so initView must have run before this
        // request, or "" would be sent.
        presenter.getData(goods_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the badge count again each time the screen returns to the front, so cart changes
        // made elsewhere show up.
        presenter.getShopCartNum();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) mContext).statusBarColor(R.color.white).statusBarDarkFont(true, 0.9f).navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getResources().getString(R.string.goods_details));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goods_id = getIntent().getStringExtra("goods_id");
        paytype = getIntent().getIntExtra("type", 0);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The banner height is set to DensityUtil.getWith(); the factor 1 leaves that value
        // unchanged.
        layoutParams.height = DensityUtil.getWith() * 1;
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.FIT_XY, 0));
        // Registers this activity with the shared dialog helper so that the dialog's confirm
        // reaches onClick(String, String, int).
        AddShopCartDialogUtils.getInstance().setOnClickListeners(this);
    }

    @Override
    public GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter();
    }

    private GoodsDetailsData goodsDetailsBean;

    @Override
    public void getData(GoodsDetailsData dataBean) {
        // A null result leaves the screen blank and goodsDetailsBean unset, which keeps both
        // action buttons inert.
        if (dataBean != null) {
            tvGoodsName.setText(dataBean.getGoods_name());
            tvGoodsPrice.setText("¥" + dataBean.getCost_price());
            web.loadDataWithBaseURL("file://", HtmlUtils.getHtml3(dataBean.getGoods_content(), 13), "text/html", "utf-8", "about:blank");
            // The banner is filled only when there is at least one image, and each path gets the
            // server prefix in getImages.
            if (dataBean.getGoods_images() != null && dataBean.getGoods_images().size() > 0) {
                List<String> list = getImages(dataBean.getGoods_images());
                banner.setImages(list);
                banner.setBannerStyle(0);
                banner.isAutoPlay(false);
                banner.start();
            }
            // Stored last; the click handlers and onClick return early while it is still null.
            goodsDetailsBean = dataBean;
        }
    }

    @Override
    public void addShopCart(Object object) {
        // Closes the loading dialog that onClick opened before the add request, then refreshes the
        // badge count.
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getShopCartNum();
    }

    TextView tvShopCartNum;
    ImageView ivShopCart;

    @Override
    public void getShopCartNum(ShopCartNumResult data) {
        // A null reply leaves the badge as it was.
        if (data == null) {
            return;
        }
        tvShopCartNum.setText(data.getShuliang());

    }

    /**
     * Turns server-relative image paths into full URLs by putting Constants.URL in front of each,
     * so "a.jpg" becomes Constants.URL + "a.jpg". A null list gives an empty list.
     */
    private List<String> getImages(List<String> list) {
        List<String> images = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                images.add(Constants.URL + list.get(i));
            }
        }
        return images;
    }


    @Override
    public void onFail() {
        // A failed request only closes the loading dialog; after a failed add-to-cart the spec
        // dialog is already dismissed and nothing else changes.
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    public void listener(int postion, String result) {

    }

    /**
     * Wired to the three clickable views by the generated binding. Both action buttons show the
     * same dialog and differ only in the tag they set before it opens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_shop_cart:
                if (goodsDetailsBean == null) {
                    return;
                }
                tag = 2;
                if (dialog == null) {
                    dialog = AddShopCartDialogUtils.getInstance().displayDialog((Activity) mContext, goodsDetailsBean, goodsDetailsBean.getCost_price(), goodsDetailsBean.getHsbi_price(), goodsDetailsBean.getZhutu(), goodsDetailsBean.getStock_num());
                }
                dialog.show();
                break;
            case R.id.tv_buy_now:
                if (goodsDetailsBean == null) {
                    return;
                }
                tag = 1;
                if (dialog == null) {
                    dialog = AddShopCartDialogUtils.getInstance().displayDialog((Activity) mContext, goodsDetailsBean, goodsDetailsBean.getCost_price(), goodsDetailsBean.getHsbi_price(), goodsDetailsBean.getZhutu(), goodsDetailsBean.getStock_num());
                }
                dialog.show();
                break;
            case R.id.rl_shopcart:
                // The cart area opens RoomRankListActivity.
                goToActivity(RoomRankListActivity.class);
                break;
        }
    }

    /**
     * Confirm callback from the spec dialog; name is taken as the spec id and num as the quantity.
     * If the goods have specs, a spec must be chosen, otherwise a toast asks for one and nothing
     * else happens. Without specs the first goods_ext id is used, so an id of 57 becomes "57".
     */
    @Override
    public void onClick(String name, String num, int type) {
        if (goodsDetailsBean == null) {
            return;
        }
        if (goodsDetailsBean.getSpecs_json().size() > 0) {
            if (name.equals("")) {
                ToastUtils.showToast(mContext, "请选择属性");
                return;
            }
            id = name;
        } else if (goodsDetailsBean.getGoods_ext().size() > 0) {
            id = goodsDetailsBean.getGoods_ext().get(0).getId() + "";
        }
        // The dialog is dismissed before acting, so it closes whichever branch follows.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (tag == 1) {
            // id goes out as "cart_ids" and the quantity as "goods_num", and the intent is marked
            // with tag "buyNow".
            startActivity(new Intent(mContext, SubmitOrderActivity.class).putExtra("tag", "buyNow").putExtra("type", type).putExtra("pay_type", paytype).putExtra("cart_ids", id).putExtra("goods_id", goods_id).putExtra("goods_num", num));
        }
        if (tag == 2) {
            // This loading dialog stays up until addShopCart or onFail closes it.
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
            presenter.addShopCart(id, num);
        }
    }


}
