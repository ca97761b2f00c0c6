/*
 * Shows a paged feed of square dynamics in a RecyclerView, where rows can hold a video, audio or
 * images and support likes and detail screens. Pages are fetched with OkHttpManager into mList,
 * the list VideoRecyclerViewAdapter renders; load-more advances page and onRefresh resets it to 1.
 * One shared VideoView is moved into whichever row plays and is released when that row scrolls off
 * or the fragment pauses, while one MediaPlayerHolder plays audio for the row in audioPos. Player
 * callbacks write progress into the row's item and post a message to handler, which redraws just
 * that row. onRefreshInit must be called with the outer refresh layout before fetched pages are
 * shown.
 */
package com.hl.chat.fragment;

import android.content.Intent;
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
import com.hl.chat.activity.EnlargeVideoActivity;
import com.hl.chat.activity.image.ImagePreviewActivity;
import com.hl.chat.adapter.FindDynamicListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.DynamicListBean;
import com.hl.chat.interfaces.OnItemChildClickListener;
import com.hl.chat.interfaces.OnItemClickListener;
import com.hl.chat.mvp.contract.FindDynamicContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.presenter.FindDynamicPresenter;
import com.hl.chat.utils.MediaPlayerHolder;
import com.hl.chat.utils.PlaybackInfoListener;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.Utils;
import com.hl.chat.video.VideoRecyclerViewAdapter;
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
import xyz.doikki.videoplayer.player.VideoView;

