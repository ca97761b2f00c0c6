/*
 * Lets the user set a new login password, confirmed with a one-time code. Tapping the code button
 * checks for a stored mobile (tag 1) or email (tag 2) in SPUtils, starts the countdown and asks
 * the presenter to send a code. Tapping confirm validates the form in judgePhoneNum1 and sends the
 * change request, showing a loading dialog. The presenter answers through changeLoginPass, which
 * closes the dialog and finishes, or through onFail, which only closes it. The timer built in
 * initData serves both code branches and is cancelled in onDestroy.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.ChangePasswordContract;
import com.hl.chat.mvp.presenter.ChangePasswordPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.TimeCountUtil;
import com.hl.chat.utils.ToastUtils;

public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {
    TextView toolbarTitle;
    TextView    tvType;
    Toolbar     toolbar;
    EditText    etVerificationCode;
    TextView    tvObtainCode;
    EditText    etLoginPas;
    EditText    etConfirmLoginPas;
    TextView    tvSure;
    EditText    etOldPas;
    /**
     * Created in initData and cancelled in onDestroy; onDestroy calls cancel without a null check,
     * so it relies on initData having run.
     */
    private TimeCountUtil       timer = null;
    private boolean             isCheck = true;
    /**
     * Selects the channel the code button uses: 1 sends an SMS code to the stored area code and
     * mobile, 2 sends an email code, and any other value makes that button do nothing.
     */
    private int tag = 1;

    @Override
    protected void initData() {
        // Hands tvObtainCode to the countdown with the total and interval from Constants, so that
        // view has to be bound by the time this runs.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }
    @Override
    protected void initView() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.modify_login_pas));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }); }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_changepassword;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public void changeLoginPass(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();

        finish();

    }

    @Override
    public void settingPayPass(Object result) {

    }

    @Override
    public void getVerificationCode(Object result) {

    }

    @Override
    public void getEmailCode(Object result) {


    }

    /**
     * Receives clicks from both tv_obtain_code and tv_sure through the listeners set in the view
     * binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                if(tag == 1){
                    // An empty stored mobile means no phone is verified, so the method returns
                    // before the timer starts or a code is requested.
                    if (SPUtils.get(mContext,"mobile","").equals("")){
                        ToastUtils.showToast(mContext,"尚未进行手机号认证");
                        return;
                    }
                    // The countdown starts before the request is sent, and getVerificationCode
                    // ignores its result, so the timer runs whatever the reply.
                    timer.start();
                    presenter.getVerificationCode((String) SPUtils.get(mContext,"area_code",""),(String) SPUtils.get(mContext,"mobile",""),"");
                }else if(tag ==2){
                    if (SPUtils.get(mContext,"email","").equals("")){
                        ToastUtils.showToast(mContext,"尚未进行邮箱认证");
                        return;
                    }
                    timer.start();
                    presenter.getEmailCode((String)SPUtils.get(mContext,"email",""),"");
                }
                break;
            case R.id.tv_sure:
                SoftInputUtils.hideSoftInput(this);
                // Inputs are trimmed first, so a field holding only spaces counts as empty.
                judgePhoneNum1(etVerificationCode.getText().toString().trim(),etLoginPas.getText().toString().trim(),etConfirmLoginPas.getText().toString().trim() );
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: code present; password
     * longer than five characters ("abc123" with 6 passes, "abc12" with 5 fails); confirmation
     * present; both passwords equal.
     */
    private void judgePhoneNum1(String code, String password, String password2) {
        if(TextUtils.isEmpty(code)){
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        }
        if(password.length() <=5){
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_length));
            return;
        }
        if(TextUtils.isEmpty(password2)){
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_confirm_new_login_password));
            return;
        }
        if(!password.equals(password2)){
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(ChangePasswordActivity.this);
        // The account is identified by the stored mobile even when the code came by email; the
        // second argument is passed empty.
        presenter.changeLoginPass((String) SPUtils.get(mContext,"mobile",""),"",code,password,password2);

    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

}
