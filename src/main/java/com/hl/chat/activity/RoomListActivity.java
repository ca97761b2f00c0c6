/*
 * Shows a 4-column grid of voice rooms loaded page by page from the listRoom endpoint; the page
 * field moves with pull-to-refresh, load-more and onResume, and each request appends to or
 * replaces the adapter data. Tapping a room first checks whether the user's own room is among the
 * loaded items, then logs into TRTCVoiceRoom, sets the profile and reads the group info. From
 * there it opens the anchor screen for the user's own room, or runs the joinBeforeLive server
 * check before the audience screen. The menu item starts room creation: openRoomBefore fetches
 * is_real and a room name, and the dialog's confirm logs in and opens VoiceRoomCreateDialog.
 */
package com.hl.chat.activity;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.FindRoomListAdapterOne;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.OpenHomeBeforeBean;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.liteav.model.TRTCVoiceRoomCallback;
import com.hl.chat.liteav.model.VoiceRoomManager;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomCreateDialog;
import com.hl.chat.manager.AppManager;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.RoomListContract;
import com.hl.chat.mvp.model.RoomListResult;
import com.hl.chat.mvp.presenter.RoomListPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.hl.chat.view.dialog.CreatHomedialog;
import com.hl.chat.view.dialog.CreateRoomDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间列表
 */
public class RoomListActivity extends BaseMvpActivity<RoomListPresenter> implements RoomListContract.View {

    //腾讯云 SDKAppID
    private static final int SDKAPPID = GenerateTestUserSig.SDKAPPID;

