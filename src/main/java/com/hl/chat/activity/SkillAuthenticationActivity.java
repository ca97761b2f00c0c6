/*
 * Shows a screen with two skill-certification entries, one for voice and one for games, whose
 * status lines come from a single server request. initView sets the toolbar as the action bar with
 * a back arrow that finishes the screen, then starts the request. On a success code, the first two
 * strings in the response data fill the voice and game status views; any other code shows the
 * server message as a toast. Tapping either row opens that row's certification activity. No
 * presenter is created, so the network call goes straight through the shared OkHttpManager.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.VoiceShowTitleBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

public class SkillAuthenticationActivity extends BaseMvpActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_voice_skill)
    LinearLayout llVoiceSkill;
    @BindView(R.id.tv_status_one)
    TextView tvStatusOne;
    @BindView(R.id.ll_game_skill)
    LinearLayout llGameSkill;

    @Override
    protected void initView() {
        // setSupportActionBar must run before getSupportActionBar, or there is no bar to
        // configure. The default title is hidden so that only the custom toolbarTitle view shows
        // text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("技能认证");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is started from initView, so it runs once each time the screen is created,
        // not on every resume.
        vocieShowTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * 语音认证相关ui
     */
    private void vocieShowTitle() {
        // This loading dialog is closed at the start of both callbacks, before any parsing, so it
        // closes even if the response cannot be read.
        ProgressDialogUtils.createLoadingDialog(SkillAuthenticationActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(SkillAuthenticationActivity.this).getByAsyn(Apiv2Config.vocieShowTitle, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException exception) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络请求失败");
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The first parse reads only the shared code and message fields. The full bean is
                // parsed from the same JSON only when the code equals Constants.SUCCESS.
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Data index 0 fills the voice row's status and index 1 fills the game row's,
                    // matching the two rows on screen.
                    VoiceShowTitleBean resultData = new Gson().fromJson(json, VoiceShowTitleBean.class);
                    //语音认证
                    tvStatus.setText(resultData.getData().get(0));
                    //游戏认证
                    tvStatusOne.setText(resultData.getData().get(1));

                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    @Override
    public IPresenter createPresenter() {
        // Returns null because this screen has no presenter; its only request goes through
        // OkHttpManager directly.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_skill_authentication;
    }

    @OnClick({R.id.ll_voice_skill, R.id.ll_game_skill})
    public void onClick(View view) {
        // One handler serves both rows, so it dispatches on the clicked view's id; any other id
        // falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_voice_skill:
                goToActivity(VoiceSkillCertificationActivity.class);
                break;
            case R.id.ll_game_skill:
                goToActivity(GameSkillAuthenticationActivity.class);
                break;

        }
    }
}
