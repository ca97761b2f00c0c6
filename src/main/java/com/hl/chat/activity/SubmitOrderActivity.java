/*
 * Order-confirmation screen: initData reads the cart, count, tag and pay-mode extras, shows a
 * loading dialog and asks the presenter for order data. That data returns through getGoodsData and
 * fills the goods list, the default address and the price. The user may pick another address
 * through AddressManagerActivity1 or upload a payment image, whose server path returns in
 * uploadImage. Submitting checks that order data, an address and, for pay mode 2, an image exist.
 * It then opens a password dialog whose confirm button calls one of four presenter methods chosen
 * by tag and goods_pay_type. The success callbacks open MineOrderActivity1 with a tab value and
 * close this screen.
 */
package com.hl.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.SubmitOrderGoodsListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.SubmitOrderContract;
import com.hl.chat.mvp.model.ConfirmOrderResult;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;
import com.hl.chat.mvp.model.SubmitOrderBean;
import com.hl.chat.mvp.model.UploadImage;
import com.hl.chat.mvp.presenter.SubmitOrderPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.PassWordDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Taps reach onClick through SubmitOrderActivity_ViewBinding, and presenter results come back
 * through the SubmitOrderContract.View callbacks below.
 */
public class SubmitOrderActivity extends BaseMvpActivity<SubmitOrderPresenter> implements SubmitOrderContract.View {

    /**
     * These view fields are left package-private and unannotated because
     * SubmitOrderActivity_ViewBinding assigns them directly from activity_submit_order.
     */
    ImageView ivLocation;
    TextView nameTv;
    TextView phoneTv;
    TextView addressTv;
    LinearLayout llAddress;
    RecyclerView recyclerView;
    TextView tvJifen;
    CheckBox ckAlipay;
    LinearLayout lineAlipay;
    CheckBox ckWeChat;
    LinearLayout lineWeChat;
    TextView tvTotalPrice;
    TextView tvSubmitOrder;
    TextView toolbarTitle;
    Toolbar toolbar;
    TextView tvYunfei;
    TextView tvOrderPrice;
    ImageView ivUpload;
    LinearLayout llTwo;
    LinearLayout llOne;
    TextView tvDes;
    TextView tvText;
    LinearLayout llPayData;

    private PassWordDialog passWordDialog;
    /**
     * The adapter is built on this same list instance, so setOrderData appends to it and calls
     * notifyDataSetChanged instead of replacing the adapter.
     */
    private List<SubmitOrderBean.GoodsDTO> mList = new ArrayList<>();

    private SubmitOrderGoodsListAdapter mAdapter;

    /**
     * Filled from the "cart_ids" extra and passed as the first argument to every order request.
     */
    private String goods_id = "";
    private String goods_num = "";
    /**
     * An empty string means no address is chosen yet. It is set from the server's default address
     * or from a picked one; an id of 12 becomes "12".
     */
    private String address_id = "";

    /**
     * Only "buyNow" and "shopCart" lead to a request; any other value makes submit do nothing
     * after validation.
     */
    private String tag = "";

    private String goodid = "";
    /**
     * Matched in onActivityResult by an independent if, separate from
     * PictureConfig.CHOOSE_REQUEST. If the two codes were equal, both branches would run on one
     * result.
     */
    private static int ADDRESS_REQUEST_CODE = 1;
    /**
     * This is 1 or 2, set by the line_alipay and line_weChat rows, and sent as a string only when
     * goods_pay_type is 1.
     */
    private int pay_type = 1;

    private int type = 0;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * The server path of the uploaded proof image. It must be non-empty before an order in pay
     * mode 2 can be submitted.
     */
    private String image = "";
    /**
     * Value 1 selects the pay_type choice flow and value 2 the proof-image flow. Any other value
     * leaves the inflated layout unchanged and sends no order request.
     */
    private int goods_pay_type;//商品的支付方式

    /**
     * Stays null until getGoodsData runs, and the submit button ignores taps until then.
     */
    private SubmitOrderBean submitOrderBean;

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initData() {
        // The extras are read first because the layout branches and the data request below depend
        // on goods_pay_type, goods_id and goods_num.
        type = getIntent().getIntExtra("type", 0);
        tag = getIntent().getStringExtra("tag");
        goods_id = getIntent().getStringExtra("cart_ids");
        goods_num = getIntent().getStringExtra("goods_num");
        goodid = getIntent().getStringExtra("goods_id");
        goods_pay_type = getIntent().getIntExtra("pay_type", 0);
        // Mode 1 shows llTwo and hides the description. Mode 2 shows llOne and tvDes, filled with
        // the "pay_des" value from SPUtils, or an empty string if none is stored.
        if (goods_pay_type == 1) {
            llTwo.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            tvDes.setVisibility(View.INVISIBLE);
        }
        if (goods_pay_type == 2) {
            llTwo.setVisibility(View.GONE);
            llOne.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText((String) SPUtils.get(mContext, "pay_des", ""));
        }
        // This dialog is closed by getGoodsData on success or by onFail.
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        presenter.getGoodsData(goods_id, goods_num);
    }

