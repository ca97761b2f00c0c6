/*
 * Lets the user pick a gender and submits it through the presenter. tag holds the choice: 1 for
 * the man row and 2 for the woman row, starting at 1. Tapping a row updates tag and shows only
 * that row's check icon. The confirm button shows a loading dialog and calls presenter.selectSex
 * with tag as a string. When the presenter reports success through selectSex, the dialog closes,
 * PerfectPersonalDataActivity opens and this screen finishes; onFail only closes the dialog.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.PerfectPersonalDataContract;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.PerfectPersonalDataPresenter;
import com.hl.chat.utils.ProgressDialogUtils;

public class SelectSexyActivity extends BaseMvpActivity<PerfectPersonalDataPresenter> implements PerfectPersonalDataContract.View {

    /**
     * Assigned by SelectSexyActivity_ViewBinding, which also routes clicks on rlMan, rlWoman and
     * tvSure to onClick.
     */
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView ivMan;
    ImageView ivCheck;
    TextView tvText;
    RelativeLayout rlMan;
    ImageView ivWoman;
    ImageView ivCheckOne;
    TextView tvTextOne;
    RelativeLayout rlWoman;
    TextView tvSure;
    /**
     * Defaults to 1, so confirming without tapping either row submits "1".
     */
    private int tag = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_sexy;
    }


    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Colours the status bar with main_color and light icons (dark font off), and gives the
        // navigation bar a white background with dark icons.
        ImmersionBar.with((Activity) mContext)
                .statusBarColor(R.color.main_color)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        toolbarTitle.setText("您的性别");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public PerfectPersonalDataPresenter createPresenter() {
        return new PerfectPersonalDataPresenter();
    }

    @Override
    public void uploadImage(UploadImageOne data) {

    }

    @Override
    public void getData(PersonalDataResult data) {

    }

    @Override
    public void uploadHeadAndNickName(Object data) {

    }

    /**
     * The order matters: the dialog is closed before navigating, and this screen is finished after
     * the next activity is started, so back navigation skips the gender step.
     */
    @Override
    public void selectSex(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        goToActivity(PerfectPersonalDataActivity.class);
        finish();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Receives clicks from the debounced listeners set up in the view binding, and dispatches on
     * the clicked view's id.
     */
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_man:
                // Each row sets tag and flips both check icons, so exactly one check icon is
                // visible after any row tap.
                tag = 1;
                ivCheck.setVisibility(View.VISIBLE);
                ivCheckOne.setVisibility(View.GONE);
                break;
            case R.id.rl_woman:
                tag = 2;
                ivCheck.setVisibility(View.GONE);
                ivCheckOne.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:
                ProgressDialogUtils.createLoadingDialog(SelectSexyActivity.this);
                // tag + "" sends "1" or "2"; the reply arrives later through selectSex or onFail.
                presenter.selectSex(tag + "");
                break;

        }
    }
}
