/*
 * Shows a tabbed detail screen for a record kept in the WxlsDataObserver singleton, and from a
 * popup menu starts the signature display or signing flow for it. initView reads the observer's
 * isCommit flag to pick the title, five or six tabs, and whether the menu exists. Tab clicks swap
 * lazily created fragments inside R.id.fl_fragment. A menu choice sets this activity's own
 * isCommit, stores plant data in the observer, then fetches sign type "1" (after a vehicle query)
 * or type "2", and downloads the listed images before opening SignPicActivity. getPartList is a
 * standalone parser of fixed-width owner records.
 */
package com.weldetix.ui.reception.wxls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvoro.model.response.SignQueryPlantResp;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.response.ReceptionSelectCarResp;
import com.weldetix.model.response.SignListResp;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.sgin.FileObj;
import com.weldetix.ui.sgin.SignCommitActivity;
import com.weldetix.ui.sgin.SignPicActivity;
import com.weldetix.ui.sgin.SignTableActivity;
import com.weldetix.ui.sgin.UpdataObj;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Two flags named isCommit are in play: the observer's public field decides the layout and menu,
 * while this class's private field records which menu entry was chosen.
 */
public class Info_wxls_Activity extends BaseActivity implements OnClickListener{

	private TextView title;
	private Button btn_back;
	private Button btn_save;

	private FragmentTransaction fmTransaction;
	private BottomLineView btm_line;

	private TextView gd;
	private TextView wx_xm;
	private TextView wx_xl;
	private TextView xs_xl;
	private TextView fj_xm;
	private TextView fl_gl;

