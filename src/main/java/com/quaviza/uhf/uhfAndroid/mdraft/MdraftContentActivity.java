/*
 * Shows one note's items and lets the user add text, album pictures, camera photos, videos and
 * hold-to-talk voice recordings. Each addition becomes an MdraftData row saved through
 * MdraftDataDao with a seconds timestamp. Media rows name a file under RAW_FILE_PATH with a
 * thumbnail under THUMBNAIL_FILE_PATH. listViewRefresh then reloads every row for mdraftId into
 * the adapter. Clicking a recording plays it in the shared MediaPlayer; clicking a picture or
 * video opens a viewer activity. The player is stopped in onStop and released in onDestroy.
 */
package com.quaviza.uhf.uhfAndroid.mdraft;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.view.BaseActivityNorvoro;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MdraftDataDao;
import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftData;
import com.quaviza.uhf.uhfAndroid.mdraft.utils.BitmapUtils;
import com.quaviza.uhf.uhfAndroid.utils.SDCardUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 便签内容页面
 */
public class MdraftContentActivity extends BaseActivityNorvoro {

    // LOG标志
    @SuppressWarnings("unused")
    private static final String TAG = "MdraftContentActivity";

    // 便签内容类型
    public static final int LSPKEY_MDRAFT_TYPE_TEXT = 1;//文本
    /**
     * The type is stored with each item, so these numbers must not change.
     */
    public static final int LSPKEY_MDRAFT_TYPE_RECORD = 2;//录音
    public static final int LSPKEY_MDRAFT_TYPE_PICTURE = 3;//拍照
    public static final int LSPKEY_MDRAFT_TYPE_VIDEO = 4;//视屏
    /**
     * These request codes only need to differ from each other; onActivityResult chooses its branch
     * by them.
     */
    private static final int REQUESTCODE_PICTURE = 1;//调用相册
    private static final int REQUESTCODE_TAKEPICTURE = 2;//拍照
    private static final int REQUESTCODE_VIDEO = 3;//视频

    /**
     * Static, so they are shared by every instance and persist for the process; both stay empty
     * until initFiles runs once.
     */
    public static String RAW_FILE_PATH = "";//多媒体文件目录
    public static String THUMBNAIL_FILE_PATH = "";//多媒体文件缩略图目录

    // 控件
    @ViewInject(id = R.id.btn_back)
    private Button mBtnBack;//返回按钮
    @ViewInject(id = R.id.btn_edit)
    private Button mBtnEdit;//编辑按钮
    @ViewInject(id = R.id.btn_keyboard)
    private Button mBtnKeyboard;//键盘按钮
    @ViewInject(id = R.id.layout_text)
    private RelativeLayout layoutText;//输入内容页面
    @ViewInject(id = R.id.et_content)
    private TextView mEditTextContent;//输入区
    @ViewInject(id = R.id.btn_add)
    private Button mBtnAdd;//增加按钮
    @ViewInject(id = R.id.btn_multi_media)
    private Button mBtnMultiMedia;//多媒体按钮
    @ViewInject(id = R.id.layout_media)
    private RelativeLayout layoutMedia;//多媒体页面
    @ViewInject(id = R.id.btn_picture)
    private Button mBtnPicture;//照片按钮
    @ViewInject(id = R.id.btn_record)
    private Button mBtnRecord;//录音按钮
    @ViewInject(id = R.id.btn_vedio)
    private Button mBtnVedio;//视频按钮
    @ViewInject(id = R.id.btn_takepicture)
    private Button mBtnTakePicture;//拍照按钮
    @ViewInject(id = R.id.listview_mdraftcontentlist)
    private ListView listView;//内容列表
    @ViewInject(id = R.id.imageView_recordingmicro)
    private ImageView imageView_recordingmicro;//录音提示

    // 输入模式，多媒体输入true，直接输入false
    private boolean isMultiMediaMode = false;

    private MdraftContentListAdapter listAdapter = null;//便签列表适配器

    /**
     * Id of the note whose items are listed and to which each new item is attached. onCreate reads
     * it from the int extra LSPKEY_MDRAFT_ID, which the launching intent must carry because
     * getExtras() is null when there are no extras.
     */
    private int mdraftId = 0;//便签id
    private MediaPlayer mPlayer = null;//录音播放器
    private boolean isLastRecord = false;//判断是否上次播放
    /**
     * Adapter position of the recording last loaded into mPlayer; -1 means none, so the next
     * recording click reloads the player.
     */
    private int lastPosition = -1;//上次录音点击

