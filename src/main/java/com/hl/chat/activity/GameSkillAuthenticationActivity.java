/*
 * Lets the user pick a game, then its terminal, version and rank, and submits the four chosen ids
 * as a game-skill certification. initData asks the presenter for the game list, which arrives in
 * getGameSkillData and feeds the picker opened from the game row. The other three rows each
 * request a sub-list for the chosen game, which getGameSkillDataOne shows in the one shared
 * pvOptions picker. The type field ties a row click to the later picker choice, and gameId plus
 * the three id fields must all be set before tv_sure submits. gameShow separately fills the row
 * labels with the user's current values from the server.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GameShowBean;
import com.hl.chat.mvp.contract.GameSkillCertificationContract;
import com.hl.chat.mvp.model.GameSkillData;
import com.hl.chat.mvp.model.VoiceSkillData;
import com.hl.chat.mvp.presenter.GameSkillCertificationPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏技能认证
 */

public class GameSkillAuthenticationActivity extends BaseMvpActivity<GameSkillCertificationPresenter>
        implements GameSkillCertificationContract.View {

    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    TextView tvStatus;
    LinearLayout llSelectGame;
    TextView tvStatusOne;
    LinearLayout llGameZd;
    TextView tvStatusTwo;
    LinearLayout llGameVersion;
    TextView tvStatusThree;
    LinearLayout llGameDd;

    /**
     * Id strings of the chosen terminal, version and rank; set only by the picker listener in
     * getGameSkillDataOne and cleared when a new game is picked.
     */
    private String zd_id;
    private String vesion_id;
    private String dw_id;

    /**
     * mList holds the games from getGameSkillData and mList1 the sub-list for the row opened last;
     * picker index i maps to element i of whichever list filled options1Items.
     */
    private ArrayList<VoiceSkillData> mList = new ArrayList<>();
    private ArrayList<GameSkillData> mList1 = new ArrayList<>();

    /**
     * Picker labels, cleared and refilled before each setPicker call so they match mList or mList1
     * index for index.
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    /**
     * 选择条件
     */
    public OptionsPickerView pvOptions;
    /**
     * Which row opened the sub-list picker: 1 terminal, 2 version, 3 rank. The listener reads it
     * when the user confirms a choice, not when the list arrives, so the choice goes to the row
     * clicked last.
     */
    private int type = 1;

    private String gameId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_skill_authentication;
    }

    @Override
    protected void initData() {

        // The game list only lands in mList here; it is shown when the game row is tapped.
        presenter.getGameSkillData(3);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("游戏技能认证");
        if (getIntent().getStringExtra("title") != null) {
            toolbarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        gameShow();
        // One picker serves all four rows; each opening replaces its items and its selection
        // listener.
        pvOptions = new OptionsPickerView(mContext);
        pvOptions.setCancelable(true);


    }


    /**
     * Posts an empty map to the gameShow endpoint and writes the returned labels into the four
     * status views. It sets only the labels, not gameId or the three ids, so tv_sure still
     * requires the user to pick every value on this screen.
     */
    private void gameShow() {
        //弹出等待
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.gameShow, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                //关闭等待
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                //关闭等待
                ProgressDialogUtils.cancelLoadingDialog();
                // Parsed once as BaseJson to read the code and message, then again as GameShowBean
                // for the typed data.
                BaseJson json = new Gson().fromJson(response, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    if (json.getData() == null) {
                        return;
                    }
                    // The view fields are set to null when the bindings are cleared, so a response
                    // arriving after that returns here instead of writing to missing views.
                    if (tvStatus == null) {
                        return;
                    }
                    GameShowBean bgb=new Gson().fromJson(response,GameShowBean.class);
                    tvStatus.setText(bgb.getData().getVoice_label_id_zh());
                    tvStatusOne.setText(bgb.getData().getTerminal_zh());
                    tvStatusTwo.setText(bgb.getData().getVersion_zh());
                    tvStatusThree.setText(bgb.getData().getDan_zh());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });
    }

    @Override
    public GameSkillCertificationPresenter createPresenter() {
        return new GameSkillCertificationPresenter();
    }

    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_game_dd:
                type = 3;
                // gameId is whatever the game picker last set, so before any game is chosen this
                // passes null.
                presenter.getGameSkillDataOne(gameId, type);
                break;
            case R.id.ll_game_version:
                type = 2;
                presenter.getGameSkillDataOne(gameId, type);
                break;
            case R.id.ll_game_zd:
                type = 1;
                presenter.getGameSkillDataOne(gameId, type);
                break;
            case R.id.ll_select_game:
                options1Items.clear();
                // With an empty mList the picker opens with no items and the listener below does
                // nothing.
                if (mList.size() > 0) {

                    for (int i = 0; i < mList.size(); i++) {
                        options1Items.add(mList.get(i).getTitle());
                    }
                }
                pvOptions.setPicker(options1Items);//一级选择器
                pvOptions.setTitle("");
                //设置是否循环滚动
                pvOptions.setCyclic(false);
                pvOptions.setSelectOptions(0);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {

                        if (mList.size() > 0) {
                            tvStatus.setText(options1Items.get(options1));
                            // The numeric id becomes a string, e.g. id 12 becomes "12", the form
                            // both the sub-list request and the submit call take.
                            gameId = mList.get(options1).getId() + "";
                            tvStatusOne.setText("请选择");
                            tvStatusTwo.setText("请选择");
                            tvStatusThree.setText("请选择");
                            // a new game invalidates the earlier terminal, version and rank choices
                            zd_id = null;
                            vesion_id = null;
                            dw_id = null;
                        }
                    }
                });
                pvOptions.show();
                break;
            case R.id.tv_sure:
                // Checks run in picking order and stop at the first missing value, showing that
                // step's prompt.
                if (TextUtils.isEmpty(gameId)) {
                    ToastUtils.showToast(mContext, "请选择游戏标签");
                    return;
                }
                if (TextUtils.isEmpty(zd_id)) {
                    ToastUtils.showToast(mContext, "请选择游戏终端");
                    return;
                }
                if (TextUtils.isEmpty(vesion_id)) {
                    ToastUtils.showToast(mContext, "请选择游戏版本");
                    return;
                }
                if (TextUtils.isEmpty(dw_id)) {
                    ToastUtils.showToast(mContext, "请选择游戏段位");
                    return;
                }
                //弹出等待
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // The loading dialog opened above is closed by getGameSkillCertification on
                // success or by onFail on error.
                presenter.getGameSkillCertification(gameId, zd_id, vesion_id, dw_id, "");
                break;
        }
    }


    @Override
    public void getGameSkillData(List<VoiceSkillData> bean) {
        // Only stores the games; the picker is built from mList when the game row is tapped.
        options1Items.clear();
        mList.clear();
        mList.addAll(bean);
    }

    @Override
    public void getGameSkillDataOne(List<GameSkillData> bean) {
        options1Items.clear();
        mList1.clear();
        mList1.addAll(bean);
        if (bean.size() > 0) {

            for (int i = 0; i < bean.size(); i++) {
                options1Items.add(bean.get(i).getTitle());
            }
        }
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.setTitle("");
        //设置是否循环滚动
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(0);
        // The target row comes from type at selection time: with type 2 and index 1 chosen,
        // tvStatusTwo gets the second title and vesion_id the second item's id as a string.
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (type == 1) {
                    if (mList1.size() > 0) {
                        tvStatusOne.setText(options1Items.get(options1));
                        zd_id = mList1.get(options1).getId() + "";
                    }
                }
                if (type == 2) {
                    if (mList1.size() > 0) {
                        tvStatusTwo.setText(options1Items.get(options1));
                        vesion_id = mList1.get(options1).getId() + "";
                    }
                }
                if (type == 3) {
                    if (mList1.size() > 0) {
                        tvStatusThree.setText(options1Items.get(options1));
                        dw_id = mList1.get(options1).getId() + "";
                    }
                }
            }
        });
        pvOptions.show();
    }

    @Override
    public void getGameSkillCertification(Object bean) {
        //关闭等待
        ProgressDialogUtils.cancelLoadingDialog();
        // Closing the screen is the only sign of success; no result intent is set.
        finish();
    }

    @Override
    public void onFail() {
        super.onFail();
        //关闭等待
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (requestCode == 1) {
            data.getExtras().getString("bean");
        }
    }
}
