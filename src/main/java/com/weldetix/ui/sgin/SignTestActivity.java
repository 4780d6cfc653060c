/*
 * A screen for testing signature upload and download against the DmsLoginActionImpl service.
 * uploadPic renders one layout into a bitmap and writes it as three JPEG files. It then uploads
 * them one at a time through sendAttachments, collecting each returned model into mUpdataObjs.
 * When the last upload succeeds, it posts them as JSON through relParams. getList fetches a list
 * of models and starts a download for each, and downloadFile decodes the returned bytes into the
 * ImageView.
 */
package com.weldetix.ui.sgin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.response.ReceptionUploadFileResp;
import com.weldetix.model.response.SignListResp;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.BitmapUtils;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SignTestActivity extends Activity implements View.OnClickListener {

    private Button download;
    private Button getlist;
    private Button upload;
    private Button relParams;
    private TextView text_title;
    private LinearLayout totalLin;//总布局
    private ImageView display;//显示下载的图片
    /**
     * Filled one entry per successful upload, in upload order, and serialized whole for relParams
     * once the chain finishes.
     */
    private ArrayList<UpdataObj> mUpdataObjs = new ArrayList<>();
    /**
     * Type and number sent with the final relParams call after all uploads succeed.
     */
    private String mTypeStr;
    private String mNoStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dms_sign_activity);
        initView();
    }

    private void initView() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The callback's data is treated as raw image bytes and decoded before touching the UI; only
     * the view update is posted to the UI thread.
     */
    private void downloadFile(String model) {

        DmsLoginActionImpl.getInstance().download(model, new OnCallback() {
            @Override
            public void callback(Object data, String msg) {

                final byte[] data1 = (byte[]) data;
                // BitmapFactory returns null for bytes it cannot decode, in which case the view is
                // set to show no image.
                final Bitmap bm = BitmapFactory.decodeByteArray(data1, 0, data1.length);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        display.setVisibility(View.VISIBLE);
                        display.setImageBitmap(bm);
                    }
                });

            }
        }, null, null);
    }


    /**
     * Starts one independent download per model in the returned list; each result replaces the
     * single ImageView's bitmap, so the image left showing comes from whichever download completes
     * last.
     */
    private void getList(String type, String no) {
        DmsLoginActionImpl.getInstance().update(type, no, new OnCallback<SignListResp>() {
            @Override
            public void callback(SignListResp signListResp, String msg) {
                if (signListResp.isCorrect()) {
                    Tools.show("成功");

                    List<SignListResp.UnionInfoListBean> unionInfoList = signListResp.getUnionInfoList();
                    ArrayList<UpdataObj> updataObjs = new ArrayList<>();

                    for (SignListResp.UnionInfoListBean unionInfoListBean : unionInfoList) {

                        // Each list entry becomes an UpdataObj built from its memo and model; only
                        // the model is used for downloading.
                        updataObjs.add(new UpdataObj(unionInfoListBean.getMemo(), unionInfoListBean.getModel()));
                    }

                    for (UpdataObj updataObj : updataObjs) {
                        downloadFile(updataObj.getModel());
                    }
                } else {
                    Tools.show("失败");
                }
            }
        }, new TypeToken<SignListResp>() {
        }.getType(), null);
    }

    /**
     * Sends type, number and the JSON list of uploaded models in one request, and shows a toast
     * reporting whether the link succeeded.
     */
    private void relParams(String type, String no, String unionInfo) {
        DmsLoginActionImpl.getInstance().updateParams(type, no, unionInfo, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse baseResponse, String msg) {
                if (baseResponse.isCorrect()) {
                    Tools.show("关联成功");
                } else {
                    Tools.show("关联失败");
                }
            }
        }, null, null);

    }

    /**
     * Writes the same rendered bitmap under three names, then queues only the files that exist on
     * disk; all uploads in this run use memo "1".
     */
    public void uploadPic() {

        List<String> pathList = new LinkedList<String>();
        Bitmap bitmapTemp = getBitmapFromView(totalLin);
        // A view that has not been laid out yet has zero size, so nothing is saved or uploaded.
        if (bitmapTemp == null) {
            return;
        }

        File file2 = new File(getAlbumStorageDir("SignaturePad"), "表单图片.jpg");
        File file3 = new File(getAlbumStorageDir("SignaturePad"), "进厂签名.jpg");
        File file4 = new File(getAlbumStorageDir("SignaturePad"), "出厂签名.jpg");

        try {

            saveBitmapToJPG(bitmapTemp, file2);
            saveBitmapToJPG(bitmapTemp, file3);
            saveBitmapToJPG(bitmapTemp, file4);

            if (file2.exists()) {
                pathList.add(file2.getAbsolutePath());
            }

            if (file3.exists()) {
                pathList.add(file3.getAbsolutePath());
            }

            if (file4.exists()) {
                pathList.add(file4.getAbsolutePath());
            }

            if (pathList.size() > 0) {

                CustomProgressDialog progressDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(SignTestActivity.this, "正在准备上传文件");
                // Cleared before the chain starts, so the JSON sent at the end holds only this
                // run's uploads.
                mUpdataObjs.clear();

                // totalSize is fixed at the starting count so each step can work out its ordinal
                // from the shrinking list; the empty list gathers the returned models.
                sendAttachments(progressDialog, pathList, pathList.size(), new ArrayList<String>(), "1");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays the view out at its current size and draws it into a new ARGB_8888 bitmap. Returns null
     * for a zero-sized view; any exception is printed and the value built so far is returned.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {

            int width = view.getWidth();
            int height = view.getHeight();
            if (width == 0 || height == 0) {
                return null;
            }
            returnedBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(0, 0, width, height);
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnedBitmap;
    }

    public File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the directory already exists, so this logs on every run
        // after the first; the path is returned either way.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * JPEG has no alpha, so the bitmap is first drawn over a white-filled copy and its transparent
     * areas come out white. It is written at quality 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {

        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Uploads the head of localPaths, then on success removes it and calls itself for the next
     * one, so uploads run strictly one after another. An empty list or a zero total ends the chain
     * at once.
     */
    private void sendAttachments(final CustomProgressDialog progressDialog, final List<String> localPaths, final int totalSize, final List<String> paths, final String memo) {
        if (0 == localPaths.size() || 0 == totalSize) {
            return;
        }

        // Ordinal is total minus remaining plus one: with three files and two still queued, the
        // message reads 2/3.
        progressDialog.setMessage("正在上传第" + (totalSize - localPaths.size() + 1) + "/" + totalSize + "张图片");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        String filePath = localPaths.get(0);
        File file = new File(filePath);
        File targetFile = file;

        File cacheDir = getCacheDir();
        if (cacheDir.exists()) {

            try {

                // Every step reuses the same cache file, so each compressed copy overwrites the
                // previous one; if compression throws, the original file is uploaded instead.
                File newFile = new File(cacheDir.getAbsolutePath().concat(File.separator).concat("uploadTmp.jpg"));
                newFile.createNewFile();
                BitmapUtils.compressPic(1024 * 1200, new File(filePath), newFile, Bitmap.CompressFormat.JPEG);
                targetFile = newFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        DmsLoginActionImpl.getInstance().uploadSginFile2(params, targetFile, new OnCallback<ReceptionUploadFileResp>() {
            @Override
            public void callback(ReceptionUploadFileResp resp, String msg) {
                if (resp.isCorrect()) {
                    localPaths.remove(0);
                    // The uploaded model is read from the first TM_VEHICLE_PO entry of the
                    // response.
                    ReceptionUploadFileResp.TMVEHICLEPOBean.SubbeanBean subbean = resp.getTM_VEHICLE_PO().get(0).getSubbean();
                    paths.add(subbean.getModel());
                    // Results accumulate in a field that is cleared when a new run starts.
                    mUpdataObjs.add(new UpdataObj(memo, subbean.getModel()));

                    // The empty queue marks the end: the dialog closes and the collected list is
                    // sent as JSON for linking.
                    if (localPaths.size() == 0) {
                        progressDialog.dismiss();
                        Gson gson = new Gson();
                        String json = gson.toJson(mUpdataObjs);

                        //全部上传成功,开始关联
                        relParams(mTypeStr, mNoStr, json);

                    } else {
                        //还有其它的图片,还需继续上传
                        sendAttachments(progressDialog, localPaths, totalSize, paths, memo);
                    }
                    // This toast is shown after every successful image, including the last one.
                    Tools.show("上传成功");
                } else {
                    // A failed upload ends the chain; the failed file and any after it stay in
                    // localPaths and are not retried.
                    progressDialog.dismiss();
                    Tools.show("上传失败");
                }
            }
        }, new TypeToken<ReceptionUploadFileResp>() {
        }.getType(), null);
    }
}
