/*
 * Holds a shared FinalBitmap loader, created on first use. It also offers two ways to shrink an
 * image file and write it back out at quality 80. Each first decodes only the bounds to learn the
 * size, then picks an inSampleSize and decodes for real. It writes the result to outFile and
 * recycles the bitmap in a finally block.
 */
package com.quaviza.uhf.uhfAndroid.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.tsz.afinal.FinalBitmap;

public class BitmapUtils {

	private static FinalBitmap finalBitmap;
	public static FinalBitmap createFinalBitmap(){
		// Created on the first call and returned as the same instance on later calls.
		if(finalBitmap==null){
			finalBitmap=  FinalBitmap.create(App.getINSTANCE());//初始化FinalBitmap模块
			finalBitmap.configLoadingImage(R.drawable.progress_common_loading4);
			finalBitmap.configBitmapMaxHeight(4096);   
			finalBitmap.configBitmapMaxWidth(4096);  
		}
		return finalBitmap;
	}

	/**
	 * 压缩图片
	 *
	 * @param reqHeight
	 * @param reqWidth
	 * @param inFile
	 * @param outFile
	 * @throws Exception
	 */
	public static void compressToImage(int reqHeight, int reqWidth, File inFile, File outFile, Bitmap.CompressFormat format) throws Exception {
		Bitmap bm = null;
		OutputStream ous = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(inFile.getAbsolutePath(), options);

		// Example with a 4000x3000 image and bounds 1000x1000: the ratios are 4 and 3,
		// computeScale returns 1/3, and inSampleSize becomes floor(3) = 3.
		float scale = computeScale(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		options.inSampleSize = (int) Math.floor(1f / scale);
		if (options.inSampleSize < 1) options.inSampleSize = 1;
		try {
			bm = BitmapFactory.decodeFile(inFile.getAbsolutePath(), options);
			ous = new FileOutputStream(outFile);
			bm.compress(format, 80, ous);
		} finally {
			if (bm != null && !bm.isRecycled()) {
				bm.recycle();
				System.gc();
			}
			if (ous != null)
				ous.close();
		}

	}


	/**
	 * 根据最大值计算出缩放比
	 *
	 * @param options
	 * @param maxWidth
	 * @param maxHeight
	 * @return
	 */
	private static float computeScale(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		float scale = 1f;
		// A zero bound means no limit, so the scale stays 1 and the image is not shrunk.
		if (maxWidth == 0 || maxHeight == 0) {
			return scale;
		}
		int w = options.outWidth;
		int h = options.outHeight;
		// Only an image larger than both bounds is scaled. If just one side is too big, the scale
		// stays 1.
		if (w > maxWidth && h > maxHeight) {
			float sh = (float) w / maxWidth;
			float sv = (float) h / maxHeight;

			// Takes the smaller ratio, so after scaling neither side falls below its bound.
			scale = sh > sv ? sv : sh;
			options.outHeight = (int) (options.outHeight / scale);
			options.outWidth = (int) (options.outWidth / scale);
			scale = 1 / scale;
		}
		return scale;
	}

	// 超高清图片资源压缩处理
	public static void compressPic(final int reqW, File inFile, File outFile, Bitmap.CompressFormat format) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(inFile.getAbsolutePath(), options);
		// reqW acts as a target pixel count. Example: 4000x3000 is 12,000,000 pixels; with reqW
		// 1,000,000, div = sqrt(12) ≈ 3.46, and ceil gives inSampleSize 4.
		double div = Math.sqrt((double) (options.outWidth * options.outHeight) / reqW);
		options.inJustDecodeBounds = false;
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, and has no alpha channel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (div < 1.f) {
			options.inSampleSize = 1;
		} else {
			options.inSampleSize = (int) Math.ceil(div);
		}

		Bitmap bm = null;
		OutputStream ous = null;
		try {
			bm = BitmapFactory.decodeFile(inFile.getAbsolutePath(), options);
			ous = new FileOutputStream(outFile);
			bm.compress(format, 80, ous);
		} finally {
			if (bm != null && !bm.isRecycled()) {
				bm.recycle();
			}
			System.gc();
			if (ous != null)
				ous.close();
		}
	}


}
