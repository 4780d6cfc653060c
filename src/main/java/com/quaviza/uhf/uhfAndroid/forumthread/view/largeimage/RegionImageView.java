package com.quaviza.uhf.uhfAndroid.forumthread.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picture too large to decode whole: on each draw only the visible part is decoded, at a
 * sample size that fits the view's scale. Subclasses decide which side the picture fills.
 */
abstract class RegionImageView extends View {

	private BitmapRegionDecoder decoder;
	private final Rect clip = new Rect();
	private final Rect region = new Rect();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	RegionImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Reads the picture from the stream (closing it) and shows it. */
	public void setImage(InputStream in) throws IOException {
		try {
			decoder = BitmapRegionDecoder.newInstance(in, false);
		} finally {
			in.close();
		}
		requestLayout();
		invalidate();
	}

	int imageWidth() {
		return decoder == null ? 0 : decoder.getWidth();
	}

	int imageHeight() {
		return decoder == null ? 0 : decoder.getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (decoder == null || getWidth() == 0 || getHeight() == 0 || !canvas.getClipBounds(clip)) {
			return;
		}
		float scale = (float) imageWidth() / getWidth();
		region.set((int) (clip.left * scale), (int) (clip.top * scale),
				(int) Math.ceil(clip.right * scale), (int) Math.ceil(clip.bottom * scale));
		if (!region.intersect(0, 0, imageWidth(), imageHeight())) {
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		while (options.inSampleSize * 2 <= scale) {
			options.inSampleSize *= 2;
		}
		Bitmap part = decoder.decodeRegion(region, options);
		if (part != null) {
			clip.set((int) (region.left / scale), (int) (region.top / scale),
					(int) (region.right / scale), (int) (region.bottom / scale));
			canvas.drawBitmap(part, null, clip, paint);
			if (!canvas.isHardwareAccelerated()) {
				part.recycle();
			}
		}
	}
}
