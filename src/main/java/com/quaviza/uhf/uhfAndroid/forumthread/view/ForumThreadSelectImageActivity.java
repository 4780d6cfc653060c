/*
 * Lets the user pick images from the device's media store or take a new photo, uploads the chosen
 * files one at a time, and returns the uploaded names to the caller. onCreate reads the launch
 * extras and loads image paths, newest first, into a grid whose first cell is a camera tile. It
 * also wires selection callbacks that keep listSelected within mMaxImageCounts. Both the edit
 * button and a finished photo capture feed uploadFile(List), which hands a queue to
 * UploadFileHandler. The handler compresses and posts each file in turn on the main thread,
 * collecting server names and local paths, and when the queue empties both lists go back as the
 * result and the activity finishes.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.forumthread.config.ForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.config.IForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.UploadFileResp;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.ImagePagerChooseActivity;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.utils.BitmapUtils;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 图片选择界面
 */
public class ForumThreadSelectImageActivity extends ForumThreadBaseActivity {

    /**
     * Launch extras and result keys: passing EXTRA_INT_CAMERA_MODE under EXTRA_STRING_LAUNCH_MODE
     * opens the camera straight away, and the result intent carries RESULT_PICS_FILENAMES and
     * RESULT_NATIVE_PICS_PATHES as two lists aligned by index.
     */
    public static final String EXTRA_STRING_LAUNCH_MODE = "EXTRA_STRING_LAUNCH_MODE";
    public static final int EXTRA_INT_DEFAULT_MODE = 0;
    public static final int EXTRA_INT_CAMERA_MODE = 1;
    public static final String RESULT_PICS_FILENAMES = "RESULT_PICS_FILENAMES";
    public static final String RESULT_NATIVE_PICS_PATHES = "RESULT_NATIVE_PICS_PATHES";
    private static final String TAG = "ForumThreadSelectImageActivity";

