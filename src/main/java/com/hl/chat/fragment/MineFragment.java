/*
 * Shows the signed-in user's profile page: the cached name and avatar appear at once, then fresh
 * user info, up to three of the user's own dynamics and a banner arrive from the network. Requests
 * go straight through OkHttpManager callbacks. userInfo writes the profile back into SPUtils and
 * restyles the VIP views, releaseDynamic refills mList and the adapter, and getSlide keeps the
 * banner response in baseJson for the click handler. Audio rows share one MediaPlayerHolder whose
 * listener changes per-row play flags in mList and posts what == 1 messages to handler, which
 * redraws the list. onResume reloads profile and list each time the fragment returns.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.activity.EditUserCenterActivity;
import com.hl.chat.activity.EnlargeVideoActivity;
import com.hl.chat.activity.InviteFriendActivity2;
import com.hl.chat.activity.MineOrderActivity1;
import com.hl.chat.activity.MyBeibaoListActivity;
import com.hl.chat.activity.MyDynamicListActivity;
import com.hl.chat.activity.MyGoldCoinsActivity;
import com.hl.chat.activity.MyLevelActivity;
import com.hl.chat.activity.RegisterAgreementActivity;
import com.hl.chat.activity.ReleaseDynamicsActivity;
import com.hl.chat.activity.SettingActivity;
import com.hl.chat.activity.ShengyouAuthenticationActivity;
import com.hl.chat.activity.SoundCardActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.activity.VipCenterActivity;
import com.hl.chat.activity.VipCenterActivity1;
import com.hl.chat.activity.image.ImagePreviewActivity;
import com.hl.chat.adapter.MyDynamicListAdapter;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.DynamicListBean;
import com.hl.chat.beanv2.SideBannerBean;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.mvp.contract.PersonalDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.presenter.PersonalDataPresenter;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.MediaPlayerHolder;
import com.hl.chat.utils.PlaybackInfoListener;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.Utils;
import com.hl.chat.view.GlideImageLoader;
import com.hl.chat.view.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Most data here arrives through direct OkHttpManager calls; the presenter from createPresenter is
 * only checked for null before a pull-to-refresh reload.
 */
