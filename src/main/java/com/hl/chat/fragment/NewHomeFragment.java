/*
 * Shows a home list of users requested with type tab_1. Tapping a row opens that user's profile,
 * and a child tap opens a one-to-one chat. Two buttons start either an automatic match request or
 * a room-join chain. In that chain, getRoomId stores getRoomIdBean and releaseDynamic fetches the
 * first page of live rooms. isExistRoom2 may then block entry when the user is already live.
 * newEnter logs into the voice-room SDK and sets the profile. enterRoom then checks the group and
 * opens the anchor screen or, after joinBeforeLive, the audience screen. getRoomIdBean is shared
 * state: later steps read it, so each step relies on the earlier ones having succeeded.
 */
package com.hl.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.adapter.NewHomeManListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetConfigHomeBean;
import com.hl.chat.beanv2.GetRoomIdBean;
import com.hl.chat.beanv2.HomeListTab1Bean;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.liteav.model.TRTCVoiceRoomCallback;
import com.hl.chat.liteav.model.VoiceRoomManager;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.HomeContract;
import com.hl.chat.mvp.model.HomeDataCategorysResult;
import com.hl.chat.mvp.model.HomeDataResult;
import com.hl.chat.mvp.model.HomeDataResultOne;
import com.hl.chat.mvp.model.HomeOtherData;
import com.hl.chat.mvp.model.HomeTabHideResult;
import com.hl.chat.mvp.model.RoomListResult;
import com.hl.chat.mvp.presenter.HomePresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.LinearDividerItemDecoration;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.layout_manage.PickerLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeFragment extends BaseLazyFragmentOne<HomePresenter> implements HomeContract.View {
    // TRTC SDK app id
    private static final int SDK_APP_ID = GenerateTestUserSig.SDKAPPID;

    /**
     * Field defaults; initView replaces both whenever arguments exist, so a Bundle without an id
     * gives 0, not 1.
     */
    private int id = 1;
    /**
     * Decides in homeList whether a non-empty result replaces or appends to the adapter data; the
     * refresh listener sets it to 1.
     */
    private int page = 1;
    private String type = "";
    /**
     * Backing list handed to the adapter at construction; later loads change the data through
     * setNewData or addData on the adapter.
     */
    private List<HomeListTab1Bean.DataBean> mList = new ArrayList();
    private NewHomeManListAdapter newHomeManListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_st)
    ImageView iv_st;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_one_pipei)
    TextView tvOnePipei;
    @BindView(R.id.tv_one_jr)
    TextView tvOneJr;
    @BindView(R.id.lienr_rl)
    LinearLayout lienr_rl;
    /**
     * Set by getRoomId on success and read later by isExistRoom2 and newEnter, so those two run
     * only after getRoomId has filled it.
     */
    GetRoomIdBean getRoomIdBean;
    /**
     * Obtained from the shared voice-room instance in newEnter just before login.
     */
    private TRTCVoiceRoom mTRTCVoiceRoom;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void loadData() {
        // Pull-to-refresh also calls this after setting page back to 1.
        homeList();
    }

    /**
     * initView reads these arguments back; a fragment made without them keeps id 1 and an empty
     * type.
     */
    public static NewHomeFragment newInstance(int id, String type) {
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
        // The presenter's answer arrives in getHomeDataHides, which shows or hides the bottom
        // button bar.
        presenter.getHomeDataHides();
        getConfigHome();

        // IM login with the current user's id and signature; both callbacks are empty, so setup
        // goes on whatever the outcome.
        TUIUtils.login(UserModelManager.getInstance().getUserModel().userId, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private void getConfigHome() {
        HashMap<String, Object> map = new HashMap();
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.getConfigHome, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is parsed first as BaseJson only to read the code; only on success is
                // it parsed again into the full bean.
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GetConfigHomeBean bean = new Gson().fromJson(body, GetConfigHomeBean.class);
                    // data is read by position: entry 0 fills the time label and entry 1 the coin
                    // label, so at least two entries are expected.
                    tv_time.setText((CharSequence) bean.getData().get(0));
                    tv_coin.setText((CharSequence) bean.getData().get(1));
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt falls back to 0 and getString to null when a key is absent from the Bundle.
            id = arguments.getInt("id", 0);
            type = arguments.getString("type");
        }

        recyclerView.setFocusable(false);
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), recyclerView, 1, false, 6, 0.8f, false);
        recyclerView.setLayoutManager(pickerLayoutManager);

        // This guard stops a repeat of initView on the same RecyclerView from stacking a second
        // divider.
        if (recyclerView.getItemDecorationCount() <= 0) {
            // The spacing is 6 dp in a colour with zero alpha, so it acts only as a gap.
            LinearDividerItemDecoration linearDividerItemDecoration = new LinearDividerItemDecoration(DensityUtil.dp2px(getContext(), 6), Color.parseColor("#00000000"));
            recyclerView.addItemDecoration(linearDividerItemDecoration);
        }

        newHomeManListAdapter = new NewHomeManListAdapter(R.layout.item_home_man_list, mList);
        recyclerView.setAdapter(newHomeManListAdapter);

        // Load-more requests nothing: after 500 ms it only marks the list as having no more data.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }, 500));

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting page makes homeList replace the adapter data instead of appending to it.
            page = 1;
            loadData();
        });

        newHomeManListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle b = new Bundle();
            // Concatenating with an empty string turns the id into text, and a null nick into the
            // text null.
            b.putString("uid", newHomeManListAdapter.getItem(position).getId() + "");
            b.putString("name", newHomeManListAdapter.getItem(position).getNick() + "");
            mContext.startActivity(FriendUserCenterActivity.class, b);
        });

        newHomeManListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            Bundle b = new Bundle();
            b.putInt("chatType", 1);
            b.putString("chatId", newHomeManListAdapter.getItem(position).getId() + "");//用户id
            // A null or empty nick is replaced by a fixed placeholder chat name.
            if (TextUtils.isEmpty(newHomeManListAdapter.getItem(position).getNick())) {
                b.putString("chatName", "未知");
            } else {
                b.putString("chatName", newHomeManListAdapter.getItem(position).getNick() + "");
            }


            mContext.startActivity(TUIC2CChatActivity.class, b);

        });
    }

    @Override
    public void onFail() {
        super.onFail();
        // Stops both spinners so that a presenter failure does not leave the refresh or load-more
        // indicator running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @OnClick({R.id.tv_one_pipei, R.id.tv_one_jr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one_pipei:
                // The match button posts autoCall with an empty body; the join button starts the
                // join chain at getRoomId.
                autoCall();
                break;
            case R.id.tv_one_jr:
                getRoomId();
                break;
        }
    }

    /**
     * Posts type plus one field whose key the caller chooses. On success it shows a fixed
     * confirmation toast instead of the server message.
     */
    public void userSet(String type, String value, String key) {
        ProgressDialogUtils.createLoadingDialog(getActivity());

        Map map = new HashMap();
        map.put("type", type);
        map.put(key, value);

        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.userSet, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                ProgressDialogUtils.cancelLoadingDialog();
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ToastUtils.showToast(getActivity(), "您已经开启一键匹配，请等待男性用户发起邀请");
                } else {
                    ToastUtils.showToast(getActivity(), baseJson.getMsg());
                }
            }
        });
    }


    private void homeList() {
        Map map = new HashMap();
        // The request carries only type; page is used locally to choose between replacing and
        // appending.
        map.put("type", "tab_1");

        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.homeList, map, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ToastUtils.showToast(MyApplication.getContext(), "网络异常，请稍后重试");
                // Skips the UI calls when the layout field is null, for example once the views are
                // gone; the toast above still shows.
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String url, String body) {
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    HomeListTab1Bean homeListTab1Bean = new Gson().fromJson(body, HomeListTab1Bean.class);
                    if (smartRefreshLayout == null) return;
                    smartRefreshLayout.finishRefresh();
                    // A non-empty page 1 replaces the data, while later pages stop the load-more
                    // spinner and append. An empty result marks no more data on any page and
                    // leaves the current list as it was.
                    if (homeListTab1Bean.getData().size() > 0) {
                        if (page == 1) {
                            newHomeManListAdapter.setNewData(homeListTab1Bean.getData());
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            newHomeManListAdapter.addData(homeListTab1Bean.getData());
                        }
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    private void autoCall() {
        ProgressDialogUtils.createLoadingDialog(getActivity());

        HashMap<String, Object> map = new HashMap();
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.autoCall, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Both branches show the server's message, so success and failure look alike
                    // to the user.
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    private void getRoomId() {
        ProgressDialogUtils.createLoadingDialog(getActivity());

        HashMap<String, Object> map = new HashMap();
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.getRoomId, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();

                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Stored for the rest of the chain before releaseDynamic runs the live-room
                    // check.
                    getRoomIdBean = new Gson().fromJson(body, GetRoomIdBean.class);
                    releaseDynamic();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Runs after newEnter's login. If the group exists and its id equals the user's own id, the
     * anchor screen opens; any other room is joined as audience through joinBeforeLive. When the
     * saved VoiceRoomID differs from the target, the matching open room screen is finished first.
     * VoiceRoomID is then reset to empty on both paths.
     */
    final void enterRoom(String roomIdStr, String roomName, String image) {
        VoiceRoomManager.getInstance().getGroupInfo(roomIdStr, new VoiceRoomManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult result) {
                if (isRoomExist(result)) {
                    if (UserModelManager.getInstance().getUserModel().userId.equals(roomIdStr)) {
                        if (!((String) SPUtils.get(mContext, "VoiceRoomID", "")).equals(roomIdStr)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAnchorActivity.class);
                        }
                        realEnterAnchorRoom(roomIdStr, roomName, image);
                        SPUtils.put(mContext, "VoiceRoomID", "");
                    } else {
                        if (!((String) SPUtils.get(mContext, "VoiceRoomID", "")).equals(roomIdStr)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAudienceActivity.class);
                            // When leaving an audience screen for a different room, the server is
                            // also told to close the previous room.
                            closeRoom();
                        }
                        joinBeforeLive(roomIdStr, image);
                        SPUtils.put(mContext, "VoiceRoomID", "");
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showLong("房间不存在");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                com.blankj.utilcode.util.ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * A null result or any non-zero result code counts as a missing room.
     */
    private boolean isRoomExist(V2TIMGroupInfoResult result) {
        if (result == null) {
            return false;
        }
        return result.getResultCode() == 0;
    }

    private void realEnterRoom(String roomIdStr, String roomImage) {
        String userid = UserModelManager.getInstance().getUserModel().userId;
        VoiceRoomAudienceActivity.enterRoom(mContext, roomImage, roomIdStr, userid, 2);
    }

    private void realEnterAnchorRoom(String roomId, String roomName, String image) {
        UserModel selfModel = UserModelManager.getInstance().getUserModel();
        String userid = selfModel.userId;
        String username = selfModel.userName;
        VoiceRoomAnchorActivity.createRoom(mContext, roomId, roomName, userid, username, image, 2, true);
    }


    public void joinBeforeLive(String roomIdStr, String roomImage) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map map = new HashMap();
        map.put("room_id", roomIdStr);
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.joinBeforeLive, map, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    realEnterRoom(roomIdStr, roomImage);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }


    /**
     * A GET with no parameters: success only writes a log line, and failure only dismisses the
     * loading dialog.
     */
    public void closeRoom() {
        HashMap<String, Object> map = new HashMap();
        OkHttpManager.getInstance(mContext).getByAsyn(Apiv2Config.closeRoom, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                Log.e("音视频销毁", "成功");
            }
        });
    }


    @Override
    public void getHomeDataHides(HomeTabHideResult result) {
        //隐藏底部
        if (result.getTab1().getHide_footer() != 1) {
            lienr_rl.setVisibility(View.VISIBLE);
        } else {
            lienr_rl.setVisibility(View.GONE);
        }
    }


    /**
     * These contract callbacks have empty bodies and do not change this screen.
     */
    @Override
    public void getHomeClassify(List<HomeDataCategorysResult> result) {

    }

    @Override
    public void getHomeData(HomeDataResult result) {

    }

    @Override
    public void getHomeDataOne(List<HomeDataResultOne> result) {

    }

    @Override
    public void getHomeOtherData(List<HomeOtherData> result) {

    }


    /**
     * Only the first 15 rooms are checked. An empty page means the user is not live, so entry
     * goes ahead.
     */
    public void releaseDynamic() {
        ProgressDialogUtils.createLoadingDialog(mContext);


        Map map = new HashMap();
        map.put("page", 1);
        map.put("limit", 15);

        OkHttpManager.getInstance(mContext).getByAsyn(Apiv2Config.listRoom, map, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RoomListResult bean = new Gson().fromJson(body, RoomListResult.class);
                    // Only a non-empty room page needs the per-room check in isExistRoom2.
                    if (bean.getData().getData().size() > 0) {
                        isExistRoom2(bean.getData().getData());
                    } else {
                        newEnter();
                    }
                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Checks every listed room whose room_id, as text, equals the user's id, and does not stop at
     * the first match. If a match exists, entry goes ahead only when the target room id equals the
     * stored uid preference; otherwise a toast blocks it. Example: uid stored as "42" with room 42
     * live: a target room 42 proceeds to newEnter, while target 7 is blocked. With no match, entry
     * always goes ahead.
     */
    private void isExistRoom2(List<RoomListResult.DataBean.DataBeans> itemBeans) {
        UserModel selfModel = UserModelManager.getInstance().getUserModel();
        boolean isExist = false;
        //先查询房间是否存在
        for (int i = 0; i < itemBeans.size(); i++) {
            //判断房间是否存在
            if (String.valueOf(itemBeans.get(i).getRoom_id()).equals(selfModel.userId)) {
                isExist = true;
            }
        }
        if (isExist) {
            if (!String.valueOf(getRoomIdBean.getData().getRoom_id()).equals(SPUtils.get(mContext, "uid", ""))) {
                com.blankj.utilcode.util.ToastUtils.showShort("您正在开播中，不能进入他人房间");
            } else {
                newEnter();
            }
        } else {
            newEnter();
        }
    }


    /**
     * Logs into the voice-room SDK, then sets the user's name and avatar. Only when both return
     * code 0 does it save the room background under background and call enterRoom with
     * getRoomIdBean's id, name and background. A non-zero code at either step stops the chain
     * without any message.
     */
    public void newEnter() {
        UserModel selfModel = UserModelManager.getInstance().getUserModel();
        String userSig = UserModelManager.getInstance().getUserModel().userSig;
        String userId = UserModelManager.getInstance().getUserModel().userId;
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(mContext);
        mTRTCVoiceRoom.login(SDK_APP_ID, userId, userSig, (code, msg) -> {
            if (code == 0) {
                mTRTCVoiceRoom.setSelfProfile(selfModel.userName, selfModel.userAvatar, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            SPUtils.put(mContext, "background", getRoomIdBean.getData().getBackground());
                            enterRoom("" + getRoomIdBean.getData().getRoom_id(), getRoomIdBean.getData().getName(), getRoomIdBean.getData().getBackground());
                        }
                    }
                });
            }
        });
    }
}
