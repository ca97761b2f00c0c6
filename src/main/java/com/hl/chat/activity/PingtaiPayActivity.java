package com.hl.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.PingtaiPayContract;
import com.hl.chat.mvp.model.PayInformationResult;
import com.hl.chat.mvp.presenter.PingtaiPayPresenter;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.ProgressDialogUtils;

import butterknife.BindView;

/**
 * Shows the platform's receiving accounts (api/user/pingtaizh) for an order paid by voucher
 * (SubmitOrderActivity, goods pay type 2): bank card, Alipay and WeChat with their QR codes. It
 * pays nothing itself; the buyer pays outside the app and uploads the voucher on the order screen.
 */
public class PingtaiPayActivity extends BaseMvpActivity<PingtaiPayPresenter> implements PingtaiPayContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pingtai_pay;
    }

    @Override
    public PingtaiPayPresenter createPresenter() {
        return new PingtaiPayPresenter();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    /**
     * Each group shows only when the server filled it.
     */
    @Override
    public void getData(PayInformationResult data) {
        if (data == null) {
            return;
        }
        show(tvBank, null, TextUtils.isEmpty(data.getYhkahao()) ? null : "银行卡\n开户银行: " + data.getYhmingcheng()
                + "\n开户支行: " + data.getYhzhihang() + "\n户名: " + data.getYhname() + "\n卡号: " + data.getYhkahao(), null);
        show(tvAlipay, ivAlipay, TextUtils.isEmpty(data.getZhiname()) ? null : "支付宝: " + data.getZhiname(), data.getZhitu());
        show(tvWx, ivWx, TextUtils.isEmpty(data.getWeiname()) ? null : "微信: " + data.getWeiname(), data.getWeitu());
    }

    private void show(TextView text, ImageView image, String label, String picture) {
        text.setVisibility(label == null ? View.GONE : View.VISIBLE);
        text.setText(label);
        if (image == null) {
            return;
        }
        if (label == null || TextUtils.isEmpty(picture)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // Paths without a host are relative to the server, as in PaymentActivity.
            GlideUtils.load(mContext, picture.startsWith("http") ? picture : Constants.IP + picture, image, new RequestOptions());
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