public class MineFragment extends BaseMvpFragment<PersonalDataPresenter> implements PersonalDataContract.View{

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_beibao)
    TextView tvBeibao;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_vip_is)
    ImageView iv_vip_is;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_jinbi)
    TextView tvJinbi;
    @BindView(R.id.rl_jinbi)
    RelativeLayout rlJinbi;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_beibao)
    RelativeLayout rlBeibao;
    @BindView(R.id.tv_my_dynamic)
    TextView tvMyDynamic;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hovering_scrollview)
    NestedScrollView hoveringScrollview;
    @BindView(R.id.is_vip)
    ImageView is_vip;
    @BindView(R.id.ll_shengyou)
    LinearLayout llShengyou;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.ll_kapian)
    LinearLayout llKapian;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    private MyDynamicListAdapter myDynamicListAdapter;
    /**
     * Backing list for the adapter. The audio callbacks index it by adapter position, so the
     * adapter's rows must start at index 0 of this list.
     */
    private List<DynamicListBean.DataBean.DataBean2> mList = new ArrayList<>();
    /**
     * Starts at 1 and is replaced only when userInfo succeeds, so before the first response the
     * VIP row opens VipCenterActivity1.
     */
    private int isVip = 1;
    /**
     * Captured in initView before any VIP colouring is applied, so a non-VIP response can restore
     * the nickname's original colours.
     */
    private ColorStateList nickNameColors;
    /**
     * Banner response, set only when getSlide succeeds; the banner click handler indexes its data
     * by the clicked position.
     */
    private SideBannerBean baseJson;
    @BindView(R.id.banner)
    public Banner banner;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter();
    }

    @Override
    protected void initData() {
        // The toolbar background fades in over the first 20 px of scroll and the title appears as
        // soon as the page leaves the top.
        hoveringScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // At the top (or overscrolled above it) the bar is fully transparent and the title
                // is hidden.
                if (scrollY <= 0) {
                    toolbarTitle.setVisibility(View.GONE);
                    rl.setBackgroundColor(Color.argb(0, 33, 26, 57));
                    ImmersionBar.with(mContext).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.9f).navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
                } else if (scrollY > 0 && scrollY <= 20) {
                    // Linear fade between 1 and 20 px. For example, scrollY 10 gives scale 0.5 and
                    // alpha 127.5, which the int cast turns into 127.
                    float scale = (float) scrollY / 20;
                    float alpha = (255 * scale);
                    rl.setBackgroundColor(Color.argb((int) alpha, 33, 26, 57));
                    // The same scale is passed as the status bar colour's alpha, so the status bar
                    // fades together with the toolbar.
                    ImmersionBar.with(mContext).statusBarColor(R.color.main_color2, scale).statusBarDarkFont(false, 0.9f).navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
                    toolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    // Past 20 px the toolbar colour is fully opaque.
                    rl.setBackgroundColor(Color.argb(255, 33, 26, 57));
                    ImmersionBar.with(mContext).statusBarColor(R.color.main_color2).statusBarDarkFont(false, 0.9f).navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
                    toolbarTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        // The banner is fetched once here, while the profile and the list are reloaded on every
        // onResume.
        getSlide();
    }

    @Override
    protected void initView(View view) {
        // A single VideoView is reused for all rows; startPlay moves it into the chosen row's
        // player container.
        mVideoView = new VideoView(mContext);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //回到空闲状态时，移除播放器并重置位置
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    // Keeps the row that just stopped in mLastPos; mCurPos goes back to -1, which
                    // startPlay reads as "nothing playing".
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);

        // The controller gets a completion view and does not rotate with the device.
        mController = new StandardVideoController(mContext);
        mController.addControlComponent(new CompleteView(mContext));
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);

        // Pull-to-refresh reloads the profile and the first page of 10 dynamics. userInfo's
        // callbacks end the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                userInfo();
                releaseDynamic(1,10);
            }
        });
        // Only the first page is ever shown, so loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar URL cached in SPUtils is shown before any network reply. A gif format name
        // selects asGif so animated avatars play, and a failed load shows gray1.
        if (AppUtils.getFormatName((String) SPUtils.get(mContext,"avatar","")).equals("gif")){
            Glide.with(mContext).asGif().load((String) SPUtils.get(mContext,"avatar","")).error(R.color.gray1).apply(options).into(ivHeadImage);
        }else {
            Glide.with(mContext).load((String)SPUtils.get(mContext,"avatar","")).error(R.color.gray1).apply(options).into(ivHeadImage);
        }
        tvNickName.setText((String)SPUtils.get(mContext,"name",""));
        nickNameColors = tvNickName.getTextColors();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The empty view appears when the adapter has no rows, for example after a reply with an
        // empty list.
        myDynamicListAdapter = new MyDynamicListAdapter(R.layout.item_find_dynamic_one,mList);
        View emptyView = View.inflate(mContext, R.layout.item_emptyview_one, null);
        myDynamicListAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(myDynamicListAdapter);
        myDynamicListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
               // Any child click on a row opens EnlargeVideoActivity with that row's body, turned
               // into a string, as videoUrl.
               startActivity(new Intent(getContext(), EnlargeVideoActivity.class).putExtra("videoUrl",String.valueOf(myDynamicListAdapter.getData().get(position).getDynamic().getBody())));
        });

        myDynamicListAdapter.setOnImageClickListener((position1, bmiddle, datas) -> {
            // The preview gets its own copy of the image list.
            ImagePreviewActivity.intoImagePreview(getActivity(), position1, new ArrayList<>(datas));
        });

        myDynamicListAdapter.setOnItemDelClickListener(new MyDynamicListAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, DynamicListBean.DataBean.DataBean2 dataDTO) {
                // The delete request is sent only from the dialog's confirm button; cancel just
                // closes the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "你是否要删除该条动态？", "提示");
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        deleteDynamic(dataDTO.getDynamic().getId());
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });



            }

            @Override
            public void onItemAudioClick(int postion, DynamicListBean.DataBean.DataBean2 bean) {
                // The listener is replaced on every audio click so its callbacks capture this
                // row's position. Because the holder is shared, only the most recently clicked row
                // receives progress updates.
                mediaPlayerIngHolder.setmPlaybackInfoListener(new PlaybackInfoListener() {
                    @Override
                    public void onPositionChanged(int positionMs) {
                        Log.e("播放位置",positionMs+"");
                        // Milliseconds are rounded half-up to whole seconds, for example 12600 ms
                        // gives 12.6 and then 13.
                        Double aDouble = Double.valueOf(positionMs)/Double.valueOf(1000);
                        BigDecimal bd = new BigDecimal(String.valueOf(aDouble));
                         // currentSeconds is a field so the stop and completion callbacks can
                         // store the last position reached.
                         currentSeconds = bd.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        mList.get(postion).getDynamic().setCurrentLength(currentSeconds);
                        // Progress is the played share of the clip in percent. A 30-second clip
                        // at 10 s shows 33; a clip with no length shows 0.
                        int length = mList.get(postion).getDynamic().getLength();
                        int i = length > 0 ? currentSeconds * 100 / length : 0;
                        mList.get(postion).getDynamic().setCurrentProgress(i);
                        Log.e("进度","currentPosition=="+i+",endTimeMs=="+length+"--"+currentSeconds);
                        // The handler checks only what, so every update redraws the whole list;
                        // arg1 carries the row index.
                        Message msg1 = new Message();
                        msg1.what = 1;
                        msg1.arg1 = postion;
                        handler.sendMessage(msg1);
                    }

                    @Override
                    public void onStateChanged(int state) {
                        Log.e("播放状态",state+"");
                        // The reload branch further down calls loadMedia without play, and play()
                        // for that path happens here when the holder reports PLAYSTATUS4. Setting
                        // play true also lets a later click on the same row resume playback.
                        if (state == MediaPlayerHolder.PLAYSTATUS4){
                            play = true;
                            mediaPlayerIngHolder.play();
                            audioPlaying = true;
                            mList.get(postion).getDynamic().setPlay(true);
                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.arg1 = postion;
                            handler.sendMessage(msg1);
                        }
                        // On PLAYSTATUS3 the row is reset 300 ms later: progress goes back to 0,
                        // the play flag is cleared and the list is redrawn.
                        if (state == MediaPlayerHolder.PLAYSTATUS3){
                            audioPlaying = false;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mList.get(postion).getDynamic().setCurrentLength(currentSeconds);
                                    mList.get(postion).getDynamic().setCurrentProgress(0);
                                    mList.get(postion).getDynamic().setPlay(false);
                                    play = false;
                                    Message msg2 = new Message();
                                    msg2.what = 1;
                                    msg2.arg1 = postion;
                                    handler.sendMessage(msg2);
                                }
                            },300);

                        }
                    }

                    @Override
                    public void onPlaybackCompleted() {
                        // On completion the bar is filled to 100 and the holder is released. With
                        // play now false, the next click takes the reset-and-load branch.
                        mList.get(postion).getDynamic().setCurrentLength(currentSeconds);
                        mList.get(postion).getDynamic().setCurrentProgress(100);
                        mList.get(postion).getDynamic().setPlay(false);
                        play = false;
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = postion;
                        handler.sendMessage(msg);
                        mediaPlayerIngHolder.release();
                        audioPlaying = false;
                    }

                    @Override
                    public void onTotalDuration(int positionMs) {

                    }
                });

                // When play is true and the holder already has this row's media, it is resumed
                // without reloading. Otherwise the holder is reset and the row's body is loaded
                // as the media source.
                if (play && playingBean == bean){
                    mList.get(postion).getDynamic().setPlay(true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = postion;
                    handler.sendMessage(msg);
                    mediaPlayerIngHolder.play();
                    audioPlaying = true;
                }else {
                    mediaPlayerIngHolder.reset();
                    mediaPlayerIngHolder.loadMedia(String.valueOf(mList.get(postion).getDynamic().getBody()));
                    // playingBean is compared by reference. After releaseDynamic replaces the list
                    // with newly parsed objects, no row matches it, so the next click reloads the
                    // clip.
                    playingBean = bean;
                }

            }

            @Override
            public void onItemPauseClick(int postion, DynamicListBean.DataBean.DataBean2 bean) {

                // play stays true after a pause so that tapping play on the same row resumes
                // playback instead of reloading.
                play = true;
                mediaPlayerIngHolder.pause();
                audioPlaying = false;
                mList.get(postion).getDynamic().setPlay(false);
                Message msg1 = new Message();
                msg1.what = 1;
                msg1.arg1 = postion;
                handler.sendMessage(msg1);
            }
        });

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.FIT_XY,0));

        // Clicks are handled by the item's type. Types 1 and 2 open RegisterAgreementActivity with
        // the item's body as the url and type "6" or "7". Type 3 opens the invite screen, and any
        // other type does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                if (baseJson.getData().get(position).getType() == 1){
                    bundle.putString("type", "6");
                    bundle.putString("title",baseJson.getData().get(position).getTitle());
                    bundle.putString("tag","url");
                    bundle.putString("url",baseJson.getData().get(position).getBody());
                    startActivity(new Intent(getActivity(), RegisterAgreementActivity.class).putExtras(bundle));
                }else if (baseJson.getData().get(position).getType() == 2){
                    bundle.putString("type", "7");
                    bundle.putString("title",baseJson.getData().get(position).getTitle());
                    bundle.putString("tag","url");
                    bundle.putString("url",baseJson.getData().get(position).getBody());
                    startActivity(new Intent(getActivity(), RegisterAgreementActivity.class).putExtras(bundle));
                }else if (baseJson.getData().get(position).getType() == 3){
                    startActivity(new Intent(getActivity(), InviteFriendActivity2.class));
                }

            }
        });
    }
    protected VideoView mVideoView;
    private StandardVideoController mController;
    /**
     * -1 means no row holds the video view; mLastPos starts from the same value.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    /**
     * Clicking the row that is already playing does nothing. Otherwise the previous video is
     * released, and only dynamics of type 3 get the shared view attached and started. The prepare
     * view and container are looked up from the RecyclerView, so the row must currently be laid
     * out. mCurPos changes only when a video actually starts.
     */
    private void startPlay(int position) {
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        DynamicListBean.DataBean.DataBean2 dataBean = myDynamicListAdapter.getItem(position);
        if (dataBean.getDynamic().getType() == 3){
            mVideoView.setUrl(String.valueOf(dataBean.getDynamic().getBody())); //设置视频地址
            PrepareView prepareView = (PrepareView) myDynamicListAdapter.getViewByPosition(recyclerView, position, R.id.prepare_view);//准备播放界面
            FrameLayout playerContainer = (FrameLayout) myDynamicListAdapter.getViewByPosition(recyclerView, position, R.id.player_container);
            mController.addControlComponent(prepareView, true);//将准备界面添加到视频内
            Utils.removeViewFormParent(mVideoView);
            playerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
        }
    }

    private void releaseVideoView() {
        mVideoView.release();
    }

    /**
     * True while the holder has media loaded that can be resumed without reloading: set on start
     * and on pause, cleared on stop and on completion.
     */
    boolean play = false;
    private boolean isPlay = true;
    private DynamicListBean.DataBean.DataBean2 playingBean;
    /**
     * Tracks whether audio is actually playing right now; onPause reads it to decide whether to
     * remember a resume.
     */
    private boolean audioPlaying = false;
    /**
     * Set only when onPause interrupts playing audio, so onResume restarts playback only in that
     * case.
     */
    private boolean audioPausedOnLeave = false;
    MediaPlayerHolder mediaPlayerIngHolder = new MediaPlayerHolder();
    /**
     * The handler runs on the looper of the thread that creates the fragment, and the adapter is
     * redrawn there.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1){
                myDynamicListAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });
    @Override
    public void onPause() {
        super.onPause();
        pause();
        if (audioPlaying) {
            audioPausedOnLeave = true;
            mediaPlayerIngHolder.pause();
        }

    }

    protected void pause() {

        releaseVideoView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerIngHolder.release();
    }

    @Override
    public void delDynamic(Object basebean) {
        ToastUtil.toastShortMessage("删除成功");
        releaseDynamic(1,10);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (audioPausedOnLeave) {
            audioPausedOnLeave = false;
            mediaPlayerIngHolder.play();
        }

        userInfo();
        releaseDynamic(1,10);
    }

    int currentSeconds;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            userInfo();

        }
    }

    @SingleClick
    @OnClick({R.id.tv_nick_name, R.id.iv_head_image, R.id.rl_jinbi, R.id.rl_vip, R.id.tv_edit, R.id.rl_level, R.id.rl_beibao, R.id.tv_my_dynamic, R.id.tv_renzheng,R.id.iv_setting,R.id.tv_sure,R.id.ll_kapian,R.id.ll_my_order})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_head_image:
                // The head image opens the user centre for the user's own uid, read from SPUtils.
                bundle.putString("uid", (String) SPUtils.get(mContext, "uid",""));
                mContext.startActivity(UserCenterActivity.class,bundle);
                break;
            case R.id.iv_setting:
                mContext.goToActivity(SettingActivity.class);
                break;
            case R.id.rl_jinbi:
                mContext.goToActivity(MyGoldCoinsActivity.class);
                break;
            case R.id.rl_vip:
                // is_vip 0 from the last successful userInfo selects VipCenterActivity; any other
                // value, including the starting 1, selects VipCenterActivity1.
                if (isVip == 0){
                    mContext.goToActivity(VipCenterActivity.class);
                }else {
                    mContext.goToActivity(VipCenterActivity1.class);
                }
                break;
            case R.id.rl_level:
                mContext.goToActivity(MyLevelActivity.class);
                break;
            case R.id.rl_beibao:
                mContext.goToActivity(MyBeibaoListActivity.class);
                break;
            case R.id.tv_my_dynamic:
                mContext.goToActivity(MyDynamicListActivity.class);
                break;
            case R.id.tv_edit:
                mContext.goToActivity(EditUserCenterActivity.class);
                break;
            case R.id.tv_renzheng:
                mContext.goToActivity(ShengyouAuthenticationActivity.class);
                break;
            case R.id.tv_sure:
                mContext.goToActivity(ReleaseDynamicsActivity.class);
                break;
            case R.id.ll_kapian:
                mContext.goToActivity(SoundCardActivity.class);
                break;

            case R.id.ll_my_order:
                mContext.goToActivity(MineOrderActivity1.class);
                break;
        }
    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {

    }

    @Override
    public void showLoading() {
        super.showLoading();

    }

    @Override
    public void hideLoading() {
        // Hiding the loading state also closes the progress dialog and ends any pull-to-refresh
        // animation.
        super.hideLoading();
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
    }

    /**
     * 个人中心
     */
    public void userInfo() {

    // The request is sent with an empty parameter map. On success the profile is cached in SPUtils
    // first, and the avatar, name and sex are then read back from there to update the UI.
    Map<String, Object> params = new HashMap<>();
    OkHttpManager.getInstance(getActivity()).getByAsyn(Apiv2Config.userInfo, params, new OkHttpCallBack() {
        @Override
        public void onFailed(IOException e) {
            // A failed request only stops the refresh animation; the cached values stay on screen.
            if (refreshLayout != null) refreshLayout.finishRefresh();

        }

        @Override
        public void onSuccess(String key, String json) {
            BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
            // The null check runs before anything is cached, so a reply that arrives while
            // refreshLayout is null updates neither SPUtils nor the UI.
            if (refreshLayout == null) return;
            refreshLayout.finishRefresh();
            // Only a reply with Constants.SUCCESS is parsed a second time as UserInfoBean; other
            // codes are ignored without a message.
            if (baseJson.getCode() == Constants.SUCCESS) {
                UserInfoBean infoBean = new Gson().fromJson(json, UserInfoBean.class);
                SPUtils.put(mContext, "mobile", infoBean.getData().getPhone());
                SPUtils.put(mContext, "name", infoBean.getData().getName());
                SPUtils.put(mContext, "real_name", infoBean.getData().getName());
                SPUtils.put(mContext, "avatar", infoBean.getData().getAvatar());
                SPUtils.put(mContext, "sex", infoBean.getData().getSex() + "");
                SPUtils.put(mContext, "isMatch", infoBean.getData().getIs_match() + "");
                SPUtils.put(mContext, "level", infoBean.getData().getLevel().getLevel() + "");
                SPUtils.put(mContext, "money", infoBean.getData().getGold() + "");
                SPUtils.put(mContext, "isVip", infoBean.getData().getIs_vip() + "");
                SPUtils.put(mContext, "vipTime", infoBean.getData().getTo_vip_at() + "");
                SPUtils.put(mContext, "invite_code", infoBean.getData().getInvite_code());
                isVip = infoBean.getData().getIs_vip();
                // Non-VIP restores the captured nickname colours and removes the avatar ring. VIP
                // sets bg_shape_20 behind the avatar, shows the badge and uses vip_color for the
                // name.
                if (isVip == 0){
                    tvVip.setText("未开通");
                    ivHeadImage.setBackground(null);
                    tvNickName.setTextColor(nickNameColors);
                    iv_vip_is.setVisibility(View.GONE);
                }else {
                    tvVip.setText("VIP");
                    ivHeadImage.setBackgroundResource(R.drawable.bg_shape_20);
                    iv_vip_is.setVisibility(View.VISIBLE);
                    tvNickName.setTextColor(mContext.getResources().getColor(R.color.vip_color));
                }
                tvLevel.setText("Lv."+infoBean.getData().getLevel().getLevel());

                RequestOptions options = RequestOptions.circleCropTransform();
                if (AppUtils.getFormatName((String) SPUtils.get(mContext,"avatar","")).equals("gif")){
                    Glide.with(mContext).asGif().load((String) SPUtils.get(mContext,"avatar","")).error(R.color.gray1).apply(options).into(ivHeadImage);
                }else {
                    Glide.with(mContext).load((String)SPUtils.get(mContext,"avatar","")).error(R.color.gray1).apply(options).into(ivHeadImage);
                }
                tvNickName.setText((String)SPUtils.get(mContext,"name",""));

                // Gold is shown through CommonUtils.intercept with 0 as its second argument.
                tvJinbi.setText("" + CommonUtils.intercept(infoBean.getData().getGold(),0));
                // Sex "1" hides both the shengyou and card rows. Sex "2" shows the card row, and
                // shows the shengyou row only when is_mak is 0. Any other value leaves both rows
                // as they were.
                if (SPUtils.get(mContext, "sex","").equals("1")) {
                    llShengyou.setVisibility(View.GONE);
                    llKapian.setVisibility(View.GONE);

                }
                if (SPUtils.get(mContext, "sex","").equals("2")) {
                    if (infoBean.getData().getIs_mak() == 0) {
                        llShengyou.setVisibility(View.VISIBLE);
                    }else {
                        llShengyou.setVisibility(View.GONE);
                    }
                    llKapian.setVisibility(View.VISIBLE);
                }


            }
        }
    });
}
    @Override
    public void getMyDynamicList(FindDynamicListResult findDynamicListResult) {

    }

    /**
     * 我的动态列表
     */
    public void releaseDynamic(int page,int limit){

        // page and limit are sent as query parameters. A failed request only closes the loading
        // dialog and does not end pull-to-refresh.
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("limit",limit);
        OkHttpManager.getInstance(getActivity()).getByAsyn(Apiv2Config.lstDynamic, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String key, String json) {
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    DynamicListBean dynamicListBean = new Gson().fromJson(json, DynamicListBean.class);
                    // The guard returns after parsing if the adapter has not been created yet.
                    if (myDynamicListAdapter == null) return;
                        mList.clear();
                        // With more than three items, mList keeps all of them while the adapter
                        // gets a subList view of the first three. For example, 10 items leave
                        // mList at 10 and the adapter at 3. Because the view starts at index 0,
                        // the adapter positions used by the audio callbacks still point into mList
                        // correctly.
                        if (dynamicListBean.getData().getData().size() > 3){
                            mList.addAll(dynamicListBean.getData().getData());

                            myDynamicListAdapter.setNewData(mList.subList(0, 3));

                        }else {
                            mList.addAll(dynamicListBean.getData().getData());

                            myDynamicListAdapter.setNewData(mList);

                        }


                }else {
                    // A non-success reply shows the server's message and leaves the current list
                    // unchanged.
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }



            }



        });
    }
    public void deleteDynamic(int id){
        // A loading dialog covers the request. Both outcomes close it, and a successful delete
        // reloads the first page.
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.deleteDynamic, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String key, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ToastUtil.toastShortMessage("删除成功");
                    releaseDynamic(1,10);
                }else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }


    /**
     * 轮播图
     */
    public void getSlide(){
        // A failed request is ignored, so the banner stays empty. On success the image paths are
        // collected in the same order as baseJson's data, which lets the click handler use the
        // banner position as an index into that data.
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager.getInstance(getActivity()).getByAsyn(Apiv2Config.getSlide, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {

            }

            @Override
            public void onSuccess(String key, String json) {
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    MineFragment.this.baseJson = new Gson().fromJson(json, SideBannerBean.class);
                    List<String> list;
                    list = new ArrayList<>();
                    for (SideBannerBean.DataBean dataBean : MineFragment.this.baseJson.getData()) {
                        list.add(dataBean.getPath());
                    }

                    banner.setImages(list);
                    banner.setBannerStyle(0);
                    banner.start();
                }

            }
        });
    }
}
