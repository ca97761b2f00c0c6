// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker: show() opens a dialog with year and month (and day for YEAR_MONTH_DAY) NumberPickers and
 * 取消/确定 buttons; 确定 reports the chosen date (day 1 for YEAR_MONTH, time 00:00).
 */
public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    private final Context mContext;
    private final Type mType;
    private final Calendar mSelected = Calendar.getInstance();
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private OnTimeSelectListener mListener;
    private AlertDialog mDialog;

    public TimePickerView(Context context, Type type) {
        mContext = context;
        mType = type;
    }

    /** Selects date; the year column ends at endYear. */
    public void setTime(Date date, int endYear) {
        mEndYear = Math.max(endYear, mStartYear);
        setTime(date);
    }

    public void setTime(Date date) {
        mSelected.setTime(date == null ? new Date() : date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    private NumberPicker column(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(value, max)));
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void show() {
        LinearLayout row = new LinearLayout(mContext);
        final NumberPicker year = column(row, mStartYear, mEndYear, mSelected.get(Calendar.YEAR));
        final NumberPicker month = column(row, 1, 12, mSelected.get(Calendar.MONTH) + 1);
        // The day column always runs from 1 to 31, and a day past the month's end is clamped only
        // when 确定 is pressed (31 with February 2023 gives 28). Android-PickerView instead shortens
        // its day wheel to fit the chosen month.
        final NumberPicker day = mType == Type.YEAR_MONTH_DAY
                ? column(row, 1, 31, mSelected.get(Calendar.DAY_OF_MONTH)) : null;
        mDialog = new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(year.getValue(), month.getValue() - 1, 1);
                    if (day != null) c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    mSelected.setTime(c.getTime());
                    if (mListener != null) mListener.onTimeSelect(c.getTime());
                })
                .create();
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
