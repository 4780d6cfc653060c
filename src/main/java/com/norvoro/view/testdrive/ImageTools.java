/*
 * Static bitmap helpers for photos that share no state. zoomImage measures a file, decodes it at a
 * reduced sample size, then scales it so its longer side equals the larger requested bound.
 * degreeImage rotates a bitmap by the EXIF orientation stored in a file. saveImage writes a bitmap
 * as JPEG. addWaterMarkForClockSign draws four lines of white text near the bottom of a copy.
 */
package com.norvoro.view.testdrive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @description 对图片进行缩放的工具类
 */
public class ImageTools {
    private static final String TAG = "ImageTools";

    /**
     * 方法说明： 对图片进行缩放
     *
     * @param path 原始图片的路径
     * @param w    缩放的宽
     * @param h    缩放的高
     * @return 缩放后的图片
     */
    public static Bitmap zoomImage(String path, double w, double h) {
        // 如果没有图片或者w或者h小于等于0，返回null
        if (TextUtils.isEmpty(path) || w <= 0 || h <= 0) {
            return null;
        }
        // 获取原始图片的大小
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes only the dimensions into outWidth and outHeight; no pixels are loaded.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        double width = opts.outWidth;
        double height = opts.outHeight;

        // 是否原始图片的长宽有一个值比w或者h大，如果有那么就计算采样比例
        // 比较大小的时候统一化,从大到小
        double scale = -1;
        // Both pairs are swapped so the first holds the longer side, making the check independent
        // of portrait or landscape. Example: a request of 600x800 becomes w=800, h=600, and a
        // 3000x4000 photo becomes width=4000, height=3000.
        if (w < h) {
            double tempW = w;
            w = h;
            h = tempW;
        }
        if (width < height) {
            double tempW = width;
            width = height;
            height = tempW;
        }

        // In the example scaleW=4000/800=5 and scaleH=3000/600=5, so scale=5; a photo within both
        // bounds keeps -1 and is decoded at full size.
        if (width > w || height > h) {
            double scaleW = width / w;
            double scaleH = height / h;
            scale = scaleW > scaleH ? scaleW : scaleH;
        }
        // -----------计算缩放比例------------------------
        opts = new BitmapFactory.Options();
        // 解码完整图片
        opts.inJustDecodeBounds = false;
        // The cast truncates, and BitmapFactory rounds inSampleSize down to a power of two, so 5
        // decodes at 1/4, giving 750x1000.
        if (scale != -1) {
            // 如果本身就缩不短了，就走默认值-1，不进行缩放了
            opts.inSampleSize = (int) scale;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);

        // 按较长边计算缩放比例
        scale = bitmap.getWidth() > bitmap.getHeight() ? w
                / bitmap.getWidth() : w / bitmap.getHeight();

        Matrix mat = new Matrix();
        mat.postScale((float) scale, (float) scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), mat, true);
    }

    /**
     * 方法说明： 照片转正
     *
     * @return 旋转后的图片
     */
    public static Bitmap degreeImage(Bitmap bit, String path) {
        if (TextUtils.isEmpty(path) || bit == null) {
            return null;
        }
        int digree = 0;
        try {
            // Orientation is read from the file at path, not from bit, so the rotation only fits
            // if bit was decoded from that file.
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    digree = 0;
                    break;
                // Mirrored or transposed orientations, like a failed EXIF read, leave the angle at
                // 0.
                default:
                    break;

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        Matrix mat = new Matrix();
        mat.postRotate(digree);

        // A new bitmap is still created when the angle is 0.
        return Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
                bit.getHeight(), mat, true);

    }

    /**
     * 将图片保存在本地
     */
    public static void saveImage(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened, nothing is written and the caller is not told.
            return;
        }
        // Always JPEG at quality 30 of 100, whatever extension path has.
        boolean isCompress = bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
        try {
            if (isCompress) {
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when compress returned false.
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加水印
     *
     * @return 带水印的Bitmap，参数不全时返回原图
     */
    public static Bitmap addWaterMarkForClockSign(Bitmap bitmap, String date, String area, String name, String cardNum) {
        // Any null argument returns the given bitmap itself, unmarked.
        if (bitmap == null || area == null || date == null || name == null || cardNum == null) {
            return bitmap;
        }
        Bitmap newBm = null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Drawing goes onto a new ARGB_8888 bitmap of the same size, so the input bitmap is left
        // unchanged.
        newBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBm);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(18);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);        //去锯齿
        paint.setDither(true);
        //右下角x坐标
        float f = 0;
        // Images narrower than 350 px get size-13 text from x=0; wider ones start 350 px from the
        // right edge at size 18, e.g. x=730 for w=1080.
        if (w < 350) {
            paint.setTextSize(13);
        } else {
            f = (float) (w - 350);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        //右下角y坐标
        canvas.drawText(name, f, (float) (h - 85), paint);
        canvas.drawText(cardNum, f, (float) (h - 65), paint);
        canvas.drawText(date, f, (float) (h - 45), paint);
        canvas.drawText(area, f, (float) (h - 25), paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return newBm;
    }
}
