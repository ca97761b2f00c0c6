/*
 * Hold-to-record voice dialog at the bottom of the screen. A long press on iv_record deletes the
 * file at FileUtils.getFilePath() and starts IdealRecorder on the microphone at 22050 Hz mono
 * 16-bit PCM. Lifting or cancelling the touch stops it. The recorder's status callbacks drive the
 * UI: the start callback begins a one-second Rx ticker that advances currentMilliseconds and
 * tvTime, data callbacks feed sampled values to waveView, and the stop callback judges the length.
 * Recordings under 3 counted seconds are discarded with a toast; longer ones are stored under
 * "voice_path" in SPUtils, reported through doConfirm and the dialog dismisses itself.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.DateUtils;
import com.hl.chat.utils.FileUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.WaveView;
import com.yalantis.ucrop.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

public class RecordVioceDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    private TextView tvTime;
    private WaveView waveView;
    /**
     * Elapsed time added by the ticker in steps of 1000. It is set back to 0 after each stop so
     * the next recording counts from zero.
     */
    private long currentMilliseconds = 0;
    /**
     * Whole seconds, derived from currentMilliseconds when recording stops and passed to
     * doConfirm.
     */
    private int seconds = 0;


    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    /**
     * Handle of the running ticker. It is replaced on each recording start and disposed by
     * stopRecord.
     */
    private Disposable subscribe;
    private String fileName;


    public RecordVioceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        init(mcontext);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_record_voice, null);
        setContentView(view);

        // The config built below is applied to the recorder on each start in record, not here.
        idealRecorder = IdealRecorder.getInstance();
        recordConfig = new IdealRecorder.RecordConfig(
                MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);


        tvTime = view.findViewById(R.id.tv_record_time);
        waveView = view.findViewById(R.id.wave_view);
        ImageView iv_record = (ImageView) view.findViewById(R.id.iv_record);

        // Returning true consumes the long press, so no ordinary click follows it.
        iv_record.setOnLongClickListener(view1 -> {
            readyRecord();
            return true;
        });


        // Stops on every ACTION_UP or ACTION_CANCEL, even when the long press never fired.
        // Returning false keeps the view's own handling, which detects the long press, receiving
        // events.
        iv_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Stops on every ACTION_UP or ACTION_CANCEL, even if the long-press never fired.
                // Returning false keeps the view's own handling, which detects the long-press,
                // receiving events.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecord();
                    return false;
                }
                return false;
            }
        });


        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对应窗体的属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度为屏幕宽度
        // Zero dp means the bottom sheet runs edge to edge, unlike the inset dialogs.
        int padding = ScreenUtils.dip2px(mcontext, 0);
        dialogWindow.setGravity(Gravity.BOTTOM); //显示在底部
        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);
        dialogWindow.setAttributes(lp);
    }

    private void countDownTimer() {
        // interval with a zero initial delay emits at once, so the first tick adds 1000 as soon as
        // recording starts. A 2.5 s hold gets ticks at 0, 1 and 2 s, giving 3000 ms, which passes
        // the 3-second check.
        subscribe = Observable.interval(0, 1000L, TimeUnit.MILLISECONDS)
                //设置循环
                .observeOn(AndroidSchedulers.mainThread())
                //处理结果交给主线程操作
                .subscribe(aLong -> {
                    currentMilliseconds += 1000;
                    String formatHMS = DateUtils.getFormatHMS(currentMilliseconds);
                    tvTime.setText(formatHMS);
                });
    }


    private void readyRecord() {
        // Clears the previous file at the shared path before a new recording begins.
        FileUtils.deleteFile(FileUtils.getFilePath());
        record();
    }

    private void record() {
        // The timestamp gives each recording its own cache file name.
        fileName = "chat_recode_" + System.currentTimeMillis() + ".mp3";

        // The recorder writes to the cache path for fileName, while the path later deleted, stored
        // and reported comes from FileUtils.getFilePath(), not from this value.
        idealRecorder.setRecordFilePath(FileUtils.getCacheFilePath(fileName));
        idealRecorder.setRecordConfig(recordConfig)
                .setMaxRecordTime(Integer.MAX_VALUE) // 最大录音时长
                .setVolumeInterval(200);//控制音量更新间隔
        idealRecorder.setStatusListener(statusListener);

        idealRecorder.start();//开始录音

    }

    //停止录音
    private void stopRecord() {
        idealRecorder.stop();//停止录音
        // The ticker exists only after onStartRecording, so a touch released without a long press
        // finds it null and nothing is disposed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {//开始录音
            countDownTimer();
            waveView.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRecordData(short[] data, int length) {//录音数据
            // Takes every 60th sample to keep the wave light: a buffer of length 1200 adds 20
            // points, at indexes 0, 60, and so on up to 1140.
            for (int i = 0; i < length; i += 60) {//获取音频数据画波形
                short value = data[i];
                waveView.addData(value);
            }
        }

        @Override
        public void onVoiceVolume(int volume) {

        }

        @Override
        public void onFileSaveFailed(String error) {
            ToastUtils.showToast(getContext(), "文件保存失败");
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {//录制文件保存成功
        }

        @Override
        public void onStopRecording() {//录音结束

            // Integer division floors, so 2999 ms gives 2 and is rejected, while 3000 ms gives 3
            // and is accepted.
            seconds = (int) (currentMilliseconds / 1000);
            if (seconds < 3) {
                ToastUtils.showToast(getContext(), "录音时间不得少于3秒");
                // Removes the rejected file and shows the reset time of zero, so the user can
                // simply hold again.
                FileUtils.deleteFile(FileUtils.getFilePath());
                currentMilliseconds = 0;
                String formatHMS = DateUtils.getFormatHMS(currentMilliseconds);
                tvTime.setText(formatHMS);
                waveView.setVisibility(View.GONE);
            } else {
                // The path is saved before the listener runs, and the listener must already be set
                // or this branch cannot finish.
                SPUtils.put(mcontext, "voice_path", FileUtils.getFilePath());
                clickListenerInterface.doConfirm(FileUtils.getFilePath(), seconds);
                dismiss();
                // Reset after dismiss, so a reused instance starts counting again from zero.
                currentMilliseconds = 0;
            }
        }

        @Override
        public void onRecordError(int code, String errorMsg) {

        }
    };

    public interface ClickListenerInterface {

        public void doConfirm(String filePath, int seconds);

        public void doCancel();

    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
