/*
 * Implements SpglAction as a lazily created singleton that extends OkHttpUtil. Every method ends
 * in one mInstance.post call with a parameter map, the callback, the Type and the dialog. The two
 * methods without a map build one holding only an "action" key. The other four forward the
 * caller's map unchanged, so the caller must put the action and every other field in it.
 */
package com.weldetix.ui.spgl.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * TODO：索赔管理依赖类
 * 
 */
public class SpglImpl extends OkHttpUtil implements SpglAction {

	/**
	 * Synchronized so that concurrent first calls create a single instance; every later call
	 * returns that same object.
	 */
	public static synchronized SpglImpl getInstance() {
		if (mSpglImpl == null) {
			mSpglImpl = new SpglImpl();
		}
		return mSpglImpl;
	}

	private static SpglImpl mSpglImpl;

	
	/**
	 * 索赔单类型查询
	 */
	@Override
	public void warrantyQueClaimType(OnCallback mCallback,Type mType,Dialog dialog) {

		Map<String, Object> paramss = new HashMap<String, Object>();
		// The map carries only the action name, with no other query fields.
		paramss.put("action", "Warranty_QueClaimType");

		 mInstance.post(paramss, mCallback, mType,dialog);

	}

	/**
	 * 索赔单编辑
	 */
	@Override
	public void warrantyQueClaimOrderEdit2(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog) {
		// The map is sent as given; nothing is added to it, so it must already name its action.
		mInstance.post(param, mCallback, mType,dialog);
	}

	
	/**
	 * 索赔回运件查询
	 */
	@Override
	public void warrantyQueClaimReturnPart(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog) {
		mInstance.post(param, mCallback, mType,dialog);
	}

	/**
	 * LTG初始化
	 */
	@Override
	public void warrantyLTGInit( OnCallback mCallback,Type mType,Dialog dialog) {
		
		Map<String, Object> paramss = new HashMap<String, Object>();
		paramss.put("action", "Warranty_LTGInit");

		 mInstance.post(paramss, mCallback, mType,dialog);
	}
	
	/**
	 * 索赔树
	 */
	@Override
	public void warrantyQueLTGTree(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog) {
		mInstance.post(param, mCallback, mType,dialog);
	}

	/**
	 * LTG查询
	 */
	@Override
	public void warranty_QueLTG(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog) {
		mInstance.post(param, mCallback, mType,dialog);
	}

}
