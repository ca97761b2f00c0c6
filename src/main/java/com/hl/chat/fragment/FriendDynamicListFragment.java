/*
 * Shows one user's posts in a paged list, fetched by the uid in the arguments, and plays audio and
 * video clips inside the rows. releaseDynamic requests a page and fills both mList and the
 * adapter; the load-more listener advances page, and pull-to-refresh is disabled. Audio rows share
 * one MediaPlayerHolder whose listener writes progress into the tapped row's item and posts a
 * message to handler, which redraws the list, while play and playPosition remember which row holds
 * the loaded clip. Video rows share one VideoView that startPlay moves into the tapped row's
 * container, and mCurPos tracks that row until the player goes idle. Like taps send a toggle
 * request and adjust the count locally when the server reports success.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.activity.DynamicDetailsActivity;
import com.hl.chat.activity.image.ImagePreviewActivity;
import com.hl.chat.adapter.FindDynamicListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.DynamicListBean;
import com.hl.chat.mvp.contract.FriendDynamicDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.presenter.FriendDynamicDataPresenter;
import com.hl.chat.utils.MediaPlayerHolder;
import com.hl.chat.utils.PlaybackInfoListener;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.Utils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;

public class FriendDynamicListFragment extends BaseLazyFragmentOne<FriendDynamicDataPresenter> implements FriendDynamicDataContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows indexed by adapter position in the playback and like callbacks; the adapter starts over
     * this list, and every load adds the same items to both, so indices stay aligned.
     */
    List<DynamicListBean.DataBean.DataBean2> mList = new ArrayList<>();
    private FindDynamicListAdapter findDynamicListAdapter;
    /**
     * Copied from the arguments in initView and passed on to the detail screen; stays the empty
     * string when there are no arguments.
     */
    private String uid = "";
    /**
     * One-based page number, raised by the load-more listener before each request and lowered
     * again when that request fails, so the next pull asks for the same page.
     */
    private int page =1;

    @Override
    protected void loadData() {
        // Every request asks for ten items per page.
        releaseDynamic(page,10);
    }

    /**
     * releaseDynamic reads the uid from the arguments on every request, so the arguments must be
     * set before the first load.
     */
    public static FriendDynamicListFragment newInstance(String uid){
        FriendDynamicListFragment fragment = new FriendDynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FriendDynamicDataPresenter createPresenter() {
        return new FriendDynamicDataPresenter();
    }

    /**
     * On success with items, page 1 replaces the contents of mList and the adapter's data, while
     * later pages append to both. An empty page marks the end so no further load-more is offered.
     * A response whose code is not SUCCESS only shows its message.
     */
    public  void releaseDynamic(int page, int limit){
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("uid", getArguments().getString("uid"));
        OkHttpManager.getInstance(getActivity()).getByAsyn(Apiv2Config.lstDynamic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Undoes the increment made by the load-more listener; page 1 is never lowered.
                if (page > 1) {
                    FriendDynamicListFragment.this.page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(String url, String result) {
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    DynamicListBean findDynamicListResult = new Gson().fromJson(result, DynamicListBean.class);
                    // The views may already be unbound when the response arrives; returning here
                    // leaves mList and the adapter as they were.
                    if (refreshLayout==null){
                        return;
                    }
                    refreshLayout.finishRefresh();
                    // For example, a second page of 10 items goes to the else branch and is
                    // appended after the first 10, while a page with 0 items ends paging.
                    if (findDynamicListResult.getData().getData().size()>0){
                        if (page==1){
                            mList.clear();
                            mList.addAll(findDynamicListResult.getData().getData());
                            findDynamicListAdapter.setNewData(findDynamicListResult.getData().getData());
                        }else {
                            refreshLayout.finishLoadMore();
                            mList.addAll(findDynamicListResult.getData().getData());
                            findDynamicListAdapter.addData(findDynamicListResult.getData().getData());
                        }
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_dynamic_list;
    }

    protected VideoView mVideoView;
    private StandardVideoController mController;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // One VideoView is reused for every video row; startPlay moves it between row containers
        // instead of creating one per row.
        mVideoView = new VideoView(mContext);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器释放后，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // Detaching it from the row and clearing mCurPos lets startPlay attach it
                    // again, even to the same row.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mVideoView.setScreenScaleType(5);
        mController = new StandardVideoController(mContext);
        mController.addControlComponent(new CompleteView(mContext));
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);

        Bundle bundle = getArguments();
        if (bundle!=null){
            uid = bundle.getString("uid");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        findDynamicListAdapter = new FindDynamicListAdapter(R.layout.item_find_dynamic, mList);
        recyclerView.setAdapter(findDynamicListAdapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Load-more is the only paging trigger; releaseDynamic undoes the increment if the request
        // fails.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            loadData();
        });
        // Opens the post detail with the profile uid and the tapped post's id.
        findDynamicListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("uid", uid);
            bundle1.putString("id", "" + findDynamicListAdapter.getItem(position).getDynamic().getId());
            mContext.startActivity(DynamicDetailsActivity.class, bundle1);
        });
        // The image list is copied into a new ArrayList before it is handed to the preview screen.
        findDynamicListAdapter.setOnImageClickListener((position, img, images) -> ImagePreviewActivity.intoImagePreview(getActivity(), position, new ArrayList<String>(images)));
        findDynamicListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_play:
                    // The listener is replaced on every tap, so its callbacks always write into
                    // the row tapped last. Each update posts what=1 to handler, so the redraw runs
                    // on the thread that owns handler.
                    mediaPlayerIngHolder.setmPlaybackInfoListener(new PlaybackInfoListener() {
                        @Override
                        public void onPositionChanged(int currentPosition) {
                            Log.e("播放位置",currentPosition+"");
                            // Milliseconds become whole seconds with halves rounded up: 12499 ms
                            // gives 12, and 12500 ms gives 13.
                            Double convertTime = Double.valueOf(currentPosition) / Double.valueOf(1000);
                            BigDecimal bsd = new BigDecimal(String.valueOf(convertTime));
                            currentSecond = bsd.setScale(0,BigDecimal.ROUND_HALF_UP).intValue();//四舍五入，取整数
                            mList.get(position).getDynamic().setCurrentLength(currentSecond);
                            // Integer progress from the elapsed seconds and the clip length. A
                            // 20-second clip at 12 s gives 60; a zero length gives 0.
                            int length = mList.get(position).getDynamic().getLength();
                            int px = length > 0 ? currentSecond * 100 / length : 0;  //进度
                            mList.get(position).getDynamic().setCurrentProgress(px);
                            Log.e("进度","currentPosition=="+px+",endTimeMs=="+length+"--"+currentSecond);
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = position;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onStateChanged(int state) {
                            Log.e("播放状态",state+"");
                            // The iv_play branch below only loads the clip, so PLAYSTATUS4 is
                            // where it actually starts; setting play lets later taps in this row
                            // resume instead of reloading.
                            if (state== MediaPlayerHolder.PLAYSTATUS4){
                                play = true;
                                mediaPlayerIngHolder.play();
                                mList.get(position).getDynamic().setPlay(true);
                                Message message = new Message();
                                message.what = 1;
                                message.arg1 = position;
                                handler.sendMessage(message);
                            }
                            // On PLAYSTATUS3 the row is set back to not playing with zero progress
                            // after 300 ms, keeping the last elapsed seconds.
                            if (state==MediaPlayerHolder.PLAYSTATUS3){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mList.get(position).getDynamic().setCurrentLength(currentSecond);
                                        mList.get(position).getDynamic().setCurrentProgress( 0);
                                        mList.get(position).getDynamic().setPlay(false);
                                        play = false;
                                        Message message = new Message();
                                        message.what = 1;
                                        message.arg1 = position;
                                        handler.sendMessage(message);
                                    }
                                },300);
                            }
                        }

                        @Override
                        public void onPlaybackCompleted() {
                            // Completion shows full progress. It also clears the shared play flag,
                            // so the next iv_play tap reloads the clip instead of resuming it.
                            mList.get(position).getDynamic().setCurrentLength(currentSecond);
                            mList.get(position).getDynamic().setCurrentProgress( 100);
                            mList.get(position).getDynamic().setPlay(false);
                            play = false;
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = position;
                            handler.sendMessage(message);
                            mediaPlayerIngHolder.release();
                        }

                        @Override
                        public void onTotalDuration(int totalDuration) {

                        }
                    });
                    // play is a single flag shared by all rows. When it is true and the tapped row
                    // holds the loaded clip, that clip is resumed. Otherwise the row's body is
                    // loaded as the media source.
                    if (play && playPosition == position){
                        mList.get(position).getDynamic().setPlay(true);
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = position;
                        handler.sendMessage(message);
                        mediaPlayerIngHolder.play();
                    }else {
                        // Recording the row before loading lets a later tap in the same row resume
                        // once play becomes true.
                        playPosition = position;
                        mediaPlayerIngHolder.reset();
                        mediaPlayerIngHolder.loadMedia(String.valueOf(mList.get(position).getDynamic().getBody()));
                    }
                    break;
                case R.id.iv_pause:
                    // Pausing sets play to true, so the next tap on iv_play in the same row
                    // resumes instead of reloading.
                    play = true;
                    mediaPlayerIngHolder.pause();
                    mList.get(position).getDynamic().setPlay(false);
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = position;
                    handler.sendMessage(message);
                    break;
                // Tapping the comment area opens the same detail screen as tapping the item.
                case R.id.ll_pinglun:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("uid", uid);
                    bundle1.putString("id", "" + findDynamicListAdapter.getItem(position).getDynamic().getId());
                    mContext.startActivity(DynamicDetailsActivity.class, bundle1);
                    break;
                case R.id.ll_zan:
                    // Remembers the row for zanDynamic, which copies it before sending the
                    // request.
                    pos = position;
                    ProgressDialogUtils.createLoadingDialog(mContext);
                    zanDynamic("" + findDynamicListAdapter.getItem(position).getDynamic().getId());
                    break;
                // startPlay does nothing for rows that are not video posts or that already hold
                // the player.
                case R.id.player_container:
                    startPlay(position);
                    break;
            }
        });
    }
    /**
     * Shared by all rows. It is set when a clip starts or is paused, and cleared on completion or
     * after PLAYSTATUS3.
     */
    boolean play = false;
    int playPosition = -1;//已加载音频所在行
    int currentSecond ;//当前几秒

    /**
     * The Handler is bound to the looper of the thread that creates the fragment. A message with
     * what=1 redraws the whole list; arg1 carries the row, but handleMessage does not read it.
     * Returning false lets the handler's own handleMessage run afterwards.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                findDynamicListAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });
    /**
     * A single audio player is shared by all rows; it is released on completion and in onDestroy.
     */
    MediaPlayerHolder mediaPlayerIngHolder = new MediaPlayerHolder();

    private void startPlay(int position) {
        //如果点击的是正在播放的item，不进行任何操作
        if (mCurPos == position) return;
        //如果之前有播放的视频，重置播放器
        if (mCurPos != -1) {
            releaseVideoView();
        }

        // Only type 3 posts get the video player. The post body is used as the URL, and the row's
        // prepare view becomes the controller's preparing component.
        DynamicListBean.DataBean.DataBean2 videoBean = findDynamicListAdapter.getItem(position);
        if (videoBean.getDynamic().getType()==3){
            mVideoView.setUrl(""+videoBean.getDynamic().getBody());
            PrepareView prepareView = (PrepareView)findDynamicListAdapter.getViewByPosition(recyclerView, position, R.id.prepare_view);
            FrameLayout  playerContainer = (FrameLayout) findDynamicListAdapter.getViewByPosition(recyclerView,position,R.id.player_container);
            mController.addControlComponent(prepareView, true);
            Utils.removeViewFormParent(mVideoView);
            // Index 0 puts the player beneath the container's other children.
            playerContainer.addView(mVideoView,0);
            mVideoView.start();
            // Set only after start; the STATE_IDLE listener in initView clears it again.
            mCurPos = position;
        }
    }
    /**
     * 释放播放器
     */
    private void releaseVideoView() {
        // Releasing lets the STATE_IDLE listener set in initView detach the player from its row
        // and reset mCurPos.
        mVideoView.release();
    }

    /**
     * Row holding the video player, or -1 when none; mLastPos receives this value when the player
     * goes idle.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    @Override
    public void onPause() {
        super.onPause();
        // Only the video player is released here; the audio holder is released in onDestroy.
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }

    @Override
    public void onDestroy() {
        mediaPlayerIngHolder.release();
        super.onDestroy();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Ends a pending load-more when the presenter reports a failure.
        refreshLayout.finishLoadMore();
    }
    /**
     * Row of the last like tap, read by zanDynamic.
     */
    private int pos;
    @Override
    public void dianzan(Object o) {

    }

    @Override
    public void getData(PersonalDataResult result) {

    }


    @Override
    public void getMyDynamicList(FindDynamicListResult findDynamicListResult) {

    }


    /**
     * Posts a like toggle for the post id and updates the row locally instead of reloading. For
     * example, fabulous 5 with is_zan 0 becomes 6 with is_zan 1, and 6 with is_zan 1 becomes 5
     * with is_zan 0.
     */
    public  void zanDynamic(String dynamic_id) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        // Copied now, so the response updates the row that was tapped when the request was sent,
        // even if pos changes before the response returns.
        final int zanPos = pos;
        Map<String, Object> map = new HashMap<>();
        map.put("id", dynamic_id);
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.zanDynamic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // On failure only the dialog closes; the count and is_zan stay as they were.
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    int count = mList.get(zanPos).getDynamic().getFabulous();
                    if (mList.get(zanPos).getDynamic().getIs_zan() == 1) {
                        count--;
                        mList.get(zanPos).getDynamic().setIs_zan(0);
                    } else {
                        count++;
                        mList.get(zanPos).getDynamic().setIs_zan( 1);
                    }
                    mList.get(zanPos).getDynamic().setFabulous(count);
                    findDynamicListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }
}
