/*
 * Shows a paged, pull-to-refresh list of test-drive records and sends a tapped record to a detail
 * screen or to a QR scanner, depending on its test-drive status code. Paging state lives in index
 * and personList. The getMessage callbacks change both, and the adapter reads personList directly.
 * Every resume reloads from page 0. When a record with status 90701001 is tapped, it is kept in
 * mRBean and the scanner is started with request code 0. onActivityResult then checks the scanned
 * text, builds a vehicle object, runs an MD5-signed VIN lookup, and opens QianKeUserInformation
 * with the kept record and the vehicle. Lookup failures still forward using the vehicle read from
 * the QR text, while rejected scans show a dialog whose OK button reopens the scanner.
 */
package com.norvoro.view.testdrive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.norvoro.config.NorvoroData;
import com.norvoro.config.INorvoroData;
import com.norvoro.http.TestDriverActionImpl;
import com.norvoro.view.testdrive.adapter.TestDiveAdapter;
import com.norvoro.view.testdrive.bean.TestDriveBean;
import com.norvoro.view.testdrive.bean.TestDriveInfoVo;
import com.norvoro.view.testdrive.bean.TestDriveVehicleVo;
import com.norvoro.view.testdrive.bean.TestDriverVINbean;
import com.norvoro.view.testdrive.bean.TestDriveupdateReturnVO;
import com.weldetix.ui.yyap.adapter.MyBaseAdapter;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.veltetra.MySimpleCaptureActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newui.utils.NewuiMD5;

public class TestDriveActivity extends Activity {

    private XRefreshView xRefreshView;


    private RecyclerView mRecyclerView;

    /**
     * The adapter is given this same list instance in initadapter, so clearing or appending here
     * and then calling notifyDataSetChanged is what changes the rows on screen. getMessage clears
     * it only on a refresh, whether that refresh succeeds or fails, and never on load more.
     */
    private List<TestDriveupdateReturnVO> personList = new ArrayList<>();

