// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker: show() opens a dialog with a NumberPicker over the items (their toString) and
 * 取消/确定 buttons; 确定 reports the chosen index as options1 (options2 and options3 are 0).
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final List<T> mItems = new ArrayList<>();
    private String mTitle;
    private boolean mCyclic;
    private boolean mCancelable = true;
    private int mSelectOption;
    private OnOptionsSelectListener mListener;
    private AlertDialog mDialog;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    public void setPicker(List<T> options1Items) {
        mItems.clear();
        if (options1Items != null) mItems.addAll(options1Items);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setSelectOptions(int option1) {
        mSelectOption = option1;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!mItems.isEmpty()) {
            String[] labels = new String[mItems.size()];
            for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(mItems.get(i));
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setValue(Math.max(0, Math.min(mSelectOption, labels.length - 1)));
        }
        picker.setWrapSelectorWheel(mCyclic);
        // This stub shows a single system NumberPicker inside an AlertDialog, whereas
        // Android-PickerView draws its own WheelView columns instead of using NumberPicker.
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(TextUtils.isEmpty(mTitle) ? null : mTitle)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mListener != null && !mItems.isEmpty()) mListener.onOptionsSelect(picker.getValue(), 0, 0);
                })
                .setCancelable(mCancelable)
                .create();
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
