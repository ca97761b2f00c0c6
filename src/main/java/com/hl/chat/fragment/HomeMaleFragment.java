/*
 * Home tab fragment that plays a barrage of other users' voice introductions and offers two
 * actions: start a match, or enter a voice room. When the fragment lazily loads, it requests the
 * tab_1 home list and turns each entry into a BarrageVoice for bvVoice; initData separately asks
 * the presenter for tab flags and logs into TUI. The join button starts a chain of asynchronous
 * calls, each launched from the previous success callback: getRoomId, then releaseDynamic, then
 * isExistRoom2, then newEnter, then enterRoom, and for non-owners joinBeforeLive. getRoomIdBean is
 * the state shared along that chain, so the later steps depend on getRoomId having succeeded
 * first. Barrage audio is stopped on pause and when the fragment becomes invisible, and the
 * barrage view is destroyed in onDestroy.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.PipeiActivity;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetConfigHomeBean;
import com.hl.chat.beanv2.GetRoomIdBean;
import com.hl.chat.beanv2.HomeListTab1Bean1;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.TUIUtils;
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
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.barrage.BarrageVoice;
import com.hl.chat.view.barrage.BarrageVoiceView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the HomeContract.View callbacks, only getHomeDataHides does any work; the rest have empty
 * bodies.
 */
public class HomeMaleFragment extends BaseLazyFragmentOne<HomePresenter> implements HomeContract.View {
    // voice room SDK app id
    private static final int SDK_APP_ID = GenerateTestUserSig.SDKAPPID;

    private int page = 1;
    /**
     * These view fields are package-private so that HomeMaleFragment_ViewBinding, in the same
     * package, can assign them and later null them in unbind.
     */
    TextView tvOnePipei;
    TextView tvOneJr;
    BarrageVoiceView bvVoice;
    LinearLayout lienr_rl;
    TextView tv_time;
    TextView tv_coin;
    /**
     * Starts as ""; initView overwrites it with the "type" argument, which is null when the bundle
     * lacks that key.
     */
    private String type = "";
    /**
     * Written by getRoomId's success callback, then read by isExistRoom2 and newEnter to get the
     * target room's id, name and background.
     */
    GetRoomIdBean getRoomIdBean;
    private TRTCVoiceRoom mTRTCVoiceRoom;

    /**
     * Both values go into the arguments bundle so they survive fragment re-creation; initView
     * later reads the "type" entry back.
     */
    public static HomeMaleFragment newInstance(int CountryId, String type) {
        HomeMaleFragment fragmentFirst = new HomeMaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", CountryId);
        bundle.putString("type", type);
        fragmentFirst.setArguments(bundle);
        return fragmentFirst;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_male;
    }

