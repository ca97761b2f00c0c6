/*
 * Builds a discovery screen with a four-column grid of live voice rooms above a two-tab pager of
 * feed fragments, all inside one pull-to-refresh layout. The room list is fetched from the server
 * in initData, again on every resume and on every pull, and the grid shows at most six rooms. The
 * single refresh layout is handed to whichever feed fragment is current, so one pull refreshes
 * that feed and the room grid together. Tapping a room runs a chain of async steps: a check that
 * the user is not broadcasting elsewhere, SDK login and profile setup, a group-info lookup, then
 * either the anchor screen for the user's own room or a server join call followed by the audience
 * screen.
 */
package com.hl.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.ReleaseDynamicsActivity;
import com.hl.chat.activity.RoomListActivity;
import com.hl.chat.adapter.FindRoomListAdapter;
import com.hl.chat.adapter.SimpleFragmentPagerAdapterOne;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.liteav.model.TRTCVoiceRoomCallback;
import com.hl.chat.liteav.model.VoiceRoomManager;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.RoomListContract;
import com.hl.chat.mvp.model.RoomListResult;
import com.hl.chat.mvp.presenter.RoomListPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FindFragment extends BaseMvpFragment<RoomListPresenter> implements RoomListContract.View {
    @BindView(R.id.ll_more_room)
    LinearLayout llMoreRoom;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backs the room grid; isExistRoom2 and newEnter read rooms from it by tapped position after
     * their async callbacks return.
     */
    FindRoomListAdapter findRoomListAdapter;

    private SimpleFragmentPagerAdapterOne simpleFragmentPagerAdapter;
    /**
     * Kept index-aligned with titles: index 0 is the "推荐" feed built with newInstance(1), index 1
     * the "动态" feed built with newInstance(0); the pager adapter, navigator and refresh binding
     * all index into these lists.
     */
    private final List<FindDynamicListFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private CommonNavigator commonNavigator;

    /**
     * Filled on each room tap with the shared SDK instance that newEnter logs in.
     */
    private TRTCVoiceRoom mTRTCVoiceRoom;

    @Override
    protected RoomListPresenter createPresenter() {
        return new RoomListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    /**
     * Holds the full server list only when more than six rooms arrive; with six or fewer the
     * adapter gets the server list directly and this list is left as it was.
     */
    private List<RoomListResult.DataBean.DataBeans> mList = new ArrayList<>();



    @Override
    protected void initData() {
        //获取房间列表
        releaseDynamic(1,10);
        commonNavigator = new CommonNavigator(mContext);
        titles.add("推荐");
        titles.add("动态");
        fragments.add(FindDynamicListFragment.newInstance(1));
        fragments.add(FindDynamicListFragment.newInstance(0));
        //设置viewpager
        simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapterOne(getChildFragmentManager(), fragments, titles);
        // A limit equal to the page count (2) keeps both feed fragments alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        commonNavigator.setScrollPivotX(0.65F);
        // Adjust mode off lets titles keep their own widths instead of splitting the bar evenly.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with no parent because the title view adopts it through setContentView
                // below.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout1, null);
                final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.title_img);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));
                titleText.setTextSize(16);

                commonPagerTitleView.setContentView(customLayout);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title turns white and shows its image; deselecting uses
                        // INVISIBLE rather than GONE, so the title keeps its width while the image
                        // is hidden.
                        titleText.setTextColor(mContext.getResources().getColor(R.color.white));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(mContext.getResources().getColor(R.color.text_color));
                        titleImg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Interpolates the scale from 1.1 back to 1.0 as the title is left, e.g.
                        // leavePercent 0.5 gives 1.1 - 0.1 * 0.5 = 1.05; onEnter mirrors this from
                        // 1.0 up to 1.1.
                        titleText.setScaleX(1.1f + (1.0f - 1.1f) * leavePercent);
                        titleText.setScaleY(1.1f + (1.0f - 1.1f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleText.setScaleX(1.0f + (1.1f - 1.0f) * enterPercent);
                        titleText.setScaleY(1.0f + (1.1f - 1.0f) * enterPercent);
                    }
                });
                // The final index captured from getTitleView makes each title switch the pager to
                // its own page.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the selection shows only through title colour, image
                // and scale.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets pager scrolling drive the onEnter/onLeave scaling and the selection
        // callbacks above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The pager opens on page 0, so that feed gets the shared refresh layout first;
        // onPageSelected hands it to each newly selected page so a pull always reaches the visible
        // feed.
        simpleFragmentPagerAdapter.mFragments.get(0).onRefreshInit(refreshLayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                simpleFragmentPagerAdapter.mFragments.get(viewPager.getCurrentItem()).onRefreshInit(refreshLayout);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView(View view) {

        // Four columns; the decoration below is built with the same span count so spacing lines up
        // with the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 5), false,0);
        recyclerView.addItemDecoration(decoration);
        findRoomListAdapter = new FindRoomListAdapter(R.layout.item_find_room_list, mList,5);
        recyclerView.setAdapter(findRoomListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Guards against a pull before initData has created the pager adapter; the room
                // grid is reloaded either way.
                if (simpleFragmentPagerAdapter != null) {
                    simpleFragmentPagerAdapter.mFragments.get(viewPager.getCurrentItem()).onRefresh();
                }
                // finishRefresh for this pull is called from the room-list success callback, not
                // by the feed fragment.
                releaseDynamic(1, 10);
            }
        });
        // Only pull-down refresh is used here; the room grid never pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterTranslationContent(false);


        findRoomListAdapter.setOnItemClickListener((adapter, view1, position) -> {
           // The tapped position is kept through the login, profile and group-info callbacks and
           // read from the adapter at the end.
           isExistRoom2(position);
        });
    }

    final void enterRoom(String roomIdStr, String roomName ,String image) {
        // Looks up the room's group; a result code of 0 counts as an existing room. When the
        // user's id equals the room id, the room is the user's own and the anchor screen opens;
        // any other room goes through the server join call first.
        VoiceRoomManager.getInstance().getGroupInfo(roomIdStr, new VoiceRoomManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult v2TIMGroupInfoResult) {
                boolean isExist = isRoomExist(v2TIMGroupInfoResult);
                if (isExist) {
                    String selfUserId = UserModelManager.getInstance().getUserModel().userId;
                    if (selfUserId.equals(roomIdStr)) {
                        // If the "VoiceRoomID" preference holds a different room, an already open
                        // anchor screen is finished first so it is not stacked under the new one;
                        // e.g. stored "123" and tapped "456" closes it, tapped "123" keeps it.
                        if (!((String) SPUtils.get(mContext, "VoiceRoomID", "")).equals(roomIdStr)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAnchorActivity.class);
                        }
                        //如果是主播信息，直接进入主播房间界面（房间已存在）
                        realEnterAnchorRoom(roomIdStr, roomName, image);
                        // The stored id is cleared after the anchor screen is started; in the
                        // audience branch it is cleared before the join request.
                        SPUtils.put(mContext, "VoiceRoomID", "");
                    } else {
                        if (!((String) SPUtils.get(mContext, "VoiceRoomID", "")).equals(roomIdStr)) {
                            AppManager.getAppManager().finishActivity(VoiceRoomAudienceActivity.class);
                        }
                        SPUtils.put(mContext, "VoiceRoomID", "");
                        joinBeforeLive(roomIdStr, image);
                    }
                } else {
                    ToastUtils.showLong("房间不存在");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The SDK's failure message is shown to the user unchanged.
                ToastUtils.showLong(msg);
            }
        });
    }
    /**
     * Opens the audience screen for the current user; this runs only after joinBeforeLive gets a
     * success code.
     */
    private void realEnterRoom(String roomId , String roomImage) {
        String selfUserId = UserModelManager.getInstance().getUserModel().userId;
        VoiceRoomAudienceActivity.enterRoom(mContext, roomImage, roomId, selfUserId, 2);
    }

    private void realEnterAnchorRoom(String roomId, String roomName , String roomImage) {
        UserModel userInfo = UserModelManager.getInstance().getUserModel();
        String selfUserId = userInfo.userId;
        String selfUserName = userInfo.userName;
        boolean anchor = true;
        // The anchor flag is always true on this path because it is reached only when the room id
        // equals the user's own id.
        VoiceRoomAnchorActivity.createRoom(mContext, roomId, roomName, selfUserId, selfUserName, roomImage, 2, anchor);
    }
    /**
     * Shows a loading dialog and posts the room id to the join endpoint; the dialog is dismissed
     * on both outcomes. The audience screen opens only when the reply code equals
     * Constants.SUCCESS; otherwise the server's message is toasted.
     */
    public void joinBeforeLive(String roomIdStr, String roomImage) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", roomIdStr);
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.joinBeforeLive, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String json, String data) {
                ProgressDialogUtils.cancelLoadingDialog();
                Gson gson = new Gson();
                BaseJson baseJson = gson.fromJson(data, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    realEnterRoom(roomIdStr, roomImage);
                } else {
                    com.hl.chat.utils.ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });


    }
    /**
     * A null result or any non-zero result code counts as a missing room.
     */
    private boolean isRoomExist(V2TIMGroupInfoResult v2TIMGroupInfoResult) {
        if (v2TIMGroupInfoResult == null) {
            return false;
        }
        if (v2TIMGroupInfoResult.getResultCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onFail() {
      // Ends both the refresh and load-more animations when the presenter reports a failure, so
      // the spinner does not stay on screen.
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.ll_more_room, R.id.iv_release})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The room list screen gets an "id" extra; the release screen gets the same bundle
            // with nothing in it.
            case R.id.ll_more_room:
                bundle.putString("id", "");
                mContext.startActivity(RoomListActivity.class, bundle);
                break;
            case R.id.iv_release:
                mContext.startActivity(ReleaseDynamicsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the room grid each time the fragment resumes, on top of the loads in initData
        // and on pull-to-refresh.
        releaseDynamic(1, 10);
    }


    /**
     * GETs one page of rooms. A network failure only dismisses any loading dialog. On success the
     * body is parsed twice: first as BaseJson to read the code, then as RoomListResult for the
     * rooms.
     */
    public void releaseDynamic(final int page, final int limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.listRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String json, String data) {
                Gson gson = new Gson();
                BaseJson baseJson = gson.fromJson(data, BaseJson.class);
                // Views are set to null when the binding is cleared, so a reply that arrives after
                // that returns before touching them.
                if (refreshLayout==null){//避免在FindFragment销毁后请求被调用
                    return ;
                }
                refreshLayout.finishRefresh();
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RoomListResult roomListResult = gson.fromJson(data, RoomListResult.class);
                    if (findRoomListAdapter==null){
                        return;
                    }
                    // More than six rooms are trimmed for the grid: e.g. 10 rooms leaves all 10 in
                    // mList and gives the adapter a subList view of items 0 to 5.
                    if (roomListResult.getData().getData().size() > 6) {
                        mList.clear();
                        mList.addAll(roomListResult.getData().getData());
                        findRoomListAdapter.setNewData(mList.subList(0, 6));
                        return;
                    }
                    findRoomListAdapter.setNewData(roomListResult.getData().getData());
                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });


    }

    /**
     * The contract callbacks stay empty; room data reaches this screen through releaseDynamic
     * instead of the presenter.
     */
    @Override
    public void getRoomList(RoomListResult dataBean) {

    }

    @Override
    public void getCreateRoom(Object dataBean) {

    }

    @Override
    public void getCloseRoom(Object dataBean) {

    }


    /**
     * 音视频销毁
     */

    public void closeRoom() {
        // Sends the close request with no parameters; success is only logged and the screen is not
        // changed.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(mContext).getByAsyn(Apiv2Config.closeRoom, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String json, String data) {
                Log.e("音视频销毁", "成功");

            }
        });
    }

    /**
     * Scans the rooms loaded into the adapter (at most six) for one whose id equals the user's id,
     * which means the user is broadcasting. In that case only a room whose id matches the stored
     * "uid" preference can be entered and others get a toast; with no such room the tap proceeds.
     * Returns whether the user's own room was found.
     */
    private boolean isExistRoom2 (int position){
        boolean roomExist = false;
        UserModel userInfo = UserModelManager.getInstance().getUserModel();
        for (int i = 0; i < findRoomListAdapter.getData().size(); i++) {
            if (String.valueOf(findRoomListAdapter.getData().get(i).getRoom_id()).equals(userInfo.userId)) {
                //该直播ID存在房间信息,该用户在开播
                roomExist = true;
            }
        }
        if (roomExist) {

            if (!String.valueOf(findRoomListAdapter.getData().get(position).getRoom_id()).equals(SPUtils.get(mContext, "uid", ""))) {
                ToastUtils.showShort("您正在开播中，不能进入他人房间");
            } else {
                newEnter(position);
            }
        } else {
            newEnter(position);
        }
        return roomExist;
    }


    /**
     * Logs the current user into the voice-room SDK, then sets their name and avatar; only when
     * both calls report code 0 is the tapped room's background saved under "background" and
     * enterRoom called. Any non-zero code ends the chain with no message.
     */
    public void newEnter(int position) {
        UserModel userInfo = UserModelManager.getInstance().getUserModel();
        String userSig2 = UserModelManager.getInstance().getUserModel().userSig;
        String userId2 = UserModelManager.getInstance().getUserModel().userId;
        // 腾讯云 SDKAppID
        final int sdkAppID = 0;
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(mContext);
        mTRTCVoiceRoom.login(sdkAppID, userId2, userSig2, (code1, msg) -> {
            if (code1 == 0) {
                mTRTCVoiceRoom.setSelfProfile(userInfo.userName, userInfo.userAvatar, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            SPUtils.put(mContext, "background", findRoomListAdapter.getItem(position).getBackground());
                            enterRoom("" + findRoomListAdapter.getItem(position).getRoom_id(), findRoomListAdapter.getItem(position).getName(), findRoomListAdapter.getItem(position).getBackground());
                        }
                    }
                });
            }
        });
    }

}