public class FindDynamicListFragment extends BaseLazyFragmentOne<FindDynamicPresenter>
        implements FindDynamicContract.View, OnItemChildClickListener, OnItemClickListener {

    /**
     * Last reported audio position in whole seconds, shared by all rows; the pause and completion
     * callbacks copy it into the row's current length.
     */
    int positionSeconds;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SmartRefreshLayout smartRefreshLayoutOne;
    private FindDynamicListAdapter findDynamicListAdapter;
    private int id = 1;
    /**
     * page is the 1-based page to request next; limit is the page size, 15 rows per request.
     */
    private int page = 1;
    /**
     * Feed type sent with each request; initView replaces it with the type argument, which falls
     * back to 0 when the arguments lack it.
     */
    private int type = 1;
    private int limit = 15;
    private int pos;
    /**
     * Row whose audio is loaded in mediaPlayerIngHolder, -1 until the first audio tap; compared
     * with the tapped row to choose between resuming and a fresh load.
     */
    private int audioPos = -1;
    /**
     * Backing rows shared with mAdapter, which is built over this list; requests and click
     * handlers read and update items in place by adapter position.
     */
    private List<DynamicListBean.DataBean.DataBean2> mList = new ArrayList<>();
    /**
     * 当前播放的位置
     */
    protected int mCurPos = -1;
    /**
     * Row the shared player last left, copied from mCurPos when it goes idle; starts at -1 because
     * mCurPos is -1 when this initializer runs.
     */
    protected int mLastPos = mCurPos;
    /**
     * 播放器
     */
    protected VideoView mVideoView;
    /**
     * 播放控制器
     */
    private StandardVideoController mController;
    protected LinearLayoutManager mLinearLayoutManager;
    private VideoRecyclerViewAdapter mAdapter;
    MediaPlayerHolder mediaPlayerIngHolder = new MediaPlayerHolder();
    /**
     * True after audio starts or is paused and false after it stops or completes; together with
     * audioPos it decides whether a type 4 tap resumes.
     */
    boolean play = false;
    /**
     * Runs row refreshes on the looper of the thread that builds the fragment, so player callbacks
     * post updates here. what 1 with arg1 as the row position calls notifyItemChanged with payload
     * 0, so the adapter's payload bind path handles that one row.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1){
                mAdapter.notifyItemChanged(msg.arg1,0);
            }
            return false;
        }
    });

    public FindDynamicListFragment() {
    }

    /**
     * Stores the outer refresh layout; onSuccess returns without touching the list until this has
     * been set.
     */
    public void onRefreshInit(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayoutOne = smartRefreshLayout;
    }

    /**
     * Pull-to-refresh entry: starts over from page 1 so the next successful response replaces
     * mList.
     */
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        getVoiceSetGoldPrice();
    }

    /**
     * Requests one page with page, limit and type. A success code with rows replaces mList on page
     * 1 or appends on later pages; a success with no rows marks no more data and keeps the current
     * rows; a failure code steps page back, finishes both indicators and shows the server message.
     */
    public void getVoiceSetGoldPrice() {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("limit", limit);
        param.put("type", type);
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.SquareDynamic, param, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                if (page > 1) page--;
                if (smartRefreshLayoutOne != null) smartRefreshLayoutOne.finishRefresh();
                if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String requestTag, String response) {
                // The body is parsed twice: first as BaseJson to check the code, then as
                // DynamicListBean for the rows.
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    DynamicListBean bean = new Gson().fromJson(response, DynamicListBean.class);
                    // Results are dropped when either refresh layout is missing, for example
                    // before onRefreshInit has run.
                    if (smartRefreshLayoutOne == null) return;
                    if (smartRefreshLayout == null) return;
                    smartRefreshLayoutOne.finishRefresh();
                    // Clears any earlier no-more-data state so load-more can fire again once rows
                    // arrive.
                    smartRefreshLayout.resetNoMoreData();
                    if (bean.getData().getData().size() > 0) {
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData().getData());
                            // On page 1 mList was swapped in place, so the whole list is redrawn.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.addAll(bean.getData().getData());
                            mAdapter.addData(bean.getData().getData());
                            smartRefreshLayout.finishLoadMore();
                        }
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page > 1) page--;
                    if (smartRefreshLayoutOne != null) smartRefreshLayoutOne.finishRefresh();
                    if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    @Override
    public void getData(FindDynamicListResult findDynamicListResult) {

    }

    /**
     * Builds the fragment with the feed type in its arguments; initView reads it back.
     */
    public static FindDynamicListFragment newInstance(int type) {
        FindDynamicListFragment fragment = new FindDynamicListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected FindDynamicPresenter createPresenter() {
        return new FindDynamicPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_dynamic_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 0);
        }
        // One VideoView serves the whole list; it is moved between rows rather than created per
        // row.
        mVideoView = new VideoView(mContext);
        //播放状态监听
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On idle the player is detached from its row and mCurPos reset, so the next
                // startPlay for any row, even the same one, goes ahead.
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mVideoView.setScreenScaleType(5);
        //创建StandardVideoController
        mController = new StandardVideoController(mContext);
        mController.addControlComponent(new CompleteView(mContext));
        //是否禁用重力旋转
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets mList itself, so changes to mList show after a notify call.
        mAdapter = new VideoRecyclerViewAdapter(mContext, mList);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Image taps open the preview at the tapped index with a copy of the row's image list.
        mAdapter.setOnImageClickListener((position, view1, imageList) ->{
            ImagePreviewActivity.intoImagePreview(getActivity(), position,
                    new ArrayList<>(imageList));
        });
        recyclerView.setAdapter(mAdapter);

        //子项移出窗口时，若其中挂着播放器且非全屏则释放播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            //视图即将出现
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            //视图即将消失
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Every row layout must contain player_container, since it is read for each
                // detached child. Child 0 is checked because startPlay inserts the player at index
                // 0; a player in full screen is not released.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        // 禁止下拉刷新和越界回弹
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        // page is advanced before the request. onFailed steps it back and finishes the load-more
        // indicator.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getVoiceSetGoldPrice();
        });
    }

    @Override
    public void onItemChildClick(int position, int type) {
        //1放大视频，2点赞，3详情，4播放音频，5暂停视频，6暂停音频
        if (type == 1) {
            // The row's body is passed as the video URL; String.valueOf turns a null body into the
            // text null.
            startActivity(new Intent(getContext(), EnlargeVideoActivity.class)
                    .putExtra("videoUrl", String.valueOf(mList.get(position).getDynamic().getBody())));
        }
        if (type == 2) {//点赞
            // The like response only carries success, so the row index is kept here. zanDynamic
            // copies it when the request is sent, so each response updates its own row.
            pos = position;
            ProgressDialogUtils.createLoadingDialog(mContext);
            zanDynamic(mList.get(position).getDynamic().getId() + "");
        }
        if (type == 3) {//评论
            // Same bundle as onItemClick: uid and dynamic id as strings.
            Bundle bundle=new Bundle();
            bundle.putString("uid",mList.get(position).getUid()+"");
                bundle.putString("id", mList.get(position).getDynamic().getId()+"");
            mContext.startActivity(DynamicDetailsActivity.class,bundle);
        }
        if (type == 4) {//播放
            // A new listener bound to this position is installed on every type 4 tap, so its
            // callbacks update the row tapped last.
            mediaPlayerIngHolder.setmPlaybackInfoListener(new PlaybackInfoListener() {
                @Override
                public void onPositionChanged(int currentPosition) {
                    Log.e("播放位置",currentPosition+"");
                    // Converts milliseconds to whole seconds rounding half up, e.g. 2500 ms gives
                    // 2.5 and then 3.
                    Double a = currentPosition / Double.valueOf(1000);
                    BigDecimal bigDecimalA = new BigDecimal(String.valueOf(a));
                    int value4 = bigDecimalA.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                    positionSeconds=value4;
                    mList.get(position).getDynamic().setCurrentLength(positionSeconds);
                    int length = mList.get(position).getDynamic().getLength();
                    //按总时长换算成百分比进度
                    int progress = length > 0 ? positionSeconds * 100 / length : 0;
                    mList.get(position).getDynamic().setCurrentProgress(progress);
                    Log.e("进度","currentPosition=="+progress+",endTimeMs=="+length+"--"+positionSeconds);

                    // The row redraw is posted through handler rather than done inside the
                    // callback.
                    Message message=new Message();
                    message.what =1;
                    message.arg1=position;
                    handler.sendMessage(message);
                }

                @Override
                public void onTotalDuration(int durationInt) {
                }

                @Override
                public void onStateChanged(int state) {
                    Log.e("播放状态",state+"");
                   // PLAYSTATUS4 starts playback and marks the row as playing.
                   if (state==MediaPlayerHolder.PLAYSTATUS4){
                       play =true;
                       mediaPlayerIngHolder.play();
                       mList.get(position).getDynamic().setPlay(true);
                       Message message=new Message();
                       message.what =1;
                       message.arg1=position;
                       handler.sendMessage(message);
                   }
                   if (state==MediaPlayerHolder.PLAYSTATUS3){
                       // After 300 ms the row's progress is cleared to 0 and it is marked stopped,
                       // keeping the last whole-second position as its current length; this
                       // Handler uses the looper of the thread delivering the callback.
                       new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               mList.get(position).getDynamic().setCurrentLength(positionSeconds);
                               mList.get(position).getDynamic().setCurrentProgress(0);
                               mList.get(position).getDynamic().setPlay(false);
                               play =false;
                               Message message=new Message();
                               message.what =1;
                               message.arg1=position;
                               handler.sendMessage(message);
                           }
                       },300);
                   }
                }

                @Override
                public void onPlaybackCompleted() {
                    // Completion shows a full bar and releases the holder; since play is now
                    // false, the next type 4 tap on any row loads media again.
                    mList.get(position).getDynamic().setCurrentLength(positionSeconds);//当前播放的是那个进度
                    mList.get(position).getDynamic().setCurrentProgress(100);
                    mList.get(position).getDynamic().setPlay(false);//播放状态
                    play =false;
                    Message message=new Message();
                    message.what =1;
                    message.arg1=position;
                    handler.sendMessage(message);
                    mediaPlayerIngHolder.release();//释放
                }
            });
            // play is one flag for the whole list, not per row. After a pause, only a type 4 tap on
            // the row whose media is loaded resumes it; any other row loads its own body.
            if (play && audioPos == position){//继续播放
                mList.get(position).getDynamic().setPlay(true);
                Message message=new Message();
                message.what =1;
                message.arg1=position;
                handler.sendMessage(message);

                mediaPlayerIngHolder.play();
            }else {//首次播放
                // Reset comes before loadMedia so the holder drops any previous clip; audioPos
                // records which row the new clip belongs to.
                mediaPlayerIngHolder.reset();//初次播放
                audioPos = position;
                mediaPlayerIngHolder.loadMedia(String.valueOf(mList.get(position).getDynamic().getBody()));
            }
        }
        if (type == 6) {//暂停
            // Leaving play true while paused is what lets a later type 4 tap on audioPos resume
            // instead of reloading.
            play=true;
            mediaPlayerIngHolder.pause();//暂停
            mList.get(position).getDynamic().setPlay(false);
            Message message=new Message();
            message.what =1;
            message.arg1=position;
            handler.sendMessage(message);
        }
        if (type==5){
            // Only the shared video player is paused; it stays attached to its row.
            videoPause();
        }
    }

    private void releaseVideoView() {
        mVideoView.release();
    }
    public void videoPause(){
        mVideoView.pause();
    }

    /**
     * 直接播放指定位置的视频
     */
    private void startPlay(int position) {
        // A repeat call for the current row returns at once; any other playing row is released
        // first.
        if (mCurPos == position) {
            return;
        }
        if (mCurPos != -1) {
            releaseVideoView();
        }
        DynamicListBean.DataBean.DataBean2 videoBean = mList.get(position);
        // Only type 3 dynamics play; the URL is set before the row view is looked up, so a row
        // that is not laid out returns with mCurPos unchanged.
        if (videoBean.getDynamic().getType() == 3) {//视频类型
            //将播放器添加至列表视频item视图
            mVideoView.setUrl(String.valueOf(videoBean.getDynamic().getBody()));
            View itemView = mLinearLayoutManager.findViewByPosition(position);
            if (itemView == null) {
                return;
            }
            // Each row's itemView tag must be its VideoHolder.
            VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
            //把列表中预置的PrepareView添加到控制器中
            mController.addControlComponent(viewHolder.mPrepareView, true);
            Utils.removeViewFormParent(mVideoView);
            // Index 0 is the slot the detach listener checks for the player.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
        }
    }

    /**
     * 点赞
     */
    public void zanDynamic(String id) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        final int zanPos = pos;
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.zanDynamic, param, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // Network failure only closes the dialog; the row is left as it was.
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String requestTag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // On success the like is toggled locally: with 5 likes and is_zan 1 the row
                    // becomes 4 likes and is_zan 0; with is_zan 0 it becomes 6 and is_zan 1. The
                    // whole list is then redrawn.
                    int zan = mList.get(zanPos).getDynamic().getFabulous();
                    if (mList.get(zanPos).getDynamic().getIs_zan() == 1) {
                        zan--;
                        mList.get(zanPos).getDynamic().setIs_zan(0);
                    } else {
                        zan++;
                        mList.get(zanPos).getDynamic().setIs_zan(1);
                    }
                    mList.get(zanPos).getDynamic().setFabulous(zan);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    @Override
    public void dianzan(Object obj) {
        // Presenter callback for a like: closes the dialog and adds one to the like count of the
        // row in pos, leaving is_zan as it is.
        ProgressDialogUtils.cancelLoadingDialog();
        //点赞成功
        int fabulous = mList.get(pos).getDynamic().getFabulous();
        mList.get(pos).getDynamic().setFabulous(fabulous + 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared video player when the fragment pauses; the audio holder is not
        // touched here.
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the audio player; the video player was already released in onPause.
        mediaPlayerIngHolder.release();
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle=new Bundle();
        bundle.putString("uid",mList.get(position).getUid()+"");
        bundle.putString("id", mList.get(position).getDynamic().getId()+"");
        mContext.startActivity(DynamicDetailsActivity.class,bundle);
    }
    @Override
    public void onFail() {
        // Base-class failure hook: finishes both refresh indicators and closes any loading dialog.
        super.onFail();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayoutOne.finishRefresh();
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
