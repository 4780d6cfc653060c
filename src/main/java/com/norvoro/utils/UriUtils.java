/*
 * Turns a content or file Uri, such as one from a camera or gallery picker, into a filesystem path
 * string. Document Uris are resolved by provider authority: external storage by building a path,
 * downloads and media by reading the _data column through getDataColumn. Other Uris are read as a
 * file path or queried directly. The result is "" when the Uri's shape cannot be resolved, and
 * null when a query finds no row.
 */
package com.norvoro.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriUtils {

    /**
     * 根据系统相机拍照或相册选择路由,获取读取文件的路径
     **/
    public static String getPhotoPathFromContentUri(Context context, Uri uri) {
        // Starts as "", so a null context or uri, or an unrecognised document, returns an empty
        // string.
        String photoPath = "";
        if (context == null || uri == null) {
            return photoPath;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isExternalStorageDocument(uri)) {
                // For example, docId "primary:DCIM/a.jpg" becomes the external storage directory
                // plus "/DCIM/a.jpg"; ids on other volumes leave the path as "".
                String[] split = docId.split(":");
                if (split.length >= 2 && "primary".equalsIgnoreCase(split[0])) {
                    photoPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // A "raw:" docId holds the path itself; another non-numeric docId is not resolved.
                if (docId.startsWith("raw:")) {
                    photoPath = docId.substring(4);
                } else {
                    try {
                        Uri destUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        photoPath = getDataColumn(context, destUri, null, null);
                    } catch (NumberFormatException e) {
                        photoPath = "";
                    }
                }
            } else if (isMediaDocument(uri)) {
                String[] split = docId.split(":");
                if (split.length >= 2) {
                    String type = split[0];
                    Uri destUri = null;
                    if ("image".equals(type)) {
                        destUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        destUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        destUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // For example, docId "image:42" queries images where _id is 42. Types other
                    // than image, video and audio leave destUri null and are not queried.
                    if (destUri != null) {
                        photoPath = getDataColumn(context, destUri, MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                    }
                }
            }

        } else {
            // Plain file Uris already carry the path; any other scheme goes to the content
            // resolver as it is.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                photoPath = uri.getPath();
            } else {
                photoPath = getDataColumn(context, uri, null, null);
            }
        }
        return photoPath;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the _data column is requested, and only the first row is read.
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        Cursor cursor = null;
        int index = 0;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // No cursor or no rows means null, not "", unlike the empty-path results of the
            // caller.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            // Throws IllegalArgumentException if the provider's cursor lacks the _data column.
            index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(index);
        } finally {
            // The finally block closes the cursor on every exit, including the early null return
            // and any thrown exception.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

    }


}