	/**
	 * Set by the popup menu just before queryPlantForSin and read inside its callback: true takes
	 * the toRequryPic2 path, false the toVinBaseData path.
	 */
	private boolean isCommit = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.wxls_info_activity);
		initView();
		return;
	}

	private void initView() {

		title = (TextView) this.findViewById(R.id.text_title);

		btn_back = (Button) this.findViewById(R.id.btn_back);
		btn_save = (Button) this.findViewById(R.id.btn_save);

		gd = (TextView) this.findViewById(R.id.tv_tab1);
		wx_xm = (TextView) this.findViewById(R.id.tv_tab2);
		wx_xl = (TextView) this.findViewById(R.id.tv_tab3);
		xs_xl = (TextView) this.findViewById(R.id.tv_tab4);
		fj_xm = (TextView) this.findViewById(R.id.tv_tab5);
		fl_gl = (TextView) this.findViewById(R.id.tv_tab6);

		btm_line = (BottomLineView) this.findViewById(R.id.btm_line);

		// isMenu must be decided here, before the check further down that shows btn_save and
		// builds the popup; the sixth tab is only visible in this branch.
		if(WxlsDataObserver.getInstance().isCommit){
			title.setText("结算明细");
			btm_line.setCount(6);
			fl_gl.setVisibility(View.VISIBLE);
			isMenu = true;
		}else{
			title.setText("在修车辆信息");
			btm_line.setCount(5);
			fl_gl.setVisibility(View.GONE);
			isMenu = false;
		}

		btn_back.setOnClickListener(this);
		btn_save.setOnClickListener(this);

		gd.setOnClickListener(new TabOnClickListener(0));
		wx_xm.setOnClickListener(new TabOnClickListener(1));
		wx_xl.setOnClickListener(new TabOnClickListener(2));
		xs_xl.setOnClickListener(new TabOnClickListener(3));
		fj_xm.setOnClickListener(new TabOnClickListener(4));
		fl_gl.setOnClickListener(new TabOnClickListener(5));

		// Opens on the first tab, which also creates its fragment; the other fragments stay null
		// until their tab is first clicked.
		setOptionContent(0);

		// popMenu is only created here, so btn_save stays hidden whenever it would have no menu to
		// show.
		if(isMenu ){
			btn_save.setVisibility(View.VISIBLE);
			initPopMenu();
		}else{
			btn_save.setVisibility(View.GONE);
		}

	}

	/**
	 * One field per tab index 0 to 5 in setOptionContent; null means that tab's fragment has not
	 * been added yet.
	 */
	private InputListItemFragment wxxmFra0;
	private Wxls_Wxxm_Fragment1 wxxmFra1;
	private Wxls_Wxcl_Fragment2 wxcLFra2;
	private Wxls_Xscl_Fragment3 xsclFra3;
	private InputListItemFragment fjxmFra4;
	private InputListItemFragment flglfFra5;

	/**
	 * Hides every fragment added so far, then adds the chosen one on first use or shows the
	 * existing instance, so each tab keeps its fragment and state across switches.
	 */
	private void setOptionContent(final int position) {
		fmTransaction = this.getSupportFragmentManager().beginTransaction();
		// Each tab switch becomes a back stack entry, but onKeyDown finishes the activity on the
		// back key, so these entries are not popped one at a time.
		fmTransaction.addToBackStack(null);
		hideFragment(fmTransaction);

		switch (position) {
			case 0:
			{
				if (wxxmFra0 == null) {
					wxxmFra0 = InputListItemFragment.newInstance()
							.setParams(Wxls_Base_Config.getInstance().createConfig());
					fmTransaction.add(R.id.fl_fragment, wxxmFra0);
				} else {
					fmTransaction.show(wxxmFra0);
				}
			}
			break;
			case 1:
			{
				if (wxxmFra1 == null) {
					wxxmFra1 = new Wxls_Wxxm_Fragment1();
					fmTransaction.add(R.id.fl_fragment, wxxmFra1);
				} else {
					fmTransaction.show(wxxmFra1);
				}
			}
			break;
			case 2:
			{
				if (wxcLFra2 == null) {
					wxcLFra2 = new Wxls_Wxcl_Fragment2();
					fmTransaction.add(R.id.fl_fragment, wxcLFra2);
				} else {
					fmTransaction.show(wxcLFra2);
				}
			}
			break;
			case 3:
			{
				if (xsclFra3 == null) {
					xsclFra3 = new Wxls_Xscl_Fragment3();
					fmTransaction.add(R.id.fl_fragment, xsclFra3);
				} else {
					fmTransaction.show(xsclFra3);
				}
			}
			break;
			case 4:
			{
				if (fjxmFra4 == null) {
					fjxmFra4 = InputListItemFragment.newInstance().setParams(Wxls_Fjxm_Config.getInstance().createConfig());
					fmTransaction.add(R.id.fl_fragment, fjxmFra4);
				} else {
					fmTransaction.show(fjxmFra4);
				}
			}
			break;
			case 5:{
				// The sixth tab exists only in the commit mode; otherwise the method returns
				// before committing, so the hides already queued in this transaction are dropped
				// and the current tab stays visible.
				if(WxlsDataObserver.getInstance().isCommit){
					if (flglfFra5 == null) {
						flglfFra5 = InputListItemFragment.newInstance().setParams(Wxls_Flglf_Config.getInstance().createConfig());
						fmTransaction.add(R.id.fl_fragment, flglfFra5);
					} else {
						fmTransaction.show(flglfFra5);
					}
					break;
				}else {
					return;
				}

			}
		}
		// commitAllowingStateLoss lets a tab switch go through even after the activity's state has
		// been saved, at the cost of that switch not being restored.
		fmTransaction.commitAllowingStateLoss();
	}

	/**
	 * Null checks skip tabs never opened, because only fragments already added can be hidden.
	 */
	private void hideFragment(final FragmentTransaction fmTransaction) {
		if (wxxmFra0 != null) {
			fmTransaction.hide(wxxmFra0);
		}
		if (wxxmFra1 != null) {
			fmTransaction.hide(wxxmFra1);
		}
		if (wxcLFra2 != null) {
			fmTransaction.hide(wxcLFra2);
		}
		if (xsclFra3 != null) {
			fmTransaction.hide(xsclFra3);
		}
		if (fjxmFra4 != null) {
			fmTransaction.hide(fjxmFra4);
		}
		if (flglfFra5 != null) {
			fmTransaction.hide(flglfFra5);
		}
	}

	/**
	 * Holds the tab's fixed index, which drives both the underline animation and the fragment
	 * switch.
	 */
	public class TabOnClickListener implements OnClickListener {
		private int index = 0;

		public TabOnClickListener(final int index) {
			this.index = index;
		}

		@Override
		public void onClick(final View v) {
			btm_line.animateToPosition(index);
			setOptionContent(index);
		}
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_save:
				
				// popMenu is non-null here because btn_save is only visible when initPopMenu has
				// run.
				popMenu.showAsDropDown(v);
				break;

			default:
				break;
		}
	}
	
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){  
        
        // Ends the screen directly, so the back key does not step back through earlier tab
        // switches.
        if(keyCode==KeyEvent.KEYCODE_BACK){ 
        	finish();
        	return true;
        }                
        
        return false;             
    }
    
    private boolean isMenu = false;
    
    private PopupWindow popMenu;
	private Button menu_btn0;
	private Button menu_btn1;
	private Button menu_btn2;
    /**
     * Builds the dropdown menu from R.layout.wxyw_menu: the first two buttons pick the non-commit
     * or commit signature path, and the third closes the activity.
     */
    private void initPopMenu() {
		View contentView = getLayoutInflater().inflate(R.layout.wxyw_menu, null);

		menu_btn0=(Button)contentView.findViewById(R.id.menu_btn0);
		menu_btn1=(Button)contentView.findViewById(R.id.menu_btn1);
		menu_btn2=(Button)contentView.findViewById(R.id.menu_btn2);

		OnClickListener listener = new OnClickListener(){
        	@Override
    		public void onClick(View v) {
        		switch (v.getId()) {
				case R.id.menu_btn0:
					isCommit = false;
					queryPlantForSin();
					break;

				case R.id.menu_btn1:
					isCommit = true;
					queryPlantForSin();
					break;

				case R.id.menu_btn2:
					Info_wxls_Activity.this.finish();
					break;
				default:
					break;
				}
        	}
        };
		menu_btn0.setOnClickListener(listener);
		menu_btn1.setOnClickListener(listener);
		menu_btn2.setOnClickListener(listener);


		// Both signature entries are usable only when the observer is in commit mode.
		if (WxlsDataObserver.getInstance().isCommit) {
			menu_btn0.setEnabled(true);
			menu_btn1.setEnabled(true);
		}else{
			menu_btn0.setEnabled(false);
			menu_btn1.setEnabled(false);
		}

		popMenu = new PopupWindow(contentView,
				  LinearLayout.LayoutParams.WRAP_CONTENT,
	              LinearLayout.LayoutParams.WRAP_CONTENT, true); 
		// The background drawable lets the focusable popup be dismissed by touching outside it on
		// older platform versions.
		popMenu.setBackgroundDrawable(new BitmapDrawable());
		
	}

	/**
	 * The progress dialog is passed to the request together with the callback. On failure the
	 * response's error message is shown and the flow stops.
	 */
	private void queryPlantForSin(){
		Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().queryPlantForSign(new OnCallback<SignQueryPlantResp>() {
			@Override
			public void callback(SignQueryPlantResp t, String message) {
				if (t.isCorrect()) {

					WxlsDataObserver observer = WxlsDataObserver.getInstance();

					String GDH = observer.getValue("GDH");
					String OWNER_PROPERTY = observer.getValue("OWNER_PROPERTY");
					String CAR_OWNER_NO = observer.getValue("CAR_OWNER_NO");
					String VIN = observer.getValue("VIN");

					// Only the first plant entry is used. Its address, name, phones and bank
					// fields are stored in the observer map under fixed keys for the signing
					// screens to read.
					if(t.getTM_PLANT()!=null && t.getTM_PLANT().size()>0){
						SignQueryPlantResp.TMPLANTBean.BeanBean bean = t.getTM_PLANT().get(0).getBean();
						observer.setValue("DMS_END_ADDRESS", bean.getAddress());
						observer.setValue("DMS_END_PLANT_NAME", bean.getPlantName());
						observer.setValue("DMS_END_BOOKING_PHONE", bean.getBookingPhone());
						observer.setValue("BANK", bean.getBank());
						observer.setValue("BANK_ACCOUNT", bean.getBankAccount());
						observer.setValue("FAX", bean.getFax());
						observer.setValue("SERVICE_PHONE", bean.getServicePhone());
						observer.setValue("COMPLAIN_PHONE", bean.getComplainPhone());
						observer.setValue("ACCIDENT_PHONE", bean.getAccidentPhone());
					}

					// The commit path looks up the sign list by the JS_NO value, and the other
					// path first refreshes vehicle data and then uses GDH.
					if(isCommit){
						String JS_NO = observer.getValue("JS_NO");
						toRequryPic2(JS_NO);
					}else {
						toVinBaseData(VIN);
					}

				}else {
					Tools.show(t.getErrmsg());
				}
			}
		}, new TypeToken<SignQueryPlantResp>(){}.getType(),dialog);
	}


	/**
	 * Looks up the vehicle by VIN and stores its colour and warranty start date and mileage in the
	 * observer before moving on to the type "1" sign list.
	 */
	private void toVinBaseData(String VIN) {
		CustomerReceptionImpl.getInstance().querySelectCar(VIN, new OnCallback<ReceptionSelectCarResp>() {

			@Override
			public void callback(ReceptionSelectCarResp t, String message) {
				if (t.isCorrect()) {
					// If the response has no vehicle bean, the chain stops here silently and no
					// sign list is requested.
					if(t.getTmVehicle()!=null && t.getTmVehicle().getBean()!=null){
						VehicleDB vehicle = t.getTmVehicle().getBean();

						WxlsDataObserver observer = WxlsDataObserver.getInstance();

						observer.setValue("COLOR", vehicle.getColor());
						observer.setValue("BXQS_RQ", vehicle.getWrtBeginDate());
						// Concatenating with "" turns the mileage value into the String the map
						// requires.
						observer.setValue("BXQS_LC", vehicle.getWrtBeginMileage()+"");

						String GDH = observer.getValue("GDH");
						toRequryPic(GDH);
					}

				}else {
					Tools.show(t.getErrmsg());
				}
			}
		}, new TypeToken<ReceptionSelectCarResp>(){}.getType(), null);
	}
	
	/**
	 * Requests sign records of type "1" for the given number; an empty number is reported and no
	 * request is made.
	 */
	private void toRequryPic(String GDH) {
		if(TextUtils.isEmpty(GDH)){
			Tools.show("工单号为空");
			return;
		}
		DmsLoginActionImpl.getInstance().update("1",GDH, new OnCallback<SignListResp>() {

			@Override
			public void callback(SignListResp t, String message) {
				if (t.isCorrect()) {
					Tools.show("成功");

					List<SignListResp.UnionInfoListBean> list = t.getUnionInfoList();
					// An empty list means nothing has been signed yet, so the blank signing table
					// opens instead of the image viewer.
					if (list.size() == 0) {
						Intent intent = new Intent(Info_wxls_Activity.this,SignTableActivity.class);
						intent.putExtra("IS_WXLS", true);
						startActivity(intent);
					}else {
						// data serves both as the work list and as a countdown: every download
						// callback removes one element, and the callback that empties it publishes
						// the map. For example, with 3 entries the third callback finds size 0 and
						// opens SignPicActivity.
						ArrayList<UpdataObj> data = new ArrayList<UpdataObj>();
						for (SignListResp.UnionInfoListBean bean : list) {
							data.add(new UpdataObj(bean.getMemo(), bean.getModel()));
						}
						HashMap<String, FileObj> downloadBitmap = new HashMap<String, FileObj>();
						downloadBitmap.clear();
						for (UpdataObj updataObj : data) {
							downloadFile(updataObj.getModel(),updataObj.getMemo(),downloadBitmap,data);
						}
					}

				} else {
					Tools.show("失败");
				}

			}
		}, new TypeToken<SignListResp>(){}.getType(),null);
	}



	/**
	 * Same flow as toRequryPic, but with type "2", SignCommitActivity for an empty list, and
	 * downloadFile2 for the images.
	 */
	private void toRequryPic2(String GDH) {
		if(TextUtils.isEmpty(GDH)){
			Tools.show("工单号为空");
			return;
		}
		DmsLoginActionImpl.getInstance().update("2",GDH, new OnCallback<SignListResp>() {

			@Override
			public void callback(SignListResp t, String message) {
				if (t.isCorrect()) {
					Tools.show("成功");

					List<SignListResp.UnionInfoListBean> list = t.getUnionInfoList();
					if (list.size() == 0) {
						Intent intent = new Intent(Info_wxls_Activity.this,SignCommitActivity.class);
						intent.putExtra("IS_WXLS", true);
						startActivity(intent);
					}else {
						ArrayList<UpdataObj> data = new ArrayList<UpdataObj>();
						for (SignListResp.UnionInfoListBean bean : list) {
							data.add(new UpdataObj(bean.getMemo(), bean.getModel()));
						}
						HashMap<String, FileObj> downloadBitmap = new HashMap<String, FileObj>();
						downloadBitmap.clear();
						for (UpdataObj updataObj : data) {
							downloadFile2(updataObj.getModel(),updataObj.getMemo(),downloadBitmap,data);
						}
					}

				} else {
					Tools.show("失败");
				}

			}
		}, new TypeToken<SignListResp>(){}.getType(),null);
	}

	/**
	 * Decodes one downloaded image and files it under a fixed name chosen by memo, "1" or "2"; any
	 * other memo stores nothing but still counts down.
	 */
	private void downloadFile2(String model,final String memo,final HashMap<String, FileObj> dowmloadBitmaps,final ArrayList<UpdataObj> data) {
		OnCallback onCallback = new OnCallback() {
			@Override
			public void callback(Object t, String type) {
				byte[] bytes = (byte[]) t;
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				String filename = "";
				if (TextUtils.equals(memo,"1")) {
					filename = "Sign_commit_table.jpg";
				}
				if (TextUtils.equals(memo,"2")) {
					filename = "Sign_commit_pic.jpg";
				}

				if(!TextUtils.isEmpty(filename)){
					FileObj file = new FileObj(filename,"", bitmap);
					file.setFileMemo(memo);
					// Keyed by file name, so two records with the same memo leave only the image
					// that arrived last.
					dowmloadBitmaps.put(filename, file);
				}
				// Removes the head only as a counter; which element goes does not matter, because
				// each entry's model and memo were already captured when its download started.
				data.remove(0);

				if (data.size() == 0) {
					BitmapObserver observer = BitmapObserver.getInstance();

					// Earlier bitmaps are cleared before the new map is set, so the viewer shows
					// only this set.
					observer.clearBitmap();
					observer.setmDownloadBitmaps(dowmloadBitmaps);

					Intent intent = new Intent(Info_wxls_Activity.this,SignPicActivity.class);
					intent.putExtra("IS_WXLS", true);
					intent.putExtra("tag", "COMMIT_PIC_DISPLAY_OLD");
					startActivity(intent);
				}
			}
		};
		DmsLoginActionImpl.getInstance().download(model, onCallback,null,null);
	}

	/**
	 * Like downloadFile2, but with three memo values ("1", "2", "3") and their own file names.
	 * This variant sets the map on BitmapObserver without clearing it first, and opens the viewer
	 * with a different tag.
	 */
	private void downloadFile(String model,final String memo,final HashMap<String, FileObj> dowmloadBitmaps,final ArrayList<UpdataObj> data) {
		OnCallback onCallback = new OnCallback() {
			@Override
			public void callback(Object t, String type) {
				byte[] bytes = (byte[]) t;
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				String filename = "";
				if (TextUtils.equals(memo,"1")) {
					filename = "Sign_table.jpg";
				}
				if (TextUtils.equals(memo,"2")) {
					filename = "Sign_in.jpg";
				}
				if (TextUtils.equals(memo,"3")) {
					filename = "Sign_out.jpg";
				}

				if(!TextUtils.isEmpty(filename)){
					FileObj file = new FileObj(filename,"", bitmap);
					file.setFileMemo(memo);
					dowmloadBitmaps.put(filename, file);

				}
				data.remove(0);

				if (data.size() == 0) {
					BitmapObserver.getInstance().setmDownloadBitmaps(dowmloadBitmaps);
					Intent intent = new Intent(Info_wxls_Activity.this,SignPicActivity.class);
					intent.putExtra("tag", "SIN_PIC_DISPLAY_OLD");
					intent.putExtra("IS_WXLS", true);
					startActivity(intent);
				}
			}
		};
		DmsLoginActionImpl.getInstance().download(model, onCallback,null,null);
	}

	
	
	/**
	 * Splits the input on a separator of NUL, "TM_OWNER", NUL, skips the text before the first
	 * separator, and reads each remaining chunk as a fixed-width UTF-8 record into an OwnerDB.
	 * Null input gives an empty list. An input without any separator also gives an empty list,
	 * because its single chunk is skipped.
	 */
	public List<OwnerDB> getPartList(String keyValue) {
		String keyPrefixOwner = '\0' + "TM_OWNER" + '\0';
		String[] ownerInfoList = null;
		if (keyValue != null) {
			StringBuffer valBuffer = new StringBuffer(keyValue);
			if (valBuffer == null) {
				ownerInfoList = new String[0];
			} else {
				ownerInfoList = valBuffer.toString().split(keyPrefixOwner);
			}
			boolean tempFlag = true;

			List<OwnerDB> owners = new ArrayList<OwnerDB>();
			for (String tempOwnerInfo : ownerInfoList) {
				if (tempFlag) {
					tempFlag = false;
					continue;
				}
				// If encoding fails, the empty array is kept, and every field then comes from zero
				// bytes padded by copyOfRange.
				byte[] tempBytes = new byte[0];
				try {
					tempBytes = tempOwnerInfo.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				final OwnerDB owner = new OwnerDB();
				owner.setOwnerNo(generateContentFromString(tempBytes, 0, 11));
				// Bytes 11 to 15 equal to "4311" give 4311; any other content, including blanks,
				// gives 4301.
				owner.setOwnerProperty(
						("4311".equals(generateContentFromString(tempBytes, 11, 15)) ? 4311 : 4301));
				owner.setOwnerName(generateContentFromString(tempBytes, 15, 215));
				owner.setAddress(generateContentFromString(tempBytes, 215, 315));
				owner.setPhone(generateContentFromString(tempBytes, 315, 365));
				owner.setMobile(generateContentFromString(tempBytes, 365, 415));
				owner.setContactorName(generateContentFromString(tempBytes, 415, 515));
				owner.setContactorPhone(generateContentFromString(tempBytes, 515, 565));
				owner.setContactorMobile(generateContentFromString(tempBytes, 565, 615));
				owner.setZipCode(generateContentFromString(tempBytes, 615, 621));
				owner.setGender(generateContentFromString(tempBytes, 621, 627));
				owners.add(owner);
			}
			return owners;
		} else {
			return new ArrayList<OwnerDB>();
		}
	}

	/**
	 * Copies the byte range [i, f) and decodes it as UTF-8. If the record is shorter than f,
	 * copyOfRange pads with zero bytes, and an i beyond the record length throws. For example, a
	 * 20-byte record read at (15, 215) yields 5 real bytes plus 195 zeros before trimToEmpty.
	 */
	private static String generateContentFromString(byte[] tempBytes, int i, int f) {
		byte[] tempArray = Arrays.copyOfRange(tempBytes, i, f);
		return StringUtils.trimToEmpty(new String(tempArray, Charset.forName("UTF-8")));
	}


}
