/*
 * Collects a remark from one text field and hands it, with the friend's uid, to
 * FriendDataPresenter. The activity acts as the presenter's view, so results come back through the
 * contract's callbacks. The loading callbacks show and hide a shared progress dialog. onFail only
 * dismisses that dialog, so the typed text stays for another try, and the remark callback ends the
 * screen.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.FriendDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.FriendFollowResult;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.presenter.FriendDataPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Sets the remark name of the user whose "uid" the profile passes (api/set_remarks: friend_uid,
 * remarks). The presenter toasts the server's message; a success closes the screen. Only the
 * remark callback of FriendDataContract is used here.
 */
public class FriendBeizhuActivity extends BaseMvpActivity<FriendDataPresenter> implements FriendDataContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friend_beizhu;
    }

    @Override
    public FriendDataPresenter createPresenter() {
        return new FriendDataPresenter();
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
        // Trimming first means input made only of spaces counts as empty, and no request is sent.
        String remark = etBeizhu.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_beizhu));
            return;
        }
        // The uid extra is read at tap time and passed as is, which is null when the intent
        // carries no "uid" extra.
        presenter.getSettingBeizhu(getIntent().getStringExtra("uid"), remark);
    }

    @Override
    public void getSettingBeizhu(Object data) {
        // Any response delivered here closes the screen; the data value itself is not read.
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

    @Override
    public void onFail() {
        // Dismisses the dialog without finishing, so the user can edit the remark and tap again.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(PersonalDataResult data) {
    }

    @Override
    public void getGiftData(GiftListResult data) {
    }

    @Override
    public void getIsFollow(FriendFollowResult data) {
    }

    @Override
    public void getCancelFollow(Object data) {
    }

    @Override
    public void getAddFriend(Object data) {
    }

    @Override
    public void getBlackFriend(Object data) {
    }

    @Override
    public void getMyDynamicList(FindDynamicListResult data) {
    }

    @Override
    public void giveGift(Object data) {
    }
}
