/*
 * Loads a list of voice timbre names from the server, shows them in a three-column grid, and saves
 * the user's choice through the userSet endpoint. getTimbre fills two index-aligned lists:
 * timbreBeans with the raw names, and mList with adapter rows wrapping those names. Tapping a cell
 * marks it as the only selected row and records its name in yinse and its position in pos. The
 * confirm button, wired by the view binding to onClick, refuses to proceed while yinse is empty;
 * otherwise it posts type "set_tonal" with pos. On a SUCCESS code the screen returns RESULT_OK
 * with the name and position.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.adapter.YinseSelectAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.TimbreBeanV2;
import com.hl.chat.mvp.contract.YinseSelectContract;
import com.hl.chat.mvp.model.YinseDataResult;
import com.hl.chat.mvp.model.mine.timbre.TimbreBean;
import com.hl.chat.mvp.presenter.YinseSelectPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择音色
 */

public class SelectYinseActivity extends BaseMvpActivity<YinseSelectPresenter> implements YinseSelectContract.View {

    /**
     * Assigned by SelectYinseActivity_ViewBinding; tvSure's click is routed to the no-argument
     * onClick.
     */
    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView recyclerView;
    private YinseSelectAdapter yinseSelectAdapter;
    /**
     * Backing list shared with yinseSelectAdapter; position i here wraps the name at position i in
     * timbreBeans.
     */
    private List<YinseDataResult> mList = new ArrayList<>();
    TextView tvSure;
    private List<String> timbreBeans = new ArrayList<>();
    /**
     * Stays empty until a cell is tapped, which is what onClick checks before submitting.
     */
    private String yinse = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_yinse;
    }

    @Override
    protected void initData() {
        getTimbre();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("选择音色");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        yinseSelectAdapter = new YinseSelectAdapter(R.layout.item_yin_se_list, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Adds 10dp of spacing, converted to pixels, laid out for a span of 3 to match the grid
        // layout manager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 10), false, 0));
        recyclerView.setAdapter(yinseSelectAdapter);
        yinseSelectAdapter.setOnItemClickListener((adapter, view, pos) -> {
            YinseDataResult yinseDataResult = yinseSelectAdapter.getItem(pos);

            // Clears every row's flag before setting the tapped one, so at most one cell is shown
            // as selected.
            for (YinseDataResult yinseData : yinseSelectAdapter.getData()) {
                yinseData.setSelect(false);
            }

            yinseDataResult.setSelect(true);
            yinseSelectAdapter.notifyDataSetChanged();
            // The tap position indexes timbreBeans directly, which relies on getTimbre keeping
            // both lists the same length and order.
            yinse = timbreBeans.get(pos);
            this.pos = pos;
        });
    }

    @Override
    public YinseSelectPresenter createPresenter() {
        return new YinseSelectPresenter();
    }

    /**
     * Toasts a prompt and returns while nothing is selected. Otherwise it sends the zero-based
     * position: for example, tapping the third cell sends index "2".
     */
    public void onClick() {
        if (TextUtils.isEmpty(yinse)) {
            ToastUtils.showToast(mContext, "请选择音色");
            return;
        }

        //设置主播音色
        userSet("set_tonal", pos + "");
    }

    /**
     * Contract callback with an empty body; the timbre list is fetched through getTimbre instead.
     */
    @Override
    public void getData(List<TimbreBean> data) {

    }

    /**
     * Starts at 0, but onClick only reads it after a tap has set yinse, by which point this holds
     * the tapped position.
     */
    private int pos;

    /**
     * GETs the timbre list with no parameters. A network failure or a non-SUCCESS code only closes
     * the dialog, so the grid stays as it was.
     */
    public void getTimbre() {

        ProgressDialogUtils.createLoadingDialog(SelectYinseActivity.this);
        Map<String, Object> map = new HashMap<>();

        OkHttpManager.getInstance(SelectYinseActivity.this).getByAsyn(Apiv2Config.getTimbre, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                Gson gson = new Gson();
                BaseJson baseJson = gson.fromJson(json, BaseJson.class);

                if (baseJson.getCode() == Constants.SUCCESS) {

                    TimbreBeanV2 timbreBean = gson.fromJson(json, TimbreBeanV2.class);

                    // An empty list leaves the current rows untouched. Otherwise both lists are
                    // cleared together and rebuilt, keeping them index-aligned.
                    if (timbreBean.getData().size() > 0) {
                        mList.clear();
                        timbreBeans.clear();
                        timbreBeans.addAll(timbreBean.getData());

                        // Each name becomes an unselected row, so after a reload no cell is
                        // highlighted until the user taps one.
                        for (int i = 0; i < timbreBean.getData().size(); i++) {
                            if (i == 0) {
                                mList.add(new YinseDataResult(timbreBean.getData().get(i), false));
                                yinseSelectAdapter.notifyDataSetChanged();
                            } else {
                                mList.add(new YinseDataResult(timbreBean.getData().get(i), false));
                                yinseSelectAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Posts type and index to userSet. The server message is toasted for every parsed reply; only
     * a SUCCESS code sets the result and finishes. A network failure shows a retry toast and keeps
     * the screen open.
     */
    public void userSet(String type, String index) {
        ProgressDialogUtils.createLoadingDialog(SelectYinseActivity.this);

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("index", index);

        OkHttpManager.getInstance(SelectYinseActivity.this).postByAsyn(Apiv2Config.userSet, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtil.toastShortMessage("设置失败，请重试");
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                ToastUtil.toastShortMessage(baseJson.getMsg());

                if (baseJson.getCode() == Constants.SUCCESS) {
                    // The caller receives the timbre name under "bean" and the position as a
                    // string under "pos", for example "2".
                    setResult(RESULT_OK, new Intent().putExtra("bean", yinse).putExtra("pos", pos + ""));
                    finish();
                }
            }
        });
    }
}
