/*
 * Lets the user confirm or change the bound phone number with an SMS code. On start it reads the
 * saved number from SPUtils: if there is one, it is shown masked and isEdit stays false; otherwise
 * isEdit is set, and any later edit of the field also sets it. While isEdit is false, both the
 * code request and the bind request send the saved number instead of the masked text. Asking for a
 * code starts the TimeCountUtil countdown on the button. Confirming opens a loading dialog and
 * calls presenter.bindMobile, and the bindMobile and onFail callbacks close that dialog.
 */
package com.hl.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.MobileAuthenticationContract;
import com.hl.chat.mvp.presenter.MobileAuthenticationPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.TimeCountUtil;
import com.hl.chat.utils.ToastUtils;

/**
 * 修改绑定手机号
 */

public class MobileAuthenticationActivity extends BaseMvpActivity<MobileAuthenticationPresenter> implements MobileAuthenticationContract.View {

    @BindView(R.id.tv_line)
    View tvLine;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;

    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    /**
     * Countdown shown on tvObtainCode; it is built in initData, started on each accepted code
     * request and cancelled in onDestroy.
     */
    private TimeCountUtil timer = null;
    private String tag = "";//来源
    private String area_code = "86";//手机区号
    /**
     * True once the field holds a number the user typed, or when no number was saved; it decides
     * whether the field text or the saved number is sent.
     */
    public boolean isEdit = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mobile_authentication;
    }

    @Override
    protected void initData() {

        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }

    @Override
    protected void initView() {

        tag = getIntent().getStringExtra("tag");

        toolbarTitle.setText(getResources().getString(R.string.mobile_certification));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When nothing is saved under "mobile", SPUtils returns the default "", so the field is
        // treated as user input from the start.
        if (SPUtils.get(mContext,"mobile","").equals("")){
            isEdit = true;
        }else {
            String mbile = (String) SPUtils.get(mContext, "mobile", "");
            // Masks the middle four of eleven digits: 12345678901 becomes 123****8901. A shorter
            // string has no match and is shown unchanged.
            String replace = mbile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            etMobile.setText(replace);

        }


        // The watcher is added after the masked text is set, so filling the field does not set
        // isEdit; only changes made afterwards do.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("走了米","走了没");
                // Any change, even deleting a single masked character, switches to sending the
                // field text.
                isEdit = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }


    @Override
    public MobileAuthenticationPresenter createPresenter() {
        return new MobileAuthenticationPresenter();
    }


    @Override
    public void getVerificationCode(Object result) {

    }


    /**
     * Success callback: closes the dialog and the screen, then saves the field text only if it was
     * edited, so the masked text never replaces the saved number.
     */
    @Override
    public void bindMobile(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
        if (isEdit) {
            SPUtils.put(mContext,"mobile",etMobile.getText().toString().trim());
        }
    }


    @Override
    public void bindEmail(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }


    @SingleClick
    @OnClick({R.id.tv_obtain_code, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_obtain_code://发送验证码

                // This check runs even when the field was not edited, and in that case the masked
                // text is never empty.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {

                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }

                // Format is checked only for typed input; masked text holds asterisks and is not
                // checked.
                if (isEdit){
                    if (!CommonUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                        ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                        return;
                    }
                }


                // The countdown starts before the request and does not wait for its result.
                timer.start();

                if (isEdit){
                    presenter.getVerificationCode(area_code, etMobile.getText().toString().trim(),"");
                }else {
                    presenter.getVerificationCode(area_code, (String) SPUtils.get(mContext,"mobile",""),"");
                }

                break;
            case R.id.ll_confirm:
                // Same choice of number as the code request, so the code and the bind refer to the
                // same phone.
                String phone = isEdit ? etMobile.getText().toString().trim() : (String) SPUtils.get(mContext, "mobile", "");
                judgePhoneNum(phone, "",etVerificationCode.getText().toString().trim());
                break;
        }
    }


    /**
     * 判断校验数据
     */
    private void judgePhoneNum(String phone, String email, String codeVrtify) {

        // area_code keeps its default "86" everywhere in this class.
        String areaCode = area_code;

        if (TextUtils.isEmpty(phone)) {

            ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum));
            return;
        }

        if (TextUtils.isEmpty(codeVrtify)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        }

        // The dialog opened here is closed by bindMobile on success or by onFail on error.
        ProgressDialogUtils.createLoadingDialog(this);
        presenter.bindMobile(phone, codeVrtify, areaCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating tvObtainCode after the screen is gone.
        timer.cancel();
    }

    @Override
    public void onFail() {
        super.onFail();

        ProgressDialogUtils.cancelLoadingDialog();
    }

}
