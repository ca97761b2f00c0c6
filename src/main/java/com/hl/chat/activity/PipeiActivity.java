package com.hl.chat.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The waiting screen of a one-tap voice match (men). The server has invited the "num" available
 * users; when one accepts, MainActivity gets code 207 over the socket, posts "pipei" and goes on
 * to the paid call, and this screen closes. Without an answer it gives up after WAIT_SECONDS.
 */
public class PipeiActivity extends BaseActivity {
    private static final int WAIT_SECONDS = 60;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds = WAIT_SECONDS;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) {
                ToastUtils.showToast(MyApplication.getContext(), "暂无用户接受邀请，请稍后重试");
                finish();
                return;
            }
            tvTime.setText("正在为你匹配中…" + seconds + "s");
            seconds--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pipei;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        tvNum.setText("当前有" + getIntent().getStringExtra("num") + "位用户可匹配");
        tick.run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if ("pipei".equals(action)) {
            finish();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