    @Subscribe
    @Override
    public void initView() {
        ImmersionBar.with((Activity) mContext)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        setSupportActionBar(toolbar);
        // setSupportActionBar was just called, so the action bar exists here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getResources().getString(R.string.submit_order));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new SubmitOrderGoodsListAdapter(R.layout.layout_goods_list, mList);
        recyclerView.setAdapter(mAdapter);

        // Starts checked to match the default pay_type of 1.
        ckAlipay.setChecked(true);
    }

    @Override
    public SubmitOrderPresenter createPresenter() {
        return new SubmitOrderPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // When one of these three payment strings is delivered on the main thread, the screen
        // closes; any other string is ignored.
        if (msg.equals("pay_finish") || msg.equals("pay_cancel") || msg.equals("pay_error")) {
            finish();
        }
    }

    /**
     * One handler serves the six views wired in SubmitOrderActivity_ViewBinding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // The chosen address comes back in onActivityResult under ADDRESS_REQUEST_CODE as
                // the "bean" extra.
                startActivityForResult(new Intent(mContext, AddressManagerActivity1.class)
                                .putExtra("type", "select_address")
                                .putExtra("pos", 0)
                                .putExtra("flag", "submitOrder")
                        , ADDRESS_REQUEST_CODE);
                break;
            case R.id.ll_pay_data:
                goToActivity(PingtaiPayActivity.class);
                break;
            case R.id.line_alipay:
                // Only the check backgrounds are swapped here; pay_type alone carries the choice
                // into the order request.
                pay_type = 1;
                ckAlipay.setBackgroundResource(R.drawable.ic_shopcart_check);
                ckWeChat.setBackgroundResource(R.drawable.ic_shopcart_normal);
                break;
            case R.id.line_weChat:
                pay_type = 2;
                ckWeChat.setBackgroundResource(R.drawable.ic_shopcart_check);
                ckAlipay.setBackgroundResource(R.drawable.ic_shopcart_normal);
                break;
            case R.id.tv_submit_order:
                //提交订单
                if (submitOrderBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.select_address));
                    return;
                }
                if (goods_pay_type == 2 && TextUtils.isEmpty(image)) {
                    ToastUtils.showToast(mContext, "请上传支付凭证");
                    return;
                }
                // Both tags open the same password dialog with no order result, and the actual
                // request is sent from its confirm button.
                if (tag.equals("buyNow")) {
                    showPasDialog(null);
                }
                if (tag.equals("shopCart")) {
                    showPasDialog(null);
                }
                break;
            case R.id.iv_upload:
                // The picker opens only when every storage permission is already granted;
                // otherwise a settings dialog is shown.
                if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
                    PictureSelectorUtils.getPic(SubmitOrderActivity.this, selectList, 1, 1, 1, 1, false, false);
                } else {
                    DialogUtils.showSettingDialog(SubmitOrderActivity.this, 2, getResources().getString(R.string.storage));
                }
                break;
            default:

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen returns no Intent, for example on back, the address and image stay as they
        // were.
        if (data != null) {
            if (requestCode == ADDRESS_REQUEST_CODE) {
                ReceiveGoodsAddressResult receiveGoodsAddressResult = (ReceiveGoodsAddressResult) data.getExtras().getSerializable("bean");
                // The id is turned into a string so it can pass the TextUtils.isEmpty check in
                // onClick.
                address_id = "" + receiveGoodsAddressResult.getId();
                nameTv.setVisibility(View.VISIBLE);
                addressTv.setVisibility(View.VISIBLE);
                nameTv.setText(receiveGoodsAddressResult.getName());
                phoneTv.setText(receiveGoodsAddressResult.getMobile());
                // Province and detail address are joined with no separator, so "A" and "B" display
                // as "AB".
                addressTv.setText(receiveGoodsAddressResult.getProvince() + receiveGoodsAddressResult.getDetail_address());
            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Each result replaces the earlier selection. Every item starts its own loading
                // dialog and upload of its compressed file, and uploadImage keeps the path from
                // whichever reply arrives last.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    ProgressDialogUtils.createLoadingDialog(this);
                    presenter.uploadImage(1, EditUserCenterActivity.getBody(media.getCompressPath()));
                }
            }
        }
    }

    @Override
    public void getGoodsData(SubmitOrderBean result) {
        ProgressDialogUtils.cancelLoadingDialog();
        // The result is stored before setOrderData runs so that the submit guard sees it.
        submitOrderBean = result;
        setOrderData(submitOrderBean);
    }

    @Override
    public void getConfirmOrder(ConfirmOrderResult result) {
        ProgressDialogUtils.cancelLoadingDialog();
        if (result == null) {
            return;
        }
        showPasDialog(result);
    }

    @Override
    public void getConfirmOrderYX(ConfirmOrderResult result) {

    }

    /**
     * Touches outside the dialog do not close it. Cancel closes the whole screen, and confirm
     * dismisses the dialog and shows a loading dialog before routing by tag and goods_pay_type.
     */
    private void showPasDialog(ConfirmOrderResult result) {
        passWordDialog = new PassWordDialog(mContext, R.style.DialogStyle);
        passWordDialog.show();
        passWordDialog.setCanceledOnTouchOutside(false);
        passWordDialog.setClicklistener(new PassWordDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String pass) {
                passWordDialog.dismiss();
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                if (tag.equals("buyNow")) {
                    // For buyNow, mode 2 sends the proof image with no pay_type, while mode 1
                    // sends pay_type plus the image field.
                    if (goods_pay_type == 2)
                        presenter.buyNowYX(goods_id, address_id, goods_num, pass, image);
                    if (goods_pay_type == 1)
                        presenter.buyNow(goods_id, address_id, goods_num, pass, pay_type + "", image);
                }
                if (tag.equals("shopCart")) {
                    // For shopCart, mode 2 sends the image and mode 1 sends pay_type; neither call
                    // sends goods_num.
                    if (goods_pay_type == 2)
                        presenter.getConfirmOrderYX(goods_id, address_id, pass, image);
                    if (goods_pay_type == 1)
                        presenter.getConfirmOrder(goods_id, address_id, pass, pay_type + "");
                }
            }

            @Override
            public void doCancel() {
                passWordDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void pay(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        Bundle bundle = new Bundle();
        if (goods_pay_type == 2)
            bundle.putInt("tag", 0);
        if (goods_pay_type == 1)
            bundle.putInt("tag", 1);
        startActivity(MineOrderActivity1.class, bundle);
        finish();
    }

    @Override
    public void buyNow(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 1);
        startActivity(MineOrderActivity1.class, bundle);
        finish();
    }

    @Override
    public void buyNowYX(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 0);
        startActivity(MineOrderActivity1.class, bundle);
        finish();
    }

