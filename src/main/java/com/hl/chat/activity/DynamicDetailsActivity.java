/*
 * Shows one dynamic post with its author, body, like and comment counts, and either a video, a
 * voice clip or an image grid, plus a paged list of comments that can be replied to. initData
 * starts two independent loads: the presenter fetches the post details, which arrive in
 * getDetails, and commentDyAllList posts directly over OkHttp for a page of comments. getDetails
 * stores the result in dynamicDetails, which the voice-player callbacks later mutate and redraw
 * through the main-thread handler. Likes and new comments go out through zanDynamic and
 * presenter.releaseComment. main_id and comment_id carry the reply target from a reply tap to the
 * send button.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.DynamicDetailsCommentListAdapterOne;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.CommentDyAllBean;
import com.hl.chat.mvp.contract.DynamicDetailsContract;
import com.hl.chat.mvp.model.DynamicCommentList;
import com.hl.chat.mvp.model.DynamicDetailsResult;
import com.hl.chat.mvp.presenter.DynamicDetailsPresenter;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.MediaPlayerHolder;
import com.hl.chat.utils.PlaybackInfoListener;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.Utils;
import com.hl.chat.view.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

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

// 动态详情
public class DynamicDetailsActivity extends BaseMvpActivity<DynamicDetailsPresenter> implements DynamicDetailsContract.View {

    ImageView ivBack;
    CircleImageView ivHead;
    TextView itemName;
    TextView ageTv;
    TextView tvTime;
    NineGridTestLayout nineGridTestLayout;
    TextView tvZan;
    TextView tvComment;
    TextView tvDes;
    EditText etContent;
    TextView tvSend;
    FrameLayout mPlayerContainer;
    PrepareView mPrepareView;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    RelativeLayout rl;
    /**
     * Blank when the post belongs to the signed-in user, otherwise the author's uid from the
     * intent; onClick uses it to choose which profile screen to open.
     */
    private String uid;
    /**
     * One-based comment page, shared by refresh, load-more and releaseComment; commentDyAllList
     * reads it when it builds the request.
     */
    private int page = 1;
    private int limit = 15;
    protected VideoView mVideoView;
    private StandardVideoController mController;
    /**
     * Local copies of the like and comment counts so that dianzan and releaseComment can bump the
     * labels without refetching the details.
     */
    private int zanNum;
    private int commentNum;
    TextView tvAllComment;
    LinearLayout llZan;
    LinearLayout llPinglun;
    LinearLayout ll_voice;
    TextView tv_bgm_start_time;
    TextView tv_bgm_end_time;
    ProgressBar progress_01;
    ImageView iv_play;
    ImageView iv_pause;
    LinearLayout liner_foot;
    ImageView iv_dz;
    private ImageView mThumb;

    /**
     * Backing list handed to the comment adapter, which then replaces or appends to its data
     * through setNewData and addData.
     */
    private List<CommentDyAllBean.DataBean.DataBean2> mList = new ArrayList<>();
    private DynamicDetailsCommentListAdapterOne dynamicDetailsCommentListAdapterOne;
    /**
     * Set only in getDetails; the voice controls read and write its play state, current second and
     * progress, so they assume the details have already arrived.
     */
    private DynamicDetailsResult dynamicDetails;
    /**
     * Rounded seconds from the last position callback, reused by the stop and completion handlers
     * so the time label keeps its last value.
     */
    int currentSecond; // 当前秒数
    /**
     * One player for the whole activity; it is released when playback completes and again in
     * onDestroy.
     */
    MediaPlayerHolder mediaPlayerIngHolder = new MediaPlayerHolder();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dynamic_details;
    }


    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Keyboard support is on so the status bar setup accounts for the soft keyboard that the
        // comment box opens.
        return super.createStatusBarConfig()
                .keyboardEnable(true);
    }

    @Override
    protected void initData() {
        // A post by the signed-in user is requested with an empty uid and clears the uid field;
        // any other post passes the author's uid along with the post id.
        if (SPUtils.get(mContext, "uid", "").equals(getIntent().getStringExtra("uid"))){
            uid = "";
            presenter.getDetails("", getIntent().getStringExtra("id"));
        }else {
            uid = getIntent().getStringExtra("uid");
            presenter.getDetails(getIntent().getStringExtra("uid"), getIntent().getStringExtra("id"));
        }

        // Comments load separately from the details, using whatever page is current, which is 1 on
        // first open and after a refresh.
        commentDyAllList(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initView() {


        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The thumbnail lives inside the prepare view; getDetails fills it with the first frame of
        // a video post.
        mThumb = mPrepareView.findViewById(R.id.thumb);
        dynamicDetailsCommentListAdapterOne = new DynamicDetailsCommentListAdapterOne(R.layout.item_dynamic_comment_list_one, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Shown by the adapter whenever the comment list is empty.
        dynamicDetailsCommentListAdapterOne.setEmptyView(View.inflate(mContext, R.layout.layout_comment_empty, null));
        recyclerView.setAdapter(dynamicDetailsCommentListAdapterOne);
        dynamicDetailsCommentListAdapterOne.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //回复评论
                if (view.getId() == R.id.tv_hf_1) {
                    // Replying to a top-level comment: main_id is that comment's id and comment_id
                    // "0" says no nested reply is targeted; the values wait until tv_send is
                    // pressed.
                    main_id = dynamicDetailsCommentListAdapterOne.getItem(position).getId() + "";
                    comment_id = "0";
                    SoftInputUtils.showSoftInput(etContent, DynamicDetailsActivity.this);
                }
            }
        });
        dynamicDetailsCommentListAdapterOne.setOnItemHfClickListener(new DynamicDetailsCommentListAdapterOne.ItemHfClickListener() {
            @Override
            public void itemHf(int position, int i) {
                // Here i indexes the top-level comment and position indexes a reply inside its son
                // list; when son is null the reply falls back to the top-level comment alone.
                main_id = dynamicDetailsCommentListAdapterOne.getItem(i).getId() + "";
                if (dynamicDetailsCommentListAdapterOne.getItem(i).getSon() == null) {
                    comment_id = "0";
                } else {
                    comment_id = dynamicDetailsCommentListAdapterOne.getItem(i).getSon().get(position).getId() + "";
                }
                SoftInputUtils.showSoftInput(etContent, DynamicDetailsActivity.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; commentDyAllList steps it back if the
            // request fails or the server rejects it, so a retry asks for the same page.
            page++;
            commentDyAllList(getIntent().getStringExtra("id"));
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reloads both details and the first comment page; the refresh indicator is closed by
            // getDetails or onFail.
            page = 1;
            initData();
        });

        // The video view is built in code, not inflated; startPlay attaches it to
        // mPlayerContainer, and the idle-state listener below detaches it again.
        mVideoView = new VideoView(mContext);
        mVideoView.setOnStateChangeListener(new xyz.doikki.videoplayer.player.VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);

                }
            }
        });
        mVideoView.setScreenScaleType(5);
        //创建视频控制器，即上面显示的一系列面板
        mController = new StandardVideoController(mContext);
        mController.addControlComponent(new CompleteView(mContext));
        // Rotation is switched off, so the player controller does not react to device orientation
        // changes.
        mController.setEnableOrientation(false);
        //将控制器添加到播放器中
        mVideoView.setVideoController(mController);


    }

    @Override
    public DynamicDetailsPresenter createPresenter() {
        return new DynamicDetailsPresenter();
    }

    /**
     * Both stay "0" unless a reply link was tapped; releaseComment sends them with the text and
     * sets them back to "0" after a successful post.
     */
    private String main_id = "0",comment_id="0";

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // An empty uid means the post is the user's own, so the user's own center opens;
                // otherwise the friend profile for that uid opens.
                if (TextUtils.isEmpty(uid)){
                    mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", uid));

                }else {
                    mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", uid));

                }
                break;
            case R.id.iv_pause:

                // play stays true while media is loaded but paused, so the next tap on iv_play
                // resumes instead of reloading the clip.
                play = true;
                mediaPlayerIngHolder.pause();
                dynamicDetails.setPlay(false);
                // Every UI change from the voice player goes through the handler as message 1,
                // which redraws the controls from dynamicDetails on the main looper.
                Message message1 = new Message();
                message1.what = 1;
                handler.sendMessage(message1);

                break;
            case R.id.iv_play:
                // The listener is installed again on every play tap, before playback is resumed or
                // the clip is loaded.
                mediaPlayerIngHolder.setmPlaybackInfoListener(new PlaybackInfoListener() {
                    @Override
                    public void onPositionChanged(int progress) {
                        // 进度回调
                        Log.e("播放位置", progress + "");
                        // Milliseconds become whole seconds rounded half up: 12500 ms gives 12.5,
                        // which rounds to 13.
                        Double t = Double.valueOf(progress)/Double.valueOf(1000);
                        BigDecimal bd = new BigDecimal(String.valueOf(t));
                        currentSecond = bd.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        dynamicDetails.setCurrentLength(currentSecond);
                        int length = dynamicDetails.getLength();
                        // 百分比进度，时长为0时不计算
                        int progress01 = length > 0 ? currentSecond * 100 / length : 0;
                        dynamicDetails.setCurrentProgress(progress01);
                        Log.e("进度", "currentPosition==" + progress01 + ",endTimeMs==" + length + "--" + currentSecond);

                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onStateChanged(int state) {
                        Log.e("播放状态", state + "");
                        // On PLAYSTATUS4 the holder is told to play, play is set so later taps
                        // resume, and the controls switch to the pause icon.
                        if (state == MediaPlayerHolder.PLAYSTATUS4) {
                            play = true;
                            mediaPlayerIngHolder.play();
                            dynamicDetails.setPlay(true);
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (state == MediaPlayerHolder.PLAYSTATUS3) {
                            // On PLAYSTATUS3 the controls are reset after 300 ms: progress 0, play
                            // icon shown, and play cleared so the next tap reloads the clip.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dynamicDetails.setCurrentLength(currentSecond);
                                    dynamicDetails.setCurrentProgress(0);
                                    dynamicDetails.setPlay(false);
                                    play = false;

                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                }
                            }, 300);
                        }
                    }

                    @Override
                    public void onPlaybackCompleted() {
                        // 播放完成
                        dynamicDetails.setCurrentLength(currentSecond);
                        // Completion fills the bar to 100, shows the play icon and releases the
                        // player; with play false the next tap runs reset and loadMedia again.
                        dynamicDetails.setCurrentProgress(100);
                        dynamicDetails.setPlay(false);
                        play = false;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        mediaPlayerIngHolder.release();
                    }

                    @Override
                    public void onTotalDuration(int progress) {

                    }


                });
                // Resume path for a paused clip; otherwise the holder is reset and the voice URL
                // loaded, and playback then starts from the PLAYSTATUS4 callback.
                if (play) {
                    dynamicDetails.setPlay(true);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    mediaPlayerIngHolder.play();

                } else {
                    mediaPlayerIngHolder.reset();
                    mediaPlayerIngHolder.loadMedia(dynamicDetails.getContent_voice() + "");
                }

                break;
            case R.id.ll_zan:
                // The dialog is closed in either callback of zanDynamic.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                zanDynamic(getIntent().getStringExtra("id"));
                break;
            case R.id.player_container:
                // Tapping the video area opens a full-screen activity with the same video URL
                // instead of playing inline.
                startActivity(new Intent(this, EnlargeVideoActivity.class).putExtra("videoUrl", dynamicDetails.getContent_video()));
                break;
            case R.id.tv_send:
                // Blank or whitespace-only text is rejected before any request; the trimmed text
                // is what gets sent.
                if (etContent.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "请输入评论内容");
                    return;
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // The reply target from main_id and comment_id goes with the text; success is
                // handled in releaseComment and failure in onFail.
                presenter.releaseComment(getIntent().getStringExtra("id"), etContent.getText().toString().trim(), "", comment_id, main_id);
                break;
        }
    }
    /**
     * True from a pause or a PLAYSTATUS4 start until completion or a PLAYSTATUS3 reset; it picks
     * between resume and fresh load in the iv_play case.
     */
    boolean play = false;
    /**
     * Built on the activity's main thread, so messages sent from player callbacks are handled
     * there, where views may be touched.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {


            if (msg.what == 1) {
                dynamicDetail(dynamicDetails);
            }

            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }
    });


    /**
     * Draws the voice controls from a details object: elapsed and total time, which of play and
     * pause is visible, and the progress bar.
     */
    public void dynamicDetail(DynamicDetailsResult result) {
        tv_bgm_start_time.setText(com.hl.chat.liteav.ui.utils.Utils.formattedTime(result.getCurrentLength()));
        tv_bgm_end_time.setText(com.hl.chat.liteav.ui.utils.Utils.formattedTime(result.getLength()));
        if (result.isPlay()) {
            iv_play.setVisibility(View.GONE);
            iv_pause.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            iv_pause.setVisibility(View.GONE);
        }
        progress_01.setProgress(result.getCurrentProgress());
    }


    /**
     * Posts a like for the post id; on success the full details are fetched again, so the like
     * count shown comes from the server rather than from zanNum.
     */
    public void zanDynamic(String id) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.zanDynamic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Only the code and message are read here; the payload is ignored because
                // getDetails redraws everything.
                BaseJson bean = new Gson().fromJson(json, BaseJson.class);
                if (bean.getCode() == Constants.SUCCESS) {
                    // Same uid choice as initData, repeated so the refreshed details are requested
                    // the same way.
                    if (SPUtils.get(mContext, "uid", "").equals(getIntent().getStringExtra("uid"))){
                        uid = "";
                        presenter.getDetails("", getIntent().getStringExtra("id"));
                    }else {
                        uid = getIntent().getStringExtra("uid");
                        presenter.getDetails(getIntent().getStringExtra("uid"), getIntent().getStringExtra("id"));
                    }
                } else {
                    ToastUtil.toastShortMessage(bean.getMsg());
                }
            }
        });
    }


    @Override
    public void getCommentList(DynamicCommentList result) {
    }

    @Override
    public void getDetails(DynamicDetailsResult result) {
        // Stored before any drawing, since the voice handler and click cases read dynamicDetails
        // from now on.
        this.dynamicDetails = result;
        refreshLayout.finishRefresh();
        GlideUtils.load(mContext,result.getAvatar(),ivHead,new RequestOptions());
        itemName.setText(result.getName());
        ageTv.setText(""+result.getAge());

        // Sex 1 and 2 get their own age badge; any other value leaves the badge background
        // unchanged.
        if (result.getSex() == 1){
            ageTv.setBackgroundResource(R.drawable.ic_man_age);
        }
        if (result.getSex() == 2){
            ageTv.setBackgroundResource(R.drawable.ic_woman_age);
        }
        // Type 3 shows the video container, type 2 the voice bar and type 1 the image grid; any
        // other type leaves the three views as they were.
        if (result.getType() == 3) {
            mPlayerContainer.setVisibility(View.VISIBLE);
            nineGridTestLayout.setVisibility(View.GONE);
            ll_voice.setVisibility(View.GONE);
            // frame(0) makes Glide decode the frame at time 0 of the video URL as a still
            // thumbnail.
            Glide.with(mThumb.getContext())
                    .setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                        .load(result.getContent_video() + "")
                        .into(mThumb);
        } else if (result.getType() == 2) {
            mPlayerContainer.setVisibility(View.GONE);
            nineGridTestLayout.setVisibility(View.GONE);
            ll_voice.setVisibility(View.VISIBLE);
            // Draws the voice controls in their initial state from the freshly loaded details.
            dynamicDetail(dynamicDetails);
        } else if (result.getType() == 1) {
            mPlayerContainer.setVisibility(View.GONE);
            ll_voice.setVisibility(View.GONE);
            nineGridTestLayout.setVisibility(View.VISIBLE);
            nineGridTestLayout.setIsShowAll(true);//当传入的图片数大于9张时，是否全部显示
            nineGridTestLayout.setUrlList(result.getContent_images());
        }
        if (result.getUpdated_at() != null) {
            tvTime.setText(result.getUpdated_at());
        }

        tvZan.setText(result.getFabulous() + "");
        tvComment.setText(result.getComment_number() + "");
        tvAllComment.setText("全部评论(" + result.getComment_number() + ")");

        // Seeds the local counters that dianzan and releaseComment increment.
        zanNum = result.getFabulous();
        commentNum = result.getComment_number();
        tvDes.setText(result.getContent());
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        //设置播放数据

        mVideoView.setUrl(dynamicDetails.getContent_video());
        // The prepare view is added as a control component, and the boolean marks it as part of
        // the container's layout.
        mController.addControlComponent(mPrepareView, true);
        // A view that still has a parent cannot be added to another, so it is detached first;
        // index 0 puts it below the container's other children.
        Utils.removeViewFormParent(mVideoView);
        mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();


    }

    @Override
    public void releaseComment(Object result) {
        // After a post the comment count is bumped locally, the box and reply target are cleared,
        // and page 1 is reloaded so the list is replaced with fresh data.
        ProgressDialogUtils.cancelLoadingDialog();
        commentNum++;
        tvComment.setText(commentNum + "");
        tvAllComment.setText("全部评论(" + commentNum + ")");
        page = 1;
        etContent.setText("");
        main_id = "0";
        comment_id="0";
        commentDyAllList(getIntent().getStringExtra("id"));
    }

    /**
     * Adds one to the local like count and label without fetching the details again.
     */
    @Override
    public void dianzan(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        zanNum++;
        tvZan.setText(zanNum + "");
    }

    @Override
    public void onFail() {
        super.onFail();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    protected void onPause() {
        // The video player is released whenever the screen leaves the foreground.
        super.onPause();
        if (mVideoView != null) {
            mVideoView.release();
        }

    }

    @Override
    protected void onDestroy() {
        // The voice player is released before the base activity is torn down.
        mediaPlayerIngHolder.release();
        super.onDestroy();
    }

    /**
     * Fetches one page of comments for the post, five per request, and merges it into the adapter
     * depending on page.
     */
    private void commentDyAllList(String id) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("dynamic_id", id);
        map.put("page", page);
        map.put("limit", 5);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.commentDyAllList, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishLoadMore();
                // A failed load-more moves page back by one, from 3 to 2 for example, so the next
                // load-more asks for page 3 again; page 1 is never stepped down.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The reply is first read as BaseJson to check its code, then parsed again as
                // CommentDyAllBean for the comment list.
                BaseJson bean = new Gson().fromJson(json, BaseJson.class);
                if (bean.getCode() == Constants.SUCCESS) {
                    CommentDyAllBean commentDyAllBean = new Gson().fromJson(json, CommentDyAllBean.class);
                    if (commentDyAllBean.getData().getData().size() > 0) {
                        // Page 1 replaces the whole adapter list; later pages append to it.
                        if (page == 1) {
                            dynamicDetailsCommentListAdapterOne.setNewData(commentDyAllBean.getData().getData());
                        } else {
                            // The load-more indicator is also closed on a failed or non-200
                            // reply. The refresh indicator is closed in getDetails.
                            refreshLayout.finishLoadMore();
                            dynamicDetailsCommentListAdapterOne.addData(commentDyAllBean.getData().getData());
                        }
                    } else {
                        // An empty later page marks the end, so the footer stops offering to load
                        // more.
                        if (page > 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A rejected request closes the load-more footer, rolls back a load-more page
                    // and shows the server message.
                    refreshLayout.finishLoadMore();
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showToast(MyApplication.getContext(), bean.getMsg());
                }
            }
        });
    }
}
