/*
 * Scrolls voice bullet-comment items right to left across the view and lets the user play a clip,
 * like it or open the poster's profile. setBarrages or addBarrage starts a main-thread Handler
 * tick that re-posts itself every INTERVAL ms and calls checkBarrage, which hands a random entry
 * to showBarrage. showBarrage builds a BarrageVoiceItemView in a free lane chosen by
 * getRandomTopMargin and animates it off the left edge over 6 s. When that animation ends, it
 * removes the item and frees its lane. Playing a clip or sending a like pauses that item's
 * animation until the shared MediaPlayer completes or the request returns, and destroy stops the
 * tick and releases the player.
 */
package com.hl.chat.view.barrage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BarrageVoiceView extends RelativeLayout {
    private Context mContext;

    public BarrageVoiceView(Context context) {
        this(context, null);
    }

    public BarrageVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute index 0 of the BarrageVoiceView styleable sets allow_repeat, default false. The
     * TypedArray is recycled in finally even if reading fails. lineHeight is the smallest lane
     * height that getRandomTopMargin divides the view height by.
     */
    public BarrageVoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BarrageVoiceView, 0, 0);
        try {
            allow_repeat = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
        mContext = context;

        lineHeight = BarrageTools.dp2px(context, 100);
    }

    /**
     * Top margins of lanes now holding an item. A margin is added when an item is placed and
     * removed when its animation ends.
     */
    private Set<Integer> existMarginValues = new HashSet<>();
    private int maxBarrageSize;
    private int validHeightSpace;
    private int INTERVAL = 1000;
    private Random random = new Random(System.currentTimeMillis());

    private List<BarrageVoice> barrageVoices = new ArrayList<>();
    /**
     * When true, cache lists entries now on screen, and a tick that picks one of them shows
     * nothing.
     */
    private boolean allow_repeat;
    private int lineHeight;
    /**
     * Lane count, computed on the first placement that finds the view tall enough. While it is 0,
     * showBarrage does not limit how many items are shown.
     */
    private int linesCount;
    private List<BarrageVoice> cache = new ArrayList<>();
    /**
     * One player shared by all items, so only the most recently started clip plays.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Shows the no-voice toast on the main thread when an item without a voice URL is clicked,
     * using message what 10.
     */
    private final Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                ToastUtil.toastLongMessage("暂无语音可以播放");
            }
        }
    };

    /**
     * An empty list is ignored and the previous entries are kept. An accepted call starts the tick
     * only if none is already pending, and each tick re-posts itself.
     */
    public void setBarrages(List<BarrageVoice> barrages) {
        if (!barrages.isEmpty()) {
            barrageVoices.clear();
            barrageVoices.addAll(barrages);
            if (!mHandler.hasMessages(0))
                mHandler.sendEmptyMessageDelayed(0, INTERVAL);
        }
    }

    /**
     * The new entry is shown at once and also joins the random pool. If showBarrage finds every
     * lane full, it takes the entry back out of cache.
     */
    public void addBarrage(BarrageVoice barrage) {
        barrageVoices.add(barrage);
        if (allow_repeat) cache.add(barrage);
        showBarrage(barrage);
        if (!mHandler.hasMessages(0))
            mHandler.sendEmptyMessageDelayed(0, INTERVAL);
    }

    /**
     * Each message shows one barrage and posts the next, so once started the tick runs every
     * INTERVAL ms until destroy removes the pending message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            checkBarrage();
            sendEmptyMessageDelayed(0, INTERVAL);
        }
    };

    public void checkBarrage() {
        // Uniform random index: with 5 entries and Math.random() = 0.73, 3.65 truncates to index
        // 3. The list must be non-empty, which setBarrages and addBarrage both ensure before
        // scheduling.
        BarrageVoice barrage = barrageVoices.get((int) (Math.random() * (double) barrageVoices.size()));
        if (allow_repeat) {
            if (cache.contains(barrage)) return;
            cache.add(barrage);
        }
        showBarrage(barrage);
    }
    /**
     * Animator of the item whose clip was last started by a click; mediaDestroy resumes it.
     */
    ObjectAnimator objectAnimator2;
    private void showBarrage(BarrageVoice tb) {
        // Once lanes are known, at most one item per lane is shown, and a dropped entry leaves
        // cache so it can be picked again.
        if (linesCount != 0) {
            if (getChildCount() >= linesCount) {
                if (allow_repeat) cache.remove(tb);
                return;
            }
        }
        BarrageVoiceItemView barrageItemView = new BarrageVoiceItemView(getContext());
        barrageItemView.setAvatar(tb.getAvatar());
        barrageItemView.setVoiceLike(tb.getVoiceLike());
        // Items start at the view's width less left padding, just past the right edge, and move
        // linearly to minus the screen width plus one.
        int fromX = getRight() - getLeft() - getPaddingLeft();
        int margin_top = getRandomTopMargin();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = margin_top;
        barrageItemView.setLayoutParams(layoutParams);
        // The lane margin is kept as the tag so the end listener can free it from
        // existMarginValues.
        barrageItemView.setTag(margin_top);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(barrageItemView, "translationX",
                fromX, -(float) (getScreenWidth(getContext()) - 1));
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(6000);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (allow_repeat) {
                    cache.remove(tb);
                }
                removeView(barrageItemView);
                int tagAng = (int) barrageItemView.getTag();
                existMarginValues.remove(tagAng);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // While isPause is true a clip has already been started, so any item click only toggles
        // pause and play on the shared player. Otherwise this item's clip loads and its animator
        // is remembered.
        barrageItemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(tb.getVoiceUrl())) {
                if (isPause) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }
                        isPause = true;
                    }
                } else {
                    objectAnimator2 = objectAnimator;
                    start(tb.getVoiceUrl(), tb.getId(), objectAnimator);
                }
            } else {
                toastHandler.sendEmptyMessage(10);
            }
        });
        barrageItemView.setOnclic(new BarrageVoiceItemView.Onclic() {
            @Override
            public void clic() {
                // Paused while the like request runs. It is resumed when the request finishes.
                if (!objectAnimator.isPaused())
                    objectAnimator.pause();
                homeVoice(tb, objectAnimator, barrageItemView);
            }

            @Override
            public void clic2() {
                // The stored uid preference marks the current user: a match opens the user's own
                // center, otherwise the friend center, each with the id as the uid extra.
                if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(tb.getId()))) {
                    mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", "" + tb.getId()));
                } else {
                    mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", "" + tb.getId()));
                }
            }
        });
        addView(barrageItemView);
    }

    /**
     * Sends the like request for tb's poster and shows a loading dialog, which needs mContext to
     * be an Activity. Failure and success both close the dialog and resume the animator that clic
     * paused.
     */
    private void homeVoice(BarrageVoice tb, ObjectAnimator objectAnimator, BarrageVoiceItemView barrageItemView2) {
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("to_user_id", tb.getId());
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.homeVoice, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (objectAnimator != null && objectAnimator.isPaused()) {
                    objectAnimator.resume();
                }
            }

            @Override
            public void onSuccess(String url, String respose) {
                BaseJson baseJson = new Gson().fromJson(respose, BaseJson.class);
                ProgressDialogUtils.cancelLoadingDialog();
                if (baseJson.getCode() == Constants.SUCCESS) {

                    // voiceLike must hold a decimal integer: "12" becomes "13" on both the entry
                    // and its on-screen item, and a non-numeric value throws
                    // NumberFormatException.
                    tb.setVoiceLike(String.valueOf(Integer.valueOf(tb.getVoiceLike()) + 1));
                    barrageItemView2.setVoiceLike(tb.getVoiceLike());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
                if (objectAnimator != null && objectAnimator.isPaused()) {
                    objectAnimator.resume();
                }
            }
        });
    }

    /**
     * Splits the usable height into linesCount equal lanes and returns the top of a random free
     * lane, recording it as taken. For example, 1000 px of height and a 300 px lineHeight give 3
     * lanes of 333 px, at tops 0, 333 or 666.
     */
    private int getRandomTopMargin() {
        if (validHeightSpace == 0) {
            // Measured on the first call from the current bounds. If the view has no height yet,
            // the value stays 0 and is measured again next time.
            validHeightSpace = getBottom() - getTop() - getPaddingTop() - getPaddingBottom();
        }
        if (this.linesCount == 0) {
            this.linesCount = validHeightSpace / lineHeight;
            // When the view is shorter than one lane, the item goes at top 0 and is not recorded,
            // and linesCount is retried on the next call.
            if (this.linesCount == 0) return 0;
        }
        int top = 0;
        // Draws until a free lane turns up, so it relies on showBarrage's child-count check
        // leaving one free.
        do {
            double random = Math.random();
            top = (int) (random * (double) linesCount) * (validHeightSpace / linesCount);
        } while (existMarginValues.contains(top));
        existMarginValues.add(top);
        return top;
    }

    /**
     * Builds the shared player for the first clip, with a partial wake lock for playback and
     * output on the music stream. The item is paused before the asynchronous prepare, and the clip
     * starts once prepared.
     */
    private void initMediaPlayer(String voise_url, ObjectAnimator objectAnimator) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(voise_url);       //设置要播放的文件
            if (!objectAnimator.isPaused())
                objectAnimator.pause();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> mp.start());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastLongMessage("音频异常");
            isPause = false;
            if (objectAnimator != null && objectAnimator.isPaused()) {
                objectAnimator.resume();
            }
        }
    }

    /**
     * True from the moment a clip is started until it completes, fails to load, or mediaDestroy
     * runs.
     */
    boolean isPause = false;

    /**
     * Sets isPause before loading, so a click during preparation toggles instead of reloading. An
     * existing player is reset to idle, which setDataSource requires, and then reused.
     */
    private void start(String voise_url, String id, ObjectAnimator objectAnimator) {
        isPause = true;
        if (mediaPlayer == null) {
            initMediaPlayer(voise_url, objectAnimator);
        } else {
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(voise_url);       //设置要播放的文件
                if (!objectAnimator.isPaused())
                    objectAnimator.pause();
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> mp.start());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.toastLongMessage("音频异常");
                isPause = false;
                if (objectAnimator != null && objectAnimator.isPaused()) {
                    objectAnimator.resume();

                }
            }

        }

        // On completion the item scrolls again and isPause clears, so the next click loads a clip.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (objectAnimator != null && objectAnimator.isPaused()) {
                objectAnimator.resume();
                isPause = false;

            }
        });
    }

    /**
     * 销毁定时器
     */
    public void destroy() {
        // Stops the tick before clearing the list, so no later tick reaches checkBarrage with it
        // empty; then it releases the player.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        barrageVoices.clear();
        cache.clear();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Pauses playback but keeps the player, resumes the last clicked item and clears isPause so
     * the next click loads afresh.
     */
    public void mediaDestroy() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (objectAnimator2 != null && objectAnimator2.isPaused()) {
            objectAnimator2.resume();
            isPause = false;

        }
    }

    /**
     * Restarts whatever clip the shared player holds, without touching any animator or isPause.
     */
    public void mediaResume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Full display width in pixels, which showBarrage uses as each item's leftward travel.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
