/*
 * Holds session data and lookup lists for the whole process in one lazily created instance. Login
 * data arrives through setLoginData, which first hands it to DMS_Permission for permission
 * parsing. When no login data is held yet, it is rebuilt from the JSON stored under the key
 * loginInfo. The lookup lists and maps start empty; each setter swaps in the caller's collection,
 * and each getter returns the held collection itself, so a caller's edits change the shared state.
 */
package com.weldetix.common;

import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.WorkerTypeQueryResp;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonLoginInfo {
	private static CommonLoginInfo mInstances;
	private LoginResp loginData;
	private String ascCode;
	private  ArrayList<String> mMAXUS_Brands  =  new  ArrayList<String>();
	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean is_Sp = false;
	private boolean TYPE_CHANGE = false;
	/**
	 * 维修工位
     */
	private List<ExtRepairPosition> mExtRepairPositions = new ArrayList<>();
	/**
	 *工种
	 */
	private List<WorkerTypeQueryResp.WorkTpyes> mWorkTpyes = new ArrayList<>();
	/**
	 * 接待员分派对象
	 */
	private List<ReceptioQueryDiffEmplResp.Bean> mJDYs = new ArrayList<>();
	/**
	 * 品牌对象
	 */
	private List<ExtBrand> mBrand = new ArrayList<>();
	/**
	 * 车型对象
	 */
	private List<ExtModel> mModel = new ArrayList<>();
	/**
	 * 车系对象
	 */
	private List<ExtSeries> mSeries = new ArrayList<>();
	/**
	 * 维修类型对象
	 */
	private List<ExtRepairType> mRepairType = new ArrayList<>();
	/**
	 * Like the maps below it, this is replaced as a whole by its setter, never merged.
	 */
	private HashMap<String, String> mEmployees = new HashMap<>();
	/**
	 * 所有折扣类型
     */
	private HashMap<String, String> mDiscountModes = new HashMap<>();
	/**
	 * 所有结算方式
     */
	private HashMap<String, String> mBalanceModes = new HashMap<>();
	/**
	 * 所有的发票类型
     */
	private HashMap<String, String> mInvoiceTypes = new HashMap<>();
	/**
	 * 所有支付类型
     */
	private HashMap<String, String> mPayTypes = new HashMap<>();
	/**
	 * 所有保险类型
     */
	private HashMap<String, String> mInsurances = new HashMap<>();

	/**
	 * The instance is created on the first call, without locking.
	 */
	public static CommonLoginInfo getInstance() {
		if (mInstances == null) {
			mInstances = new CommonLoginInfo();
		}
		return mInstances;
	}
	public LoginResp getLoginData() {
		// If the parse yields null, loginData stays null and the stored string is read again on
		// the next call.
		if(loginData==null){
			String str = SharedPreferencesUtils.getValue("loginInfo");
			this.loginData = MyGson.getGson().fromJson(str,LoginResp.class);
		}
		return loginData;
	}

	/**
	 * Returns whatever setAscCode stored; unlike getLoginData, there is no fallback to saved data.
	 */
	public String getAscCode() {
		return ascCode;
	}

	public void setAscCode(String ascCode) {
		this.ascCode = ascCode;
	}

	public HashMap<String, String> getInsurances() {
		return mInsurances;
	}

	public void setInsurances(HashMap<String, String> insurances) {
		mInsurances = insurances;
	}

	public HashMap<String, String> getPayTypes() {
		return mPayTypes;
	}

	public void setPayTypes(HashMap<String, String> payTypes) {
		mPayTypes = payTypes;
	}

	public HashMap<String, String> getInvoiceTypes() {
		return mInvoiceTypes;
	}

	public void setInvoiceTypes(HashMap<String, String> invoiceTypes) {
		mInvoiceTypes = invoiceTypes;
	}

	public HashMap<String, String> getBalanceModes() {
		return mBalanceModes;
	}

	public void setBalanceModes(HashMap<String, String> balanceModes) {
		mBalanceModes = balanceModes;
	}

	public HashMap<String, String> getDiscountModes() {
		return mDiscountModes;
	}

	public void setDiscountModes(HashMap<String, String> discountModes) {
		mDiscountModes = discountModes;
	}

	public HashMap<String, String> getEmployees() {
		return mEmployees;
	}

	public void setEmployees(HashMap<String, String> employees) {
		mEmployees = employees;
	}

	public List<ExtRepairType> getRepairType() {
		return mRepairType;
	}

	public void setRepairType(List<ExtRepairType> repairType) {
		mRepairType = repairType;
	}

	public List<ExtBrand> getBrand() {
		return mBrand;
	}

	public void setBrand(List<ExtBrand> brand) {
		mBrand = brand;
	}

	public List<ExtModel> getModel() {
		return mModel;
	}

	public void setModel(List<ExtModel> model) {
		mModel = model;
	}

	public List<ExtSeries> getSeries() {
		return mSeries;
	}

	public void setSeries(List<ExtSeries> series) {
		mSeries = series;
	}

	public List<ReceptioQueryDiffEmplResp.Bean> getJDYs() {
		return mJDYs;
	}

	public void setJDYs(List<ReceptioQueryDiffEmplResp.Bean> JDYs) {
		mJDYs = JDYs;
	}

	public void setLoginData(LoginResp loginData) {
		// Permissions are parsed before the data is stored, so if that call throws, the previous
		// login data stays. The new data is kept only in memory here and is not written under
		// loginInfo.
		DMS_Permission.getInstance().parasePermission(loginData);
		this.loginData = loginData;
	}

	public List<ExtRepairPosition> getExtRepairPositions() {
		return mExtRepairPositions;
	}

	public void setExtRepairPositions(List<ExtRepairPosition> extRepairPositions) {
		mExtRepairPositions = extRepairPositions;
	}

	public List<WorkerTypeQueryResp.WorkTpyes> getWorkTpyes() {
		return mWorkTpyes;
	}

	public void setWorkTpyes(List<WorkerTypeQueryResp.WorkTpyes> workTpyes) {
		mWorkTpyes = workTpyes;
	}

	public boolean is_Sp() {
		return is_Sp;
	}

	public void setIs_Sp(boolean is_Sp) {
		this.is_Sp = is_Sp;
	}

	/**
	 * Returns the live list as a raw List; its elements are the strings added through
	 * set_MAXUS_Brand.
	 */
	public List get_MAXUS_Brand() {
		return mMAXUS_Brands;
	}

	/**
	 * Appends rather than replaces: the list only grows, and duplicates are kept.
	 */
	public void set_MAXUS_Brand(String MAXUS_Brand) {
		mMAXUS_Brands.add(MAXUS_Brand);
	}

	public boolean isTYPE_CHANGE() {
		return TYPE_CHANGE;
	}

	public void setTYPE_CHANGE(boolean TYPE_CHANGE) {
		this.TYPE_CHANGE = TYPE_CHANGE;
	}
}