    private TestDiveAdapter mAdapter;
    private String message;
    private TextView mTitle;
    private Button mBt_back;
    private Button mTv_search;
    private ImageView mIv_error;
    private Button mBt_refresh;
    private RelativeLayout mError;
    private TestDriverActionImpl mAction;
    /**
     * Prefix of the string hashed into the sign parameter in onActivityResult. Changing it changes
     * the sign sent with every VIN lookup.
     */
    private String key = "YOUR_SIGN_KEY";
    /**
     * Zero-based page number passed to createtestdriveilist. A refresh resets it to 0, a load more
     * raises it by one, and a failed load more lowers it again.
     */
    int index = 0;
    private boolean isfirst;
    /**
     * Progress dialog shown only while the VIN lookup request is in flight. It is cancelable, so
     * the user can dismiss it while waiting.
     */
    private Dialog mDialog;
    private TestDriverVINbean mTestDriverVINbean;
    /**
     * Record tapped with status 90701001. It is kept across the scanner round trip so
     * onActivityResult can pass it on as the "people" extra, and it stays set when showdialog
     * reopens the scanner.
     */
    private TestDriveupdateReturnVO mRBean;
    private String mResult;
    private Map<String, Object> mPararm;
    private TestDriveupdateReturnVO mTestDriverReturn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testdriver);// 试乘试驾列表
        mDialog = DialogUtils.createProgressDialog(TestDriveActivity.this,
                "正在获取数据");
        mDialog.setCancelable(true);
        // initview must run before initadapter, because initadapter attaches the adapter to
        // mRecyclerView and initview is what looks that view up.
        initview();
        initadapter();

    }

    private void initadapter() {
        // The adapter shares personList by reference, so later list edits in getMessage only need
        // a notifyDataSetChanged to appear on screen.
        mAdapter = new TestDiveAdapter(personList, R.layout.adapter_testdrive, TestDriveActivity.this);
        mAdapter.addOnItemClick(new MyBaseAdapter.OnItemClickListener<TestDriveupdateReturnVO>() {
            @Override
            public void OnItemClick(List<TestDriveupdateReturnVO> list, int position) {
                /*
                * 根据状态码 跳转相应的页面或是扫描二维码
                * */
                TestDriveupdateReturnVO bean = list.get(position);
                // The record's numeric test-drive status picks the screen in choseactivity. The
                // string status is used there only for some codes.
                int mCode = bean.getTestDriveStatus();
                choseactivity(bean, mCode);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void postmessage(TestDriveupdateReturnVO bean) {
        if (bean != null) {
            TestDriveInfoVo upbean = new TestDriveInfoVo();
            upbean.setCustName(bean.getCustName());
            upbean.setCustMobile(bean.getCustMobile());
            upbean.setTestDriveId(bean.getTestDriveId());
            upbean.setTestDriveStatus(90701002);
            if (LocationUtils.getLocation(this) != null) {
                Location location = LocationUtils.getLocation(this);
                upbean.setYcoord("" + location.getLongitude() + "");
                upbean.setXcoord("" + location.getLatitude() + "");
                mAction.updatemessage(upbean, new CallBack<TestDriveupdateReturnVO>() {
                    @Override
                    public void callback(TestDriveupdateReturnVO o) {
                        Intent intent = new Intent(TestDriveActivity.this, ZxinggetActivity.class);
                        intent.putExtra("url", o.getQrurl());
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(Throwable ex, String errorMsg) {

                    }
                });
            }
        }
    }

    /**
     * Routes a tapped record by its status code. Status 90701001 starts the scanner, 90701002 and
     * 90701003 open TestPeopleMessageActivity, 90701004 goes through tiaozhuan, and 90701005 only
     * shows an alert. Any other code does nothing.
     */
    private void choseactivity(final TestDriveupdateReturnVO bean, int mCode) {
        switch (mCode) {
            case 90701001:
                // Stored before the scanner starts, because the scan result arrives later in
                // onActivityResult and is paired with this record there.
                mRBean = bean;
                Intent intent1 = new Intent();
                /*该类是扫描页面的名字，可以改*/
                intent1.setClass(TestDriveActivity.this, MySimpleCaptureActivity.class);

                // Request code 0 is what onActivityResult checks for. showdialog reuses the same
                // code so that a rescan is handled the same way.
                startActivityForResult(intent1, 0);
                break;
            case 90701002:
                // The string status only changes the "ismore" extra: "1" sends true and "2" sends
                // false. Any other value starts no screen.
                switch (bean.getStatus()) {
                    case "1":
                        Intent dIntent = new Intent(TestDriveActivity.this, TestPeopleMessageActivity.class);
                        dIntent.putExtra("ismore", true);
                        dIntent.putExtra("bean", bean);
                        startActivity(dIntent);
                        break;
                    case "2":
                        Intent dIntent2 = new Intent(TestDriveActivity.this, TestPeopleMessageActivity.class);
                        dIntent2.putExtra("ismore", false);
                        dIntent2.putExtra("bean", bean);
                        startActivity(dIntent2);
                        break;
                }
                break;
            case 90701003:
                // Same handling as the 90701002 branch: the detail screen gets the record plus
                // "ismore" set from the string status.
                switch (bean.getStatus()) {
                    case "1":
                        Intent dIntent = new Intent(TestDriveActivity.this, TestPeopleMessageActivity.class);
                        dIntent.putExtra("ismore", true);
                        dIntent.putExtra("bean", bean);
                        startActivity(dIntent);
                        break;
                    case "2":
                        Intent dIntent2 = new Intent(TestDriveActivity.this, TestPeopleMessageActivity.class);
                        dIntent2.putExtra("ismore", false);
                        dIntent2.putExtra("bean", bean);
                        startActivity(dIntent2);
                        break;
                }
                break;
            case 90701004:

                // The string status is passed on so tiaozhuan can set "ismore" the same way the
                // detail-screen branches do.
                tiaozhuan(bean, bean.getStatus());
                break;
            case 90701005:// 记录作废
                Tools.showAlertDialog(TestDriveActivity.this, "记录作废");
                break;
        }
    }

    /**
     * Opens QianKeUserInformation with the record, "isgo" set to true, and "ismore" set to true
     * for status "1" or false for status "2". Any other status starts nothing.
     */
    private void tiaozhuan(TestDriveupdateReturnVO bean, String status) {
        switch (status) {
            case "1":
                Intent intent = new Intent(TestDriveActivity.this, QianKeUserInformation.class);
                intent.putExtra("bean", bean);
                intent.putExtra("ismore", true);
                intent.putExtra("isgo", true);
                startActivity(intent);
                break;
            case "2":
                Intent intent2 = new Intent(TestDriveActivity.this, QianKeUserInformation.class);
                intent2.putExtra("bean", bean);
                intent2.putExtra("ismore", false);
                intent2.putExtra("isgo", true);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the detail screens.
        // The list is reloaded from page 0 and replaced, which picks up status changes made
        // elsewhere.
        xRefreshView.startRefresh();
    }

    /**
     * 初始化控件
     */
    private void initview() {
        // Shared request helper used for the list pages, the VIN lookup and the record update.
        mAction = TestDriverActionImpl.getInstance();
        //返回键
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("试乘试驾列表");
        mTv_search = (Button) findViewById(R.id.btn_right);
        mTv_search.setBackgroundResource(R.drawable.erweima);
        // The right title button opens WoxingFocusActivity and has nothing to do with the scan
        // flow in this screen.
        mTv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestDriveActivity.this, WoxingFocusActivity.class);
                startActivity(intent);
            }
        });


        mIv_error = (ImageView) findViewById(R.id.iv_error);
        mBt_refresh = (Button) findViewById(R.id.bt_refresh);
        mError = (RelativeLayout) findViewById(R.id.error);
        // The error layout starts hidden and is shown only by a failed refresh in getMessage. The
        // retry button hides it again.
        mError.setVisibility(View.GONE);

        mRecyclerView = (RecyclerView) findViewById(R.id.rcy);

        LinearLayoutManager linearRenyouLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        linearRenyouLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearRenyouLayoutManager);
        //refreshlyaout
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        mRecyclerView.setHasFixedSize(true);
        xRefreshView.setPinnedTime(100);
        // Enables pull-up loading, which, together with auto load more, triggers onLoadMore when
        // the list reaches its end.
        xRefreshView.setPullLoadEnable(true);

        xRefreshView.setPullLoadEnable(true);

        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);

        // A pull-down maps to getMessage(false), which resets to page 0. A load more maps to
        // getMessage(true), which fetches the next page.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getMessage(false);

            }


            @Override
            public void onLoadMore(boolean isSilence) {
                getMessage(true);

            }
        });
        // Retry after a failed refresh. The list is made visible again before startRefresh,
        // because the failure path hid it.
        mBt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新数据
                mError.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                xRefreshView.startRefresh();
            }
        });

    }

    /*分页请求接口*/
    private void getMessage(final boolean isloadmore) {


        // After pages 0, 1 and 2 have loaded, index is 2. The next load more requests page 3. If
        // that request fails, onFail sets index back to 2, so the following attempt asks for page
        // 3 again.
        if (isloadmore) {
            index++;
        } else {
            index = 0;
        }
        mAction.createtestdriveilist(index, new CallBack<TestDriveBean>() {
            @Override
            public void callback(TestDriveBean o) {
                try {
                    // On a refresh, the old rows are cleared and the refresh indicator is stopped
                    // before the response is read. The indicator therefore ends even if reading
                    // the response throws below.
                    if (!isloadmore) {
                        personList.clear();
                        mError.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                        xRefreshView.stopRefresh();
                    }
                    // Both the page wrapper and its row list come from the response. A null
                    // wrapper throws into the catch below, while an empty or null row list only
                    // ends the load more.
                    List<TestDriveupdateReturnVO> testDriveupdateReturnVOs = o.getList().getR();
                    if (testDriveupdateReturnVOs != null && testDriveupdateReturnVOs.size() > 0) {
                        personList.addAll(testDriveupdateReturnVOs);
                        if (isloadmore) {
                            xRefreshView.stopLoadMore();
                        }
                    } else {
                        if (isloadmore) {
                            xRefreshView.stopLoadMore();
                        }
                    }
                    // mAdapter is normally created in onCreate. The else branch covers a response
                    // that arrives while it is still unset.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initadapter();
                    }
                } catch (Exception e) {
                    if (isloadmore) {
                        xRefreshView.stopLoadMore();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
                // Undoing the increment keeps index pointing at the last page that actually
                // loaded. The rows already shown are left in place.
                if (isloadmore) {
                    index--;
                    xRefreshView.stopLoadMore();
                } else {
                    // A failed refresh swaps the list for the error layout and empties the data.
                    // The retry button is the way back.
                    mError.setVisibility(View.VISIBLE);
                    xRefreshView.stopRefresh();
                    if (personList != null) {
                        personList.clear();
                    }
                    xRefreshView.setVisibility(View.GONE);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    initadapter();
                }
                // The server's error text is shown for both refresh and load-more failures.
                Tools.show(TestDriveActivity.this, errorMsg);

            }
        });
    }

    /**
     * Location prompt. OK dismisses the dialog and opens the system location settings, while
     * cancel only dismisses it.
     */
    public void showAlertDialog(Context ctx, String message) {
        final MaterialDialog dialog = new MaterialDialog(ctx);
        dialog.setTitle("系统提示")
                .setMessage(message)
        ;
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);//打开设置界面
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();

    }

    //扫描到单号后请求数据 然后跳转
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