    /**
     * 最大图片选择数量存储key
     */
    public static final String EXTRA_INT_MAX_IMAGE_SELECT_COUNT = "EXTRA_INT_MAX_IMAGE_SELECT_COUNT";
    /**
     * 默认最大图片选择数量
     */
    public static final int EXTRA_INT_MAX_IMAGE_SELECT_DEFAULT = 9;
    /**
     * 当前启动模式
     */
    private int mLaunchMode = EXTRA_INT_DEFAULT_MODE;
    /**
     * 最大图片选择数量
     */
    private int mMaxImageCounts;
    @ViewInject(id= R.id.btn_back)
    private Button mBtnBack;
    @ViewInject(id= R.id.btn_edit)
    private Button mBtnEdit;
    @ViewInject(id= R.id.gridView_forum_thread_select_image)
    private GridView gridViewSelect;
    private ForumThreadSelectImageAdapter adapter;
    /**
     * All image paths in grid order, without the camera tile; the same instance is held by the
     * adapter and sent to the pager screen.
     */
    private ArrayList<String> list = new ArrayList<String>();
    /**
     * Selected paths, shared with the adapter as the same instance until onActivityResult replaces
     * it; being a set, it never counts a path twice.
     */
    private Set<String> listSelected = new HashSet<String>();
    /**
     * Server-side names and the matching local paths of successful uploads, appended together so
     * index i in both refers to the same image; both are cleared before each batch.
     */
    private ArrayList<String> fileNames = new ArrayList<String>();
    private ArrayList<String> nativeFileName = new ArrayList<String>();
    /**
     * Target of the running capture; kept across recreation by onSaveInstanceState and reset to
     * null once the camera result is handled.
     */
    private File cameraFile;
    private static final int REQUEST_FOR_CAMERA = 1;
    private static final int REQUEST_FOR_CHOOSE_ACTIVITY = 2;
    public static final String RESULT_LIST_SELECT = "RESULT_LIST_SELECT";
    private String uploadFileUrl;
    private IForumData iForumData;
    /**
     * Drives the upload queue; its ProgressDialog also serves as the sign that an upload is still
     * live.
     */
    private UploadFileHandler uploadFileHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_thread_select_image);
        // Extras must be read first, since the selection limit and launch mode used below depend
        // on them.
        getExtras();

        // Created on the main thread, so every upload step it posts, and every callback that posts
        // through it, runs there too.
        uploadFileHandler = new UploadFileHandler();

        iForumData = new ForumData();
        // Appends a query such as "?type=image&userId=" followed by the user name;
        // uploadFile(List) rebuilds it for each batch.
        uploadFileUrl = iForumData.getUploadFileAddress().concat("?type=image&" + "userId=" + iForumData.getUsername());
        list.addAll(getImagesPath());
        adapter = new ForumThreadSelectImageAdapter(this, list, listSelected);
        adapter.setListener(new ForumThreadSelectImageAdapter.CameraButtonListener() {
            @Override
            public void onCameraButtonClick() {
                startCamera();
            }
        });
        gridViewSelect.setAdapter(adapter);
        adapter.setSelectedButtonListener(new ForumThreadSelectImageAdapter.SelectedButtonListener() {
            @Override
            public boolean onSelectImage(String image) {
                // The limit is checked before adding, and returning false tells the adapter to
                // leave the checkbox unchecked. Example: with a limit of 9 and 9 already chosen, a
                // tenth tap shows the toast and changes nothing.
                if(listSelected.size() < mMaxImageCounts) {
                    listSelected.add(image);
                }else{
                    Toast.makeText(ForumThreadSelectImageActivity.this, "最多只能选择" + mMaxImageCounts + "张图片", Toast.LENGTH_SHORT).show();
                    return false;
                }
                refreshButton();
                return true;
            }

            @Override
            public boolean onClearImage(String image) {
                listSelected.remove(image);
                refreshButton();
                return true;
            }
        });
        gridViewSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //由于把拍照放在了第一张，这里要处理一下位置，否则点击第一张图片的时候会默认是拍照
                if (position>0) {
                    // Example: tapping grid position 3 opens the pager at list index 2.
                    position = position - 1;
                }
                // The pager gets a copy of the selection plus the full list and the limit; the
                // selection it returns is applied in onActivityResult.
                startActivityForResult(new Intent(ForumThreadSelectImageActivity.this, ImagePagerChooseActivity.class).
                                putExtra("select_urls", new ArrayList(listSelected))
                                .putExtra("image_index", position)
                                .putExtra("image_urls", list)
                                .putExtra("maxImagesCount", mMaxImageCounts)
                        , REQUEST_FOR_CHOOSE_ACTIVITY);
            }
        });
        // The null check keeps a recreated activity, for instance after rotation, from launching
        // the camera a second time.
        if (mLaunchMode == EXTRA_INT_CAMERA_MODE && savedInstanceState == null) {
            startCamera();
        }
    }

    /**
     * The edit button doubles as cancel and finish: an empty selection shows " 取消 ", otherwise the
     * count over the limit, so 3 of 9 gives " 完成(3/9)".
     */
    private void refreshButton() {
        if ( listSelected.size() == 0 ){
            mBtnEdit.setText(" 取消 ");
        }else{
            mBtnEdit.setText(" 完成" + "(" + listSelected.size() + "/" + mMaxImageCounts + ")");
        }    }

    /**
     * Builds a timestamped IMG_*.jpg path and asks the camera app to write the full-size photo
     * there through a FileProvider content URI.
     */
    private void startCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to a cameraimg folder in internal storage when external storage is
        // unavailable, creating the folder if needed.
        if (dir==null){
            dir = new File(getFilesDir().getAbsolutePath().concat(File.separator).concat("cameraimg"));
            if (!dir.exists()){
                dir.mkdirs();
            }
        }
        String s = "IMG_".concat(DateFormatPattern.formatImgFilename(new Date())).concat(".jpg");
        String d = dir.getAbsolutePath().concat(File.separator).concat(s);
        cameraFile = new File(d);
        // The authority must match a FileProvider registered as the package name plus
        // ".fileprovider" whose paths cover dir, otherwise getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        startActivityForResult(intent, REQUEST_FOR_CAMERA);
    }

    private void getExtras() {
        Intent intent = getIntent();
        // Missing extras fall back to the default mode and a limit of 9.
        mLaunchMode = intent.getIntExtra(EXTRA_STRING_LAUNCH_MODE, EXTRA_INT_DEFAULT_MODE);
        mMaxImageCounts = intent.getIntExtra(EXTRA_INT_MAX_IMAGE_SELECT_COUNT, EXTRA_INT_MAX_IMAGE_SELECT_DEFAULT);
    }



    /**
     * Back leaves without a result. The edit button finishes when nothing is selected, matching
     * its cancel label; otherwise it turns each selected path into a File and starts the upload.
     * onActivityResult also triggers this through performClick.
     */
    public void clickButton(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                Object[] objects = listSelected.toArray();
                if (objects.length == 0) {
                    finish();
                }else{
                    ArrayList<File> list = new ArrayList<File>();
                    for (Object o : objects) {
                        list.add(new File((String)o));
                    }

                    uploadFile(list, "image", iForumData.getUsername());
                }

        }
    }

    /**
     * 图片列表上传
     */
    public void uploadFile(List<File> files, String type, String userId) {

        // Copies the input into a queue that the handler consumes from the front, so the caller's
        // list is not modified.
        LinkedList<File> filesToUpload = new LinkedList<>(files);
        uploadFileUrl = iForumData.getUploadFileAddress().concat("?type=image&" + "userId=" + userId);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = filesToUpload;
        // Results from an earlier batch are cleared so the returned lists hold only this batch.
        fileNames.clear();
        nativeFileName.clear();
        // Message 1 starts the chain in UploadFileHandler, which also shows the progress dialog.
        uploadFileHandler.sendMessage(msg);

    }

    /**
     * Re-encodes one file as a JPEG in the app cache on a background thread, then posts it under
     * the form field "up" to url. Every outcome reaches callBack, and compression or file errors
     * arrive through onFail with a fixed message.
     */
    public void uploadFile(final File f, String url, final CallBack<UploadFileResp> callBack) throws Exception {
        HttpRequest httpRequest = HttpRequestImpl.getInstance();
        final Map<String, File> fileMap = new HashMap<String, File>();
        final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        // The cache file is named by the current timestamp; its extension comes from the format
        // name, with "JPEG" lowercased to "jpeg" and then rewritten to "jpg".
        String filePicPath = App.getINSTANCE().getCacheDir().getAbsolutePath().concat(File.separator)
                .concat(DateFormatPattern.formatImgFilename(new Date())).concat(".")
                .concat(format.toString().toLowerCase().replaceAll("jpeg", "jpg"));
        final File newFile = new File(filePicPath);
        // The empty file is created before compression writes into it, and deleteOnExit marks it
        // for removal when the VM exits.
        newFile.createNewFile();
        newFile.deleteOnExit();
        new AsyncTask<Void, Void, Void>() {
            Exception e ;
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Runs off the main thread; any exception is kept in the field so
                    // onPostExecute, back on the main thread, can report it.
                    BitmapUtils.compressPic(7000*1000, f, newFile, format);
                    fileMap.put("up", newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.e = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The post is attempted only when compression succeeded, the one path on which
                // fileMap gets its entry.
                if (this.e != null){
                    callBack.onFail(this.e, "图片处理异常");
                    return;
                }
                try {
                    httpRequest.post(url, fileMap, callBack);
                } catch (FileNotFoundException e) {
                    callBack.onFail(e, "图片处理异常");
                    e.printStackTrace();
                }

            }
        }.execute();

    }







    /**
     * 得到本地所有图片的路径，原理是数据库遍历
     */
    private List<String> getImagesPath() {
        // Queries the shared image table for JPEG, PNG and BMP rows, newest modification first,
        // and collects each row's file path.
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        Cursor mCursor = null;
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        try {
            mCursor = mContentResolver.query(mImageUri,
                    null,
                    MediaStore.Images.Media.MIME_TYPE + " = ? or "
                            + MediaStore.Images.Media.MIME_TYPE + " = ? or "
                            + MediaStore.Images.Media.MIME_TYPE + " = ? or "
                            + MediaStore.Images.Media.MIME_TYPE + " = ?",
                    new String[]{"image/jpg", "image/jpeg", "image/png", "image/bmp"},
                    sortOrder);
            List<String> list = new ArrayList<String>();
            while (mCursor.moveToNext()) {
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                list.add(path);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return of the filled list.
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return new ArrayList<String>();
    }

    /**
     *
     * 调用startactivityForResult后返回的结果在这里处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from the camera and from the pager screen; firstBack is cleared after
        // whichever result comes first.
        switch (requestCode) {
            case REQUEST_FOR_CAMERA:
                if (resultCode != RESULT_OK){
                    // In camera mode the screen opened only to take a photo, so cancelling that
                    // first capture closes it instead of leaving the picker open.
                    if (mLaunchMode == EXTRA_INT_CAMERA_MODE && firstBack){
                        finish();
                    }
                }else{
                    Intent intent = new Intent();
                    ArrayList<String> result = new ArrayList<>();
                    result.add(cameraFile.getAbsolutePath());
                    // The photo is turned upright in place before it is scanned or uploaded.
                    roratePic(cameraFile);
                    List<File> files = new ArrayList<File>();
                    for (String path : result) {
                        files.add(new File(path));
                    }
                    // Registers the new photo with the media store so it shows up in galleries;
                    // the scan runs asynchronously with no callback.
                    MediaScannerConnection.scanFile(this, new String[]{cameraFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                    // A captured photo is uploaded on its own, regardless of the grid selection.
                    uploadFile(files, "image", iForumData.getUsername());
                }
                cameraFile = null;
                break;
            case REQUEST_FOR_CHOOSE_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    // Replaces the selection with the pager's result; the adapter still holds the
                    // old set, so it has to be handed the new one.
                    listSelected = new HashSet<String>(data.getStringArrayListExtra("select_urls"));
                    adapter.setListSelected(listSelected);
                    // Treats the pager's confirmation like the edit button: uploads the new
                    // selection, or finishes if it is empty.
                    mBtnEdit.performClick();
                } else {
                    // Pager cancelled: the selection is kept and the grid is redrawn.
                    adapter.notifyDataSetChanged();
                }
                refreshButton();
                break;
        }
        firstBack = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run long enough for this activity to be destroyed; saving the target
        // File lets onActivityResult find the photo after recreation.
        outState.putSerializable("CARMERA_FILE", cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        cameraFile = (File) savedInstanceState.getSerializable("CARMERA_FILE");
    }

    @Override
    protected void onDestroy() {
        // Drops queued upload messages so no step runs after destruction, and dismisses the dialog
        // so its window is not leaked; late network callbacks then see the dialog hidden and stop.
        uploadFileHandler.removeCallbacksAndMessages(null);
        if (uploadFileHandler.dialog.isShowing()) {
            uploadFileHandler.dialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * True until the first activity result arrives; used only to decide whether a cancelled camera
     * launch closes the screen.
     */
    boolean firstBack = true;

    /**
     * Reads the EXIF orientation tag and, for 90, 180 or 270, decodes the whole image, rotates it
     * and overwrites the same file as a quality-100 JPEG. Any other tag, or a tag that cannot be
     * read, leaves the file as it is.
     */
    private void roratePic(File file){
        if (file==null

                ||!file.exists())
            return;

        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Bitmap.compress writes no EXIF data, so the rewritten file has no orientation tag left
        // to rotate it a second time.
        if (degree != 0){
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            Bitmap newBitmap = rotateBitmap(degree,bitmap);
            // The original is freed right after rotating, since both full-size bitmaps are held in
            // memory at that point.
            bitmap.recycle();
            try {
                file.delete();
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    newBitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
                } finally {
                    out.close();
                }
                newBitmap.recycle();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Rotates by the given degrees into a new filtered bitmap; for 90 or 270 the width and height
     * swap, so 4000x3000 becomes 3000x4000. The input bitmap is left for the caller to recycle.
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {

        Matrix m = new Matrix();

        m.postRotate(rotate);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),

                bitmap.getHeight(), m, true);

    }

    /**
     * Runs the upload queue as a chain of messages: 1 starts a batch, 2 uploads one file and on
     * success posts the next, and 3 delivers the results. filesToUpload is shared between these
     * steps and the network callback.
     */
    private class UploadFileHandler extends Handler {

        /**
         * Stays up while a batch runs; once a failure or onDestroy dismisses it, late callbacks
         * see it hidden and stop the chain.
         */
        ProgressDialog dialog = new ProgressDialog(ForumThreadSelectImageActivity.this);
        LinkedList<File> filesToUpload;
        public UploadFileHandler(){
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("正在上传");
        }

        @Override
        public void handleMessage(final Message msg) {
            switch(msg.what){
                case 1:
                    dialog.show();
                    filesToUpload = (LinkedList<File>)msg.obj;
                    Message message = Message.obtain();
                    message.what = 2;
                    // The first file is taken off the queue here; each later one is taken after
                    // the previous upload succeeds.
                    message.obj = filesToUpload.pollFirst();
                    sendMessage(message);

                    break;
                case 2:
                    try {
                        final File fileToUpload = (File)msg.obj;
                        uploadFile((File)msg.obj, uploadFileUrl, new CallBack<UploadFileResp>() {
                            @Override
                            public void callback(UploadFileResp resp) {
                                // Ignores responses that arrive after the dialog has been closed.
                                if ( !dialog.isShowing()){
                                    return;
                                }
                                if (resp.isSuccessed()){
                                    // Both lists grow together so their indexes stay aligned.
                                    nativeFileName.add(fileToUpload.getAbsolutePath());
                                    fileNames.add(resp.getFilename());

                                    if (filesToUpload != null){
                                        File pollFirst = filesToUpload.pollFirst();
                                        // An empty queue means every file in the batch succeeded,
                                        // so message 3 finishes it.
                                        if (pollFirst == null ){
                                            sendEmptyMessage(3);
                                        }else{
                                            Message message = Message.obtain();
                                            message.what = 2;
                                            message.obj = pollFirst;
                                            UploadFileHandler.this.sendMessage(message);
                                        }
                                    }else{
                                        dialog.dismiss();
                                    }
                                }else{
                                    // A server-side failure stops the chain; the partial lists are
                                    // kept but no result is set.
                                    toast(resp.getErr_Msg());
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFail(Throwable e, String err_msg) {
                                toast(err_msg);
                                dialog.dismiss();
                            }
                        });

                    } catch (Exception e) {
                        toast("图片处理异常");
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    dialog.dismiss();
                    // Returns local paths and server names aligned by index, then closes the
                    // screen.
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_NATIVE_PICS_PATHES, nativeFileName);
                    intent.putExtra(RESULT_PICS_FILENAMES, fileNames);
                    setResult(RESULT_OK, intent);
                    ForumThreadSelectImageActivity.this.finish();
                    Toast.makeText(ForumThreadSelectImageActivity.this, "上传完成", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
