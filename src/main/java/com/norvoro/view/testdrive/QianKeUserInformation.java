/*
 * Shows a test-drive customer's details (name, mobile, series, VIN, plate) and, when one exists, a
 * driving licence image that can be downloaded. The intent extra "ispost" picks the mode: if true,
 * the "people" and "car" parcelables fill the views directly and submit posts the car for the test
 * drive; otherwise the "bean" extra drives a detail request whose first result fills the views,
 * and submit sends a status update with the device location. The licence image is loaded with
 * Glide from downloadphonto() plus the test drive id, and the iserror flag set by its listener
 * decides whether a click offers a download. A download goes through DownloadManager, and a
 * completion receiver is registered once and unregistered in onDestroy.
 */
package com.norvoro.view.testdrive;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvoro.http.I.TestDriverAction;
import com.norvoro.http.TestDriverActionImpl;
import com.norvoro.view.testdrive.bean.TestDriveInfoVo;
import com.norvoro.view.testdrive.bean.TestDriveVehicleVo;
import com.norvoro.view.testdrive.bean.TestDriverupdateBean;
import com.norvoro.view.testdrive.bean.TestDriveupdateReturnVO;
import com.norvoro.view.testdrive.bean.TitleBean;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import newui.ui.reception.DownloadMangerReceiver;

/**
 * 试乘试驾的用户信息页面
 */

public class QianKeUserInformation extends Activity {

