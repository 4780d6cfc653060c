package com.quaviza.uhf.uhfAndroid.forumthread.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A very tall picture at the full view width; its height follows the picture's proportions, so
 * it is meant to sit in a vertical ScrollView.
 */
public class LongImageView extends RegionImageView {

	public LongImageView(Context context) {
		this(context, null);
	}

	public LongImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (width == 0) {
			width = getResources().getDisplayMetrics().widthPixels;
		}
		int height = imageWidth() == 0 ? 0 : (int) ((long) width * imageHeight() / imageWidth());
		setMeasuredDimension(width, height);
	}
}
