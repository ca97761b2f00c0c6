/*
 * Builds a confession to another user: the user picks gifts from a paged grid, chooses a target on
 * another screen, and adds text and/or a recorded voice clip before posting them together.
 * initData fetches the gift list and splits it into pages of 8, each shown as a 4-column grid in a
 * ViewPager with a circle indicator. Tapping a gift flips the check flag on the object shared with
 * mDatas and refreshes the total. A long press on the mic starts IdealRecorder, lifting the finger
 * stops it, and the listener uploads the clip through the presenter, whose uploadVoice callback
 * stores the URL in voice. The release click joins the checked gift ids, requires a gift and a
 * target, and posts everything.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.SelectGiftListAdapter2;
import com.hl.chat.adapter.ViewPagerAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GiftListBean;
import com.hl.chat.mvp.contract.ReleaseBiaobaiContract;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.ReleaseBiaoBaiPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.DateUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.FileUtils;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.hl.chat.view.WaveView;
import com.hl.chat.view.indicator.ScaleCircleNavigator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * Presenter callbacks such as uploadVoice and onFail land here through the contract View, while
 * the gift list and the confession itself are posted directly through OkHttpManager.
 */
public class SendBiaobaiActivity extends BaseMvpActivity<ReleaseBiaoBaiPresenter> implements ReleaseBiaobaiContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.table_layout)
    TabLayout tableLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_money)
    TextView toolbar_money;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_gift_amount)
    TextView tvGiftAmount;
    /**
     * Tab labels, filled in initView before the tabs are built, because getView reads them by
     * index: 0 is the text tab and 1 the voice tab.
     */
    private final List<String> titles = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * One RecyclerView per gift page, rebuilt from scratch on each successful gift response and
     * handed to the ViewPager.
     */
    private List<View> mPagerList;
    /**
     * Full gift list. Each item's check flag is the selection state. The page adapters hold
     * sublists of these same objects, so a toggle made in a grid is seen by calculatePrice and the
     * release click.
     */
    private final List<GiftListBean.DataBean.DataBean2> mDatas = new ArrayList<>();
    /**
     * pageSize is the number of gifts per pager page. pageCount is derived from mDatas.size() when
     * the list arrives.
     */
    private int pageCount, pageSize = 8, curIndex = 0;
    /**
     * Page adapters keyed by page index, replaced along with the pages.
     */
    private SparseArray<SelectGiftListAdapter2> adapterSparseArray;
    /**
     * An empty string means "not chosen yet". The release click refuses to send while gift_ids or
     * love_id is empty. voice holds the uploaded clip URL and is sent as empty when no clip was
     * accepted.
     */
    private String gift_ids = "", love_id = "", voice = "";
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.iv_luyin)
    ImageView ivLuyin;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_biaobai_target)
    TextView tvBiaobaiTarget;
    /**
     * Comma list of quantities parallel to gift_ids, with one "1" for each checked gift.
     */
    private String numbers = "";
    /**
     * Timer subscription for the recording clock. stopRecord disposes it.
     */
    private Disposable subscribe;
    /**
     * Elapsed recording time, raised by 1000 on each timer tick and reset to 0 after every stop.
     */
    private long currentMilliseconds = 0;
    /**
     * Length in whole seconds of the last accepted clip, sent as record_length.
     */
    private int seconds = 0;
    //录音配置
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    private String fileName;
    /**
     * Tracks the visible input panel: 1 for text and 2 for voice, set on tab selection.
     */
    private int tag = 1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    //录音回调
    private StatusListener statusListener = new StatusListener() {
        // Runs when the recorder reports a start. It begins the one-second clock and shows the
        // waveform and the elapsed-time label.
        @Override
        public void onStartRecording() {
            countDownTimer();
            waveView.setVisibility(View.VISIBLE);
            tvRecordTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopRecording() {
            // A stop asked for by onDestroy lands here after the views are unbound.
            if (waveView == null) {
                return;
            }

            // The timer fires at once and then every second, so a 2.5 s press gets ticks at 0, 1
            // and 2 s, giving 3000 ms and therefore 3 seconds, which passes the check below.
            seconds = (int) (currentMilliseconds / 1000);

            // A short clip is deleted and nothing is uploaded. voice and seconds are cleared so no
            // earlier clip is sent with this length.
            if (seconds < 3) {
                ToastUtils.showToast(mContext, "录音时间不得少于3秒");
                FileUtils.deleteFile(FileUtils.getFilePath());
                seconds = 0;
                voice = "";
                currentMilliseconds = 0;
                String countTime = DateUtils.getFormatHMS(currentMilliseconds);
                tvRecordTime.setText(countTime);
                waveView.setVisibility(View.GONE);
                return;
            } else {
                waveView.setVisibility(View.INVISIBLE);
            }
            // Keeps the local path under voice_path so tapping tv_time can replay the clip. The
            // upload's URL arrives later in uploadVoice.
            SPUtils.put(mContext, "voice_path", FileUtils.getFilePath());
            presenter.uploadVoice(3, seconds, ReleaseDynamicsActivity.getBodyOne(FileUtils.getFilePath(), "audio"));
            tvTime.setText(seconds + "″");
            // Cleared so the next take counts from zero.
            currentMilliseconds = 0;
        }

        @Override
        public void onRecordError(int code, String msg) {

        }

        // Feeds every 60th sample to the waveform to keep the point count low. For example, length
        // 600 adds the samples at 0, 60, … 540, which is 10 points.
        @Override
        public void onRecordData(short[] data, int length) {
            if (waveView == null) {
                return;
            }
            for (int i = 0; i < length; i = i + 60) {
                waveView.addData(data[i]);
            }
        }

        @Override
        public void onVoiceVolume(int volume) {

        }

        // Only a toast is shown. voice and seconds keep whatever they held before.
        @Override
        public void onFileSaveFailed(String error) {
            ToastUtils.showToast(mContext, "文件保存失败");
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_send_biaobai;
    }

    @Override
    protected void initData() {
        giftLst();
    }

    /**
     * Requests gifts of type 3, first page, limit 100. No further pages are requested, so the grid
     * shows only what this single response returns.
     */
    private void giftLst() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("page", 1);
        params.put("limit", 100);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.giftLst, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The response is parsed first as BaseJson to check the code. The full
                // GiftListBean is parsed only on success.
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GiftListBean giftListBean = new Gson().fromJson(response, GiftListBean.class);
                    mDatas.clear();
                    mDatas.addAll(giftListBean.getData().getData());
                    // Rounds up so a partial last page still gets a grid: 17 gifts make 3 pages
                    // holding 8, 8 and 1. No gifts gives 0 pages, an empty pager and no circles.
                    pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
                    mPagerList = new ArrayList<>();
                    adapterSparseArray = new SparseArray<>();
                    List<List<GiftListBean.DataBean.DataBean2>> pageLists = new ArrayList<>();
                    for (int i = 0; i < pageCount; i++) {
                        pageLists.add(new ArrayList<>());
                    }
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Integer division places item i on page i / 8. Item 9, for example, lands
                        // on page 1.
                        int pageIndex = i / pageSize;
                        if (pageIndex < pageLists.size()) {
                            pageLists.get(pageIndex).add(mDatas.get(i));
                        }
                    }
                    for (int i = 0; i < pageCount; i++) {
                        // Inflated without attaching to the pager. The view goes into mPagerList
                        // and is handed to ViewPagerAdapter below.
                        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(SendBiaobaiActivity.this).inflate(R.layout.layout_recycler, viewPager, false);

                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                        recyclerView.setFocusable(false);
                        SelectGiftListAdapter2 topicDetailsAdapter = new SelectGiftListAdapter2(R.layout.item_select_gift_list, pageLists.get(i), i, pageSize);
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 6), true, 0));
                        recyclerView.setAdapter(topicDetailsAdapter);
                        adapterSparseArray.put(i, topicDetailsAdapter);

                        // Flips the tapped gift's check flag, redraws only that cell, then
                        // recomputes the total over all of mDatas, which covers every page.
                        topicDetailsAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            GiftListBean.DataBean.DataBean2 gamesBean = (GiftListBean.DataBean.DataBean2) adapter.getItem(position);

                            if (gamesBean.isCheck()) {
                                gamesBean.setCheck(false);
                            } else {
                                gamesBean.setCheck(true);
                            }
                            topicDetailsAdapter.notifyItemChanged(position);
                            calculatePrice();
                        });
                        mPagerList.add(recyclerView);

                    }
                    // The adapter is set only after every page is built. The indicator's circle
                    // count matches pageCount, and ViewPagerHelper.bind keeps the circles in step
                    // with swipes.
                    viewPager.setAdapter(new ViewPagerAdapter(mPagerList));
                    ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(SendBiaobaiActivity.this);
                    scaleCircleNavigator.setCircleCount(pageCount);
                    scaleCircleNavigator.setNormalCircleColor(mContext.getResources().getColor(R.color.main_color4));
                    scaleCircleNavigator.setSelectedCircleColor(mContext.getResources().getColor(R.color.line_color1));
                    scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                        @Override
                        public void onClick(int index) {
                            // Tapping a circle jumps straight to that page.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    magicIndicator.setNavigator(scaleCircleNavigator);
                    ViewPagerHelper.bind(magicIndicator, viewPager);

                } else {
                    // A non-success code shows the server message and leaves any pages already on
                    // screen unchanged.
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());

                }
            }

        });
    }


    /**
     * Posts the confession with all fields as given, empty record included. On success it shows
     * the server message and closes the screen. A failed request only dismisses the loading
     * dialog, so the user stays here and can retry.
     */
    private void confession(String love_uid, String gift_ids, String numbers, String content, String record, int record_length) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("love_uid", love_uid);
        params.put("gift_ids", gift_ids);
        params.put("numbers", numbers);
        params.put("content", content);
        params.put("record", record);
        params.put("record_length", record_length);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.confession, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                    finish();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }

        });
    }


    @Override
    protected void initView() {

        idealRecorder = IdealRecorder.getInstance();
        // Records from the microphone at 22050 Hz, mono, 16-bit PCM.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("发送表白");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // Must precede the tab loop below, which reads titles by index.
        titles.add("文字");
        titles.add("语音");
        toolbar_money.setVisibility(View.VISIBLE);
        // Shows the coin balance cached in SharedPreferences under "money".
        toolbar_money.setText("金币：" + CommonUtils.intercept((String) SPUtils.get(mContext, "money", ""), 0));


        // Tab 0 gets the selected styling in getView, since it is the tab shown first.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tableLayout.newTab();
            tab.setCustomView(getView(i));
            tableLayout.addTab(tab);
        }
        // On selection, setStatus recolors every tab. The chosen panel is shown, the other hidden,
        // and the selected title is scaled to 1.1. onTabUnselected scales it back to 1.0.
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
                if (tab.getPosition() == 0) {
                    tag = 1;
                    llText.setVisibility(View.VISIBLE);
                    llYuyin.setVisibility(View.GONE);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1.1f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1.1f);
                } else {
                    tag = 2;
                    llText.setVisibility(View.GONE);
                    llYuyin.setVisibility(View.VISIBLE);
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleX(1.1f);
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleY(1.1f);
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleX(1.0f);
                    ((TextView) tableLayout.getTabAt(0).getCustomView().findViewById(R.id.title_text)).setScaleY(1.0f);
                } else {
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleX(1.0f);
                    ((TextView) tableLayout.getTabAt(1).getCustomView().findViewById(R.id.title_text)).setScaleY(1.0f);
                }
            }

            // Reselecting only repeats the recoloring. Panel and scale are left as they are.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);


            }
        });

        // A long press starts a fresh take. Returning true marks the press as handled.
        ivLuyin.setOnLongClickListener(v -> {
            readyRecord();
            return true;
        });

        // Returning false leaves the events to the view's own handling, which detects the long
        // press. Every finger lift or cancel calls stopRecord, whether or not a take was started.
        ivLuyin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 录音计时,定时器
     */
    private void countDownTimer() {
        // Zero initial delay means the first tick lands immediately, so the label reads one second
        // as soon as recording starts.
        subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        currentMilliseconds += 1000;
                        String countTime = DateUtils.getFormatHMS(currentMilliseconds);
                        tvRecordTime.setText(countTime);

                    }
                });

    }

    private void readyRecord() {
        // Deletes the previous clip's file before a new take begins.
        FileUtils.deleteFile(FileUtils.getFilePath());
        record();
    }

    /**
     * 开始录音
     */
    private void record() {
        // A timestamped name gives each take its own file in the cache directory.
        fileName = "chat_recode_" + System.currentTimeMillis() + ".mp3";
        idealRecorder.setRecordFilePath(FileUtils.getCacheFilePath(fileName));
        // With the maximum time set to Integer.MAX_VALUE, only the finger lift ends a take.
        idealRecorder.setRecordConfig(recordConfig)
                .setMaxRecordTime(Integer.MAX_VALUE)
                .setVolumeInterval(200);
        // The listener is attached before start so onStartRecording reaches this screen.
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Stops the recorder, then disposes the clock. The null and disposed checks let this run
        // on every touch-up and again in onDestroy.
        idealRecorder.stop();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Builds the custom view for tab i from titles. Tab 0 starts white with its image shown, and
     * the others start in the normal text color with the image gone.
     */
    private View getView(int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.simple_pager_title_layout, null);


        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        ImageView title_img = (ImageView) view.findViewById(R.id.title_img);
        title_text.setText(titles.get(i));
        if (i == 0) {
            title_text.setTextColor(mContext.getResources().getColor(R.color.white));
            title_img.setVisibility(View.VISIBLE);
            title_text.setScaleX(1.0f);
            title_text.setScaleY(1.0f);
        } else {
            title_text.setTextColor(mContext.getResources().getColor(R.color.text_color));
            title_img.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * 改变选中项状态
     */
    private void setStatus(TabLayout.Tab tab) {
        // The selected tab gets white text and a visible image. Every other tab gets the normal
        // color with its image INVISIBLE, so the layout keeps its space.
        for (int i = 0; i < tableLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_text)).setTextColor(mContext.getResources().getColor(R.color.white));
                tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_img).setVisibility(View.VISIBLE);
            } else {
                ((TextView) tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_text)).setTextColor(mContext.getResources().getColor(R.color.text_color));
                tableLayout.getTabAt(i).getCustomView().findViewById(R.id.title_img).setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public ReleaseBiaoBaiPresenter createPresenter() {
        return new ReleaseBiaoBaiPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @OnClick({R.id.tv_time, R.id.ll_select, R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // Request code 1 is matched in onActivityResult to read the chosen target.
                startActivityForResult(new Intent(mContext, SelectBiaobaiTargetActivity.class), 1);
                break;
            case R.id.tv_release:
                // gift_ids and numbers are rebuilt from the check flags on each tap. Checked ids 5
                // and 9 give "5,9" and "1,1" once the trailing comma is cut at lastIndexOf. With
                // nothing checked both stay empty and the gift check below stops the send.
                if (mDatas.size() > 0) {
                    StringBuffer biaobaiSb = new StringBuffer();
                    numbers = "";
                    gift_ids = "";
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).isCheck()) {
                            biaobaiSb.append(mDatas.get(i).getId() + ",");
                            numbers = numbers + "1,";
                        }
                    }

                    if (biaobaiSb.length() > 0) {
                        gift_ids = biaobaiSb.substring(0, biaobaiSb.lastIndexOf(","));
                        numbers = numbers.substring(0, numbers.lastIndexOf(","));
                    }
                }
                // Gifts are checked first, then the target, so only one toast appears at a time.
                if (gift_ids.equals("")) {
                    ToastUtils.showToast(mContext, "请选择礼物");
                    return;
                }
                if (love_id.equals("")) {
                    ToastUtils.showToast(mContext, "请选择表白对象");
                    return;
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // Content is trimmed. The last uploaded clip URL and its length are sent whichever
                // tab is showing.
                confession(love_id, gift_ids, numbers, etContent.getText().toString().trim(), voice, seconds);
                break;
            case R.id.tv_time:
                // Plays the path stored by onStopRecording, or an empty path if no clip was
                // accepted.
                new MediaPlayerUtils().playMedia((String) SPUtils.get(mContext, "voice_path", ""));

                break;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.item) {
            goToActivity(MyGoldCoinsActivity.class);
        }

        return true;
    }

    private double mTotalPrice = 0;

    /**
     * Sums the checked gifts' price strings as doubles and writes the result into both labels.
     * Prices 10 and 5.5 show "15.5金币". A whole total keeps its decimal, so 10 shows as "10.0".
     */
    private void calculatePrice() {
        mTotalPrice = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                double mPrice = Double.parseDouble(mDatas.get(i).getPrice());
                mTotalPrice += mPrice;
            }
        }
        tvGiftAmount.setText(mTotalPrice + "金币");
        tvTotalMoney.setText(mTotalPrice + "");
    }

    @Override
    public void releaseBiaoBai(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();

    }

    @Override
    public void uploadVoice(UploadImageOne uploadImage) {
        ProgressDialogUtils.cancelLoadingDialog();
        this.voice = uploadImage.getUrl();
    }

    @Override
    public void getGiftData(GiftListResult giftListResult) {

    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                Bundle extras = data.getExtras();
                love_id = extras.getString("uid");
                String name = extras.getString("name");
                tvBiaobaiTarget.setText(name);
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        new MediaPlayerUtils().onStop();

    }

    @Override
    protected void onDestroy() {
        stopRecord();
        super.onDestroy();
    }
}
