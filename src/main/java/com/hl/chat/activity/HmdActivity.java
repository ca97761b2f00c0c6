/*
 * Shows the users blocked from a room and lets each entry be unblocked. The room comes from the
 * "mRoomId" intent extra. initView sets up the toolbar and the list adapter over mList, and
 * initData starts the first fetch. blackListRoom replaces the adapter data with the server's list.
 * Tapping a child view in a row calls cancelBlackRoom with that row's id, and on success it calls
 * blackListRoom again, so the list is reloaded from the server rather than edited locally. Both
 * requests open a loading dialog that every callback closes, on success or failure.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.HmdListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.HmdBean;
import com.hl.chat.mvp.contract.RecentVisitorContract;
import com.hl.chat.mvp.model.notice.visitor.VisitorNoticeData;
import com.hl.chat.mvp.presenter.RecentVisitorPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HmdActivity extends BaseMvpActivity<RecentVisitorPresenter> implements RecentVisitorContract.View {
    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    ImageView bitt;
    RecyclerView recyclerView;
    /**
     * Backing list given to the adapter in initView; later updates go through the adapter's
     * setNewData, not through this field.
     */
    private List<HmdBean.DataBean> mList = new ArrayList<>();
    private HmdListAdapter hmdListAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hmd;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("黑名单列表");
        // getSupportActionBar relies on the toolbar having been installed just above. The default
        // title is hidden so that toolbarTitle is the only title shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        hmdListAdapter = new HmdListAdapter(R.layout.item_hmd_list, mList);

        // The adapter shows this view while its data is empty, for example before the first
        // response arrives or when the room has no blocked entries.
        hmdListAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));

        recyclerView.setAdapter(hmdListAdapter);
        // A click on any child view in a row unblocks the entry at that position. getId() + ""
        // gives its string form, so 42 becomes "42".
        hmdListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            cancelBlackRoom(hmdListAdapter.getData().get(position).getId()+"");
        });
    }

    @Override
    protected void initData() {
        blackListRoom();
    }

    @Override
    public RecentVisitorPresenter createPresenter() {
        return new RecentVisitorPresenter();
    }

    @Override
    public void getData(VisitorNoticeData visitorNoticeData) {

    }
    /**
     * Fetches the blocked list for the room with a GET. The response is parsed first as BaseJson
     * to read code and msg, and as HmdBean only when code equals Constants.SUCCESS. On failure
     * only the dialog is closed, so the list keeps its previous rows.
     */
    public void blackListRoom() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // getStringExtra returns null when the extra is absent, and that null is still put in the
        // map.
        map.put("room_id", getIntent().getStringExtra("mRoomId"));
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.blackListRoom, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String string, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    HmdBean response = new Gson().fromJson(json, HmdBean.class);
                    // setNewData replaces the whole list rather than appending, so the reload
                    // after an unblock shows the server's current state.
                    hmdListAdapter.setNewData(response.getData());
                    hmdListAdapter.notifyLoadMoreToLoading();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }
    /**
     * Posts the room id together with the entry id. Only a success code triggers a reload through
     * blackListRoom; any other code shows the server message and leaves the list unchanged.
     */
    public void cancelBlackRoom(String id) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", getIntent().getStringExtra("mRoomId"));
        map.put("id", id);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.cancelBlackRoom, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String string, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    blackListRoom();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }
}
