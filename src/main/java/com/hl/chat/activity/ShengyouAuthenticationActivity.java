/*
 * Sends one certification request per tv_sure tap and reacts to the presenter's callbacks: the
 * loading dialog goes on and off, the success callback finishes the screen, and failure only
 * closes the dialog.
 */
package com.hl.chat.activity;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.ShengyouRenzhengContract;
import com.hl.chat.mvp.presenter.ShengYouRenzhengPresenter;
import com.hl.chat.utils.ProgressDialogUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Voice-actor (声优) certification: sends the application; the presenter toasts the server's
 * answer and a success closes the screen.
 */
public class ShengyouAuthenticationActivity extends BaseMvpActivity<ShengYouRenzhengPresenter> implements ShengyouRenzhengContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shengyou_authentication;
    }

    @Override
    public ShengYouRenzhengPresenter createPresenter() {
        return new ShengYouRenzhengPresenter();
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
        // Each tap starts a new request; the tv_sure listener's debounce filters only taps
        // arriving almost together.
        presenter.shengyouRenzheng();
    }

    /**
     * The result value is ignored; any success callback closes the screen.
     */
    @Override
    public void shengyouRenzheng(Object result) {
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
     * Failure leaves the screen open with the dialog dismissed, so the user can tap again.
     */
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