    /**
     * Fixed path RAW_FILE_PATH/temp.jpg handed to the camera, overwritten by each capture until
     * onActivityResult renames it.
     */
    private String tempFilePath = "";//临时文件路径，用于拍照后生成相片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdraft_content);
        //获取id
        mdraftId = this.getIntent().getExtras().getInt("LSPKEY_MDRAFT_ID");

        // Without mounted storage no directories are created, and the static paths keep their
        // current values.
        if (SDCardUtils.isSDCardMounted()) {
            initFiles();
        }
        mBtnRecord.setOnTouchListener(new OnRecordTouchListener());//添加监听
        // One player is created here and reused for every recording click until onDestroy releases
        // it.
        mPlayer = new MediaPlayer();//初始化播放器
        listAdapter = new MdraftContentListAdapter(MdraftContentActivity.this);//初始化适配器
        listView.setAdapter(listAdapter);
        listViewRefresh();//初始化界面
    }

    @Override
    protected void onStart() {
        super.onStart();
        //初始化播放控制
        isLastRecord = false;
        // onStop stops mPlayer, and a stopped MediaPlayer cannot start again until it is prepared.
        // With lastPosition at -1, the next click goes through reset and prepare rather than a
        // bare start.
        lastPosition = -1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止播放
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放播放器
        if (mPlayer != null) {
            mPlayer.release();
            // Nulled so that code reaching mPlayer after release finds no player.
            mPlayer = null;
        }

    }

    /**
     * 初始化文件目录
     */
    private void initFiles() {
        // Both directories sit under the SDCardUtils cache path as mdraft_cache/raw and
        // mdraft_cache/thumbnail; mkdirs also creates the missing mdraft_cache parent.
        RAW_FILE_PATH = SDCardUtils.getSDCardCachePath(this) + File.separator + "mdraft_cache" + File.separator + "raw";
        THUMBNAIL_FILE_PATH = SDCardUtils.getSDCardCachePath(this) + File.separator + "mdraft_cache" + File.separator + "thumbnail";

        File oFilePath = new File(RAW_FILE_PATH);
        if (!oFilePath.exists()) {
            oFilePath.mkdirs();
        }
        oFilePath = new File(THUMBNAIL_FILE_PATH);
        if (!oFilePath.exists()) {
            oFilePath.mkdirs();
        }
    }

    /**
     * 刷新展示界面
     */
    private void listViewRefresh() {
        // Every saved item of this note is read fresh from the DAO, so each call after a save
        // shows the current rows. The click listener is set again on each refresh, replacing the
        // previous one.
        List<MdraftData> listMdraftDatas = MdraftDataDao.getAllByDraftId(this, mdraftId);
        //设置列表
        listAdapter.setItems(listMdraftDatas);

        //设置监听事件

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MdraftContentActivity.this.onItemClick(position);
            }
        });
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 列表点击事件
     *
     * @param position 点击的位置
     */
    protected void onItemClick(int position) {
        // The tapped row is taken from the adapter, so the position must be within the items last
        // passed to setItems.
        MdraftData oMdraftData = listAdapter.getItem(position);
        int itemType = oMdraftData.getMdataType();

        String mediaName = oMdraftData.getMdataValue();
        // The full path is built for every type but read only by the recording branch. Picture and
        // video viewers receive the file name as mdataValue, together with the note id and the
        // item id.
        String mediaPath = MdraftContentActivity.RAW_FILE_PATH + File.separator + mediaName;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("mdataValue", mediaName);
        bundle.putInt("mdraftId", oMdraftData.getMdraftId());
        bundle.putInt("id", oMdraftData.getId());
        intent.putExtras(bundle);

        // Text items (type 1) and unknown types fall to default, so clicking them does nothing.
        switch (itemType) {
            case LSPKEY_MDRAFT_TYPE_RECORD://点击播放录音
                File file = new File(mediaPath);
                if (!file.exists()) {
                    Toast.makeText(MdraftContentActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clicking row 2 loads and plays its file; a second click on row 2 pauses it and a
                // third resumes it. Clicking row 5 next resets the player and starts row 5's file.
                if (lastPosition == position) {
                    isLastRecord = true;
                } else {
                    isLastRecord = false;
                    lastPosition = position;
                }
                if (isLastRecord) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    } else {
                        mPlayer.start();
                    }
                } else {
                    try {
                        // reset returns the player to idle from any state so setDataSource is
                        // allowed again; prepare runs synchronously and blocks until the file is
                        // ready.
                        mPlayer.reset();
                        mPlayer.setDataSource(mediaPath);
                        mPlayer.prepare();
                        mPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case LSPKEY_MDRAFT_TYPE_PICTURE://点击查看大图
                intent.setClass(MdraftContentActivity.this, MdraftPictureActivity.class);
                startActivity(intent);
                break;
            case LSPKEY_MDRAFT_TYPE_VIDEO://点击查看视屏
                intent.setClass(MdraftContentActivity.this, MdraftVideoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 事件触发
     */
    public void clickButton(View view) {

        // Dispatches on the clicked view's id; ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_back://返回按钮
                this.finish();
                break;
            case R.id.btn_edit:
                changeEditMode();
                break;
            case R.id.btn_keyboard://键盘切换两种模式
                changeMultiMediaMode();
                break;
            case R.id.btn_multi_media://包含照片，录音，视频
                // Without storage the media panel is refused and the flag forced to false, so the
                // text panel stays shown.
                if (!SDCardUtils.isSDCardMounted()) {
                    Toast.makeText(MdraftContentActivity.this, "请插入SDCard，否则多媒体功能无法实现", Toast.LENGTH_SHORT).show();
                    isMultiMediaMode = false;
                    return;
                }
                changeMultiMediaMode();
                break;
            case R.id.btn_add://文本判断增加
                MdraftData oMdraftData = new MdraftData();
                oMdraftData.setMdraftId(mdraftId);
                // Seconds since the epoch; every item type stores its time in this unit.
                long dateline = new Date().getTime() / 1000;

                oMdraftData.setMdataTime(dateline);
                oMdraftData.setMdataType(LSPKEY_MDRAFT_TYPE_TEXT);//文本类型
                String value = mEditTextContent.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input is rejected with a toast and
                // nothing is saved.
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(MdraftContentActivity.this, "请输入文本", Toast.LENGTH_LONG).show();
                    return;
                }
                oMdraftData.setMdataValue(value);
                MdraftDataDao.save(this, oMdraftData);
                listViewRefresh();

                //隐藏输入键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden and the field cleared only after a successful save and
                // refresh, so rejected input stays in the field.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mEditTextContent.setText("");

                break;
            case R.id.btn_picture://照片
                Intent intentPicture = new Intent(Intent.ACTION_GET_CONTENT);
                intentPicture.addCategory(Intent.CATEGORY_OPENABLE);
                // Any picker app can answer this request; the Uri it returns is handled in
                // onActivityResult under REQUESTCODE_PICTURE.
                intentPicture.setType("image/*");
                startActivityForResult(intentPicture, MdraftContentActivity.REQUESTCODE_PICTURE);
                break;
            case R.id.btn_takepicture://拍照
                Intent intentTakePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Each capture targets the same temp.jpg. The camera writes it through a
                // FileProvider Uri whose authority is the package name plus ".fileprovider". That
                // provider must be declared with a path covering RAW_FILE_PATH, or getUriForFile
                // throws IllegalArgumentException.
                tempFilePath = MdraftContentActivity.RAW_FILE_PATH + File.separator + "temp.jpg";
                //设置照片旋转
                intentTakePicture.putExtra("orientation", 0);
                //设置照片存储路径
                intentTakePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(tempFilePath)));
                startActivityForResult(intentTakePicture, REQUESTCODE_TAKEPICTURE);
                break;
            case R.id.btn_vedio://视频
                Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // No EXTRA_OUTPUT is given, so the camera app stores the video where it chooses
                // and returns its Uri in the result, which onActivityResult copies.
                startActivityForResult(intentVideo, REQUESTCODE_VIDEO);
                break;

        }

    }

    /**
     * 改变编辑可见模式，用于删除
     */
    public void changeEditMode() {

        // Flips the adapter's flag, then notifyDataSetChanged redraws every row in the new mode.
        if (listAdapter.isEditMode) {
            listAdapter.isEditMode = false;
        } else {
            listAdapter.isEditMode = true;
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 改变输入方式
     */
    public void changeMultiMediaMode() {

        // Flips the flag and shows exactly one of the two panels. The storage check in clickButton
        // guards only the media button, so the keyboard button can always switch back to text.
        if (isMultiMediaMode) {
            isMultiMediaMode = false;
        } else {
            isMultiMediaMode = true;
        }

        if (isMultiMediaMode) {
            layoutText.setVisibility(View.GONE);
            layoutMedia.setVisibility(View.VISIBLE);
        } else {
            layoutText.setVisibility(View.VISIBLE);
            layoutMedia.setVisibility(View.GONE);
        }
    }

    /**
     * 回调处理方法，包括本地相册，拍照，摄像
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, leave storage and the list untouched.
        if (resultCode == RESULT_OK) {
            MdraftData oMdraftData = new MdraftData();
            oMdraftData.setMdraftId(mdraftId);
            // The seconds value names the files: a dateline of 1234 gives IMA_1234.jpg for
            // pictures, or VID_1234.3gp with thumbnail VID_1234.jpg for videos. Two media items
            // added within the same second therefore get the same name.
            long dateline = new Date().getTime() / 1000;
            oMdraftData.setMdataTime(dateline);

            String newName = "";
            String mediaPath = "";
            String thumbnailPath = "";

            if (requestCode == REQUESTCODE_PICTURE) {
                oMdraftData.setMdataType(LSPKEY_MDRAFT_TYPE_PICTURE);//照片类型
                newName = "IMA_" + dateline + ".jpg";
                oMdraftData.setMdataValue(newName);
                // The row is saved after the file is copied, so it is not kept if the copy below
                // fails.
                mediaPath = RAW_FILE_PATH + File.separator + newName;
                thumbnailPath = THUMBNAIL_FILE_PATH + File.separator + newName;
                // The picker's content Uri is opened through the ContentResolver, and its stream
                // is written to mediaPath by SDCardUtils.
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();

                try {
                    //保存到指定目录
                    SDCardUtils.saveInputStreamToSDCard(cr.openInputStream(uri), mediaPath);
                    MdraftDataDao.save(this, oMdraftData);
                    // A 150 by 150 thumbnail is made from the copied file. It is turned when
                    // readPictureDegree reports a non-zero degree, then written under the same
                    // name in the thumbnail directory.
                    int degree = BitmapUtils.readPictureDegree(mediaPath);
                    Bitmap oBitmap = BitmapUtils.createThumbnail(mediaPath, 150, 150);
                    //设置旋转
                    if (degree != 0) {
                        oBitmap = BitmapUtils.rotaingImageView(degree, oBitmap);
                    }
                    SDCardUtils.compressBitmapToSDCard(oBitmap, thumbnailPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUESTCODE_TAKEPICTURE) {
                //拍照所得
                oMdraftData.setMdataType(LSPKEY_MDRAFT_TYPE_PICTURE);
                newName = "IMA_" + dateline + ".jpg";
                oMdraftData.setMdataValue(newName);
                // Here the row is saved before the photo is moved, so it is stored even when
                // temp.jpg is absent. The rename and thumbnail steps run only if the files exist.
                MdraftDataDao.save(this, oMdraftData);
                mediaPath = RAW_FILE_PATH + File.separator + newName;
                thumbnailPath = THUMBNAIL_FILE_PATH + File.separator + newName;
                File temp = new File(tempFilePath);
                try {
                    if (temp.exists()) {
                        // renameTo moves temp.jpg to its final name in the same directory; the
                        // exists check below, not renameTo's result, decides whether a thumbnail
                        // is made.
                        temp.renameTo(new File(mediaPath));
                    }
                    int degree = BitmapUtils.readPictureDegree(mediaPath);
                    if (new File(mediaPath).exists()) {
                        Bitmap oBitmap = BitmapUtils.createThumbnail(mediaPath, 150, 150);
                        if (degree != 0) {
                            oBitmap = BitmapUtils.rotaingImageView(degree, oBitmap);
                        }
                        SDCardUtils.compressBitmapToSDCard(oBitmap, thumbnailPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUESTCODE_VIDEO) {//视频
                oMdraftData.setMdataType(LSPKEY_MDRAFT_TYPE_VIDEO);
                newName = "VID_" + dateline + ".3gp";
                oMdraftData.setMdataValue(newName);
                mediaPath = RAW_FILE_PATH + File.separator + newName;
                thumbnailPath = THUMBNAIL_FILE_PATH + File.separator + "VID_" + dateline + ".jpg";

                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();

                try {
                    SDCardUtils.saveInputStreamToSDCard(cr.openInputStream(uri), mediaPath);
                    MdraftDataDao.save(this, oMdraftData);

                    // The Uri is queried only to see that it yields at least one row. The
                    // thumbnail comes from the copied file as a MICRO_KIND frame, and the cursor
                    // is closed in finally even when writing the thumbnail throws.
                    Cursor oCursor = cr.query(uri, null, null, null, null);
                    try {
                        if (oCursor != null && oCursor.moveToNext()) {
                            Bitmap b = ThumbnailUtils.createVideoThumbnail(mediaPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                            SDCardUtils.compressBitmapToSDCard(b, thumbnailPath);
                        }
                    } finally {
                        if (oCursor != null) {
                            oCursor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs for every RESULT_OK result, including request codes that matched no branch.
            listViewRefresh();
        }
    }

    /**
     * Records while the button is held. ACTION_DOWN builds the row and starts an AMR-NB recorder
     * writing REC_<seconds>.amr into RAW_FILE_PATH. ACTION_UP or ACTION_CANCEL stops it and keeps
     * the row only if at least 3 seconds passed. These fields carry state from the down event to
     * the up event of one press.
     */
    class OnRecordTouchListener implements View.OnTouchListener {

        private long startTime = 0;
        private MdraftData mdraftData = null;
        private String mediaName = null;
        private String mediaPath = null;
        /**
         * Null between presses and after a failed prepare; the up handler uses this to decide
         * whether to save and stop.
         */
        private MediaRecorder mRecorder = null;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                MdraftContentActivity.this.imageView_recordingmicro.setVisibility(View.VISIBLE);
                startTime = new Date().getTime()/1000;
                //初始化数据
                mdraftData = new MdraftData();
                mdraftData.setMdraftId(mdraftId);
                mdraftData.setMdataType(LSPKEY_MDRAFT_TYPE_RECORD);
                long dateline = new Date().getTime()/1000;
                mdraftData.setMdataTime(dateline);
                mediaName = "REC_" + dateline + ".amr";
                mdraftData.setMdataValue(mediaName);

                //初始化录音器

                mRecorder = new MediaRecorder();
                // MediaRecorder needs this order: audio source, output format, output file,
                // encoder, then prepare and start. Another order makes the calls throw
                // IllegalStateException.
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaPath = MdraftContentActivity.RAW_FILE_PATH + File.separator + mediaName;
                mRecorder.setOutputFile(mediaPath);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                try {
                    // If prepare fails, the recorder is released and nulled, so the up event saves
                    // nothing. mediaPath is already set, so a short press can still delete the
                    // file.
                    mRecorder.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    mRecorder.release();
                    mRecorder = null;
                    return false;
                }
                //开始录音
                mRecorder.start();

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                MdraftContentActivity.this.imageView_recordingmicro.setVisibility(View.GONE);

                long dateline = new Date().getTime()/1000;
                // Whole seconds are compared. Down at 100 and up at 102 gives 2, so the file is
                // deleted with a toast. Up at 103 gives 3, so the row is saved.
                if (dateline - startTime < 3) {
                    Toast.makeText(MdraftContentActivity.this, "录音时间不能少3秒", Toast.LENGTH_SHORT).show();
                    File file = new File(mediaPath);
                    if (file.exists()) {
                        file.delete();
                    }
                } else if (mRecorder != null) {
                    //完成录音储存
                    MdraftDataDao.save(MdraftContentActivity.this, mdraftData);
                }
                //结束录音
                if (mRecorder != null) {
                    // stop throws a RuntimeException when no valid audio was captured, for example
                    // on a very short press. Catching it lets release still run so the recorder is
                    // not held.
                    try {
                        mRecorder.stop();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    mRecorder.release();
                    mRecorder = null;
                }
                //刷新列表显示
                listViewRefresh();
            }
            // Returning false leaves the event to the button's own touch handling as well.
            return false;
        }
    }

}
