/*
 * Shows a static splash image, gates the first launch on the policy dialog, then counts down three
 * seconds before opening LoginActivity2. The stored isFist flag decides whether the dialog
 * appears, and each path to the login screen goes through goNext, which the gone flag lets run
 * once.
 */
package com.hl.chat.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.interfaces.SpFiled;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.UserPolicyAndPrivacyDialog;
import com.hl.chat.view.FullScreenVideoView;

/**
 * 启动页：首次启动先同意用户协议与隐私政策，然后倒计时，可点击跳过，之后进入登录页。
 */
public class SplashActivity extends BaseActivity {

    /** 倒计时秒数 */
    private static final int SECONDS = 3;

    FullScreenVideoView mVideoView;
    TextView countDown;
    ImageView iv_splash;

    private CountDownTimer timer;
    private boolean gone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        mVideoView.setVisibility(View.GONE);
        iv_splash.setVisibility(View.VISIBLE);
        countDown.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A stored true means the policy was accepted before, so the dialog is skipped; the
        // default false shows it.
        if ((boolean) SPUtils.get(mContext, SpFiled.isFist, false)) {
            startCountDown();
            return;
        }
        UserPolicyAndPrivacyDialog dialog = new UserPolicyAndPrivacyDialog();
        dialog.setOnAgreeListener(new UserPolicyAndPrivacyDialog.OnAgreeListener() {
            @Override
            public void onAgree(boolean result) {
                if (result) {
                    SPUtils.put(mContext, SpFiled.isFist, true);
                    startCountDown();
                } else {
                    // Declining closes the splash without storing the flag, so the dialog appears
                    // again on the next launch.
                    finish();
                }
            }

            @Override
            public void goActivity() {
                goNext();
            }
        });
        dialog.show(getSupportFragmentManager(), "policy");
    }

    private void startCountDown() {
        countDown.setVisibility(View.VISIBLE);
        // Set before start so the label reads 跳过 3 at once instead of waiting for the first tick.
        countDown.setText("跳过 " + SECONDS);
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 2990 ms left gives (2990+999)/1000 = 3, 1990 gives 2, 990 gives 1, so
                // the label never shows 0.
                countDown.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                goNext();
            }
        };
        timer.start();
    }

    public void onClick() {
        goNext();
    }

    private void goNext() {
        // A skip tap, the timer finishing and the dialog's goActivity can all arrive; the flag
        // lets only the first one navigate.
        if (gone) {
            return;
        }
        gone = true;
        if (timer != null) {
            timer.cancel();
        }
        goToActivity(LoginActivity2.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks if the screen is destroyed before the countdown ends.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
