/*
 * Composes and posts a feed entry of one kind, chosen by tag: pictures (1), a recorded voice clip
 * (2) or a video (3), each with optional text. Picking a kind resets the other kinds' panels and
 * URLs. It then opens the picture picker, the recorder panel or the video gallery. Each chosen or
 * recorded file is uploaded through CosServiceUtils, which getKey initialises with temporary
 * credentials. The shared upload callback stores the returned URL in imageList1, voice or videoUrl
 * according to the current tag, and tv_sure posts that value with the text through releaseDynamic.
 * Recording runs on IdealRecorder with an RxJava one-second counter, and playback runs on a
 * background thread that reports progress to the main thread through handler.
 */
package com.hl.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.FbGridImageAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.interfaces.LookMoreListener;
import com.hl.chat.liteav.ui.utils.Utils;
import com.hl.chat.manager.FullyGridLayoutManager;
import com.hl.chat.mvp.contract.ReleaseDynamicContract;
import com.hl.chat.mvp.model.DynamicDetailsResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.ReleaseDynamicsPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.CosServiceUtils;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.FileUtils;
import com.hl.chat.utils.GlideEngine;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.UpLoadCallBack;
import com.hl.chat.view.FullScreenVideoView;
import com.hl.chat.view.dialog.RecordVioceDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.yl.lib.privacy_replace.PrivacyFileInputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * Serves as the contract's View, whose callbacks close the loading dialog. It also handles the
 * grid's look callback, which reopens the picker, and item clicks, which drop a deleted picture's
 * key and URL.
 */
