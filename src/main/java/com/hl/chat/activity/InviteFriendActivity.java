/*
 * Invite-friend screen that shows the user's invite code and a QR image, and lets the user copy
 * the invite link. initView sets the bar styles, fills the title and the code stored under
 * "invite_code", and wires the two click handlers. initData then asks the presenter for the
 * register link. The presenter's success callback loads the QR image and stores the link in url,
 * which is the only thing the copy button uses.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.InviteFriendContract;
import com.hl.chat.mvp.model.InviteFriendResult;
import com.hl.chat.mvp.presenter.InviteFriendPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.SPUtils;

/**
 * @Desc 场景描述:邀请好友
 *
 */
public class InviteFriendActivity extends BaseMvpActivity<InviteFriendPresenter> implements InviteFriendContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * url starts empty and is set only by getRegisterLinkSuccess, so taps on copy before the link
     * arrives do nothing.
     */
    private String url = "";

    @Override
    protected boolean isSetting() {
        return false;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitefriend;
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        toolbarTitle.setText("邀请好友");
        tvInviteCode.setText("邀请码: "+ (String) SPUtils.get(mContext,"invite_code",""));

        tvCopy.setOnClickListener(v -> {
            // isEmpty also covers a null url from the result, so copy is skipped in that case too.
            if (!TextUtils.isEmpty(url)) {
                CommonUtils.getCopyText(mContext, url);
            }
        });

        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

        presenter.getRegisterLink();

    }

    @Override
    public InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter();
    }


    @Override
    public void getRegisterLinkSuccess(InviteFriendResult result) {
        // If the QR image fails to load, the view shows white instead.
        Glide.with(this).load(result.getQrcode())
                .error(R.color.white)
                .into(ivErweima);
        this.url = result.getUrl();
    }

}
