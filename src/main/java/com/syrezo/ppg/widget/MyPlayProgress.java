/*
 * Spins a bitmap taken from the src attribute. Each onDraw rotates it about its own centre by
 * mDegrees, adds 5 degrees and calls invalidate, so the view redraws itself every frame while it
 * is drawn. onMeasure sizes the view to the bitmap and ignores the parent's specs.
 */
package com.syrezo.ppg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syrezo.ppg.R;

public class MyPlayProgress extends ImageView {

	private Context mContext;
	private Matrix matrix = new Matrix();
	private Bitmap mBitmap;
	/**
	 * Rotation in degrees: 0, 5, ..., 360 are drawn, then 365 wraps to 5.
	 */
	private int mDegrees;

	/**
	 * Only this constructor loads mBitmap, which onDraw spins. The src attribute must be a
	 * BitmapDrawable, or the cast throws.
	 */
	public MyPlayProgress(Context context, AttributeSet attr) {
		super(context, attr);
		this.mContext = context;
		TypedArray array = this.mContext.obtainStyledAttributes(attr, R.styleable.myPlayProgress);
		mBitmap = ((BitmapDrawable) array.getDrawable(R.styleable.MyPlayProgress_src)).getBitmap();
		array.recycle();
	}

	public MyPlayProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}

	public MyPlayProgress(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Made in code, the view has no attribute bitmap and draws as a plain ImageView.
		if (mBitmap == null) {
			super.onDraw(canvas);
			return;
		}
		// This centres the bitmap vertically only; a 100 px tall view with a 60 px bitmap shifts
		// down 20 px, while the horizontal position stays at the left edge.
		if (getHeight() > mBitmap.getHeight())
			canvas.translate(0, ((getHeight() - mBitmap.getHeight()) / 2));

		matrix.setRotate(mDegrees, ((mBitmap.getWidth()) / 2), (mBitmap.getHeight() / 2));
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.drawBitmap(mBitmap, matrix, null);

		mDegrees += 5;
		if (mDegrees > 360)
			mDegrees = mDegrees - 360;
		// Requesting another draw from inside onDraw keeps the spin going without any timer.
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mBitmap != null) {
			setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
