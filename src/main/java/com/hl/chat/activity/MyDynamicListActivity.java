/*
 * Shows the signed-in user's own posts in a paged, pull-to-refresh list, with inline video,
 * tap-to-play audio, image preview and delete-with-confirm. Pages of 10 are fetched directly over
 * OkHttpManager: refresh and retry reset page to 1, load-more increments it, and a failed load
 * steps it back. One shared VideoView is moved into whichever row's player container is playing,
 * and is released when that row scrolls off or the activity pauses. One MediaPlayerHolder plays
 * audio; its callbacks write progress into the item objects in mList and post a message to
 * handler, which redraws the adapter.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.activity.image.ImagePreviewActivity;
import com.hl.chat.adapter.MyDynamicListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.DynamicListBean;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.PersonalDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.presenter.PersonalDataPresenter;
import com.hl.chat.utils.MediaPlayerHolder;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.PlaybackInfoListener;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.Utils;
import com.hl.chat.view.dialog.ConfirmDialog;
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

/**
 * The presenter's getData and getMyDynamicList callbacks do nothing; the list is loaded by
 * releaseDynamic, and deletion by deleteDynamic.
 */
public class MyDynamicListActivity extends BaseMvpActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;

    /**
     * Built with mList, but after a first-page load setNewData gives the adapter the response
     * list, so from then on the two lists are kept in step only by receiving the same items; audio
     * callbacks index mList by adapter position.
     */
    private MyDynamicListAdapter myDynamicListAdapter;
    private List<DynamicListBean.DataBean.DataBean2> mList = new ArrayList<>();
    /**
     * 1-based page number sent to the server; load-more increments it before the request, and
     * failure reverts it.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_dynanic_list;
    }

    @Override
    protected void initData() {
        // Shows the loading state before the first request so the empty view does not flash while
        // data is in flight.
        MultiStateUtils.toLoading(multiStateView);
        getSeverData();
    }

    private void getSeverData() {
        releaseDynamic(page,10);
    }

    /**
     * 视频播放相关
     */
    protected VideoView mVideoView;
    /**
     * mCurPos is the adapter position whose row currently holds mVideoView, or -1 when none does;
     * mLastPos keeps the previous value when playback returns to idle.
     */
    private StandardVideoController mController;
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    @Override
    protected void initView() {
        mVideoView = new VideoView(mContext);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 回到初始状态时从列表中移除播放器
                if (playState == VideoView.STATE_IDLE) {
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
        setSupportActionBar(toolbar);
        toolbarTitle.setText("我的动态");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row uses the same item layout; the adapter switches content per item.
        myDynamicListAdapter = new MyDynamicListAdapter(R.layout.item_find_dynamic_one, mList);
        myDynamicListAdapter.setEmptyView(View.inflate(mContext,R.layout.item_emptyview_one,null));
        recyclerView.setAdapter(myDynamicListAdapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }
            /**
             * 页面滑动去除视频播放
             */
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Assumes every row layout contains player_container; only the shared player, and
                // only when not fullscreen, is released as its row leaves the screen.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances the page first; releaseDynamic's failure path undoes this so the
            // same page is retried next time.
            page++;
            getSeverData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                // Tapping the empty or error view restarts from page 1 with the loading state
                // shown.
                MultiStateUtils.toLoading(multiStateView);
                page = 1;
                getSeverData();
            }
        });

        //点击视频item
        myDynamicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child click opens the enlarged video screen with the item's body as the video
            // address, whatever the item's type.
            startActivity(new Intent(this,EnlargeVideoActivity.class).putExtra("videoUrl",String.valueOf(myDynamicListAdapter.getData().get(position).getDynamic().getBody())));
        });
        //点击图片放大
        myDynamicListAdapter.setOnImageClickListener((position, imageUrl, urls) -> {
            ImagePreviewActivity.intoImagePreview(this, position, new ArrayList<>(urls));
        });
        //点击删除
        myDynamicListAdapter.setOnItemDelClickListener(new MyDynamicListAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, DynamicListBean.DataBean.DataBean2 dataDTO) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "你是否要删除该条动态？", "提示");
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        // Deletion is sent only after confirming; the list is reloaded from page 1
                        // once the server replies with success.
                        deleteDynamic(dataDTO.getDynamic().getId());
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
            }

            //播放录音相关
            @Override
            public void onItemAudioClick(int position, DynamicListBean.DataBean.DataBean2 item) {
                // The listener is replaced on every audio click and captures that click's
                // position, so progress updates always target the row that was last tapped.
                mediaPlayerIngHolder.setmPlaybackInfoListener(new PlaybackInfoListener() {

                    @Override
                    public void onPositionChanged(int currentPositionMs) {
                        Log.e("播放位置", currentPositionMs + "");
                        // Milliseconds are rounded half-up to whole seconds, then turned into an
                        // integer percentage of the item's length; for example 4600 ms gives 5 s,
                        // and with length 10 the progress is 5 * 100 / 10 = 50, while a length of
                        // 0 gives 0 instead of dividing by zero.
                        Double endTimeMs = Double.valueOf(currentPositionMs) / 1000;
                        BigDecimal b = new BigDecimal(String.valueOf(endTimeMs));
                        currentSeconds = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        mList.get(position).getDynamic().setCurrentLength(currentSeconds);
                        int length = mList.get(position).getDynamic().getLength();
                        int a = length > 0 ? currentSeconds * 100 / length : 0;
                        mList.get(position).getDynamic().setCurrentProgress(a);
                        Log.e("进度", "currentPosition==" + a  + ",endTimeMs==" + mList.get(position).getDynamic().getLength() + "--" + currentSeconds);
                        // Redraws go through handler rather than calling the adapter here, so
                        // notifyDataSetChanged runs on the handler's thread.
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = position;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStateChanged(int state) {
                        Log.e("播放状态", state + "");
                        // On this state the holder is told to play and the row is marked playing;
                        // play stays true so a later click on the same row resumes instead of
                        // reloading.
                        if (state == MediaPlayerHolder.PLAYSTATUS4) {
                            play = true;
                            mediaPlayerIngHolder.play();
                            mList.get(position).getDynamic().setPlay(true);
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = position;
                            handler.sendMessage(message);
                        }

                        if (state == MediaPlayerHolder.PLAYSTATUS3) {
                            // After a 300 ms delay the row is reset to not playing with progress
                            // 0, keeping the last whole-second position.
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    mList.get(position).getDynamic().setCurrentLength(currentSeconds);
                                    mList.get(position).getDynamic().setCurrentProgress(0);
                                    mList.get(position).getDynamic().setPlay(false);
                                    play = false;
                                    Message message = new Message();
                                    message.what = 1;
                                    message.arg1 = position;
                                    handler.sendMessage(message);
                                }
                            }, 300);
                        }
                    }

                    @Override
                    public void onPlaybackCompleted() {
                        // On completion the bar is shown full, play is cleared and the player is
                        // released, so the next click on any row takes the reload branch.
                        mList.get(position).getDynamic().setCurrentLength(currentSeconds);
                        mList.get(position).getDynamic().setCurrentProgress(100);
                        mList.get(position).getDynamic().setPlay(false);
                        play = false;
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = position;
                        handler.sendMessage(message);
                        mediaPlayerIngHolder.release();
                    }

                    @Override
                    public void onTotalDuration(int duration) {

                    }
                });

                // Same row with a loaded track: resume without reloading.
                if (play && playPosition == position){
                    mList.get(position).getDynamic().setPlay(true);
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = position;
                    handler.sendMessage(message);
                    mediaPlayerIngHolder.play();
                }else{
                    //释放以前的播放
                    mediaPlayerIngHolder.reset();
                    // Recorded before loadMedia so the resume check above matches this row on the
                    // next click.
                    playPosition = position;
                    //重新加载再播放
                    mediaPlayerIngHolder.loadMedia(String.valueOf(mList.get(position).getDynamic().getBody()));
                }


            }

            //暂停播放录音
            @Override
            public void onItemPauseClick(int position, DynamicListBean.DataBean.DataBean2 dataDTO) {
                // play is left true, not false, so that the next audio click on this same row
                // takes the resume branch.
                play = true;
                mediaPlayerIngHolder.pause();
                mList.get(position).getDynamic().setPlay(false);
                Message message = new Message();
                message.what = 1;
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Created during field initialization, when the activity is constructed on the main thread, so
     * it is bound to the main looper; message 1 means "item data changed, redraw the whole list".
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 1){
                myDynamicListAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    MediaPlayerHolder mediaPlayerIngHolder = new MediaPlayerHolder();
    /**
     * True while a track is loaded for playPosition, including when it is paused; reset only when
     * playback completes or the delayed reset runs.
     */
    boolean play = false;
    /**
     * Adapter position whose audio was last loaded into mediaPlayerIngHolder.
     */
    int playPosition = -1;

    /**
     * Last reported playback position in whole seconds; shared between callbacks so the completion
     * and reset paths can keep the last value.
     */
    protected int currentSeconds;

    private void startPlay(int position) {
        // Returns early if this row already holds the player, and releases any other row's
        // playback first, so at most one row plays at a time.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        DynamicListBean.DataBean.DataBean2 bean = myDynamicListAdapter.getItem(position);
        // Only items of type 3 get the inline player; for others nothing changes and mCurPos keeps
        // its value.
        if (bean.getDynamic().getType() == 3){
            mVideoView.setUrl(String.valueOf(bean.getDynamic().getBody()));
            PrepareView like = (PrepareView) myDynamicListAdapter.getViewByPosition(recyclerView, position, R.id.prepare_view);
            FrameLayout playerContainer = (FrameLayout) myDynamicListAdapter.getViewByPosition(recyclerView, position,
                    R.id.player_container);
            //把列表中预置的PrepareView添加到控制器中，注意isPrivate此处只能为true。
            mController.addControlComponent(like, true);
            Utils.removeViewFormParent(mVideoView);
            // Index 0 puts the video beneath the row's other children, such as the PrepareView
            // overlay.
            playerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
        }
    }

    @Override
    public PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter();
    }

    @Override
    public void getData(PersonalDataResult result) {

    }

    @Override
    public void getMyDynamicList(FindDynamicListResult result) {

    }

    @Override
    public void delDynamic(Object o) {
        ToastUtil.toastShortMessage("删除成功");
        // autoRefresh drives the refresh listener, which resets page to 1 and reloads.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops video playback; the VideoView object itself is kept for reuse.
        pause();
    }

    @Override
    protected void onDestroy() {
        // Audio is released before the base class tears down the activity.
        mediaPlayerIngHolder.release();
        super.onDestroy();
    }

    protected void pause() {
        releaseVideoView();
    }

    private void releaseVideoView() {
        mVideoView.release();
    }

    @Override
    public void onFail() {
        super.onFail();
        /**
         * 关闭加载SmartRefreshLayout
         */
        smartRefreshLayout.finishRefresh();
        // Both refresh and load-more are ended because either one may be the pending operation.
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }

    //Loading
    @Override
    public void showLoading() {
        super.showLoading();
        ProgressDialogUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ProgressDialogUtils.cancelLoadingDialog();
    }
    /**
     * 获取动态列表
     */
    public void releaseDynamic(int page,int rows){
        // This dialog is shown for every page request, including pull-to-refresh and load-more,
        // independently of showLoading.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("limit",rows);
        OkHttpManager.getInstance(MyDynamicListActivity.this)
                .getByAsyn(Apiv2Config.lstDynamic, params, new OkHttpCallBack() {
                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // The parameter page shadows the field, so the field is reached through
                        // MyDynamicListActivity.this; stepping it back means a failed load-more
                        // retries the same page, for example from 3 back to 2.
                        if (page > 1) {
                            MyDynamicListActivity.this.page = page - 1;
                        }
                        // Returns early if the bound views have already been cleared before the
                        // reply arrives.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // An error state replaces the list only when nothing has been loaded;
                        // existing rows stay visible otherwise.
                        if (mList.isEmpty()) {
                            MultiStateUtils.toError(multiStateView);
                        }
                    }

                    @Override
                    public void onSuccess(String url, String json) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // The response is first read as BaseJson to check the code; it is parsed
                        // again as DynamicListBean only on success.
                        BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                        if (baseJson.getCode() == Constants.SUCCESS) {
                            DynamicListBean dynamicListBean = new Gson().fromJson(json, DynamicListBean.class);
                            if (smartRefreshLayout == null) {
                                return;
                            }
                            smartRefreshLayout.finishRefresh();
                            MultiStateUtils.toContent(multiStateView);
                            if (dynamicListBean.getData().getData().size() > 0) {
                                // Here page is the request parameter, so a refresh started in the
                                // meantime cannot change how this reply is applied.
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(dynamicListBean.getData().getData());
                                    myDynamicListAdapter.setNewData(dynamicListBean.getData().getData());
                                } else {
                                    mList.addAll(dynamicListBean.getData().getData());
                                    // Load-more is finished only for later pages; finishRefresh
                                    // above covers page 1.
                                    smartRefreshLayout.finishLoadMore();
                                    myDynamicListAdapter.addData(dynamicListBean.getData().getData());

                                }
                            } else {
                                // An empty first page shows the empty state; an empty later page
                                // just signals the end of the data.
                                if (page == 1) {
                                    MultiStateUtils.toEmpty1(multiStateView);
                                }
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A non-success code shows the server message and keeps the current
                            // list and page number.
                            ToastUtil.toastShortMessage(baseJson.getMsg());
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     *删除动态
     */
    public void deleteDynamic(int id) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkHttpManager.getInstance(MyDynamicListActivity.this)
                .postByAsyn(Apiv2Config.deleteDynamic, params, new OkHttpCallBack() {
                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String url, String json) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                        if (baseJson.getCode() == Constants.SUCCESS) {
                            ToastUtil.toastShortMessage("删除成功");
                            // Reloads page 1 directly instead of through autoRefresh, so the
                            // load-more "no more data" flag set earlier is not reset here.
                            page = 1;
                            releaseDynamic(page, 10);
                        } else {
                            ToastUtil.toastShortMessage(baseJson.getMsg());

                        }
                    }
                });
    }
}
