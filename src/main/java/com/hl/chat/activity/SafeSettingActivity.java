/*
 * Shows the stored mobile number in masked form and opens mobile authentication or password change
 * from two rows.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.utils.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 账号与安全：手机号认证与修改登录密码。
 */
public class SafeSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("账号与安全");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    /**
     * Reading the number in onResume rather than initData refreshes it when the user comes back
     * from MobileAuthenticationActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String mobile = (String) SPUtils.get(mContext, "mobile", "");
        // An empty stored value shows 未绑定; otherwise the first 3-4-4 digit run keeps its ends,
        // e.g. 12345678901 becomes 123****8901, and text without eleven consecutive digits is
        // shown unchanged.
        tvMobile.setText(mobile.isEmpty() ? "未绑定" : mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    @OnClick({R.id.ll_mobile, R.id.ll_change_pas})
    public void onClick(View view) {
        // Both rows share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.ll_mobile:
                goToActivity(MobileAuthenticationActivity.class);
                break;
            case R.id.ll_change_pas:
                goToActivity(ChangePasswordActivity.class);
                break;
            default:
                break;
        }
    }
}
