/*
 * Declares the warranty-claim requests of this module: claim type query, claim edit, returned-part
 * query, LTG init, LTG tree and LTG query. Each method takes an OnCallback, a reflect Type and a
 * Dialog, and four of them also take a caller-built parameter map.
 */
package com.weldetix.ui.spgl.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface SpglAction {
	/**
	 * 索赔单类型查询
	 */
	public void warrantyQueClaimType(OnCallback mCallback,Type mType,Dialog dialog);
	
	/**
	 * 索赔单编辑
	 */
	public void warrantyQueClaimOrderEdit2(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog);
	
	/**
	 * 索赔回运件查询
	 */
	public void warrantyQueClaimReturnPart(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog);

	/**
	 * LTG初始化
	 */
	public void warrantyLTGInit(OnCallback mCallback,Type mType,Dialog dialog);

	/**
	 * 索赔树
	 */
	public void warrantyQueLTGTree(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog);
	
	/**
	 * LTG查询
	 */
	public void warranty_QueLTG(Map<String, Object> param, OnCallback mCallback,Type mType,Dialog dialog);

}
