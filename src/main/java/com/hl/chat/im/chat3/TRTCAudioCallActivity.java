package com.hl.chat.im.chat3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.ToastUtils;
import com.tencent.liteav.trtccalling.http.PersonalDataResult;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.impl.TUICallingImpl;
import com.tencent.liteav.trtccalling.model.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Voice call screen: the other user, the call time and hang-up. Extras: "role", "userIDs" and,
 * for the called side, "sponsorID". Back minimises the call to the floating view when allowed.
 */
public class TRTCAudioCallActivity extends BaseActivity {
    private static long callStartMs;
    private static TRTCAudioCallActivity current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvTime;
    private TUICalling.Role role;
    private String[] userIDs;
    private String sponsorID;

    /**
     * Makes every call open this screen, and reports its end to the screen that placed it with an
     * EventBus PersonalDataResult (dialog true, miao = seconds). Call once when calling is set up.
     */
    public static void listen(Context context) {
        final Context app = context.getApplicationContext();
        TUICallingImpl.sharedInstance(app).setCallingListener(new TUICalling.TUICallingListener() {
            @Override
            public void onCallStart(String[] ids, TUICalling.Type type, TUICalling.Role role) {
                callStartMs = SystemClock.elapsedRealtime();
                Intent intent = new Intent(app, TRTCAudioCallActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("role", role);
                intent.putExtra("userIDs", ids);
                if (role == TUICalling.Role.CALLED && ids != null && ids.length > 0) {
                    intent.putExtra("sponsorID", ids[0]);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }

            @Override
            public void onCallEnd(String[] ids, TUICalling.Type type, TUICalling.Role role, long totalTime) {
                EnFloatingService.stopService(app);
                if (current != null) {
                    current.finish();
                }
                PersonalDataResult result = new PersonalDataResult();
                result.setDialog(true);
                result.setMiao((int) totalTime);
                EventBus.getDefault().post(result);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audio_call;
    }

    @Override
    protected void initView() {
        current = this;
        role = (TUICalling.Role) getIntent().getSerializableExtra("role");
        userIDs = getIntent().getStringArrayExtra("userIDs");
        sponsorID = getIntent().getStringExtra("sponsorID");
        tvTime = findViewById(R.id.tv_time);
        findViewById(R.id.tv_hangup).setOnClickListener(v -> hangup());
    }

    @Override
    protected void initData() {
        if (!calling()) {
            finish();
            return;
        }
        String other = role == TUICalling.Role.CALLED ? sponsorID
                : (userIDs != null && userIDs.length > 0 ? userIDs[0] : null);
        ((TextView) findViewById(R.id.tv_name)).setText(other);
        if (other != null) {
            himInfo(other);
        }
        handler.post(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long s = (SystemClock.elapsedRealtime() - callStartMs) / 1000;
            tvTime.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
            handler.postDelayed(this, 1000);
        }
    };

    private boolean calling() {
        return TUICallingImpl.sharedInstance(this).isCalling();
    }

    private void hangup() {
        if (calling()) {
            TUICallingImpl.sharedInstance(this).hangup();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!calling()) {
            super.onBackPressed();
        } else if (PermissionUtil.hasPermission(this)) {
            Intent intent = new Intent(this, EnFloatingService.class);
            intent.putExtra("role", role);
            intent.putExtra("userIDs", userIDs);
            intent.putExtra("sponsorID", sponsorID);
            intent.putExtra("txt", "通话中");
            startService(intent);
            finish();
        } else {
            ToastUtils.showToast(this, "通话中，请先挂断");
        }
    }

    /** Name and avatar of the other user. */
    private void himInfo(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("him_id", uid);
        map.put("info_str", "name,avatar");
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.himInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
            }

            @Override
            public void onSuccess(String url, String result) {
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS && !isFinishing()) {
                    HimInfoBean bean = new Gson().fromJson(result, HimInfoBean.class);
                    ((TextView) findViewById(R.id.tv_name)).setText(bean.getData().getName());
                    GlideUtils.load(mContext, bean.getData().getAvatar(), (ImageView) findViewById(R.id.iv_avatar),
                            RequestOptions.circleCropTransform());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
