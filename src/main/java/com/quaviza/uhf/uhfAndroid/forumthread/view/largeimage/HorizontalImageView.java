package com.quaviza.uhf.uhfAndroid.forumthread.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A very wide picture at the full view height; its width follows the picture's proportions, so
 * it is meant to sit in a HorizontalScrollView.
 */
public class HorizontalImageView extends RegionImageView {

	public HorizontalImageView(Context context) {
		this(context, null);
	}

	public HorizontalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (height == 0) {
			height = getResources().getDisplayMetrics().heightPixels;
		}
		int width = imageHeight() == 0 ? 0 : (int) ((long) height * imageWidth() / imageHeight());
		setMeasuredDimension(width, height);
	}
}