//处理扫描结果
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mResult = data.getStringExtra("codedContent");
            if (!TextUtils.isEmpty(mResult)) {
                INorvoroData iNorvoroData = new NorvoroData();

                try {
                    // Whitespace is stripped so a scan wrapped over lines still parses. For
                    // example, "base?vin=X\n&carLicense=Y" becomes "base?vin=X&carLicense=Y".
                    mResult = mResult.replaceAll("[\\t\\n\\r]", "");
                    mResult = mResult.replaceAll(" ", "");
                    String[] toSourc = mResult.split("\\?");
                    // Exactly one '?' is accepted: toSourc[0] is the base address reused for the
                    // lookup, and toSourc[1] is the query. Text with no '?' or with more than one
                    // is rejected.
                    if (toSourc.length == 2) {

                        // All five vehicle query parameters must be present before anything is
                        // requested.
                        if (checkKeys(mResult)) {
                            final TestDriveVehicleVo bean = toBean(mResult);
                            if (bean == null) {
                                // toBean has already shown the location-settings prompt, so
                                // returning here leaves the user on the list with no second
                                // message.
                                return;
                            }
                            // The sign is the MD5 of key, then the VIN from the QR text, then the
                            // logged-in dealer code, then the base address, joined with no
                            // separators.
                            String tempKey = key + bean.getVin() + iNorvoroData.getLoginInfo()
                                    .getDealerCode() + toSourc[0];
                            String strMD5 = NewuiMD5.getMD5(tempKey);

                            mPararm = new HashMap<>();
                            mPararm.put("vin", bean.getVin());
                            mPararm.put("sign", strMD5);
                            mPararm.put("dealerCode", iNorvoroData.getLoginInfo().getDealerCode());
                            // The lookup reuses the scanned base address but sends the logged-in
                            // dealer code, not the dealerCode read from the QR text.
                            String url = toSourc[0];
                            url += ("?vin=" + bean.getVin() + "&sign=" + strMD5 + "&dealerCode=" + iNorvoroData.
                                    getLoginInfo().getDealerCode());
                            if (mDialog != null) {
                                mDialog.show();
                            }
                            mAction.getvinmessage(url, new CallBack<String>() {
                                @Override
                                public void callback(String s) {
                                    try {
                                        // Dismissed first, so the progress dialog never stays up
                                        // whichever branch follows.
                                        if (mDialog != null) {
                                            mDialog.dismiss();
                                        }

                                        Gson gson = new Gson();
                                        mTestDriverVINbean = gson.fromJson(s, TestDriverVINbean.class);
                                        // The lookup counts as a match only when flag is non-null
                                        // and not "1", and code is exactly "0". Anything else
                                        // shows the server's msg, or "扫码失败" when msg is null, and
                                        // offers a rescan.
                                        if (mTestDriverVINbean.getFlag() != null && !mTestDriverVINbean.getFlag().toString().trim().equals("1")
                                                && mTestDriverVINbean.getCode() != null && mTestDriverVINbean.getCode().equals("0")) {
                                            TestDriveVehicleVo testDriveVehicleVo = new TestDriveVehicleVo();
                                            // Only the first entry of the returned data list is
                                            // used. An empty or null list throws into the catch
                                            // below.
                                            TestDriverVINbean.DataBean dataBean = mTestDriverVINbean.getData().get(0);
                                            testDriveVehicleVo.setVin(dataBean.getVIN());

                                            // The server's flag replaces the 0 that toBean sets. A
                                            // flag that is not numeric throws and falls into the
                                            // catch below.
                                            testDriveVehicleVo.setTestDriveCarFlag(Integer.parseInt(mTestDriverVINbean.getFlag()));

                                            // Null server fields become empty strings, so the
                                            // vehicle object never carries null for these four
                                            // values.
                                            String dealercode = dataBean.getDEALERCODE() == null ? "" : dataBean.getDEALERCODE();
                                            String seriesnamecn = dataBean.getSERIESNAMECN() == null ? "" : dataBean.getSERIESNAMECN();
                                            String modelnamecn = dataBean.getMODELNAMECN() == null ? "" : dataBean.getMODELNAMECN();
                                            String carlicense = dataBean.getCARLICENSE() == null ? "" : dataBean.getCARLICENSE();

                                            testDriveVehicleVo.setDealerCode(dealercode);

                                            testDriveVehicleVo.setSeriesName(seriesnamecn);

                                            testDriveVehicleVo.setModelName(modelnamecn);

                                            testDriveVehicleVo.setCarNo(carlicense);

                                            // Location is read again here because toBean's reading
                                            // is not reused. Without a fix, the user is sent to
                                            // location settings and no screen opens.
                                            if (LocationUtils.getLocation(TestDriveActivity.this) != null) {
                                                Location location = LocationUtils.getLocation(TestDriveActivity.this);
                                                testDriveVehicleVo.setYcoord("" + location.getLongitude() + "");
                                                testDriveVehicleVo.setXcoord("" + location.getLatitude() + "");
                                            } else {
                                                showAlertDialog(TestDriveActivity.this, "请打开应用的位置权限，重新扫描");
                                                return;
                                            }

                                            Intent intent1 = new Intent();
                                            intent1.setClass(TestDriveActivity.this, QianKeUserInformation.class);
                                            TestDriveupdateReturnVO replaceTestDrive = mRBean;
                                            // The record tapped before the scan and the vehicle
                                            // built from the lookup travel together. "isgo" and
                                            // "ispost" are both set to true.
                                            intent1.putExtra("people", replaceTestDrive);
                                            intent1.putExtra("car", testDriveVehicleVo);
                                            intent1.putExtra("isgo", true);
                                            intent1.putExtra("ispost", true);
                                            startActivity(intent1);
                                        } else {
                                            showdialog(TestDriveActivity.this, mTestDriverVINbean.getMsg() == null ? "扫码失败" : mTestDriverVINbean.getMsg());
                                        }
                                    } catch (Exception e) {
                                        try {
                                            Intent intent1 = new Intent();
                                            intent1.setClass(TestDriveActivity.this, QianKeUserInformation.class);
                                            TestDriveupdateReturnVO replaceTestDrive = mRBean;
                                            intent1.putExtra("people", replaceTestDrive);
                                            intent1.putExtra("car", bean);
                                            intent1.putExtra("isgo", true);
                                            intent1.putExtra("ispost", true);
                                            startActivity(intent1);
                                        } catch (Exception e2) {
                                            showdialog(TestDriveActivity.this, "扫描识别失败");
                                        }
                                    }

                                }

                                @Override
                                public void onFail(Throwable ex, String errorMsg) {
                                    if (mDialog != null) {
                                        mDialog.dismiss();
                                    }
                                    try {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(TestDriveActivity.this, QianKeUserInformation.class);
                                        TestDriveupdateReturnVO replaceTestDrive = mRBean;
                                        intent1.putExtra("people", replaceTestDrive);
                                        intent1.putExtra("car", bean);
                                        intent1.putExtra("isgo", true);
                                        intent1.putExtra("ispost", true);
                                        startActivity(intent1);
                                    } catch (Exception e) {
                                        showdialog(TestDriveActivity.this, "扫描识别失败");
                                    }
                                }
                            });
                        } else {
                            showdialog(TestDriveActivity.this, "扫描识别失败");
                        }
                    } else {
                        showdialog(TestDriveActivity.this, "扫描识别失败");
                    }


                } catch (Exception e) {
                    showdialog(TestDriveActivity.this, "扫描识别失败");
                }


            } else {
                // An empty scan, a wrong number of '?' characters, missing keys and parse errors
                // all lead to the same dialog, whose OK button reopens the scanner.
                showdialog(TestDriveActivity.this, "扫描识别失败");
            }

        }
    }

    /**
     * Builds the vehicle purely from the scanned query parameters, with its flag set to 0 and
     * coordinates taken from the current location. Without a location fix, it shows the settings
     * prompt and returns null.
     */
    private TestDriveVehicleVo toBean(String mResult) {
        Uri uri = Uri.parse(mResult);
        String vin = uri.getQueryParameter("vin");
        String carNo = uri.getQueryParameter("carLicense");
        String dealerCode = uri.getQueryParameter("dealerCode");
        String modelNameCn = uri.getQueryParameter("modelNameCn");
        String seriesNameCn = uri.getQueryParameter("seriesNameCn");
        TestDriveVehicleVo testDriveVehicleVo = new TestDriveVehicleVo();
        testDriveVehicleVo.setVin(vin);
        testDriveVehicleVo.setTestDriveCarFlag(0);
        testDriveVehicleVo.setCarNo(carNo);
        testDriveVehicleVo.setDealerCode(dealerCode);
        testDriveVehicleVo.setModelName(modelNameCn);
        testDriveVehicleVo.setSeriesName(seriesNameCn);
        if (LocationUtils.getLocation(this) != null) {
            Location location = LocationUtils.getLocation(this);
            // Longitude goes into the Y coordinate and latitude into the X coordinate, matching
            // the other two places in this class that set coordinates.
            testDriveVehicleVo.setYcoord("" + location.getLongitude() + "");
            testDriveVehicleVo.setXcoord("" + location.getLatitude() + "");
        } else {
            showAlertDialog(this, "请打开应用的位置权限，重新扫描");
            return null;
        }

        return testDriveVehicleVo;
    }

    /**
     * Checks the five keys in order and stops at the first failure. getBooleanQueryParameter
     * returns false when a key is absent, and also when its value is "false" or "0" in any case,
     * so such a value fails the check as well.
     */
    private boolean checkKeys(String mResult) {
        boolean flag = false;
        Uri uri = Uri.parse(mResult);
        flag = uri.getBooleanQueryParameter("vin", false);
        if (!flag) {
            return flag;
        }
        flag = uri.getBooleanQueryParameter("carLicense", false);
        if (!flag) {
            return flag;
        }
        flag = uri.getBooleanQueryParameter("dealerCode", false);
        if (!flag) {
            return flag;
        }
        flag = uri.getBooleanQueryParameter("modelNameCn", false);
        if (!flag) {
            return flag;
        }
        flag = uri.getBooleanQueryParameter("seriesNameCn", false);
        if (!flag) {
            return flag;
        }
        return flag;
    }


    /**
     * Scan-failure dialog. OK dismisses it and starts the scanner again with request code 0, so
     * the next result returns to onActivityResult. mRBean is unchanged, so the rescan stays paired
     * with the same record.
     */
    public void showdialog(Context ctx, String message) {
        final MaterialDialog dialog = new MaterialDialog(ctx);
        dialog.setTitle("系统提示")
                .setMessage(message)
        ;
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent1 = new Intent();
            /*该类是扫描页面的名字，可以改*/
                intent1.setClass(TestDriveActivity.this, MySimpleCaptureActivity.class);

                startActivityForResult(intent1, 0);

            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // The back key only dismisses the dialog and does not reopen the scanner. Other
                // keys are not consumed.
                if (i == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                    return true;
                }

                return false;
            }
        }).show();
    }


}
