/*
 * Shows the details of one test drive as a list of label/value rows, with an optional
 * driving-licence picture the user can download. It starts from the "bean" extra of the launching
 * intent. initdata sends a query built from that extra through mAction.detdetailmessage. On
 * success, addmessage fills mdata from the first returned record and initadapter binds the list.
 * initadapter can add a picture footer, whose taps depend on iserror set by the Glide listener.
 * The download-complete receiver is registered at most once, on the first download, and released
 * in onDestroy; a failed request swaps the list for an error panel whose refresh button repeats
 * the query.
 */
package com.norvoro.view.testdrive;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvoro.http.TestDriverActionImpl;
import com.norvoro.view.attendance.bean.DensityUtil;
import com.norvoro.view.testdrive.adapter.TestDrivePeopleAdater;
import com.norvoro.view.testdrive.bean.TestDriveInfoVo;
import com.norvoro.view.testdrive.bean.TestDriverupdateBean;
import com.norvoro.view.testdrive.bean.TestDriveupdateReturnVO;
import com.norvoro.view.testdrive.bean.TitleBean;
import com.weldetix.ui.yyap.adapter.MyBaseAdapter;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import newui.ui.reception.DownloadMangerReceiver;

public class TestPeopleMessageActivity extends Activity {

	private Button mBt_back;
	private TextView mTitle;
	private Button mTv_search;
	private RecyclerView mRecyclerView;
	/**
	 * Rows shown by the adapter, in the order addmessage appends them.
	 */
	List<TitleBean> mdata = new ArrayList<>();
	private TestDrivePeopleAdater mAdater;
	private TestDriveupdateReturnVO mTestDriveupdateReturnVO;
	private ImageView mIv_error;
	private Button mBt_refresh;
	private RelativeLayout mError;
	private TestDriverActionImpl mAction=TestDriverActionImpl.getInstance();
	private Dialog mDialog;
	private ClientDataDao mClientDataDao;
	private List<String> mListmessage;
	private DownloadMangerReceiver mDownloadMangerReceiver;
	private boolean mShow;
	/**
	 * Written by the Glide listener and read by the footer click; it starts false, so a tap before
	 * the picture finishes loading still reaches the download dialog.
	 */
	private boolean iserror;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testdrivepeoplemessgae);
		// Shown only while the detail request is pending; being cancelable, the user can dismiss
		// it without stopping the request.
		mDialog = DialogUtils.createProgressDialog(TestPeopleMessageActivity.this, "正在获取数据");
		mClientDataDao = ClientDataDao.getInstance();
		mDialog.setCancelable(true);
		// Must run before the RecyclerView setup below, because mRecyclerView and the error views
		// are looked up there.
		initview();
		mRecyclerView.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getApplicationContext(), LinearLayoutManager.VERTICAL, false);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		// Runs last because its callbacks touch mRecyclerView, mError and the adapter setup that
		// the lines above prepare.
		initdata();
		
	}
    //获取试乘试驾信息，或刷新试乘试驾信息
	private void initdata() {
		if(getIntent().getParcelableExtra("bean")!=null){
			mDialog.show();
			TestDriveupdateReturnVO mBuyOrderInfoVo =getIntent().getParcelableExtra("bean");
			TestDriveInfoVo testDriveInfoVo = new TestDriveInfoVo();
			testDriveInfoVo.setTestDriveId(mBuyOrderInfoVo.getTestDriveId());
			testDriveInfoVo.setCustName(mBuyOrderInfoVo.getCustName()==null?"":mBuyOrderInfoVo.getCustName());
			testDriveInfoVo.setCustMobile(mBuyOrderInfoVo.getCustMobile()==null?"":mBuyOrderInfoVo.getCustMobile());
			testDriveInfoVo.setTestDriveCarFlag(mBuyOrderInfoVo.getTestDriveStatus());
			testDriveInfoVo.setSalesId(mBuyOrderInfoVo.getSalesId());
			testDriveInfoVo.setTestDriveStatus(mBuyOrderInfoVo.getTestDriveStatus());
			mAction.detdetailmessage(testDriveInfoVo,new CallBack<TestDriverupdateBean>()
			{
				@Override
				public void callback(TestDriverupdateBean data)
				{
					mDialog.dismiss();
					// A null result only closes the progress dialog; neither the list nor the
					// error panel changes.
					if(data!=null){
						// Only the first record of the response is used, and it is kept in the
						// field so initadapter can read the licence fields and id.
						mTestDriveupdateReturnVO = data.getData().get(0);
						addmessage(mTestDriveupdateReturnVO);
						initadapter();
					}
				}

				@Override
				public void onFail(Throwable e, String msg) {
					// The error panel replaces the list; its refresh button restores the list and
					// calls initdata again.
					mError.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.GONE);
					mDialog.dismiss();
					Tools.show(TestPeopleMessageActivity.this, msg);
				}
			});
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver exists only after a download was enqueued, so this check keeps onDestroy
		// from unregistering something never registered.
		if(mDownloadMangerReceiver!=null){
			unregisterReceiver(mDownloadMangerReceiver);
		}
	}

	/**
	 * The adapter is created on the first call only. The picture footer uses the same condition as
	 * the last row of addmessage, a non-blank licence path and name, so that empty-valued row is
	 * followed by the picture.
	 */
	private void initadapter() {
		if (mAdater == null) {
			mAdater = new TestDrivePeopleAdater(mdata,
					R.layout.adapter_testdriverpeople, TestPeopleMessageActivity.this);
		} 
		if(isshow(mTestDriveupdateReturnVO.getDrivingLicenseFilePath())&&isshow(mTestDriveupdateReturnVO.getDrivingLicenseFileName())){
			RelativeLayout mRelativeLayout=new RelativeLayout(this);
			final ImageView mImageView = new ImageView(this);
			RelativeLayout.LayoutParams mparams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			final RelativeLayout.LayoutParams mparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			mImageView.setAdjustViewBounds(true);  
			// Fixed height of 500 pixels; with FIT_XY below, the picture is stretched to fill this
			// box inside the side margins.
			mparams2.height = 500;
			mparams1.setMargins(0, 0, 0, DensityUtil.dip2px(TestPeopleMessageActivity.this, 30));
			mparams2.setMargins(DensityUtil.dip2px(TestPeopleMessageActivity.this, 15), DensityUtil.dip2px(TestPeopleMessageActivity.this, 4), DensityUtil.dip2px(TestPeopleMessageActivity.this, 15), DensityUtil.dip2px(TestPeopleMessageActivity.this, 15));
			mImageView.setLayoutParams(mparams2);   
			mRelativeLayout.setLayoutParams(mparams1);
			mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
			mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			mRelativeLayout.addView(mImageView);
			Glide.with(this)
					.load(mClientDataDao.downloadphonto()+mTestDriveupdateReturnVO.getTestDriveId())
					.listener(new RequestListener<String, GlideDrawable>(){

						@Override
						public boolean onException(final Exception e, String model,
								Target<GlideDrawable> target,
								boolean isFirstResource) {
							// Returning false lets Glide go on with its normal failure handling,
							// so the error drawable set below is still displayed.
							iserror = true;
							return false;
						}

						@Override
						public boolean onResourceReady(GlideDrawable resource, String model,
								Target<GlideDrawable> target, boolean isFromMemoryCache,
								boolean isFirstResource) {
							iserror=false;
							return false;
						}})
					.error(R.drawable.shuiyin)

					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(mImageView);
			mAdater.addfootview(mRelativeLayout);
			// The list and position passed in are not used; each tap acts on the single record in
			// mTestDriveupdateReturnVO.
			mAdater.addfootitemclick(new MyBaseAdapter.Onfootitemclick() {
				@Override
				public void footitemclick(List mlist, int position) {
					if(iserror){
						Tools.show(TestPeopleMessageActivity.this,"图片未加载，无法下载");
					}else{
						final MaterialDialog materialDialog = new MaterialDialog(TestPeopleMessageActivity.this);
						materialDialog.setTitle("提示")
								.setMessage("是否下载此文件")
								.setPositiveButton("确定", new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										materialDialog.dismiss();
										DownloadManager dm = (DownloadManager) getSystemService(TestPeopleMessageActivity.this.DOWNLOAD_SERVICE);
										Uri uri = Uri.parse(mClientDataDao.downloadphonto() + mTestDriveupdateReturnVO.getTestDriveId());
										DownloadManager.Request request = new DownloadManager.Request(uri);
										//设置在什么网络情况下进行下载
										request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
										request.setShowRunningNotification(false);
										//设置文件存放目录
										request.setDestinationInExternalPublicDir("IMAGE", System.currentTimeMillis()+".jpg");
										request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
										request.setVisibleInDownloadsUi(false);
										dm.enqueue(request);
										// Only the first confirmed download registers the
										// completion receiver; later downloads reuse it until
										// onDestroy unregisters it.
										if(mDownloadMangerReceiver==null){
											IntentFilter filter =new IntentFilter( DownloadManager.ACTION_DOWNLOAD_COMPLETE );
											mDownloadMangerReceiver = new DownloadMangerReceiver() ;
											registerReceiver( mDownloadMangerReceiver, filter) ;
										}
									}
								})
								.setNegativeButton("取消", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										materialDialog.dismiss();
									}
								})
								.show();
					}
				}
			});
		}
		mRecyclerView.setAdapter(mAdater);
	}

	/**
	 * Rows are appended in a fixed order, and each optional field is skipped when it is null or
	 * blank; values are trimmed. The intended-series row is always added, so even a record with no
	 * optional fields gives one row.
	 */
	private void addmessage(TestDriveupdateReturnVO mTestDriveupdateReturnVO) {

		if(isshow(mTestDriveupdateReturnVO.getCustName())){
			TitleBean titleBean=new TitleBean();
			titleBean.setName("潜客姓名");
			titleBean.setContent(mTestDriveupdateReturnVO.getCustName().toString().trim());
			mdata.add(titleBean);
		}
		if(isshow(mTestDriveupdateReturnVO.getCustMobile())){
			TitleBean titleBean=new TitleBean();
			titleBean.setName("潜客手机号");
			titleBean.setContent(mTestDriveupdateReturnVO.getCustMobile().toString().trim());
			mdata.add(titleBean);
		}
		TitleBean titleBean=new TitleBean();
		titleBean.setName("意向车系");
		// The value is opporSeries if non-null, else seriesName, else "". For example, with
		// opporSeries null and seriesName "A6", this row shows "A6", and the series row further
		// down shows it again.
		titleBean.setContent(mTestDriveupdateReturnVO.getOpporSeries()==null?mTestDriveupdateReturnVO.getSeriesName()==null?"":mTestDriveupdateReturnVO.getSeriesName():mTestDriveupdateReturnVO.getOpporSeries());
		mdata.add(titleBean);
		if(isshow(mTestDriveupdateReturnVO.getVin())){
			TitleBean titleBean2=new TitleBean();
			titleBean2.setName("VIN");
			titleBean2.setContent(mTestDriveupdateReturnVO.getVin().toString().trim());
			mdata.add(titleBean2);
		}
		if(isshow(mTestDriveupdateReturnVO.getCar_no())){
			TitleBean titleBean3=new TitleBean();
			titleBean3.setName("车牌号");
			titleBean3.setContent(mTestDriveupdateReturnVO.getCar_no().toString().trim());
			mdata.add(titleBean3);
		}
		if(isshow(mTestDriveupdateReturnVO.getModelName())){
			TitleBean titleBean4=new TitleBean();
			titleBean4.setName("车型");
			titleBean4.setContent(mTestDriveupdateReturnVO.getModelName().toString().trim());
			mdata.add(titleBean4);
		}
		if(isshow(mTestDriveupdateReturnVO.getSeriesName())){
			TitleBean titleBean5=new TitleBean();
			titleBean5.setName("车系");
			titleBean5.setContent(mTestDriveupdateReturnVO.getSeriesName().toString().trim());
			mdata.add(titleBean5);
		}
		if(isshow(mTestDriveupdateReturnVO.getCust_level())){
			TitleBean titleBean6=new TitleBean();
			titleBean6.setName("客户等级");
			titleBean6.setContent(mTestDriveupdateReturnVO.getCust_level().toString().trim());
			mdata.add(titleBean6);
		}if(isshow(mTestDriveupdateReturnVO.getTestDriveDate())){
			TitleBean titleBean7=new TitleBean();
			titleBean7.setName("开始时间");
			titleBean7.setContent(mTestDriveupdateReturnVO.getTestDriveDate().toString().trim());
			mdata.add(titleBean7);
		}if(isshow(mTestDriveupdateReturnVO.getTestDriveEndDate())){
			TitleBean titleBean8=new TitleBean();
			titleBean8.setName("结束时间");
			titleBean8.setContent(mTestDriveupdateReturnVO.getTestDriveEndDate().toString().trim());
			mdata.add(titleBean8);
		}if(isshow(mTestDriveupdateReturnVO.getDrivingLicenseFilePath())&&isshow(mTestDriveupdateReturnVO.getDrivingLicenseFileName())){
			TitleBean titleBean9=new TitleBean();
			titleBean9.setName("驾照图片");
			titleBean9.setContent("");
			mdata.add(titleBean9);
		}
	}

	private void initview() {
		mBt_back = (Button) findViewById(R.id.btn_back);
		mBt_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mTitle = (TextView) findViewById(R.id.text_title);
		mTitle.setText("用户信息");
		mTv_search = (Button) findViewById(R.id.btn_right);
		// The right-hand title button is not used on this screen.
		mTv_search.setVisibility(View.GONE);
		mRecyclerView = (RecyclerView) findViewById(R.id.recycleview);
		mIv_error = (ImageView) findViewById(R.id.iv_error);
		mBt_refresh = (Button) findViewById(R.id.bt_refresh);
		mError = (RelativeLayout) findViewById(R.id.error);
		mError.setVisibility(View.GONE);
		mBt_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The list is made visible again before the retry, so a failed retry hides it once
				// more through onFail.
				mError.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.VISIBLE);
				initdata();
			}
		});

	}
	/**
	 * True only for a non-null value with a non-whitespace character; for example, null and "  "
	 * give false, while " a " gives true.
	 */
	public boolean isshow(String value) {
		if (value == null || TextUtils.isEmpty(value.toString().trim())) {
			return false;
		} else {
			return true;
		}
	}
}
