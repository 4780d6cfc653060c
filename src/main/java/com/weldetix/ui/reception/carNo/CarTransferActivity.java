/*
 * Screen that moves a vehicle from its old owner to a chosen owner. onCreate copies the "BUNDLE"
 * extra into fields and into mInfos, then initView finds the buttons and initData embeds the
 * transfer form and sets the button listeners. All later work runs through mHandler. Code 0
 * enables or disables the transfer button. Code 1, sent after the user confirms, submits the
 * transfer through CarTransferImpl and on success returns the new owner's name, number and
 * property to the calling activity. Code 3 opens a VIN or owner selection screen chosen by a tag.
 */
package com.weldetix.ui.reception.carNo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.extendpo.ExtOwnerVehicleDB;
import com.weldetix.model.customer.extendpo.ExtPlantVehicleDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.response.CustomerSelectCarbyLicenseResp;
import com.weldetix.model.response.CustomerSelectOwnerbyONOResp;
import com.weldetix.model.response.QueVehicleByVINResp;
import com.weldetix.ui.reception.owner.CarOwnerSelActivity;
import com.weldetix.ui.reception.vin.CarVinSelActivity;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarTransferActivity extends FragmentActivity {



	/**
	 * Values taken from the incoming bundle and passed to the form config; string values are added
	 * only when non-empty.
	 */
	private HashMap<String, Object> mInfos=new HashMap<>();
	
	private Button mButBack;
	private Button mButTransfer;
	/**
	 * Each list below is assigned only when its response holds at least one entry, otherwise it
	 * stays null.
	 */
	private List<ExtOwnerVehicleDB> mTmOwnerandtmVehicle;
	private List<ExtPlantVehicleDB> mTmPlantVehicle;
	private String mOld_OwnerNO;
	private String mVin;
	private String mLicense;
	private List<ExtOwnerDB> mTmOwner;
	/**
	 * Set from a code 0 message. The payload must be a non-null Boolean because it is unboxed in
	 * the if test.
	 */
	Boolean isloadOK;
	public int result;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reception_car_no_transfer);		
		mInfos.clear();
		//获取上个选车页面信息
		Intent localintent = getIntent();
		// With no intent or no bundle, every field stays null and a later transfer request stops
		// at the mTmOwner check, which only logs.
		if(localintent!=null ){
			 Bundle localbundle = localintent.getBundleExtra("BUNDLE");
			 if(localbundle!=null){
				 
				//获取车主编号
				 mOld_OwnerNO = localbundle.getString("OLD_OWNER_CAR_NO");
				 if(!TextUtils.isEmpty(mOld_OwnerNO)){
					 mInfos.put("OLD_OWNER_CAR_NO", mOld_OwnerNO);
				 }
				 	//获取车牌
					mLicense = localbundle.getString("LICENSE");
					 if(!TextUtils.isEmpty(mLicense)){
						 mInfos.put("LICENSE", mLicense);
					 }
					 
					//获取VIN
					mVin = localbundle.getString("VIN");
					 if(!TextUtils.isEmpty( mVin)){
						 mInfos.put("VIN", mVin);
					 }
					 
					 //获取车主属性
					String owner_property = localbundle.getString("OWNER_PROPERTY");
					if(!TextUtils.isEmpty(owner_property)){
						mInfos.put("OWNER_PROPERTY", owner_property);
					}
					
					//选VIN车回传的数据
					QueVehicleByVINResp vehicleResp = (QueVehicleByVINResp) localbundle.getSerializable("QUE_VEHICLE_BY_VIN_RESP");
					if(vehicleResp!=null){
						mInfos.put("QUE_VEHICLE_BY_VIN_RESP", vehicleResp);
						if(vehicleResp.getTmPlantVehicle()!=null && vehicleResp.getTmPlantVehicle().size()>0){
							mTmPlantVehicle = vehicleResp.getTmPlantVehicle();
						}
					}
					
					// mTmOwner supplies the owner the vehicle is transferred to; only its first
					// entry is used at code 1.
					CustomerSelectOwnerbyONOResp onoResp = (CustomerSelectOwnerbyONOResp) localbundle.getSerializable("CUSTOMER_SELECTOWNER_BYONO_RESP");
					if(onoResp!=null){
						mInfos.put("CUSTOMER_SELECTOWNER_BYONO_RESP", onoResp);
						if(onoResp.getTmOwner()!=null && onoResp.getTmOwner().size()>0){
							mTmOwner = onoResp.getTmOwner();
						}
					}
					
					
					CustomerSelectCarbyLicenseResp licenseResp = (CustomerSelectCarbyLicenseResp) localbundle.getSerializable("CUSTOMER_SELECT_CAR_BY_LICENSE_RESP");
					if(licenseResp!=null){
						mInfos.put("CUSTOMER_SELECT_CAR_BY_LICENSE_RESP", licenseResp);
						if(licenseResp.getTmOwnerandtmVehicle()!=null && licenseResp.getTmOwnerandtmVehicle().size()>0){
							mTmOwnerandtmVehicle = licenseResp.getTmOwnerandtmVehicle();
						}				
					}				
					
			 }
		}
		
		
		// initView must come first, because initData attaches listeners to the buttons it finds.
		initView();
		initData();
		
	}

	private void initData() {
		// The form is built with this activity's handler and the collected mInfos, so the form can
		// post messages back to mHandler.
		InputListItemFragment fragment = InputListItemFragment.newInstance().setParams(CarNoTransferConfig.getInstance().createConfig(this,mHandler,mInfos));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.query_carNo_fragment, fragment);
        ft.commit();
		
        mButBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        //过户
        mButTransfer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the positive button posts code 1; the negative one just closes the dialog.
				MaterialDialog dialog = new MaterialDialog(CarTransferActivity.this);
				dialog.setTitle("系统提示").setMessage("确定要过户").setPositiveButton("是", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 点击事件回调
						dialog.dismiss();
						mHandler.sendEmptyMessage(1);
					}
				}).setNegativeButton("否", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				}).show();
			}
		});
        
	}


	 /**
	  * A no-argument Handler binds to the looper of the thread creating it, here the thread
	  * constructing the activity, so handleMessage runs there and may touch views.
	  */
	 public Handler mHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            if (msg.what == 0) {
	                 isloadOK = (Boolean)msg.obj;

	                if (isloadOK) {
	                    mButTransfer.setEnabled(true);
	                } else {
	                	mButTransfer.setEnabled(false);

						Toast.makeText(CarTransferActivity.this, "过户不可以点击", Toast.LENGTH_SHORT).show();
	                }

	            }

	            if (msg.what == 1) {
	            	// Checks run in order: owner list, old owner number, VIN, license. The first
	            	// one that fails logs and returns before any dialog is shown or request is
	            	// sent.
	            	if(mTmOwner!=null&&mTmOwner.size()>0){

	            		if(TextUtils.isEmpty(mOld_OwnerNO)){
							Log.d("TAG_LOG_TEST_ZJ", "handleMessage: CarTransferActivity _ mOld_OwnerNO为空");
							return;
						}
						if(TextUtils.isEmpty(mVin)){
							Log.d("TAG_LOG_TEST_ZJ", "handleMessage: CarTransferActivity _ mVin为空");
							return;
						}
						if(TextUtils.isEmpty(mLicense)){
							Log.d("TAG_LOG_TEST_ZJ", "handleMessage: CarTransferActivity _ mLicense为空");
							return;
						}

                            // Not cancelable, so the user can't leave while the request runs. It
                            // is dismissed first in the callback and is also handed to the request
                            // layer.
                            final Dialog dialog = DialogUtils.createProgressDialog(CarTransferActivity.this, "正在过户中,请稍后 ..");
                            dialog.setCancelable(false);
                            dialog.show();
                            // With several owners in the list, for example three, only index 0
                            // becomes the new owner.
                            final OwnerDB bean = mTmOwner.get(0).getBean();
                            Map<String, Object> param = new HashMap<>();
                            param.put("OWNER_NO", bean.getOwnerNo());
                            param.put("OWNER_NAME", bean.getOwnerName());
                            // String concatenation turns the property into text, so a null object
                            // reference would be sent as "null".
                            param.put("OWNER_PROPERTY", bean.getOwnerProperty() + "");
                           // The key is present with a null value, not absent.
                           param.put("OLD_LICENSE", null);
                            param.put("OLD_OWNER_NO", mOld_OwnerNO);
							//过户
                            param.put("STATUS", "1");
                            param.put("LICENSE", mLicense);
                            param.put("VIN", mVin);
                            param.put("TABLES", "1");
                            // CarTransferImpl adds its action key to this same map before posting
                            // it.
                            CarTransferImpl.getInstance().transFer(param, new OnCallback<BaseResponse>() {
                                @Override
                                public void callback(BaseResponse resp, String e) {
                                    dialog.dismiss();
                                    // On failure the server's error message is shown and the
                                    // screen stays open, so the user can retry with the same data.
                                    if (resp.isCorrect()) {
                                        Tools.show("过户成功");
                                        Intent intent = new Intent();
                                        intent.putExtra("CAR_OWNER_NAME",bean.getOwnerName());
                                        intent.putExtra("CAR_OWNER_NO",bean.getOwnerNo());
										intent.putExtra("OWNER_PROPERTY",bean.getOwnerProperty() + "");
										// Returns the new owner's name, number and property (as
										// text) to the activity that started this one for a
										// result.
										setResult(RESULT_OK,intent);
										finish();
                                    } else
                                        Tools.show(resp.getErrmsg());
                                }
                            }, dialog);

	        			
	        		}else {
                        Log.d("TAG_LOG_TEST_ZJ", "handleMessage: CarTransferActivity _ mTmOwner为空 或者集合中没有数据 ");
					}
	                
	            }
	            //修改车主，过户
	            if(msg.what==3){
					// Code 3 carries a string map whose "tag" picks the selection screen; the
					// other keys supply that screen's input.
					if(msg.obj!=null && msg.obj instanceof HashMap){
						HashMap<String,String> mHashMap = (HashMap<String, String>) msg.obj;
						String tag = mHashMap.get("tag");
						String old_OwnerID = mHashMap.get("OLD_OWNER_CAR_NO");
						String name = mHashMap.get("OLD_OWNER_CAR_NAME");
						String new_OwnerID = mHashMap.get("NEW_OWNER_CAR_NO");
						String vin = mHashMap.get("VIN");

						if(TextUtils.isEmpty(tag)){
							Log.d("TAG_LOG_TEST_ZJ", "过户的为空。。。。CarTransferActivity");
							return;
						}

						Intent intent = new Intent();
						// Each case checks that the values it needs are present, and logs and
						// returns if not. The VIN case needs both the VIN and the old owner name.
						switch(tag)
						{
							case "vin_but":
								if(TextUtils.isEmpty(vin)){
									Log.d("TAG_LOG_TEST_ZJ", "老——车主VIN为空。。。。CarTransferActivity");
									return;
								}
								if(TextUtils.isEmpty(name)){
									Log.d("TAG_LOG_TEST_ZJ", "老——车主姓名为空。。。。CarTransferActivity");
									return;
								}
								intent.setClass(CarTransferActivity.this,CarVinSelActivity.class);
								intent.putExtra("tag", "vin_but");
								intent.putExtra("VIN", vin);
								intent.putExtra("OLD_OWNER_CAR_NAME", name);
								break;
							case "ownerName_but":
								if(TextUtils.isEmpty(old_OwnerID)){
									Log.d("TAG_LOG_TEST_ZJ", "老——车主编号为空。。。。CarTransferActivity");
									return;
								}
								intent.setClass(CarTransferActivity.this,CarOwnerSelActivity.class);
								intent.putExtra("tag", "ownerName_but");
								intent.putExtra("OLD_OWNER_CAR_NO", old_OwnerID);
								break;
							case "new_ownerName_but":
								if(TextUtils.isEmpty(new_OwnerID)){
									Log.d("TAG_LOG_TEST_ZJ", "新——车主编号为空。。。。CarTransferActivity");
									return;
								}
								intent.setClass(CarTransferActivity.this,CarOwnerSelActivity.class);
								intent.putExtra("tag","new_ownerName_but");
								intent.putExtra("NEW_OWNER_CAR_NO",new_OwnerID);
								break;
						}
						// Started without a request code, so nothing from the selection screen
						// comes back through this activity's result.
						startActivity(intent);
					}

				}
	        }
	 };

	private void initView() {
		 mButBack = (Button)findViewById(R.id.btn_back);
		 mButTransfer = (Button)findViewById(R.id.btn_transfer);
	}
}
