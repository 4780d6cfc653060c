/*
 * Collects a test-drive customer's name, phone and optional driving-licence photo, saves them to
 * the server, then scans a vehicle QR code and opens QianKeUserInformation with the customer and
 * vehicle. The protocol data arrives as a "vinbean" intent extra and is checked for prior use on
 * start. Submitting either uploads the compressed photo and then posts the form, or posts the form
 * without a photo. A successful save opens a success dialog whose button starts the scanner. The
 * scan result is parsed, signed with an MD5 hash and sent for vehicle lookup. mDialog, mImagePath,
 * mShouldPhoto and mTestDriveupdateReturnVO are shared across these asynchronous steps.
 */
package com.norvoro.view.testdrive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.config.NorvoroData;
import com.norvoro.config.INorvoroData;
import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.http.I.TestDriverAction;
import com.norvoro.http.TestDriverActionImpl;
import com.norvoro.model.data.FixCodeVO;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.view.testdrive.bean.TestDriveInfoVo;
import com.norvoro.view.testdrive.bean.TestDriveVehicleVo;
import com.norvoro.view.testdrive.bean.TestDriverVINbean;
import com.norvoro.view.testdrive.bean.TestDriveupdateReturnVO;
import com.norvoro.view.testdrive.bean.VinErweimaBean;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.veltetra.MySimpleCaptureActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.BitmapUtils;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.LocationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import newui.utils.NewuiMD5;

/**
 * 客户信息录入
 */

public class InputInformationActivity extends Activity implements View.OnClickListener {
    private TextView mTitle, mTv_errormsg, mTv_focus, mXieyiid;
    private Button mBt_back;
    private Button mTv_search;
    private EditText mEt_name;
    private TextView mEt_phone;
    private ImageView mIv_jiazhao, mIv_del, mTakepicture;
    private Button mBt_submit;
    private Spinner mSpinner;
    /**
     * Spinner labels, one per entry of mFixCodeByCodeType in the same order, so a spinner position
     * also indexes that list when postMessage reads the selected code.
     */
    private List<String> list = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private List<FixCodeVO> mFixCodeByCodeType;
    /**
     * Bitmap from the last camera result; onActivityResult resets it to null at the start of each
     * camera callback.
     */
    private Bitmap photo;
    /**
     * Request code for the camera intent; the QR scanner started from showdialog uses request code
     * 0, and onActivityResult switches on these two values.
     */
    private final int TAKE_PHOTO = 101;
    /**
     * Path of the camera output file; null means no photo is attached. It is set before the camera
     * starts, cleared on cancel or delete, and cleared after every upload attempt, whether it
     * succeeds or fails.
     */
    private String mImagePath = null;
    private TestDriverAction mDriverAction;
    private Dialog mDialog;
    /**
     * Protocol data from the "vinbean" extra; it stays null when the extra is absent, and then
     * yanzhenprotoclNo skips its check.
     */
    private VinErweimaBean mVinbean;
    private TestDriverVINbean mTestDriverVINbean;
    private String mResult;
    /**
     * True when the selected type is "试驾", in which case submission refuses to continue without a
     * licence photo.
     */
    private boolean mShouldPhoto;
    /**
     * Server reply from a successful save, passed on as the "people" extra in every navigation to
     * QianKeUserInformation.
     */
    private TestDriveupdateReturnVO mTestDriveupdateReturnVO;
    INorvoroData norvoroData = new NorvoroData();
    // 签名用密钥
    private String key = "YOUR_SIGNING_KEY";

    /**
     * Order matters: views must exist before initdata writes into them, and mDialog must be
     * created before yanzhenprotoclNo shows it. initdata must also run first because it sets the
     * mVinbean that the check reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputinformation);
        mDriverAction = TestDriverActionImpl.getInstance();
        initview();
        mDialog = DialogUtils.createProgressDialog(InputInformationActivity.this, "正在获取数据");
        mDialog.setCancelable(true);
        initdata();
        yanzhenprotoclNo();
    }

    /**
     * Asks the server whether the protocol number is already used. The reply "true" shows a
     * "already used, regenerate" alert, "false" shows nothing, and any other reply or null shows a
     * verification-failed alert. A failed request shows the failure message.
     */
    private void yanzhenprotoclNo() {
        if (mVinbean != null) {
            mDialog.show();
            mDriverAction.yanzhengprotoclNo(mVinbean.getProtoclNo(), new CallBack<String>() {

                @Override
                public void callback(String t) {
                    mDialog.dismiss();
                    if (t != null) {
                        if (t.equals("true")) {
                            Tools.showAlertDialog3(InputInformationActivity.this, "此二维码已被使用，请重新生成");
                        } else if (t.equals("false")) {
                            // 未使用，无需提示
                        } else {
                            Tools.showAlertDialog3(InputInformationActivity.this, "验证失败");
                        }
                    } else {
                        Tools.showAlertDialog3(InputInformationActivity.this, "验证失败");
                    }
                }

                @Override
                public void onFail(Throwable arg0, String arg1) {
                    mDialog.dismiss();
                    Tools.showAlertDialog3(InputInformationActivity.this, arg1);
                }
            });
        }
    }

