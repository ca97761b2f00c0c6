/*
 * An ImageView that can force its height from its measured width and a fixed ratio, and that
 * darkens its drawable while it is pressed. The ratio comes from the first XML attribute in the
 * two-argument constructor, or from setRatio. A ratio of 0 leaves measuring to ImageView.
 */
package com.hl.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.hl.chat.R;

public class RatioImageView extends ImageView {

	/**
	 * Width divided by height. 0 turns off the forced height.
	 */
	private float mRatio = 0.0f;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
		// Only this constructor reads the attribute, so the other constructors start with ratio 0.
		mRatio = array.getFloat(0, 0.0f);

		array.recycle();
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setRatio(float ratio) {
		mRatio = ratio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = heightMeasureSpec;
		// Example: width 600 with ratio 1.5 gives an EXACTLY height of 400. The cast drops any
		// fraction.
		if (mRatio != 0.0f) {
			// set the image views size
			height = MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Drawable drawable = this.getDrawable();
				if (null != drawable) {
					// Multiplying by gray darkens the picture while the finger is down. mutate
					// keeps the filter off other views that share the same drawable state.
					drawable.mutate().setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
			// Both release and cancel clear the filter, so an interrupted press does not leave the
			// picture dark.
			case MotionEvent.ACTION_UP:
				Drawable d1 = this.getDrawable();
				if (null != d1) {
					d1.mutate().clearColorFilter();
				}
				break;
		}

		// The event still goes to ImageView, so click handling keeps working.
		return super.onTouchEvent(e);
	}

}
