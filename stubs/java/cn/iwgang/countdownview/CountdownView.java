// Stand-in for CountdownView (cn.iwgang.countdownview), written from this app's calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that counts down from start(millis) and shows the time left as
 * [days suffixDay]HH:mm:ss[.SSS] (the parts chosen by customTimeShow; without days the hours hold them).
 * At zero it stops and calls the OnCountdownEndListener.
 */
public class CountdownView extends TextView {
    private boolean mShowDay;
    private boolean mShowHour = true;
    private boolean mShowMinute = true;
    private boolean mShowSecond = true;
    private boolean mShowMillisecond;
    private String mSuffixDay = ":";
    private long mEndTime;
    private long mRemainTime;
    private boolean mRunning;
    private OnCountdownEndListener mEndListener;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            mRemainTime = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
            updateShow(mRemainTime);
            if (mRemainTime == 0) {
                mRunning = false;
                if (mEndListener != null) mEndListener.onEnd(CountdownView.this);
            } else {
                postDelayed(this, mShowMillisecond ? 10 : Math.min(1000, mRemainTime % 1000 == 0 ? 1000 : mRemainTime % 1000));
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        // XML attributes such as isShowDay or suffixDay are ignored in this stub, unlike the
        // library's CountdownView, which reads them from attrs. Here the view always starts by
        // showing hours, minutes and seconds.
        super(context, attrs);
    }

    public void customTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute, boolean isShowSecond,
                               boolean isShowMillisecond) {
        mShowDay = isShowDay;
        mShowHour = isShowHour;
        mShowMinute = isShowMinute;
        mShowSecond = isShowSecond;
        mShowMillisecond = isShowMillisecond;
        updateShow(mRemainTime);
    }

    public void dynamicShow(DynamicConfig config) {
        // Only the day suffix is applied in this stub, unlike the library, whose DynamicConfig
        // also carries text sizes and colours that dynamicShow applies.
        if (config != null && config.getSuffixDay() != null) mSuffixDay = config.getSuffixDay();
        updateShow(mRemainTime);
    }

    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            allShowZero();
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        mRemainTime = millisecond;
        mRunning = true;
        mTick.run();
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    public void allShowZero() {
        stop();
        mRemainTime = 0;
        updateShow(0);
    }

    public long getRemainTime() {
        return mRemainTime;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    public void updateShow(long ms) {
        long day = ms / 86400000L;
        long hour = mShowDay ? ms / 3600000L % 24 : ms / 3600000L;
        long minute = mShowHour ? ms / 60000L % 60 : ms / 60000L;
        long second = ms / 1000L % 60;
        StringBuilder sb = new StringBuilder();
        if (mShowDay) sb.append(day).append(mSuffixDay);
        if (mShowHour) sb.append(String.format(Locale.US, "%02d", hour));
        if (mShowMinute) sb.append(sb.length() > 0 && mShowHour ? ":" : "").append(String.format(Locale.US, "%02d", minute));
        if (mShowSecond) sb.append(sb.length() > 0 && (mShowHour || mShowMinute) ? ":" : "").append(String.format(Locale.US, "%02d", second));
        if (mShowMillisecond) sb.append('.').append(String.format(Locale.US, "%03d", ms % 1000));
        setText(sb);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