    /**
     * 设置订单数据
     */
    @SuppressLint("SetTextI18n")
    private void setOrderData(SubmitOrderBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getGoods() != null && bean.getGoods().size() > 0) {
            mList.addAll(bean.getGoods());
            mAdapter.notifyDataSetChanged();
        }

        // Prefilling the address_id of the default address lets the user submit without opening
        // the address picker.
        if (bean.getAddress() != null) {
            nameTv.setVisibility(View.VISIBLE);
            addressTv.setVisibility(View.VISIBLE);
            nameTv.setText(bean.getAddress().getName());
            phoneTv.setText(bean.getAddress().getMobile());
            addressTv.setText(bean.getAddress().getProvince() + bean.getAddress().getDetail_address());
            address_id = "" + bean.getAddress().getId();
        }

        // Both labels show the same total; if getTotal_cny_price gives 99.5, each reads "¥99.5".
        tvOrderPrice.setText("¥" + bean.getTotal_cny_price());
        tvTotalPrice.setText("¥" + bean.getTotal_cny_price());
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void uploadImage(UploadImage image) {
        ProgressDialogUtils.cancelLoadingDialog();
        if (image != null) {
            // Only the relative path is kept for the order. The preview loads Constants.IP joined
            // with that path, and the gray1 colour is shown if loading fails.
            this.image = image.getLujing();
            Glide.with(mContext).load(Constants.IP + image.getLujing()).error(R.color.gray1).into(ivUpload);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds SubmitOrderActivity_ViewBinding for this activity, which fills
        // the view fields and connects the clickable views to onClick.
        ButterKnife.bind(this);
    }
}
