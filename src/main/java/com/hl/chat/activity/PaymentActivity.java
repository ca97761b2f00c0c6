/*
 * Shows the payment channels configured for the order whose "id" comes in the launching intent,
 * and lets the user open a detail page per channel, upload one proof image and submit it. onResume
 * asks the presenter for the channel list, and the getNewPayData callback stores it in mList and
 * reveals the matching rows. Tapping the upload image opens the picture selector, onActivityResult
 * uploads each picked file, and uploadImage keeps the returned path in image and previews it.
 * Submitting needs a non-empty image and calls one of two presenter methods chosen by tag;
 * getNewPay closes the screen. A loading dialog is opened before the upload and before the submit,
 * and is closed by the matching callback or by onFail.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.PayContract;
import com.hl.chat.mvp.model.NewPayDataResult;
import com.hl.chat.mvp.model.PayDataResult;
import com.hl.chat.mvp.model.UploadImage;
import com.hl.chat.mvp.presenter.PayPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：支付页
 */

public class PaymentActivity extends BaseMvpActivity<PayPresenter> implements PayContract.View {
    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    LinearLayout rlAlipay;
    LinearLayout llAlipay;
    LinearLayout rlWx;
    LinearLayout llWx;
    LinearLayout rlBankcard;
    LinearLayout llBank;
    ImageView ivUpload;
    TextView tvSurePay;
    TextView tvDes;
    /**
     * Passed to the picture selector as the current selection and replaced by each picker result,
     * so it holds only the latest pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server path of the uploaded proof. It stays empty until uploadImage gets a non-null result,
     * and submit is refused while it is empty.
     */
    private String image = "";
    /**
     * Read from the intent extra "tag" in initData; at submit, the value "release" routes to
     * getNewPay1 and anything else to getNewPay.
     */
    private String tag;
    /**
     * Latest channel list from getNewPayData. It is forwarded whole to the detail page, which does
     * its own filtering by type.
     */
    private List<NewPayDataResult> mList = new ArrayList<>();

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks the views up through the window decor view, so it needs the
        // content view to be in place when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the picker or a detail page, so
        // the channel list and visible rows are refetched each time.
        presenter.getNewPayData(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) mContext)
                .statusBarColor(R.color.main_color)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("付款");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Description text is read from shared preferences under "pay_des"; if nothing is stored
        // it shows the empty default.
        tvDes.setText((String) SPUtils.get(mContext, "pay_des", ""));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_payment;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes the loading dialog on any failed request, so a failed upload or submit does not
        // leave the spinner on screen.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getPayData(PayDataResult result) {

    }

    @Override
    public void getPay(Object data) {

    }

    /**
     * Single click handler for the three channel rows, the upload image and the submit button.
     * Each channel row sends a title, tag "1", "2" or "3", and the full mList; the cast to
     * Serializable holds because mList is an ArrayList.
     */
    @SingleClick
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_alipay:
                bundle.putString("title", "支付宝");
                bundle.putString("tag", "1");
                bundle.putSerializable("bean", (Serializable) mList);
                startActivity(PaymentDetailsActivity.class, bundle);
                break;
            case R.id.rl_wx:
                bundle.putString("title", "微信");
                bundle.putString("tag", "2");
                bundle.putSerializable("bean", (Serializable) mList);
                startActivity(PaymentDetailsActivity.class, bundle);

                break;
            case R.id.rl_bankcard:
                bundle.putString("title", "银行卡");
                bundle.putString("tag", "3");
                bundle.putSerializable("bean", (Serializable) mList);
                startActivity(PaymentDetailsActivity.class, bundle);
                break;
            case R.id.iv_upload:
                // The picker is only opened when every permission in Constants.needPermissions1 is
                // granted; otherwise a dialog about the storage permission is shown instead.
                if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
                    PictureSelectorUtils.getPic(this, selectList, 1, 1,
                            1, 1, false, false);
                } else {
                    DialogUtils.showSettingDialog(this, 2, getResources().getString(R.string.storage));
                }
                break;
            case R.id.tv_sure_pay:
                // Blocks submit until an upload has set image, with a toast asking for the payment
                // proof.
                if (TextUtils.isEmpty(image)) {
                    ToastUtils.showToast(mContext, "请上传支付凭证");
                    return;
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // The same order id and proof path go to either request; only the presenter method
                // differs.
                if (tag.equals("release")) {
                    presenter.getNewPay1(getIntent().getStringExtra("id"), image);
                } else {
                    presenter.getNewPay(getIntent().getStringExtra("id"), image);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for PictureConfig.CHOOSE_REQUEST are handled, so a cancelled pick
        // leaves image and the preview unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // 图片选择结果回调
                        for (LocalMedia media : selectList) {
                            ProgressDialogUtils.createLoadingDialog(this);
                            presenter.uploadImage(1, EditUserCenterActivity.getBody(media.getCompressPath()));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void uploadImage(UploadImage image) {
        ProgressDialogUtils.cancelLoadingDialog();
        // A null result leaves the earlier image path and preview in place; the loading dialog is
        // closed either way.
        if (image != null) {
            this.image = image.getLujing();
            // The returned path is relative, so Constants.IP is prefixed to load the preview; a
            // failed load shows the gray1 color.
            Glide.with(mContext).load(Constants.IP + image.getLujing()).error(R.color.gray1).into(ivUpload);
        }
    }

    @Override
    public void getNewPay(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // A successful submit closes the loading dialog and ends this screen.
        finish();
    }

    @Override
    public void getNewPayData(List<NewPayDataResult> list) {
        // A null list keeps the previous mList and row visibility.
        if (list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        // Rows are only ever set to VISIBLE here, never hidden, and types other than 1, 2 and 3
        // are ignored. For example, types [1, 3] reveal the Alipay and bank rows, while the WeChat
        // row keeps whatever visibility the layout gives it.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                llAlipay.setVisibility(View.VISIBLE);
            }
            if (list.get(i).getType() == 2) {
                llWx.setVisibility(View.VISIBLE);
            }
            if (list.get(i).getType() == 3) {
                llBank.setVisibility(View.VISIBLE);
            }
        }
    }
}