    /**
     * Fills name, phone and protocol-number views from the parcelable "vinbean" extra and keeps
     * the bean in mVinbean for later requests.
     */
    private void initdata() {
        if (getIntent() != null && getIntent().getParcelableExtra("vinbean") != null) {
            mVinbean = getIntent().getParcelableExtra("vinbean");
            mEt_name.setText(mVinbean.getCustName().toString().trim());
            mEt_phone.setText(mVinbean.getCustMobile().toString().trim());
            mXieyiid.setText(mVinbean.getProtoclNo().toString().trim());
        }
    }

    /**
     * Binds the views, hides the right button, the photo preview and the error text, and builds
     * the type spinner from fix codes of code type 9071. Only the first entry sets the initial
     * photo requirement: "试乘" hides the required marker and clears mShouldPhoto, while "试驾" sets
     * it. With any other first name, mShouldPhoto keeps its default false.
     */
    private void initview() {
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("客户信息录入");
        mTv_search = (Button) findViewById(R.id.btn_right);
        mTv_search.setVisibility(View.GONE);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mEt_phone = (TextView) findViewById(R.id.et_phone);
        mEt_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        mIv_jiazhao = (ImageView) findViewById(R.id.iv_jiazhao);
        mIv_del = (ImageView) findViewById(R.id.del_icon);
        mIv_del.setOnClickListener(this);
        mTakepicture = (ImageView) findViewById(R.id.takepicture);
        mIv_jiazhao.setVisibility(View.GONE);
        mIv_del.setVisibility(View.GONE);
        mBt_submit = (Button) findViewById(R.id.bt_submit);
        mBt_submit.setOnClickListener(this);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        mTakepicture.setOnClickListener(this);
        mTv_errormsg = (TextView) findViewById(R.id.tv_errormsg);
        mTv_errormsg.setVisibility(View.GONE);
        mTv_focus = (TextView) findViewById(R.id.tv_focus);
        mXieyiid = (TextView) findViewById(R.id.xieyiid2);
        mFixCodeByCodeType = FixCodeDaoNew.getFixCodeByCodeType(9071);
        // A null list leaves the spinner empty and makes every later submit stop with the "choose
        // test ride/test drive" error.
        if (mFixCodeByCodeType == null) {
            Tools.show(InputInformationActivity.this, "请尝试更新数据库");
        } else {
            for (int i = 0; i < mFixCodeByCodeType.size(); i++) {
                list.add(mFixCodeByCodeType.get(i).getCodeName());
                if (i == 0 && mFixCodeByCodeType.get(0).getCodeName().toString().trim().equals("试乘")) {
                    mTv_focus.setVisibility(View.INVISIBLE);
                    mShouldPhoto = false;
                } else if (i == 0 && mFixCodeByCodeType.get(0).getCodeName().toString().trim().equals("试驾")) {
                    mShouldPhoto = true;
                }
            }
        }
        adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        // A selection of "试驾" shows the required marker and requires a photo. Any other selection
        // hides the marker and makes the photo optional.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                if (list.get(arg2).equals("试驾")) {
                    mTv_focus.setVisibility(View.VISIBLE);
                    mShouldPhoto = true;
                } else {
                    mTv_focus.setVisibility(View.INVISIBLE);
                    mShouldPhoto = false;
                }
                arg0.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                arg0.setVisibility(View.VISIBLE);
            }
        });


        // Returning false lets the spinner handle the touch normally.
        mSpinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });
    }

    /**
     * Alert whose confirm button opens the system location settings; shown when no device location
     * is available for the vehicle coordinates.
     */
    public void showAlertDialog(Context context, String msg) {

        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("系统提示").setMessage(msg);
        dialog.setPositiveButton(
                "确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(locationIntent);
                    }
                }).setNegativeButton(
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
        return;
    }

    /**
     * Handles the three click targets: submit, take picture, and delete photo.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // Submit path: reset the error, then require the fix codes, a non-empty trimmed
                // name and a non-empty trimmed phone. When a photo is required and missing, stop
                // with an error. Otherwise upload the photo first if there is one, or post the
                // form straight away with no upload result.
                mTv_errormsg.setVisibility(View.GONE);
                if (mFixCodeByCodeType == null) {
                    mTv_errormsg.setVisibility(View.VISIBLE);
                    mTv_errormsg.setText("请选择试乘/试驾");
                    return;
                }
                if (!TextUtils.isEmpty(mEt_name.getText().toString().trim()) && !TextUtils.isEmpty(mEt_phone.getText().toString().trim())) {
                    if (mShouldPhoto) {
                        if (mImagePath == null) {
                            mTv_errormsg.setVisibility(View.VISIBLE);
                            mTv_errormsg.setText("请选择驾驶证照片上传");
                        } else {
                            mDialog.show();
                            postPhoto();
                        }

                    } else {
                        if (mImagePath == null) {
                            postMessage(null);
                        } else {
                            mDialog.show();
                            postPhoto();
                        }
                    }
                } else {
                    mTv_errormsg.setVisibility(View.VISIBLE);
                    mTv_errormsg.setText("请输入个人信息");
                }
                break;
            case R.id.takepicture:
                // The camera writes the full-size image to a new file exposed through the
                // FileProvider authority of package name plus ".fileprovider". mImagePath is set
                // before the camera starts so onActivityResult can find the file.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    mImagePath = getPhotopath();
                    Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(mImagePath));
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(takeIntent, TAKE_PHOTO);
                } else {
                    Toast.makeText(this, "sdcard不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.del_icon:
                // Deleting only forgets the path and hides the preview; the file stays on storage.
                mIv_del.setVisibility(View.GONE);
                mImagePath = null;
                mIv_jiazhao.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the photo into uploadTmp.jpg in the cache directory with BitmapUtils.compressPic
     * using the limit 1228800. If the cache directory is missing, or creating or compressing the
     * file throws, the original camera file is uploaded instead, because file is only reassigned
     * after compression returns. A result of 1 hands the upload response to postMessage, which
     * keeps the progress dialog open until the save completes. Any other result or a failure shows
     * the message and closes the dialog.
     */
    private void postPhoto() {
        File file = new File(mImagePath);
        File cacheDir = getCacheDir();
        if (cacheDir.exists()) {
            try {
                File f = new File(cacheDir.getAbsolutePath().concat(File.separator).concat("uploadTmp.jpg"));
                f.createNewFile();
                // 压缩图片后再上传
                BitmapUtils.compressPic(1228800, new File(mImagePath), f, Bitmap.CompressFormat.JPEG);
                file = f;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mDriverAction.postphoto(file, new CallBack<AppRespVo<UploadFileResp>>() {

            @Override
            public void onFail(Throwable arg0, String arg1) {
                mTv_errormsg.setVisibility(View.VISIBLE);
                mTv_errormsg.setText(arg1);
                mDialog.dismiss();
                mImagePath = null;
            }

            @Override
            public void callback(AppRespVo<UploadFileResp> t) {
                if (t.getResult() == 1) {
                    postMessage(t.getObj());
                    mImagePath = null;
                } else {
                    mDialog.dismiss();
                    mTv_errormsg.setVisibility(View.VISIBLE);
                    mTv_errormsg.setText(t.getMsg() == null ? "上传失败" : t.getMsg());
                    mImagePath = null;
                }
            }
        });
    }

    /**
     * Builds the save request from mVinbean's openid and protocol number, the trimmed name and
     * phone, and the code of the selected fix-code entry. Dealer code and user id come from the
     * login info. Licence file name and path are added only when an upload result is given. Any
     * exception while building or sending, including a null mVinbean, closes the dialog and shows
     * "提交失败".
     */
    private void postMessage(UploadFileResp obj) {
        try {
            TestDriveInfoVo testDriveInfoVo = new TestDriveInfoVo();
            testDriveInfoVo.setOpenId(mVinbean.getOpenid());
            testDriveInfoVo.setCustName(mEt_name.getText().toString().trim());
            testDriveInfoVo.setCustMobile(mEt_phone.getText().toString().trim());
            testDriveInfoVo.setProtoclNo(mVinbean.getProtoclNo());
            testDriveInfoVo.setTestDriveType(mFixCodeByCodeType.get(mSpinner.getSelectedItemPosition()).getCode());
            testDriveInfoVo.setDealerCode(norvoroData.getLoginInfo().getDealerCode());
            testDriveInfoVo.setSalesId(norvoroData.getLoginInfo().getUserId());
            if (obj != null) {
                testDriveInfoVo.setDrivingLicenseFileName(obj.getFileName());
                testDriveInfoVo.setDrivingLicenseFilePath(obj.getFilePath());
            }
            mDriverAction.saveTestDriveAndValidateCustInfo(testDriveInfoVo, new CallBack<TestDriveupdateReturnVO>() {

                @Override
                public void onFail(Throwable arg0, String arg1) {
                    mDialog.dismiss();
                    Tools.showAlertDialog(InputInformationActivity.this, "提交失败," + arg1);
                }

                @Override
                public void callback(TestDriveupdateReturnVO t) {
                    mDialog.dismiss();
                    // A non-null reply is kept for the later vehicle step and opens the success
                    // dialog that leads to scanning; null counts as a failed save.
                    if (t != null) {
                        mTestDriveupdateReturnVO = t;
                        showdialog(InputInformationActivity.this, "提交成功");
                    } else {
                        Tools.showAlertDialog(InputInformationActivity.this, "提交失败");
                    }

                }
            });
        } catch (Exception e) {
            mDialog.dismiss();
            Tools.showAlertDialog(InputInformationActivity.this, "提交失败");
        }
    }

    /**
     * Success dialog: its confirm button starts the QR scanner with request code 0. The Back key
     * dismisses the dialog and finishes the activity, so leaving here skips the vehicle step.
     */
    public void showdialog(Context context, String msg) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("系统提示").setMessage(msg);
        dialog.setPositiveButton(
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(InputInformationActivity.this, MySimpleCaptureActivity.class);
                        startActivityForResult(intent, 0);
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            finish();
                            return true;
                        }

                        return false;
                    }
                })
                .show();
        return;
    }

    /**
     * Scales the decoded image by separate width and height factors. Portrait images map to w by
     * h; landscape images swap the targets. For example, a 4000×3000 bitmap with w=1200 and h=1600
     * gets height factor 1200/3000=0.4 and width factor 1600/4000=0.4, giving 1600×1200. The
     * source bitmap is recycled after the scaled copy is made.
     */
    private Bitmap getBitmapFromUrl(String baseurl, double w, double h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(baseurl);
        options.inJustDecodeBounds = false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = 0F;
        float scaleHight = 0F;
        if (width <= height) {
            scaleWidht = (float) (w / width);
            scaleHight = (float) (h / height);
        } else {
            scaleHight = (float) (w / height);
            scaleWidht = (float) (h / width);
        }

        // resize the bit map
        matrix.postScale(scaleWidht, scaleHight);
        // recreate the new Bitmap
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);
        bitmap.recycle();
        return resizeBitmap;
    }

    /**
     * Builds a path under the external-storage folder "mymy", creating the folder if needed, named
     * with the current time in milliseconds plus ".jpg".
     */
    private String getPhotopath() {
        String file = Environment.getExternalStorageDirectory() + "/mymy/";
        String fileName = System.currentTimeMillis() + ".jpg";
        File destDir = new File(file);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return file + fileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TAKE_PHOTO handles the camera result; request code 0 handles the QR scan started from
        // the success dialog.
        switch (requestCode) {
            case TAKE_PHOTO:// 相机
            {
                photo = null;
                // A cancelled or failed capture drops the path and hides the preview, so
                // submission treats it as having no photo.
                if (resultCode != RESULT_OK) {
                    mImagePath = null;
                    mIv_jiazhao.setVisibility(View.GONE);
                    mIv_del.setVisibility(View.GONE);
                    break;
                }
                if (photo == null) {
                    // The image is scaled with target 1200×1600 and passed to degreeImage, and the
                    // result is passed to saveImage with the same path so a later upload reads
                    // that file. Exceptions are swallowed, which leaves photo null and the preview
                    // hidden while mImagePath stays set.
                    try {
                        Uri imageUri = Uri.fromFile(new File(mImagePath));
                        Bitmap zoomedBitmap = ImageTools.zoomImage(mImagePath,
                                1200,
                                1600);
                        photo = ImageTools.degreeImage(zoomedBitmap, mImagePath);
                        ImageTools.saveImage(photo, mImagePath);
                    } catch (Exception e) {
                    }
                }

                if (photo != null) {
                    int bHeight = photo.getHeight();
                    int bWidth = photo.getWidth();
                    mIv_jiazhao.setVisibility(View.VISIBLE);
                    mIv_del.setVisibility(View.VISIBLE);
                    mIv_jiazhao.setBackgroundDrawable(new BitmapDrawable(photo));
                }
                break;
            }
            // Scanner result. Cancelling the scan finishes the activity. An empty or unusable code
            // shows the "扫描识别失败" dialog, whose confirm button restarts the scanner.
            case 0:
                if (resultCode == RESULT_OK) {// 回调处理
                    mResult = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(mResult)) {
                        INorvoroData norvoroData = new NorvoroData();
                        try {
                            mResult = mResult.replaceAll("[\\t\\n\\r]", "");// 전부제거
                            mResult = mResult.replaceAll(" ", "");
                            String[] split = mResult.split("\\?");
                            if (split.length == 2) {
                                if (checkKeys(mResult)) {
                                    final TestDriveVehicleVo toBean = toBean(mResult);
                                    if (toBean == null) {
                                        return;
                                    }
                                    // The signature is the MD5 of key, VIN, the logged-in dealer
                                    // code and the base address concatenated in that order. The
                                    // request rebuilds the query from the VIN, the signature and
                                    // the logged-in dealer code, not the dealer code in the scan.
                                    String md5 = NewuiMD5.getMD5(key + toBean.getVin() + norvoroData.getLoginInfo().getDealerCode() + split[0]);
                                    String str = split[0] + "?vin=" + toBean.getVin() + "&sign=" + md5 + "&dealerCode=" + norvoroData.getLoginInfo().getDealerCode();
                                    if (mDialog != null) {
                                        mDialog.show();
                                    }
                                    mDriverAction.getvinmessage(str, new CallBack<String>() {
                                        @Override
                                        public void onFail(Throwable arg0, String arg1) {
                                            if (mDialog != null) {
                                                mDialog.dismiss();
                                            }
                                            try {
                                                Intent intent = new Intent();
                                                intent.setClass(InputInformationActivity.this, QianKeUserInformation.class);
                                                intent.putExtra("people", mTestDriveupdateReturnVO);
                                                intent.putExtra("car", toBean);
                                                intent.putExtra("isgo", true);
                                                intent.putExtra("ispost", true);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                showdialog(InputInformationActivity.this, "扫描识别失败");
                                            }
                                        }

                                        @Override
                                        public void callback(String t) {
                                            try {
                                                if (mDialog != null) {
                                                    mDialog.dismiss();
                                                }
                                                Gson gson = new Gson();
                                                mTestDriverVINbean = gson.fromJson(t, TestDriverVINbean.class);
                                                // The vehicle is accepted only when flag is present
                                                // and not "1" and code equals "0". The vehicle is
                                                // then built from the first data entry, with null
                                                // text fields replaced by empty strings and the flag
                                                // parsed as an integer. A fresh location is required
                                                // before moving on; without one, the
                                                // location-settings alert is shown and the user must
                                                // scan again.
                                                if (mTestDriverVINbean.getFlag() != null) {
                                                    if (!mTestDriverVINbean.getFlag().toString().trim().equals("1") && mTestDriverVINbean.getCode() != null && mTestDriverVINbean.getCode().equals("0")) {
                                                        TestDriveVehicleVo testDriveVehicleVo = new TestDriveVehicleVo();
                                                        TestDriverVINbean.DataBean dataBean = mTestDriverVINbean.getData().get(0);
                                                        testDriveVehicleVo.setVin(dataBean.getVIN());
                                                        testDriveVehicleVo.setTestDriveCarFlag(Integer.parseInt(mTestDriverVINbean.getFlag()));
                                                        testDriveVehicleVo.setDealerCode(dataBean.getDEALERCODE() == null ? "" : dataBean.getDEALERCODE());
                                                        testDriveVehicleVo.setSeriesName(dataBean.getSERIESNAMECN() == null ? "" : dataBean.getSERIESNAMECN());
                                                        testDriveVehicleVo.setModelName(dataBean.getMODELNAMECN() == null ? "" : dataBean.getMODELNAMECN());
                                                        testDriveVehicleVo.setCarNo(dataBean.getCARLICENSE() == null ? "" : dataBean.getCARLICENSE());
                                                        if (LocationUtils.getLocation(InputInformationActivity.this) != null) {
                                                            Location location = LocationUtils.getLocation(InputInformationActivity.this);
                                                            testDriveVehicleVo.setYcoord(location.getLongitude() + "");
                                                            testDriveVehicleVo.setXcoord(location.getLatitude() + "");
                                                            Intent intent = new Intent();
                                                            intent.setClass(InputInformationActivity.this, QianKeUserInformation.class);
                                                            intent.putExtra("people", mTestDriveupdateReturnVO);
                                                            intent.putExtra("car", testDriveVehicleVo);
                                                            intent.putExtra("isgo", true);
                                                            intent.putExtra("ispost", true);
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            showAlertDialog(InputInformationActivity.this, "请打开应用的位置权限，重新扫描");
                                                        }
                                                    } else {
                                                        showdialog(InputInformationActivity.this, "扫描识别失败");
                                                    }
                                                } else {
                                                    showdialog(InputInformationActivity.this, "扫描识别失败");
                                                }
                                            } catch (Exception e) {
                                                try {
                                                    Intent intent = new Intent();
                                                    intent.setClass(InputInformationActivity.this, QianKeUserInformation.class);
                                                    intent.putExtra("people", mTestDriveupdateReturnVO);
                                                    intent.putExtra("ispost", true);
                                                    intent.putExtra("isgo", true);
                                                    intent.putExtra("car", toBean);
                                                    startActivity(intent);
                                                    finish();
                                                } catch (Exception e1) {
                                                    showdialog(InputInformationActivity.this, "扫描识别失败");
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    showdialog(InputInformationActivity.this, "扫描识别失败");
                                }
                            } else {
                                showdialog(InputInformationActivity.this, "扫描识别失败");
                            }
                        } catch (Exception e) {
                            showdialog(InputInformationActivity.this, "扫描识别失败");
                        }
                    } else {
                        showdialog(InputInformationActivity.this, "扫描识别失败");
                    }

                } else {
                    finish();
                }
                break;
        }

    }

    /**
     * Builds a vehicle from the scanned query parameters with flag 0 and the current device
     * position. Longitude goes into Ycoord and latitude into Xcoord. Without a location, it shows
     * the location-settings alert and returns null, which makes the caller stop silently.
     */
    private TestDriveVehicleVo toBean(String string) {
        Uri parse = Uri.parse(string);
        TestDriveVehicleVo testDriveVehicleVo = new TestDriveVehicleVo();
        testDriveVehicleVo.setVin(parse.getQueryParameter("vin"));
        testDriveVehicleVo.setTestDriveCarFlag(0);
        testDriveVehicleVo.setCarNo(parse.getQueryParameter("carLicense"));
        testDriveVehicleVo.setDealerCode(parse.getQueryParameter("dealerCode"));
        testDriveVehicleVo.setModelName(parse.getQueryParameter("modelNameCn"));
        testDriveVehicleVo.setSeriesName(parse.getQueryParameter("seriesNameCn"));
        if (LocationUtils.getLocation(this) != null) {
            Location location = LocationUtils.getLocation(this);
            testDriveVehicleVo.setYcoord(location.getLongitude() + "");
            testDriveVehicleVo.setXcoord(location.getLatitude() + "");
            return testDriveVehicleVo;
        } else {
            showAlertDialog(this, "请打开应用的位置权限，重新扫描");
            return null;
        }
    }

    /**
     * Uses Uri.getBooleanQueryParameter with default false. Each of the five keys must therefore
     * be present, and its value must be neither "false" nor "0". A query such as "vin=0" fails the
     * check even though the key exists.
     */
    private boolean checkKeys(String string) {
        Uri parse = Uri.parse(string);
        return parse.getBooleanQueryParameter("vin", false)
                && parse.getBooleanQueryParameter("carLicense", false)
                && parse.getBooleanQueryParameter("dealerCode", false)
                && parse.getBooleanQueryParameter("modelNameCn", false)
                && parse.getBooleanQueryParameter("seriesNameCn", false);
    }

}