    @Override
    protected void initData() {
        // The tab flags come back asynchronously through getHomeDataHides, which toggles lienr_rl.
        presenter.getHomeDataHides();

        // Both callbacks are empty, so a failed IM login is neither reported nor retried here.
        TUIUtils.login(UserModelManager.getInstance().getUserModel().userId, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    protected void loadData() {
        // The lazy-load hook of the base fragment, so the barrage list is fetched only when the
        // base class decides to load the page.
        homeList();
    }

    @Override
    protected void initView(View view) {
       Bundle  bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");

        }

    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void getHomeData(HomeDataResult homeDataResult) {

    }

    @Override
    public void getHomeClassify(List<HomeDataCategorysResult> homeDataResult) {
    }

    @Override
    public void getHomeDataOne(List<HomeDataResultOne> homeDataResult) {
    }

    @Override
    public void getHomeOtherData(List<HomeOtherData> homeDataResult) {
    }

    @Override
    public void getHomeDataHides(HomeTabHideResult homeTabHideResult) {
        // Only a hide_footer value of exactly 1 hides lienr_rl; for example, 0 or 2 leaves it
        // visible.
        if (homeTabHideResult.getTab1().getHide_footer() != 1) {
            lienr_rl.setVisibility(View.VISIBLE);
        } else {
            lienr_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Wired by the view binding. The match button runs homeMatchCount, and the join button starts
     * the room-entry chain at getRoomId.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one_pipei:
                homeMatchCount();
                break;
            case R.id.tv_one_jr:
                getRoomId();
                break;
        }
    }

    /**
     * Fills tv_time from data index 0 and tv_coin from data index 1, so the response list needs at
     * least two entries.
     */
    private void getConfigHome() {
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager okHttpManager = OkHttpManager.getInstance(getContext());
        okHttpManager.postByAsyn(Apiv2Config.getConfigHome, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Each response is parsed twice: first as BaseJson to read code and msg, then, on
                // success, as the endpoint's own bean.
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GetConfigHomeBean getConfigHomeBean = new Gson().fromJson(body, GetConfigHomeBean.class);
                    tv_time.setText(getConfigHomeBean.getData().get(0));
                    tv_coin.setText(getConfigHomeBean.getData().get(1));
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }

            }

        });
    }

    /**
     * Asks the server how many users are available to match, then either opens PipeiActivity or
     * shows a toast.
     */
    private void homeMatchCount() {
        ProgressDialogUtils.createLoadingDialog(mContext);
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager okHttpManager = OkHttpManager.getInstance(getContext());
        okHttpManager.getByAsyn(Apiv2Config.homeMatchCount, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String body) {
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                ProgressDialogUtils.cancelLoadingDialog();
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Gson reads an untyped JSON number as a Double, so the value is unboxed and
                    // truncated; for example, 3.0 becomes 3.
                    int total = (int) ((double) (Double) baseJson.getData());
                    if (total == 0) {
                        ToastUtils.showToast(MyApplication.getContext(), "当前暂无可匹配人数，请稍后重试");
                    } else {
                        // The count is sent as a String extra named "num"; a total of 3 is sent as
                        // "3".
                        mContext.startActivity(new Intent(getActivity(), PipeiActivity.class).putExtra("num", total + ""));
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Starts the room-entry chain. On success it caches the target room in getRoomIdBean and then
     * calls releaseDynamic; a server error shows its msg and stops the chain.
     */
    private void getRoomId() {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager okHttpManager = OkHttpManager.getInstance(getContext());
        okHttpManager.postByAsyn(Apiv2Config.getRoomId, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    getRoomIdBean = new Gson().fromJson(body, GetRoomIdBean.class);
                    releaseDynamic();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }

            }

        });

    }

    /**
     * Checks that roomId exists as an IM group. When the room id equals the user's own id, the
     * user enters as anchor; otherwise they go through joinBeforeLive as audience. For example,
     * user "1001" entering room "1001" opens the anchor screen.
     */
    final void enterRoom(String roomId, String roomName, String image) {
        VoiceRoomManager.getInstance().getGroupInfo(roomId, new VoiceRoomManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult resultEntity) {
                if (isRoomExist(resultEntity)) {
                    if (UserModelManager.getInstance().getUserModel().userId.equals(roomId)) {
                        // The "VoiceRoomID" preference names a room whose screen may still be
                        // open. If it differs from the target, the old anchor activity is finished
                        // first so two rooms do not stay open.
                        if (!((String) SPUtils.get(mContext, "VoiceRoomID", "")).equals(roomId)) {
                            // 把之前的Aunchor关闭
                            AppManager.getAppManager().finishActivity(VoiceRoomAnchorActivity.class);
                        }
                        realEnterAnchorRoom(roomId, roomName, image);
                        // The stored room id is cleared after entry starts, so the next enterRoom
                        // call compares against "".
                        SPUtils.put(mContext, "VoiceRoomID", "");
                    } else {
                        // The same check as the anchor branch, except that it finishes a leftover
                        // audience activity and clears the preference before the join request.
                        if (!((String) SPUtils.get(mContext, "VoiceRoomID", "")).equals(roomId)) {
                            //把之前的player关闭
                            AppManager.getAppManager().finishActivity(VoiceRoomAudienceActivity.class);
                        }
                        SPUtils.put(mContext, "VoiceRoomID", "");
                        joinBeforeLive(roomId, image);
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
     * A null result counts as missing; otherwise the room exists only when the result code is 0.
     */
    private boolean isRoomExist(V2TIMGroupInfoResult resultEntity) {
        if (resultEntity == null) {
            return false;
        }
        return resultEntity.getResultCode() == 0;
    }

    /**
     * Opens the audience screen for the current user; it runs only after joinBeforeLive gets a
     * success code.
     */
    private void realEnterRoom(String roomId, String roomImage) {
        String userId = UserModelManager.getInstance().getUserModel().userId;
        VoiceRoomAudienceActivity.enterRoom(mContext, roomImage, roomId, userId, 2);
    }

    /**
     * Opens the anchor screen using the current user's id and name together with the room's id,
     * name and image.
     */
    private void realEnterAnchorRoom(String roomId, String roomName, String image) {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String userId = userModel.userId;
        VoiceRoomAnchorActivity.createRoom(mContext, roomId, roomName, userId, userModel.userName, image, 2, true);
    }

    /**
     * 进房前请求，成功后以观众身份进入房间
     */
    public void joinBeforeLive(String roomId, String roomImage) {
        // The server must approve the join (room_id is sent) before the audience screen opens. A
        // server error shows its msg, and a network failure only closes the dialog.
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        OkHttpManager okHttpManager = OkHttpManager.getInstance(getContext());
        okHttpManager.postByAsyn(Apiv2Config.joinBeforeLive, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    realEnterRoom(roomId, roomImage);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());

                }

            }

        });
    }

    /**
     * 关闭房间
     */
    public void closeRoom() {
        // Sends a GET request with no parameters; the success callback only logs and does not
        // parse the body.
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager okHttpManager = OkHttpManager.getInstance(mContext);
        okHttpManager.getByAsyn(Apiv2Config.closeRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String body) {
                Log.e("音视频销毁", "成功");

            }
        });
    }

    /**
     * Fetches the tab_1 list and replaces the barrage contents. A null or empty list leaves the
     * current barrages as they are.
     */
    private void homeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "tab_1");

        OkHttpManager okHttpManager = OkHttpManager.getInstance(getContext());
        okHttpManager.getByAsyn(Apiv2Config.homeList, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {

            }

            @Override
            public void onSuccess(String TAG, String body) {
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    HomeListTab1Bean1 homeListTab1Bean = new Gson().fromJson(body, HomeListTab1Bean1.class);
                    // The response can arrive after unbind has nulled bvVoice, and this check
                    // stops the callback from touching a released view.
                    if (bvVoice == null) return;
                    // 初始化第一批数据()
                    List<BarrageVoice> barrages = new ArrayList<>();
                    if (homeListTab1Bean.getData() != null && homeListTab1Bean.getData().size() > 0) {
                        for (HomeListTab1Bean1.DataBean barrag : homeListTab1Bean.getData()) {
                            BarrageVoice barrage = new BarrageVoice();
                            barrage.setAvatar(barrag.getAvatar());
                            // Like counts and ids are stored as strings; a zan_num of 12 becomes
                            // "12".
                            barrage.setVoiceLike(String.valueOf(barrag.getZan_num()));
                            barrage.setId(String.valueOf(barrag.getId()));
                            // Null and empty introductions both skip setVoiceUrl, so that barrage
                            // keeps whatever default URL BarrageVoice has.
                            if (barrag.getVoice_introduction() != null) {
                                if (!TextUtils.isEmpty(barrag.getVoice_introduction())) {
                                    barrage.setVoiceUrl(barrag.getVoice_introduction());
                                }
                            }
                            barrages.add(barrage);
                        }

                        bvVoice.setBarrages(barrages);
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The change must be computed before the super call, because super updates
        // getUserVisibleHint; comparing afterwards would always find no change. For example, a
        // hint of false followed by a call with true gives flag true.
        boolean flag = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes only matter while resumed; when not resumed, onResume and onPause
        // cover playback.
        if (this.isResumed() && flag) {
            if (getUserVisibleHint()) {
                Log.e("dsada", "可见");
                mediaResume();

            } else {
                mediaDestroy();
                Log.e("dsada", "不可见");
            }
        }
    }

    /**
     * 释放音频资源
     */
    public void mediaDestroy() {
        // bvVoice is null after unbind, so the check keeps late lifecycle calls from failing.
        if (bvVoice != null) {
            bvVoice.mediaDestroy();
        }
    }

    /**
     * The body is empty, so nothing here restarts playback after resume or after the fragment
     * becomes visible again.
     */
    public void mediaResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Barrage audio stops whenever the fragment pauses, independent of the visibility hint.
        mediaDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike mediaDestroy, which only stops audio, this call tears down the barrage view
        // itself.
        if (bvVoice != null) {
            bvVoice.destroy();
        }
    }

    /**
     * Fetches only the first page of 15 rooms, so the check in isExistRoom2 sees only those rooms.
     * An empty page means the user is not live, so entry goes ahead.
     */
    public void releaseDynamic() {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 15);
        OkHttpManager okHttpManager = OkHttpManager.getInstance(mContext);
        okHttpManager.getByAsyn(Apiv2Config.listRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String body) {
                // The dialog opened at the start of this method is closed before parsing, so it
                // closes whatever the response contains.
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RoomListResult roomListResult = new Gson().fromJson(body, RoomListResult.class);
                    // A non-empty page goes to isExistRoom2 to check whether the user is hosting
                    // one of these rooms.
                    if (roomListResult.getData().getData().size() > 0) {
                        isExistRoom2(roomListResult.getData().getData());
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
     * The user counts as live when any listed room_id, as a string, equals their user id. A live
     * user may only re-enter the room whose id matches the stored "uid" preference. For example,
     * user 1001 live in room 1001 who targets room 2002 sees the toast and does not enter.
     */
    private void isExistRoom2(List<RoomListResult.DataBean.DataBeans> o) {
        boolean isExist = false;
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        for (int i = 0; i < o.size(); i++) {
            if (String.valueOf(o.get(i).getRoom_id()).equals(userModel.userId)) {
                isExist = true;
            }
        }
        if (isExist) {
            // SPUtils.get returns an Object, so the room id string matches only when "uid" was
            // stored as an equal String.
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
     * Logs into the voice-room SDK, then sets the user's name and avatar, and only when both
     * return code 0 does it call enterRoom with the cached room. A non-zero code at either step
     * ends the chain silently.
     */
    public void newEnter() {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String userSign = UserModelManager.getInstance().getUserModel().userSig;
        String userId = UserModelManager.getInstance().getUserModel().userId;
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(mContext);
        mTRTCVoiceRoom.login(SDK_APP_ID, userId, userSign, (code, message) -> {
            if (code == 0) {
                mTRTCVoiceRoom.setSelfProfile(userModel.userName, userModel.userAvatar, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            // The room background is stored under "background" before entering,
                            // and it is also passed to enterRoom as the room image.
                            SPUtils.put(mContext, "background", getRoomIdBean.getData().getBackground());

                            //把号作为房间id
                            enterRoom("" + getRoomIdBean.getData().getRoom_id(),
                                    getRoomIdBean.getData().getName(), getRoomIdBean.getData().getBackground());

                        }
                    }
                });
            }
        });

    }
}