    private Button mBt_back;
    private TextView mTitle;
    private Button mTv_search;
    private TextView mTv_er;
    private TextView mTv_name;
    private TextView mTv_phone;
    private RelativeLayout mLlfocus;
    private TextView mTv_focus;
    private RelativeLayout mLlxijie;
    private TextView mTv_xixjie;
    private RelativeLayout mLlyiji;
    private TextView mTv_yiji;
    private RelativeLayout mLlerji;
    private ImageView mIv_jiazhao;
    private List<TitleBean> mdata = new ArrayList<>();
    private Button mBt_submit;
    TestDriverAction mAction;
    private ClientDataDao mNorvoroData;
    private Dialog mDialog;
    private ImageView mIv_error;
    private Button mBt_refresh;
    private RelativeLayout mError;
    private ScrollView mScrollView;
    private RecyclerView mRecyclerView;
    /**
     * Set only by a successful detail request; when non-null it supplies the id for the image
     * download, and postmessage does nothing while it is null.
     */
    private TestDriveupdateReturnVO mTestDriveupdateReturnVO;
    /**
     * Written by the Glide listeners; it starts false, so a click made before any load result
     * still opens the download dialog.
     */
    private boolean iserror;
    /**
     * Set only in "ispost" mode; the download uses its id when no detail result exists.
     */
    private TestDriveupdateReturnVO mPeople;
    /**
     * Created and registered on the first confirmed download, so null here means nothing has to be
     * unregistered.
     */
    private DownloadMangerReceiver mDownloadMangerReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianke);
        mNorvoroData = ClientDataDao.getInstance();
        mAction = TestDriverActionImpl.getInstance();
        // The progress dialog is created before initview, because the submit and refresh listeners
        // set up there show it.
        mDialog = DialogUtils.createProgressDialog(this, "正在刷新数据");
        // Cancelable so the user can close it; the request methods dismiss it only from their
        // callbacks.
        mDialog.setCancelable(true);
        initview();
        // Both data paths write into views, so they run after initview has looked them up.
        if (getIntent().getBooleanExtra("ispost", false)) {
            initdatanopost();
        } else {
            initdata();
        }
    }

    private void initdatanopost() {
        // Both extras must be present; otherwise the views keep their layout defaults and mPeople
        // stays null.
        if (getIntent().getParcelableExtra("people") != null && getIntent().getParcelableExtra("car") != null) {
            mPeople = getIntent().getParcelableExtra("people");
            TestDriveVehicleVo car = getIntent().getParcelableExtra("car");
            mTv_name.setText(mPeople.getCustName() == null ? "" : mPeople.getCustName());
            mTv_phone.setText(mPeople.getCustMobile() == null ? "" : mPeople.getCustMobile());
            // The series comes from the customer's opportunity series, then from the car's series
            // name, then falls back to an empty string.
            mTv_focus.setText(mPeople.getOpporSeries() == null ? (car.getSeriesName() == null ? "" : car.getSeriesName()) : mPeople.getOpporSeries());
            mTv_xixjie.setText(car.getVin() == null ? "" : car.getVin());
            mTv_yiji.setText(car.getCarNo() == null ? "" : car
                    .getCarNo());
            // The image is shown only if both the file path and the file name are non-empty; the
            // URL itself is built from the test drive id, not from the path.
            if (mPeople.getDrivingLicenseFilePath() != null && !TextUtils.isEmpty(mPeople.getDrivingLicenseFilePath()) && mPeople.getDrivingLicenseFileName() != null && !TextUtils.isEmpty(mPeople.getDrivingLicenseFileName())) {
                mLlerji.setVisibility(View.VISIBLE);
                mIv_jiazhao.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(mNorvoroData.downloadphonto() + mPeople.getTestDriveId())
                        .error(R.drawable.shuiyin)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                iserror = true;
                                // Returning false lets Glide go on with its default handling, so
                                // the shuiyin error drawable is displayed.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                iserror = false;
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIv_jiazhao);
            } else {
                // Hidden when there is no licence file, so the image row takes no space.
                mLlerji.setVisibility(View.GONE);
                mIv_jiazhao.setVisibility(View.GONE);
            }
        }

    }


    private void initdata() {
        // Without a "bean" extra no request is made and the dialog is never shown.
        if (getIntent().getParcelableExtra("bean") != null) {
            mDialog.show();
            TestDriveupdateReturnVO testdrive = getIntent().getParcelableExtra("bean");

            TestDriveInfoVo vo = new TestDriveInfoVo();
            vo.setTestDriveId(testdrive.getTestDriveId());
            vo.setCustName(testdrive.getCustName() == null ? "" : testdrive.getCustName());
            vo.setCustMobile(testdrive.getCustMobile() == null ? "" : testdrive.getCustMobile());
            // The car flag is given the same value as the test drive status.
            vo.setTestDriveCarFlag(testdrive.getTestDriveStatus());
            vo.setSalesId(testdrive.getSalesId());
            vo.setTestDriveStatus(testdrive.getTestDriveStatus());

            mAction.detdetailmessage(vo, new CallBack<TestDriverupdateBean>() {
                @Override
                public void callback(TestDriverupdateBean bean) {
                    mDialog.dismiss();
                    // The content is shown even when the bean is null; in that case the views keep
                    // their layout defaults.
                    mScrollView.setVisibility(View.VISIBLE);
                    if (bean != null) {
                        // Only the first entry of the returned data list is used.
                        mTestDriveupdateReturnVO = bean.getData().get(0);
                        setview(mTestDriveupdateReturnVO);
                    }
                }

                @Override
                public void onFail(Throwable e, String errorMsg) {
                    mDialog.dismiss();
                    // On failure the content is swapped for the error panel, whose refresh button
                    // calls initdata again.
                    mScrollView.setVisibility(View.GONE);
                    mError.setVisibility(View.VISIBLE);
                    Tools.show(QianKeUserInformation.this, errorMsg);
                }
            });
        }
    }

    /**
     * Fills the views from a detail result in the same way initdatanopost does, except that the
     * plate comes from getCar_no and the series fallback is the record's own series name.
     */
    private void setview(TestDriveupdateReturnVO vo) {
        mTv_name.setText(vo.getCustName() == null ? "" : vo.getCustName());
        mTv_phone.setText(vo.getCustMobile() == null ? "" : vo.getCustMobile());
        mTv_focus.setText(vo.getOpporSeries() == null ? (vo.getSeriesName() == null ? "" : vo.getSeriesName()) : vo.getOpporSeries());
        mTv_xixjie.setText(vo.getVin() == null ? "" : vo.getVin());
        mTv_yiji.setText(vo.getCar_no() == null ? "" : vo.getCar_no()
        );

        // Only null is checked here, so empty strings still show the image; with no else branch,
        // the row keeps its layout visibility when the file is missing.
        if (vo.getDrivingLicenseFileName() != null && vo.getDrivingLicenseFilePath() != null) {
            mIv_jiazhao.setVisibility(View.VISIBLE);
            mLlerji.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(mNorvoroData.downloadphonto() + vo.getTestDriveId())
                    .error(R.drawable.shuiyin)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            iserror = true;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            iserror = false;
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIv_jiazhao);
        }
    }

    /**
     * Looks up the views, sets the title, and attaches listeners for back, image download, submit
     * and refresh; the submit label and visibility depend on the "isgo" and "ispost" extras.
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
        mTitle.setText("用户信息");
        mTv_search = (Button) findViewById(R.id.btn_right);
        mTv_name = (TextView) findViewById(R.id.tv_name2);
        mTv_phone = (TextView) findViewById(R.id.tv_phone2);
        mLlfocus = (RelativeLayout) findViewById(R.id.ll_focus);
        mTv_focus = (TextView) findViewById(R.id.tv_foucus2);
        mLlxijie = (RelativeLayout) findViewById(R.id.ll_xijie);
        mTv_xixjie = (TextView) findViewById(R.id.tv_xijie2);
        mLlyiji = (RelativeLayout) findViewById(R.id.ll_yiji);
        mTv_yiji = (TextView) findViewById(R.id.tv_yiji2);
        mLlerji = (RelativeLayout) findViewById(R.id.ll_erji);
        mTv_er = (TextView) findViewById(R.id.tv_er2);
        // The licence image is found by the image id from the support design library's resources,
        // not from the app's R.
        mIv_jiazhao = (ImageView) findViewById(android.support.design.R.id.image);
        mIv_jiazhao.setBackgroundColor(getResources().getColor(R.color.white));

        mIv_jiazhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A failed load blocks the download, since the same URL would fail again.
                if (iserror) {
                    Tools.show(QianKeUserInformation.this, "图片未加载，无法下载");
                    return;
                }

                final MaterialDialog materialDialog = new MaterialDialog(QianKeUserInformation.this);
                materialDialog.setTitle("提示").setMessage("是否下载此文件");
                materialDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();

                        try {
                            DownloadManager downloadManager = (DownloadManager) QianKeUserInformation.this.getSystemService(Context.DOWNLOAD_SERVICE);

                            // The URL matches the displayed image; the id comes from the detail
                            // result when one exists, otherwise from the "people" extra.
                            Uri uri = null;
                            if (mTestDriveupdateReturnVO != null) {
                                uri = Uri.parse(mNorvoroData.downloadphonto() + mTestDriveupdateReturnVO.getTestDriveId());
                            } else {
                                uri = Uri.parse(mNorvoroData.downloadphonto() + mPeople.getTestDriveId());
                            }
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);   //设置可用的网络类型
                            request.setShowRunningNotification(false);//不显示正在下载的通知
                            // The file name is the current time in milliseconds, for example
                            // 1500000000000.jpg, so repeated downloads don't overwrite each other.
                            request.setDestinationInExternalPublicDir("IMAGE", System.currentTimeMillis() + ".jpg");     //设置文件的保存位置
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);      //设置通知的显示类型，下载进行时和完成后显示通知
                            request.setVisibleInDownloadsUi(false);        //不在系统下载界面中显示
                            downloadManager.enqueue(request);
                            // The filter matches the system's download-complete broadcast, which
                            // the receiver handles.
                            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                            // The first confirmed download registers the receiver, later ones
                            // reuse it, and onDestroy unregisters it.
                            if (mDownloadMangerReceiver == null) {
                                mDownloadMangerReceiver = new DownloadMangerReceiver();
                                QianKeUserInformation.this.registerReceiver(mDownloadMangerReceiver, intentFilter);
                            }
                        } catch (Exception e) {
                            Tools.show(QianKeUserInformation.this, "下载异常");
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                }).show();

            }
        });
        // The right-hand title button is not used on this screen.
        mTv_search.setVisibility(View.GONE);

        mBt_submit = ((Button) findViewById(R.id.bt_submit));
        // Submit is offered only when the caller passes "isgo" as true.
        if (getIntent().getBooleanExtra("isgo", false)) {
            mBt_submit.setVisibility(View.VISIBLE);
        } else {
            mBt_submit.setVisibility(View.GONE);
        }
        // In "ispost" mode the button starts the test drive; otherwise it keeps its layout label
        // and ends the test drive through postmessage.
        if (getIntent().getBooleanExtra("ispost", false)) {
            mBt_submit.setText("开始试乘试驾");
        }
        mBt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss the dialog only in their callbacks; when their inputs are
                // missing no request is sent and the dialog stays up until it is cancelled.
                if (mDialog != null) {
                    mDialog.show();
                }
                if (getIntent().getBooleanExtra("ispost", false)) {
                    postcarMessage();
                } else {

                    postmessage();
                }
            }
        });


        mIv_error = (ImageView) findViewById(R.id.iv_error);
        mBt_refresh = (Button) findViewById(R.id.bt_refresh);
        mError = (RelativeLayout) findViewById(R.id.error);
        mError.setVisibility(View.GONE);
        mScrollView = (ScrollView) findViewById(R.id.concent);
        mBt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error panel and repeats the detail request, which shows the progress
                // dialog again.
                mError.setVisibility(View.GONE);
                initdata();
            }
        });
    }

    /**
     * Reads the "people" and "car" extras again instead of using mPeople, and sends the car
     * together with the customer's test drive id; nothing is sent unless both extras are present.
     */
    private void postcarMessage() {
        if (getIntent().getParcelableExtra("people") != null && getIntent().getParcelableExtra("car") != null) {
            TestDriveupdateReturnVO people = getIntent().getParcelableExtra("people");
            TestDriveVehicleVo car = getIntent().getParcelableExtra("car");
            mAction.postcarmessage(people.getTestDriveId(), car, new CallBack<TestDriveupdateReturnVO>() {
                @Override
                public void callback(TestDriveupdateReturnVO bean) {
                    mDialog.dismiss();
                    // A success alert is shown whatever the returned bean contains.
                    Tools.showAlertDialog3(QianKeUserInformation.this, "开始试乘试驾！");
                }

                @Override
                public void onFail(Throwable e, String errorMsg) {
                    mDialog.dismiss();
                    Tools.show(QianKeUserInformation.this, errorMsg);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered only if a confirmed download registered it.
        super.onDestroy();
        if (mDownloadMangerReceiver != null) {
            unregisterReceiver(mDownloadMangerReceiver);
        }
    }

    /**
     * Sends a status update for the loaded detail record, tagged with the current device location;
     * it needs a detail result and a location fix, and otherwise sends nothing.
     */
    private void postmessage() {
        if (mTestDriveupdateReturnVO != null) {
            TestDriveInfoVo vo = new TestDriveInfoVo();
            vo.setCustName(mTestDriveupdateReturnVO.getCustName());
            vo.setCustMobile(mTestDriveupdateReturnVO.getCustMobile());
            vo.setTestDriveId(mTestDriveupdateReturnVO.getTestDriveId());
            // A fixed status code is sent, while name, mobile and id are copied from the detail
            // result.
            vo.setTestDriveStatus(90701002);

            // LocationUtils.getLocation is called twice, and the second result is the one used.
            if (LocationUtils.getLocation(this) != null) {
                Location location = LocationUtils.getLocation(this);
                // Longitude goes into Ycoord and latitude into Xcoord, each turned into a string
                // by concatenation, so 121.5 becomes "121.5".
                vo.setYcoord(location.getLongitude() + "");
                vo.setXcoord(location.getLatitude() + "");

                mAction.updatemessage(vo, new CallBack<TestDriveupdateReturnVO>() {
                    @Override
                    public void callback(TestDriveupdateReturnVO bean) {
                        mDialog.dismiss();
                        // The end-of-test-drive alert is shown for any successful response.
                        Tools.showAlertDialog3(QianKeUserInformation.this, "试乘试驾结束！");
                    }

                    @Override
                    public void onFail(Throwable e, String errorMsg) {
                        mDialog.dismiss();
                        Tools.show(QianKeUserInformation.this, errorMsg);
                    }
                });
            }
        }
    }
}
