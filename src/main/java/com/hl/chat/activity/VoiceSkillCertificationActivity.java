/*
 * Lets the user pick voice skill labels from a three-column grid and submit the chosen ones.
 * initData loads the type 1 label list into mList and the adapter. Tapping an item flips its
 * is_choose flag. tv_sure gathers the ids of all flagged items into a comma-separated string for
 * voiceSubmit. A successful submit closes the screen, whether the result comes from that direct
 * call or from the presenter's certification callback.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.adapter.VoiceSkilCertificationAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.VoiceLabelBean;
import com.hl.chat.mvp.contract.VoiceSkillCertificationContract;
import com.hl.chat.mvp.model.VoiceSkillData;
import com.hl.chat.mvp.presenter.VoiceSkillCertificationPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.GridSpacingItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceSkillCertificationActivity extends BaseMvpActivity<VoiceSkillCertificationPresenter> implements VoiceSkillCertificationContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Holds the label objects from the last load. They are the same objects the adapter shows, so
     * flags flipped through the adapter are read from here at submit time.
     */
    private List<VoiceLabelBean.DataBean> mList = new ArrayList<>();
    private VoiceSkilCertificationAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_yinse;
    }

    @Override
    protected void initData() {
        voiceLabel();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("语音技能认证");
        // The default title is replaced when the caller passes a title extra.
        if (getIntent().getStringExtra("title") != null) {
            toolbarTitle.setText(getIntent().getStringExtra("title"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置toolbar点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new VoiceSkilCertificationAdapter(R.layout.item_yin_se_list, mList);
        // The spacing decoration gets the same span count of 3 as the layout manager, plus a 10dp
        // gap converted to pixels by DensityUtil.dp2px.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 10.0F), false, 0));
        recyclerView.setAdapter(mAdapter);

        // Each tap toggles one label, with no limit on how many are chosen, and the whole list is
        // redrawn to show the new state.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VoiceLabelBean.DataBean dataBean = mAdapter.getItem(position);
            if (dataBean.isIs_choose()) {
                dataBean.setIs_choose(false);
            } else {
                dataBean.setIs_choose(true);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public VoiceSkillCertificationPresenter createPresenter() {
        return new VoiceSkillCertificationPresenter();
    }

    @OnClick({R.id.tv_sure})
    public void onClick() {
        // Does nothing until labels have loaded.
        if (mList.size() == 0) {
            return;
        }
        // Collects the ids of chosen labels, each followed by a comma. With labels 4 and 9 chosen
        // the buffer holds "4,9,", and the substring below drops the last comma to give "4,9". If
        // none are chosen the buffer stays empty and no request is sent.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isIs_choose()) {
                stringBuffer.append(mList.get(i).getId() + ",");
            }
        }
        if (stringBuffer.length() > 0) {
            voiceSubmit(stringBuffer.substring(0, stringBuffer.length() - 1));
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        }
    }


    //标签列表
    public void voiceLabel() {
        // Both callbacks close this dialog. A reply with a non-success code leaves the list as it
        // was, with no message.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // Asks only for labels of type 1.
        map.put("type", 1);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.voiceLabel, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    VoiceLabelBean mTagBean = new Gson().fromJson(response, VoiceLabelBean.class);
                    // mList is refilled with the new elements while the adapter receives the
                    // bean's own list, so both hold the same label objects.
                    mList.clear();
                    mList.addAll(mTagBean.getData());
                    mAdapter.setNewData(mTagBean.getData());
                }
            }
        });
    }

    public void voiceSubmit(String voice_ids) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // voice_ids carries the joined string, such as "4,9".
        map.put("voice_ids", voice_ids);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.voiceSubmit, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                // Only a success code closes the screen. Any other code just dismisses the dialog
                // and keeps the selection for another try.
                if (baseJson.getCode() == Constants.SUCCESS) {
                    finish();
                }

            }
        });
    }

    @Override
    public void getVoiceSkillData(List<VoiceSkillData> voiceSkillData) {

    }

    @Override
    public void getVoiceSkillCertification(Object data) {
        // Presenter route for the same submit outcome: close the dialog, then the screen.
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }


    @Override
    public void onFail() {
        super.onFail();
        // Keeps a presenter failure from leaving the loading dialog on screen.
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