    /**
     * View fields are filled by RoomListActivity_ViewBinding and set back to null on unbind, which
     * is why the network callbacks check smartRefreshLayout for null before touching views.
     */
    TextView toolbarTitle;
    Toolbar toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    MultiStateView multiStateView;
    FindRoomListAdapterOne findRoomListAdapter;
    //房间列表的页数
    private int page = 1;
    /**
     * Page size sent as "limit" with every listRoom request, so each page holds up to 15 rooms.
     */
    private int limit = 15;
    private List<RoomListResult.DataBean.DataBeans> mList = new ArrayList<>();
    private int isLogin = 0;
    private int isFirst = 0;
    private String userId;
    private String userName;
    private String userSig;
    private String avater;
    /**
     * Reassigned from TRTCVoiceRoom.sharedInstance on both the create path and the enter path,
     * just before login.
     */
    private TRTCVoiceRoom mTRTCVoiceRoom;
    public CreatHomedialog creatHomedialog;
    private CreateRoomDialog createRoomDialog;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_list;
    }

    @Override
    protected void initData() {
        // Only switches to the loading state; the first request is made by onResume.
        MultiStateUtils.toLoading(multiStateView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the next response replace the adapter data rather than append,
        // so returning from a room reloads the list from the start.
        page = 1;
        getSeverData();
    }

    /**
     * Refresh, load-more, retry and onResume all go through here, so the request always uses
     * whatever the page field holds at call time.
     */
    private void getSeverData() {
        releaseDynamic(page, limit);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("房间列表");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Four columns; the spacing decoration is given the same span count (4) and 5dp gaps, so
        // the two must change together.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 5), false, 0);
        recyclerView.addItemDecoration(itemDecoration);
        findRoomListAdapter = new FindRoomListAdapterOne(R.layout.item_find_room_list, mList, 5);
        recyclerView.setAdapter(findRoomListAdapter);
        // The page is advanced before the request; if that request fails, releaseDynamic moves it
        // back so the same page is asked for again.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });
        // Retry from the empty or error view keeps the current page value instead of resetting it.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                MultiStateUtils.toLoading(multiStateView);
                getSeverData();
            }
        });
        findRoomListAdapter.setOnItemClickListener((adapter, view, position) -> {
            isExistRoom2(position);
        });
    }

    /*
      根据房间号进入房间
     */
    final void enterRoom(final String roomId, String roomName, String roomImage) {

        VoiceRoomManager.getInstance().getGroupInfo(roomId, new VoiceRoomManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult resultInfo) {
                // isRoomExist treats a null result or a non-zero result code as a missing room.
                if (isRoomExist(resultInfo)) {
                    // A room whose id equals the current user's id is treated as the user's own
                    // room and goes to the anchor screen; every other room goes to the audience
                    // path.
                    if (UserModelManager.getInstance().getUserModel().userId.equals(roomId)) {
                        // The "VoiceRoomID" preference is compared with the target room; if they
                        // differ, an already open room screen of the same kind is finished first.
                        // The preference is cleared after entering.
                        String voiceRoomId = (String) SPUtils.get(mContext, "VoiceRoomID", "");
                        if (!voiceRoomId.equals(roomId)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAnchorActivity.class);
                        }
                        realEnterAnchorRoom(roomId, roomName, roomImage);
                        SPUtils.put(mContext, "VoiceRoomID", "");
                    } else {
                        String voiceRoomId = (String) SPUtils.get(mContext, "VoiceRoomID", "");
                        if (!voiceRoomId.equals(roomId)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAudienceActivity.class);
                        }
                        // Other users' rooms are only entered after the server accepts the
                        // joinBeforeLive request.
                        joinBeforeLive(roomId, roomImage);
                        SPUtils.put(mContext, "VoiceRoomID", "");
                    }
                } else {
                    ToastUtils.showLong("房间不存在");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Scans only the rooms loaded so far, so the user's own room is found only if its page has
     * been loaded; for example, with 15 per page and only page 1 loaded, an own room in 20th place
     * is not detected.
     */
    private void isExistRoom() {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        int existFlag = 0;
        for (int i = 0; i < findRoomListAdapter.getData().size(); i++) {
            if (String.valueOf(findRoomListAdapter.getData().get(i).getRoom_id()).equals(userModel.userId)) {
                existFlag = 1;
            }
        }
        if (existFlag != 0) {
            ToastUtils.showLong("你已创建房间");
        } else {
            openRoomBefore();
        }
    }

    /**
     * Passes the current user's id as ownerId, not the id of the room being joined.
     */
    private void realEnterRoom(final String roomId, String roomImage) {
        String ownerId = UserModelManager.getInstance().getUserModel().userId;
        VoiceRoomAudienceActivity.enterRoom(mContext, roomImage, roomId, ownerId, 2);
    }

    private boolean isRoomExist(V2TIMGroupInfoResult resultInfo) {
        if (resultInfo == null) {
            return false;
        }
        // A result code of 0 means the group lookup succeeded.
        if (resultInfo.getResultCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private void realEnterAnchorRoom(final String roomId, final String roomName, String roomImage) {
        // The room is opened with the current user's id and name as owner, taken from
        // UserModelManager.
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String ownerId = userModel.userId;
        String ownerName = userModel.userName;
        VoiceRoomAnchorActivity.createRoom(mContext, roomId, roomName, ownerId, ownerName, roomImage, 2, true);
    }

    /*
    用户进入直播间
     */
    public void joinBeforeLive(String room_id, String roomImage) {
        // The loading dialog is dismissed in both callbacks before the response is handled.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("room_id", room_id);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.joinBeforeLive, parameters, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The response is first parsed as BaseJson only to check its code; the audience
                // screen opens only on Constants.SUCCESS.
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    realEnterRoom(room_id, roomImage);
                } else {
                    com.hl.chat.utils.ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Sets the icon of the item inflated from menu_web1 each time the menu is prepared.
        MenuItem item = menu.findItem(R.id.item);
        item.setIcon(R.drawable.ic_release);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are consumed here.
        if (item.getItemId() == R.id.item) {
            isExistRoom();
        }
        return true;
    }


    @Override
    public void getCreateRoom(Object baseEntity) {

    }

    @Override
    public void getCloseRoom(Object baseEntity) {

    }

    /**
     * Presenter failure path: stops both the refresh and load-more animations and shows the error
     * view whatever page was requested.
     */
    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    @Override
    public RoomListPresenter createPresenter() {
        return new RoomListPresenter();
    }

    /**
     * Presenter result path, handled the same way as the success branch of releaseDynamic: page 1
     * replaces the data, later pages append, and an empty page marks that there is no more data
     * (plus the empty view on page 1).
     */
    @Override
    public void getRoomList(RoomListResult roomListResult) {
        smartRefreshLayout.finishRefresh();
        if (roomListResult.getData().getData().size() > 0) {
            MultiStateUtils.toContent(multiStateView);
            if (page == 1) {
                findRoomListAdapter.setNewData(roomListResult.getData().getData());
            } else {
                smartRefreshLayout.finishLoadMore();
                findRoomListAdapter.addData(roomListResult.getData().getData());
            }
        } else {
            if (page == 1) {
                MultiStateUtils.toEmpty1(multiStateView);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * 准备开始
     */
    public void openRoomBefore() {
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> parameters = new HashMap<>();
        // GET with no parameters; the same response is parsed twice, first for its code and then
        // as OpenHomeBeforeBean.
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.openRoomBefore, parameters, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    OpenHomeBeforeBean openHomeBeforeBean = new Gson().fromJson(result, OpenHomeBeforeBean.class);
                    // An is_real of 1 becomes true and any other value becomes false; the flag is
                    // passed into the create dialog.
                    if (openHomeBeforeBean.getData().getIs_real() == 1) {
                        extracted(true, openHomeBeforeBean.getData().getRoom_name());
                    } else {
                        extracted(false, openHomeBeforeBean.getData().getRoom_name());
                    }

                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Builds a new dialog each time. On confirm, the name, uid and avatar come from SPUtils while
     * userSig comes from UserModelManager. Login and setSelfProfile must both return code 0 before
     * VoiceRoomCreateDialog opens; otherwise nothing further happens.
     */
    private void extracted(boolean isReal, String roomName) {
        creatHomedialog = new CreatHomedialog(RoomListActivity.this, R.style.ActionSheetDialogStyle, isReal);

        creatHomedialog.setClicklistener(new CreatHomedialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                String ownerName = String.valueOf(SPUtils.get(mContext, "name", ""));
                String ownerId = String.valueOf(SPUtils.get(mContext, "uid", ""));
                String userSig = UserModelManager.getInstance().getUserModel().userSig;
                String roomImg = String.valueOf(SPUtils.get(mContext, "avatar", ""));
                mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(RoomListActivity.this);
                mTRTCVoiceRoom.login(SDKAPPID, ownerId, userSig, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            mTRTCVoiceRoom.setSelfProfile(ownerName, roomImg, new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                    if (code == 0) {
                                        new VoiceRoomCreateDialog(mContext).showVoiceRoomCreateDialog(ownerId, ownerName, "", 2, true, roomName);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        creatHomedialog.show();
    }


    /**
     * The page parameter shadows the field, so the callbacks see the page this request was made
     * for, while RoomListActivity.this.page is the live value.
     */
    public void releaseDynamic(int page, int limit) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("page", page);
        parameters.put("limit", limit);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.listRoom, parameters, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The bindings may already be cleared when the response arrives; the UI is then
                // left alone.
                if (smartRefreshLayout == null) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A failed first page shows the error view. A failed later page is rolled back
                // only if the field still points at it: with the field at 3, a failed page-3
                // request sets it to 2, but if a refresh has since set it to 1 it stays 1.
                if (page == 1) {
                    MultiStateUtils.toError(multiStateView);
                } else {
                    if (RoomListActivity.this.page == page) {
                        RoomListActivity.this.page = page - 1;
                    }
                    ToastUtil.toastShortMessage("加载失败");
                }
            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RoomListResult roomListResult = new Gson().fromJson(result, RoomListResult.class);
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    smartRefreshLayout.finishRefresh();
                    // On later pages, finishLoadMore runs only when rooms arrived. An empty page
                    // calls finishLoadMoreWithNoMoreData instead, and on page 1 also shows the
                    // empty view.
                    if (roomListResult.getData().getData().size() > 0) {
                        MultiStateUtils.toContent(multiStateView);
                        if (page == 1) {
                            findRoomListAdapter.setNewData(roomListResult.getData().getData());
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            findRoomListAdapter.addData(roomListResult.getData().getData());
                        }
                    } else {
                        if (page == 1) {
                            MultiStateUtils.toEmpty1(multiStateView);
                        }
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A non-success code only shows the server message; the list and state view
                    // are left unchanged.
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }

            }
        });

    }

    /**
     * If the user's own room is among the loaded items, only that room can be entered, matched
     * against the "uid" preference rather than the UserModel id. Otherwise any tapped room is
     * entered.
     */
    private void isExistRoom2(int position) {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        int existFlag = 0;
        for (int i = 0; i < findRoomListAdapter.getData().size(); i++) {
            if (String.valueOf(findRoomListAdapter.getData().get(i).getRoom_id()).equals(userModel.userId)) {
                existFlag = 1;
            }
        }
        if (existFlag != 0) {
            if (String.valueOf(findRoomListAdapter.getData().get(position).getRoom_id()).equals(SPUtils.get(mContext, "uid", ""))) {
                newEnter(position);
            } else {
                ToastUtils.showShort("您正在开播中，不能进入他人房间");
            }
        } else {
            newEnter(position);
        }
    }

    /**
     * Logs in and sets the profile from the current UserModel. Only after both return code 0 does
     * it store the room's background in the "background" preference and call enterRoom with that
     * item's id, name and background.
     */
    public void newEnter(int position) {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String userSig = UserModelManager.getInstance().getUserModel().userSig;
        String ownerId = UserModelManager.getInstance().getUserModel().userId;
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(mContext);
        mTRTCVoiceRoom.login(SDKAPPID, ownerId, userSig, (code, msg) -> {
            if (code == 0) {
                mTRTCVoiceRoom.setSelfProfile(userModel.userName, userModel.userAvatar, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            // The item is read by position when the callback runs, not when the
                            // room was tapped.
                            SPUtils.put(mContext, "background", findRoomListAdapter.getItem(position).getBackground());
                            enterRoom(findRoomListAdapter.getItem(position).getRoom_id() + "", findRoomListAdapter.getItem(position).getName(), findRoomListAdapter.getItem(position).getBackground());
                        }
                    }
                });
            }
        });
    }

    /**
     * GET to closeRoom with no parameters; success is only logged, and failure only dismisses the
     * loading dialog.
     */
    public void closeRoom() {
        HashMap<String, Object> parameters = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.closeRoom, parameters, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String result) {
                Log.e("音视频销毁", "成功");
            }
        });
    }

}
