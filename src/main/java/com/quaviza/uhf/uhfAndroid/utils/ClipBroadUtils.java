/*
 * Places the given text on the system clipboard as a plain-text clip with no label.
 */
package com.quaviza.uhf.uhfAndroid.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBroadUtils {

	//粘贴板粘贴设置
	public static void copyToClipBroad(Context context, String text){
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(null, text);
		clipboard.setPrimaryClip(clip);
        if (clipboard.hasPrimaryClip()) {
       	 clipboard.getPrimaryClip().getItemAt(0).getText();
        }
    }
}
