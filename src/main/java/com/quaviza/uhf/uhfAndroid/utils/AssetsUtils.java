/*
 * Copies a file from the app's assets to a filesystem path. It returns true on success, and false
 * after any exception, once it has closed whichever streams were opened. The IfNotExist variant
 * skips the copy whenever the destination already exists.
 */
package com.quaviza.uhf.uhfAndroid.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtils {

	public static boolean copyAssetsToFilesystem(Context context, String assetsFilepath, String desc) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = context.getAssets().open(assetsFilepath);
			os = new FileOutputStream(desc);
			byte[] bytes = new byte[1024];
			int readCount = 0;
			// Reads up to 1024 bytes at a time. The loop stops when read returns -1 at end of
			// stream.
			while ((readCount = is.read(bytes)) > 0) {
				os.write(bytes, 0, readCount);
			}
			is.close();
			os.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return false;
	}
	
	public static boolean copyAssetsToFilesystemIfNotExist(Context context, String assetsFilepath, String desc){
		File file = new File(desc);
		//首先检查文件是否存在
		if(file.exists()){
			// An existing file counts as success without comparing its content to the asset.
			return true;
		}
		return copyAssetsToFilesystem(context, assetsFilepath, desc);
	}
}
