/*
 * Lists system notices in a single RecyclerView and reloads them through listsMessage each time
 * the screen resumes or is pulled to refresh. Tapping an item's content routes on its numeric type
 * to PlatformNoticeActivity (after fetching details), DynamicDetailsActivity,
 * BiaoBaiDetailsActivity, a user centre, or an implicit com.tencent.trtc.tuicalling intent.
 * Tapping tv_dzh fetches the other user's name through himInfo before opening a chat. countMessage
 * marks one notice as read, or all with id 0, then reloads the list and posts
 * ACTION_NOTICE_NUM_CHANGE. The list field is shared by the adapter and the click handlers, which
 * index into it by adapter position.
 */
package com.hl.chat.activity.notice.sys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.BiaoBaiDetailsActivity;
import com.hl.chat.activity.DynamicDetailsActivity;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.adapter.NoticeAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.DetailMessageBean;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.beanv2.NoticeBean;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.manager.AppManager;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//系统通知页面
public class SysNoticeActivity2 extends BaseMvpActivity {


    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView toolbarTitle;

    private NoticeAdapter rechargePriceAdapter;
    /**
     * This is the backing list handed to the adapter. Click handlers and the himInfo reply read
     * items from it by position, so it must match what is displayed.
     */
    private List<NoticeBean.DataBean.DataBean2> list = new ArrayList<>();
    private int page = 1;//当前页
    /**
     * Each request asks for up to 100 items. Load-more is switched off below, so page stays 1 and
     * the screen shows at most the first 100.
     */
    private int limit = 100;//一页显示多少条
    SmartRefreshLayout refreshLayout;
    MultiStateView multiStateView;


    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_sys2;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("系统通知");
        // The action bar is non-null here because the toolbar was just installed. Its built-in
        // title is hidden in favour of toolbarTitle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    protected void initData() {
        rechargePriceAdapter = new NoticeAdapter(R.layout.item_notice, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(rechargePriceAdapter);
        rechargePriceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_dzh) {
                // The position is passed along so the reply handler can read the same item again
                // when the network response arrives.
                himInfo(list.get(position).getTo_user_id() + "", position);
            }
            if (view.getId() == R.id.tv_content) {

                // For type 1 the server detail is fetched first, so the notice screen opens only
                // after detailMessage succeeds.
                if (list.get(position).getType() == 1) {
                    detailMessage(list.get(position).getId());
                } else if (list.get(position).getType() == 4) {
                    // Marks the notice read in the background while the dynamic detail opens at
                    // once with the sender's uid and the target dynamic id.
                    countMessage(list.get(position).getId());
                    startActivity(new Intent(mContext, DynamicDetailsActivity.class)
                            .putExtra("uid", list.get(position).getUser_id() + "")
                            .putExtra("id", list.get(position).getTo_dy_id() + ""));

                } else if (list.get(position).getType() == 44) {
                    // Here the id is read from the extend object, so items of this type must carry
                    // extend, or getDy_id would be called on null.
                    startActivity(new Intent(this, BiaoBaiDetailsActivity.class)
                            .putExtra("id", list.get(position).getExtend().getDy_id()));
                } else if (list.get(position).getType() == 5) {
                    // Opens whatever activity handles this action, with a room extra of 2. It then
                    // finishes this screen and every activity that AppManager tracks.
                    Intent intent = new Intent("com.tencent.trtc.tuicalling");
                    intent.putExtra("room",2);
                    startActivity(intent);
                    finish();
                    AppManager.getAppManager().finishAllActivity();

                } else if (list.get(position).getType() == 6) {
                    startActivity(new Intent(this, DynamicDetailsActivity.class)
                            .putExtra("uid", list.get(position).getExtend().getDy_user_id() + "")
                            .putExtra("id", list.get(position).getExtend().getDy_id()));

                } else if (list.get(position).getType() == 7) {
                    // Compares the stored login uid (default "") with the extend id. A match opens
                    // the user's own centre with an empty uid; otherwise the friend centre opens
                    // for that id.
                    if (((String) SPUtils.get(mContext, "uid", "")).equals(list.get(position).getExtend().getId() + "")) {
                        mContext.startActivity(new Intent(mContext, UserCenterActivity.class)
                                .putExtra("uid", ""));
                    } else {
                        mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class)
                                .putExtra("uid", list.get(position).getExtend().getId()));
                    }
                }

            }
        });
        // Pull to refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            listsMessage();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
        });
        // Load-more is disabled, so the page++ listener above is never triggered by the layout.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up read-state changes made on screens opened from this
        // list.
        listsMessage();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_clear_all) {
            countMessage(0);
        }
    }

    public void listsMessage() {
        // The dialog opened here is closed in both the success callback and the failure callback.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        OkHttpManager okHttpManager = OkHttpManager.getInstance(this);
        okHttpManager.getByAsyn(Apiv2Config.listsMessage, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String tag, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                // Stops here if the view fields have already been cleared, before the layout is
                // touched.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                if (baseJson.getCode() == Constants.SUCCESS) {
                    NoticeBean registerResultBean = new Gson().fromJson(json, NoticeBean.class);
                    // A success with a null or empty data list switches to the empty state without
                    // clearing list.
                    if (registerResultBean.getData().getData() != null && registerResultBean.getData().getData().size() > 0) {
                        MultiStateUtils.toContent(multiStateView);
                        // Existing items are replaced rather than appended, matching the
                        // first-page request.
                        list.clear();
                        list.addAll(registerResultBean.getData().getData());
                        rechargePriceAdapter.setNewData(list);
                        rechargePriceAdapter.notifyDataSetChanged();
                    } else {
                        MultiStateUtils.toEmpty1(multiStateView);
                    }
                }
            }

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
            }
        });
    }

    public void countMessage(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpManager okHttpManager = OkHttpManager.getInstance(this);
        okHttpManager.getByAsyn(Apiv2Config.readMessage, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String tag, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Reloading the list shows the updated read state. It also runs after single
                    // reads started from item taps.
                    listsMessage();
                    // Only the clear-all call (id 0) shows the server message on success. Single
                    // reads stay silent, while failures show a toast in both cases.
                    if (id == 0) {
                        ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                    }
                    EventBus.getDefault().post("ACTION_NOTICE_NUM_CHANGE");
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }

            @Override
            public void onFailed(IOException e) {

            }
        });
    }


    //获取对方信息后进入私聊
    private void himInfo(String himId, int position) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("him_id", himId);
        // Requests only the name, sex and qin_mi fields, and only name is used below.
        map.put("info_str", "name,sex,qin_mi");
        OkHttpManager okHttpManager = OkHttpManager.getInstance(this);
        okHttpManager.getByAsyn(Apiv2Config.himInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    HimInfoBean bean = new Gson().fromJson(json, HimInfoBean.class);
                    // Marks this notice read, then opens the one-to-one chat with chatType 1, the
                    // target user id and the fetched name.
                    countMessage(list.get(position).getId());
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatId", list.get(position).getTo_user_id() + "");
                    bundle.putString("chatName", bean.getData().getName());
                    startActivity(TUIC2CChatActivity.class, bundle);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    public void detailMessage(int id) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpManager okHttpManager = OkHttpManager.getInstance(this);
        okHttpManager.getByAsyn(Apiv2Config.detailMessage, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                // Non-success codes are dropped without a message, and the detail screen does not
                // open.
                if (baseJson.getCode() == Constants.SUCCESS) {
                    DetailMessageBean bean = new Gson().fromJson(json, DetailMessageBean.class);
                    // The bean travels as a Serializable extra, matching the getSerializableExtra
                    // cast in PlatformNoticeActivity.
                    startActivity(new Intent(mContext, PlatformNoticeActivity.class).putExtra("detailMessageBean", bean));

                }
            }
        });
    }
}
