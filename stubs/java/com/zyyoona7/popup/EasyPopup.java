// Stand-in for EasyPopup (com.zyyoona7.popup), written from this app's calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * Builder over a PopupWindow: create().setContentView(ctx, layout)...apply(), then showAtAnchorView.
 * With background dim on, the anchor's window gets a translucent overlay (dim colour at dim value) while shown.
 */
public class EasyPopup {
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private int mDimColor = Color.BLACK;
    private ViewGroup mDimRoot;
    private ColorDrawable mDimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        mDimColor = color;
        return this;
    }

    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setOnDismissListener(this::clearDim);
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /** yGravity from YGravity, xGravity from XGravity; x and y are extra offsets in pixels. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (mPopupWindow == null) apply();
        mContentView.measure(spec(mWidth), spec(mHeight));
        int w = mWidth > 0 ? mWidth : mContentView.getMeasuredWidth();
        int h = mHeight > 0 ? mHeight : mContentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        switch (xGravity) {
            case XGravity.LEFT: x -= w; break;
            case XGravity.RIGHT: x += aw; break;
            case XGravity.ALIGN_RIGHT: x += aw - w; break;
            case XGravity.ALIGN_LEFT: break;
            default: x += (aw - w) / 2; break;
        }
        switch (yGravity) {
            case YGravity.ABOVE: y -= h + ah; break;
            case YGravity.BELOW: break;
            case YGravity.ALIGN_TOP: y -= ah; break;
            case YGravity.ALIGN_BOTTOM: y -= h; break;
            default: y -= (ah + h) / 2; break;
        }
        applyDim(anchor);
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void applyDim(View anchor) {
        if (!mBackgroundDimEnable || !(anchor.getRootView() instanceof ViewGroup)) return;
        clearDim();
        mDimRoot = (ViewGroup) anchor.getRootView();
        mDimDrawable = new ColorDrawable(mDimColor);
        mDimDrawable.setBounds(0, 0, mDimRoot.getWidth(), mDimRoot.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = mDimRoot.getOverlay();
        overlay.add(mDimDrawable);
    }

    private void clearDim() {
        if (mDimRoot != null && mDimDrawable != null) mDimRoot.getOverlay().remove(mDimDrawable);
        mDimRoot = null;
        mDimDrawable = null;
    }

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
        clearDim();
    }
}
