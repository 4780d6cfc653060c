/*
 * Turns views and signature bitmaps into images: getBitmapFromView renders a laid-out view into a
 * new bitmap, and addJpgSignatureToGallery writes a signature as a JPEG in the public Pictures
 * directory, then reports it to BitmapObserver's local cache.
 */
package com.weldetix.ui.sgin.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 功能：GetBitmapUtils
 */
public class GetBitmapUtils {

    /**
     *  根据控件生成Bitmap
     */
    public static Bitmap getBitmapFromView(View view){
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = null;
        try {
            int w = view.getWidth();
            int h = view.getHeight();

            // A view with zero width or height has not been laid out, and createBitmap would
            // reject a zero size.
            if(w == 0 || h == 0){
                return null;    //view未初始化
            }

            bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Layout places the view at the origin with its current size, so it draws at the
            // bitmap's top-left corner.
            view.layout(0,0,w,h);
            view.draw(canvas);

        }catch (Exception e){
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * 保存签名图片，并通知数据层本地文件被更改了
     */
    public static boolean addJpgSignatureToGallery(String filename, Bitmap signature) {
        boolean result = false;
        try {
            // A name such as sign is saved as sign.jpg in Pictures, and sign.jpg is also the cache
            // key.
            File photo = getAlbumStorageDir(filename + ".jpg");
            saveBitmapToJPG(signature, photo);
            // Only an IOException from saving yields false; the cache update runs after result is
            // already true.
            result = true;

//            将本地图片缓存更新
            BitmapObserver.getInstance().postFileMessage(filename + ".jpg", photo, signature);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Get a File reference for the given filename in the album
     * storage directory on external storage.
     */
    public static File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);

        return file;
    }

    public static void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        // JPEG has no alpha channel, so the signature is drawn over white to make transparent
        // areas come out white; 80 is the JPEG quality.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }
}