public class ReleaseDynamicsActivity extends BaseMvpActivity<ReleaseDynamicsPresenter> implements ReleaseDynamicContract.View, LookMoreListener, FbGridImageAdapter.OnItemClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    //选择的照片
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 图片适配器
     */
    private FbGridImageAdapter gridImageAdapter;
    //传到后台的 多个图片地址
    private List<String> imageList1 = new ArrayList<>();
    // The storage keys of the chosen pictures, in the grid's order; an uploaded URL ends with its key.
    private List<String> imageKeys = new ArrayList<>();
    //传到后台的 多个图片地址
    private String image = "";
    //传到后台的 音频地址
    private String voice = "";
    //传到后台的 视频地址
    private String videoUrl = "";
    private FullyGridLayoutManager manager;

    @BindView(R.id.iv_ly)
    ImageView iv_ly;
    @BindView(R.id.liner_ly)
    LinearLayout liner_ly;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.tv_time_yy)
    TextView tv_time_yy;
    @BindView(R.id.iv_sure_yy)
    ImageView iv_sure_yy;
    @BindView(R.id.tv_ly_str)
    TextView tv_ly_str;
    @BindView(R.id.videoView)
    FullScreenVideoView videoView;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.relative_voice)
    RelativeLayout relative_voice;
    @BindView(R.id.tv_bgm_start_time)
    TextView tv_bgm_start_time;
    @BindView(R.id.tv_bgm_end_time)
    TextView tv_bgm_end_time;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.progress_01)
    ProgressBar progress_01;
    @BindView(R.id.iv_up_play)
    ImageView iv_up_play;
    @BindView(R.id.iv_zamb)
    ImageView iv_zamb;
    @BindView(R.id.relative_video)
    RelativeLayout relative_video;
    /**
     * 文件上传工具
     */
    private CosServiceUtils cosServiceUtils;
    //显示的标题信息
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Built in initView and used only by tv_video, where it offers a single option that opens the
     * video gallery.
     */
    public OptionsPickerView pvOptions;
    //1 图片  2 音频  3 视频
    private int tag = 1;
    /**
     * Local path of the chosen video, played in videoView and uploaded under a uservideo/ key.
     */
    private String videoPath;
    private RecordVioceDialog recordVioceDialog;
    /**
     * Whole seconds of the last accepted recording, sent as length when a voice entry is posted.
     */
    private int time = 0;
    private IdealRecorder idealRecorder;
    /**
     * Microphone input at 22050 Hz, mono, 16-bit PCM, set in initView and applied on each
     * record().
     */
    private IdealRecorder.RecordConfig recordConfig;
    //0 音频初始状态 1  正在录音音频 2  录音音频完成
    private int isAudio = 0;
    private String fileName;
    /**
     * Drives isAudio through 0 (idle), 1 (recording) and 2 (recorded); iv_ly's click branches on
     * that value.
     */
    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            // The counter starts with the recording, and its ticks fill currentMilliseconds for
            // the length check on stop.
            countDownTimer();
            iv_ly.setImageResource(R.drawable.iv_ly_stop);
            tv_ly_str.setText("点击停止");
            isAudio = 1;
        }

        @Override
        public void onRecordData(short[] data, int length) {

        }

        @Override
        public void onVoiceVolume(int volume) {

        }

        @Override
        public void onRecordError(int code, String errorMsg) {

        }

        @Override
        public void onFileSaveFailed(String s) {
            ToastUtils.showToast(ReleaseDynamicsActivity.this, "文件保存失败");
        }

        @Override
        public void onFileSaveSuccess(String filePath) {
        }

        @Override
        public void onStopRecording() {
            // A stop asked for by onDestroy lands here after the views are unbound.
            if (tv_time_yy == null) {
                return;
            }
            // Ticks arrive at 0 s, 1 s, 2 s and so on after the start, each adding 1000 ms.
            // Stopping just after the 2 s tick gives 3000 ms, so seconds = 3 and the clip is kept,
            // while two ticks give 2 and it is rejected.
            seconds = (int) (currentMilliseconds / 1000);
            if (seconds < 3) {
                ToastUtils.showToast(ReleaseDynamicsActivity.this, "录音时间不得少于3秒");
                // Deletes the file at FileUtils.getFilePath() and returns the panel to idle so the
                // next tap records again.
                FileUtils.deleteFile(FileUtils.getFilePath());
                currentMilliseconds = 0;
                tv_time_yy.setText("0”");
                tv_ly_str.setText("点击录音");
                iv_ly.setImageResource(R.drawable.iv_ly1);
                isAudio = 0;
            } else {
                // voice_path is what the replay branch of iv_ly and playAudio read, and pathVoice
                // is what iv_sure_yy uploads.
                SPUtils.put(ReleaseDynamicsActivity.this, "voice_path", FileUtils.getFilePath());
                //必须重新赋值给这个地址
                pathVoice = FileUtils.getFilePath();
                tv_time_yy.setText(seconds + "”");
                iv_sc.setVisibility(View.VISIBLE);
                time = seconds;
                iv_sure_yy.setVisibility(View.VISIBLE);
                iv_ly.setImageResource(R.drawable.iv_ly_cg);
                isAudio = 2;
                tv_ly_str.setText("点击播放");
                // Resetting the total lets the next recording count from zero.
                currentMilliseconds = 0;
            }

        }
    };
    /**
     * Length of the last recording in whole seconds. It becomes the voice card's length and the
     * value playAudio counts up to.
     */
    private int seconds = 0;
    private String pathVoice = "";
    //定义一个总的时间
    private long currentMilliseconds = 0;
    /**
     * Subscription of the seconds counter, disposed by stopRecord and onDestroy so ticks stop
     * updating tv_time_yy.
     */
    private Disposable subscribe;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_dynamics;
    }

    @Override
    protected void initData() {
        // When the video ends, the play button and the first-frame poster return so the user can
        // start it again.
        videoView.setOnCompletionListener(mp -> {
            iv_up_play.setVisibility(View.VISIBLE);
            iv_zamb.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // stopPlaybackVideo sets videoView to null, so the check skips resume after that.
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.canPause()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isPlay ends playAudio's loop on its next pass.
        isPlay = false;
        // The recorder is stopped only while a recording is running (isAudio 1).
        if (isAudio == 1) {
            idealRecorder.stop();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Drops queued progress messages so dynamicDetail does not run on views of a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        stopPlaybackVideo();
    }

    //如果在onPause中调用了VideoView的pause方法，一定要在onDestroy中调用stopPlayback()方法
    private void stopPlaybackVideo() {
        try {
            if (videoView != null) {
                videoView.stopPlayback();
                // Nulling the view makes onResume's check skip it afterwards.
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) mContext).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.9f).navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();

        toolbarTitle.setText("发布动态");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //图片列表
        manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new FbGridImageAdapter(this);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        // The adapter holds this list object. onActivityResult replaces selectList and passes the
        // new object through setList again.
        gridImageAdapter.setList(selectList);
        rlImage.setAdapter(gridImageAdapter);
        // look reopens the picture picker, and onItemClick removes a deleted picture's key and
        // URL.
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);
        //这里是初始化录音的地址
        SPUtils.put(mContext, "voice_path", "");

        pvOptions = new OptionsPickerView(mContext);
        pvOptions.setCancelable(true);
        // Uploads need the credentials that getKey passes to initCosService.
        cosServiceUtils = new CosServiceUtils();

        //上传回调
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String accessUrl) {
                // With several pictures, the loading dialog closes when the last one finishes.
                if (tag != 1) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
                Log.e("上传图片", accessUrl);
                // Each branch posts its work with runOnUiThread, so the view and list changes run
                // on the main thread whichever thread reports success.
                if (tag == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlImage.setVisibility(View.VISIBLE);
                            relative_video.setVisibility(View.GONE);
                            llVoice.setVisibility(View.GONE);
                            videoUrl = "";
                            videoView.stopPlayback();
                            // URLs are appended in the order uploads report success. The list is
                            // what gets posted for images. A picture deleted before its upload
                            // finished has lost its key, and its URL is not added.
                            for (String key : imageKeys) {
                                if (accessUrl.endsWith(key)) {
                                    imageList1.add(accessUrl);
                                    break;
                                }
                            }
                            // With three pictures chosen, the dialog closes when the third URL is
                            // added.
                            if (imageList1.size() >= selectList.size()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }
                        }
                    });

                } else if (tag == 3) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            selectList.clear();
                            gridImageAdapter.notifyDataSetChanged();
                            ProgressDialogUtils.cancelLoadingDialog();
                            videoUrl = accessUrl;
                        }
                    });

                } else if (tag == 2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            voice = accessUrl;

                            iv_sc.setVisibility(View.GONE);
                            iv_sure_yy.setVisibility(View.GONE);
                            tv_time_yy.setText("0”");
                            tv_ly_str.setText("点击录音");
                            liner_ly.setVisibility(View.GONE);
                            iv_ly.setImageResource(R.drawable.iv_ly1);
                            relative_voice.setVisibility(View.VISIBLE);
                            dynamicDetails.setPlay(false);
                            dynamicDetails.setCurrentLength(0);
                            dynamicDetails.setCurrentProgress(0);
                            dynamicDetails.setLength(seconds);
                            dynamicDetail(dynamicDetails);
                            isAudio = 0;
                        }
                    });
                }

            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MyApplication.getContext(), "图片上传失败");

                ProgressDialogUtils.cancelLoadingDialog();
            }
        });

        // Starts the asynchronous request for the temporary storage credentials.
        getKey();

        // The recorder is a shared instance, and record() applies the config and listener before
        // each start.
        idealRecorder = IdealRecorder.getInstance();
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC,
                22050, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
    }

    @Override
    public ReleaseDynamicsPresenter createPresenter() {
        return new ReleaseDynamicsPresenter();
    }

    /**
     * Dispatches every button on the screen. tv_sure posts, and the rest switch kinds, drive the
     * recorder or control playback.
     */
    @OnClick({R.id.tv_sure, R.id.tv_image, R.id.tv_voice, R.id.tv_video, R.id.iv_ly, R.id.iv_sc, R.id.iv_sure_yy, R.id.iv_up_play, R.id.iv_video, R.id.iv_play, R.id.iv_delete_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_voice:
                // Deleting the voice card stops playback and clears the URL, so a later post sends
                // an empty voice path.
                isPlay = false;
                voice = "";
                relative_voice.setVisibility(View.GONE);
                break;
            case R.id.iv_play:
                playAudio();
                break;
            case R.id.iv_up_play:
                iv_up_play.setVisibility(View.GONE);
                iv_zamb.setVisibility(View.GONE);
                videoView.start();
                break;
            case R.id.iv_video:
                // Removing the video hides its panel and clears the URL that a type 3 post would
                // send.
                relative_video.setVisibility(View.GONE);
                videoUrl = "";
                videoView.stopPlayback();
                break;
            case R.id.tv_sure:
                String content = "";
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    content = etContent.getText().toString().trim();
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // For pictures, image is rebuilt from imageList1 on each tap, so only URLs still
                // in the list are posted.
                if (tag == 1) {
                    StringBuffer buffer = new StringBuffer();
                    image = "";
                    if (imageList1.size() > 0) {
                        for (int i = 0; i < imageList1.size(); i++) {
                            buffer.append(imageList1.get(i) + ",");
                        }
                        // Joins the URLs with commas and drops the trailing one. For example,
                        // "a,b," becomes "a,b". With no URLs, image is sent as "".
                        image = buffer.substring(0, buffer.length() - 1);
                    }
                    releaseDynamic(tag, image, content);
                } else if (tag == 3) {
                    // videoUrl is "" until the video upload reports success.
                    releaseDynamic(tag, videoUrl, content);
                } else if (tag == 2) {
                    // releaseDynamic adds the recording's length in seconds for this type.
                    releaseDynamic(tag, voice, content);
                }
                break;
            case R.id.iv_sure_yy:
                // The upload's success lands in the tag 2 branch of the callback, and tag is 2
                // here because tv_voice set it.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                cosServiceUtils.upLoadFile(ReleaseDynamicsActivity.this, pathVoice, "useraudio/" + System.currentTimeMillis() + ".mp3");
                break;
            case R.id.iv_sc:
                // Discarding a recording returns the panel to idle (isAudio 0) and hides the
                // delete and confirm icons.
                tv_ly_str.setText("点击录音");
                tv_time_yy.setText("0”");
                iv_ly.setImageResource(R.drawable.iv_ly1);
                iv_sc.setVisibility(View.GONE);
                iv_sure_yy.setVisibility(View.GONE);
                isAudio = 0;
                break;

            case R.id.iv_ly:
                //0 音频初始状态 1  正在录音音频 2  录音音频完成
                if (isAudio == 0) {
                    // Idle: starts a new recording. While recording, the tap stops it. Once
                    // recorded, it replays the saved clip.
                    readyRecord();
                } else if (isAudio == 1) {
                    iv_ly.setImageResource(R.drawable.iv_ly_stop);
                    stopRecord();
                } else {
                    // The shared player stops the clip of an earlier tap before playing.
                    MediaPlayerUtils.getInstance().playMedia((String) SPUtils.get(mContext, "voice_path", ""));
                }
                break;
            case R.id.tv_image:


                // Switching to pictures hides the recorder and video panels and clears the voice
                // card and its URL.
                liner_ly.setVisibility(View.GONE);
                rlImage.setVisibility(View.VISIBLE);
                relative_video.setVisibility(View.GONE);

                isPlay = false;
                voice = "";
                relative_voice.setVisibility(View.GONE);

                // tag must be 1 before picking, so the upload callback files the URLs as pictures.
                tag = 1;
                selectImage();
                break;
            case R.id.tv_voice:

                // tag 2 sends the voice upload's URL to the voice branch of the callback.
                tag = 2;
                isPlay = false;
                voice = "";
                relative_voice.setVisibility(View.GONE);

                selectList.clear();

                // The recorder panel opens only with every permission in
                // Constants.needPermissions3. Otherwise a settings dialog is shown.
                if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions3)) {
                    liner_ly.setVisibility(View.VISIBLE);
                    rlImage.setVisibility(View.GONE);
                    relative_video.setVisibility(View.GONE);
                } else {
                    DialogUtils.showSettingDialog(this, 2, getResources().getString(R.string.storage_record));
                }
                break;
            case R.id.tv_video:
                liner_ly.setVisibility(View.GONE);
                rlImage.setVisibility(View.GONE);

                isPlay = false;
                voice = "";
                relative_voice.setVisibility(View.GONE);

                selectList.clear();
                options1Items.clear();
                // The picker has one option, and choosing it opens the gallery for a single video.
                // The result returns with request code 999 to onActivityResult.
                tag = 3;
                options1Items.add("相册选择");
                pvOptions.setPicker(options1Items);
                pvOptions.setTitle("");
                pvOptions.setCyclic(false);
                pvOptions.show();
                pvOptions.setSelectOptions(0);
                pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
                    PictureSelector.create(ReleaseDynamicsActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .maxVideoSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(false)
                            .isZoomAnim(true)
                            .compress(false)
                            .synOrAsy(true)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .scaleEnabled(true)
                            .isDragFrame(true)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(999);
                });
                break;
        }
    }

    public static MultipartBody.Part getBodyOne(String path, String fileType) {
        File file = new PrivacyFile(path);
        RequestBody requestBody = null;
        try {
            requestBody = RequestBody.create(MediaType.parse(fileType + "/*"), readStream(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks. A failure to open or read is thrown to
     * the caller.
     */
    public static byte[] readStream(String path) throws Exception {
        FileInputStream inStream = new PrivacyFileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * 选择图片
     */
    @SuppressLint("CheckResult")
    private void selectImage() {
        // The picker opens only with the permissions in Constants.needPermissions1. selectList is
        // passed as the current selection, with a limit of 9.
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            PictureSelectorUtils.getPic(this, selectList, 9, 2, 1, 1, false, false);
        } else {
            DialogUtils.showSettingDialog(this, 2, getResources().getString(R.string.storage));
        }
    }

    @Override
    public void look(int position) {
        selectImage();
    }

    @Override
    public void releaseDynamic(Object o) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void uploadImage(UploadImageOne uploadImageOne) {
        rlImage.setVisibility(View.VISIBLE);
        llVoice.setVisibility(View.GONE);
        relative_video.setVisibility(View.GONE);
        videoUrl = "";
        videoView.stopPlayback();
        ProgressDialogUtils.cancelLoadingDialog();
        if (uploadImageOne != null && !uploadImageOne.getUrl().equals("")) {
            imageList1.add(uploadImageOne.getUrl());
        }
    }

    @Override
    public void uploadVideo(UploadImageOne uploadImageOne) {

    }

    @Override
    public void uploadVoice(UploadImageOne uploadImageOne) {
        ProgressDialogUtils.cancelLoadingDialog();
        voice = uploadImageOne.getUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // A new pick replaces the whole selection. Stored URLs and keys are cleared
                    // and every picture is uploaded again.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        imageList1.clear();
                        imageKeys.clear();
                        for (LocalMedia localMedia : selectList) {
                            ProgressDialogUtils.createLoadingDialog(this);
                            // The index keeps keys distinct within one millisecond. The third
                            // picture, at index 2, gets a key ending in "_2.jpg", which the
                            // callback and onItemClick match with endsWith.
                            String key = "userimg/" + System.currentTimeMillis() + "_" + selectList.indexOf(localMedia) + ".jpg";
                            imageKeys.add(key);
                            // The compressed copy of each picture is uploaded.
                            cosServiceUtils.upLoadFile(ReleaseDynamicsActivity.this, localMedia.getCompressPath(), key);
                        }
                    }
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                // Video from the gallery: its upload runs while the local file is shown in
                // videoView with a poster frame.
                case 999:
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localMedias) {
                        // The Android Q copy path is used when the picker filled it in; otherwise
                        // the plain path is used.
                        videoPath = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                        cosServiceUtils.upLoadFile(ReleaseDynamicsActivity.this, videoPath, "uservideo/" + System.currentTimeMillis() + ".mp4");
                        rlImage.setVisibility(View.GONE);
                        llVoice.setVisibility(View.GONE);
                        iv_up_play.setVisibility(View.VISIBLE);
                        iv_zamb.setVisibility(View.VISIBLE);
                        videoView.setVideoPath(videoPath);
                        relative_video.setVisibility(View.VISIBLE);

                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(videoPath);
                        // The frame at time 0, or the nearest sync frame, serves as the poster
                        // shown over the player until play is tapped.
                        Bitmap bmp = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        iv_zamb.setImageBitmap(bmp);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Removes the URL of the picture deleted at that grid position, found by its key, as
        // uploads can finish in any order. A picture still uploading has no URL yet.
        if (position >= 0 && position < imageKeys.size()) {
            String key = imageKeys.remove(position);
            for (int i = 0; i < imageList1.size(); i++) {
                // Only the first URL ending with the key is removed.
                if (imageList1.get(i).endsWith(key)) {
                    imageList1.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定初始化 ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * 发布动态
     *
     * @param type
     * @param path
     * @param content
     */
    public void releaseDynamic(int type, String path, String content) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("path", path);
        params.put("content", content);
        if (type == 2) {
            params.put("length", time);
        }
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.releaseDynamic, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String key, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                    ReleaseDynamicsActivity.this.finish();
                } else {
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }


    /**
     * 获取临时密钥
     */
    public void getKey() {
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String key, String response) {
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GetKeyBean getKeyBean = new Gson().fromJson(response, GetKeyBean.class);
                    cosServiceUtils.initCosService(ReleaseDynamicsActivity.this, getKeyBean.getData().getCredentials().getTmpSecretId(), getKeyBean.getData().getCredentials().getTmpSecretKey(), getKeyBean.getData().getCredentials().getSessionToken(),
                            (System.currentTimeMillis() / 1000) + 50000);
                }
            }
        });
    }


    @SuppressLint("CheckResult")
    private void countDownTimer() {
        subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        currentMilliseconds = currentMilliseconds + 1000;
                        tv_time_yy.setText(currentMilliseconds / 1000 + "”");
                    }
                });
    }

    private void readyRecord() {
        // Removes the file at FileUtils.getFilePath() before starting a new recording.
        FileUtils.deleteFile(FileUtils.getFilePath());
        record();
    }

    private void record() {
        // Each recording gets a fresh file name from the current time, placed under
        // FileUtils.getCacheFilePath.
        fileName = "chat_recode_" + System.currentTimeMillis() + ".mp3";
        idealRecorder.setRecordFilePath(FileUtils.getCacheFilePath(fileName));
        // The maximum time is Integer.MAX_VALUE, so the recording runs until stopRecord or
        // onDestroy stops it.
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(Integer.MAX_VALUE).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    private void stopRecord() {
        idealRecorder.stop();
        // Disposing the counter freezes currentMilliseconds at the length that onStopRecording
        // reads.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }


    /**
     * A new player is created by each playAudio run.
     */
    MediaPlayerUtils mediaPlayerUtil;
    /**
     * 子线程中更新UI
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                dynamicDetail(dynamicDetails);
            }
            return false;
        }
    });
    /**
     * State of the voice card, written by the playback thread and the upload callback and read by
     * dynamicDetail.
     */
    private DynamicDetailsResult dynamicDetails = new DynamicDetailsResult();
    /**
     * Keeps playAudio's loop running. Deleting the card, switching kinds, onDestroy or reaching
     * the clip's length clears it.
     */
    boolean isPlay;
    int currentSecond;

    /**
     * 播放音频
     */
    public void playAudio() {
        // Playback and its one-second polling run off the main thread. Each update reaches the
        // views only through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mediaPlayerUtil = new MediaPlayerUtils();
                mediaPlayerUtil.playMedia((String) SPUtils.get(mContext, "voice_path", ""));
                mediaPlayerUtil.getCompletion();
                mediaPlayerUtil.setonCompletion(new MediaPlayerUtils.onCompletion() {
                    @Override
                    public void completion() {
                        // On completion the card shows the full length at 100 percent.
                        currentSecond = seconds;
                        dynamicDetails.setCurrentLength(currentSecond);
                        dynamicDetails.setCurrentProgress(100);
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                });
                isPlay = true;
                dynamicDetails.setPlay(isPlay);
                while (isPlay) {
                    long currentPosition = mediaPlayerUtil.getCurrentPosition();
                    // Rounds the position to whole seconds, half up, e.g. 2600 ms gives 2.6 and
                    // then 3.
                    Double dobValue = Double.valueOf(currentPosition) / Double.valueOf(1000);
                    BigDecimal bd = new BigDecimal(String.valueOf(dobValue));
                    BigDecimal round = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                    currentSecond = round.intValue();
                    Log.e("进度", "currentPosition==" + currentPosition + ",endTimeMs==" + dynamicDetails.getLength() + "--" + currentSecond);
                    dynamicDetails.setCurrentLength(currentSecond);
                    // Progress from the elapsed seconds and the clip length. A 7-second clip at
                    // 7 s gives 100; a zero length gives 0.
                    int length = dynamicDetails.getLength();
                    dynamicDetails.setCurrentProgress(length > 0 ? currentSecond * 100 / length : 0);

                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The loop ends when the rounded second equals the clip length, then resets
                    // the card to the start with the play button enabled.
                    if (currentSecond == dynamicDetails.getLength()) {
                        isPlay = false;
                        dynamicDetails.setCurrentLength(0);
                        dynamicDetails.setPlay(isPlay);
                        dynamicDetails.setCurrentProgress(0);
                        Message message1 = new Message();
                        message1.what = 1;
                        handler.sendMessage(message1);
                    }

                }
            }
        }).start();
    }

    /**
     * While playing, the play button is disabled, so another tap cannot start a second playback
     * thread. Times are formatted from whole seconds.
     */
    public void dynamicDetail(DynamicDetailsResult result) {
        tv_bgm_start_time.setText(Utils.formattedTime(result.getCurrentLength()));
        tv_bgm_end_time.setText(Utils.formattedTime(result.getLength()));
        if (result.isPlay()) {
            iv_play.setEnabled(false);
            iv_play.setImageResource(R.drawable.iv_zt);
        } else {
            iv_play.setEnabled(true);
            iv_play.setImageResource(R.drawable.iv_play_big);
        }
        progress_01.setProgress(result.getCurrentProgress());
    }
}
