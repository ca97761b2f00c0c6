/*
 * Form that sends a real name and ID-card number to the presenter after local checks. The server's
 * answer closes the screen on success, and the loading callbacks show or hide a progress dialog.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.AdvancedCertificationContract;
import com.hl.chat.mvp.presenter.AdvancedCertificationPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Real-name certification (needed to open a voice room): sends the real name and ID-card number;
 * the presenter toasts the server's answer and a success closes the screen.
 */
public class AdvancedCertificationActivity extends BaseMvpActivity<AdvancedCertificationPresenter> implements AdvancedCertificationContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_advanced_certification;
    }

    @Override
    public AdvancedCertificationPresenter createPresenter() {
        return new AdvancedCertificationPresenter();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        String name = etName.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        // The checks run in order and the first failure returns with its own toast, so nothing is
        // sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastUtils.showToast(this, "请输入身份证号");
            return;
        }
        // Only the length is checked: 18 characters of any kind pass.
        if (card.length() != 18) {
            ToastUtils.showToast(this, "请输入正确的身份证号");
            return;
        }
        // Reached only with a non-empty name and an 18-character number, both trimmed.
        presenter.advancedCertification(name, card);
    }

    /**
     * Success just closes the screen; nothing is handed back to the caller.
     */
    @Override
    public void advancedCertification(Object data) {
        finish();
    }

    @Override
    public void showLoading() {
        ProgressDialogUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * A failure hides the dialog and keeps the entered values.
     */
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
