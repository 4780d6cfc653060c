/*
 * Holds one shared object that carries the current vehicle search parameters and three cached
 * server responses between screens. Callers get it through getInstance, set or read its fields,
 * and call clear to discard it.
 */
package com.weldetix.ui.chezhucheliang.data;

import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerVehicleInitResp;
import com.weldetix.model.response.InsuranceTypeQueryResp;

import java.util.HashMap;

public class CheLiangData
{
	/**
	 * Set back to null by clear(), so the object returned by getInstance can differ between calls.
	 */
	private static CheLiangData mCheLiangData;
	/**
	 * The search form sets this to the request map it builds; it is null until first set.
	 */
	private HashMap<String, Object> mParams;
	private InsuranceTypeQueryResp mInsuranceTypes = null; // 保险公司
	private CommonVehicleParaResp mCommonVehicleParaResp = null;
	private CustomerVehicleInitResp mCustomerVehicleInitResp = null;

	public static CheLiangData getInstance()
	{
		if (mCheLiangData == null)
		{
			synchronized (CheLiangData.class)
			{
				if (mCheLiangData == null)
				{
					mCheLiangData = new CheLiangData();
				}
			}
		}
		return mCheLiangData;
	}

	public HashMap<String, Object> getmParams()
	{
		return mParams;
	}

	public void setmParams(HashMap<String, Object> mParams)
	{
		this.mParams = mParams;
	}

	public InsuranceTypeQueryResp getInsuranceType()
	{
		return mInsuranceTypes;
	}

	public void setInsuranceType(InsuranceTypeQueryResp mInsuranceTypes)
	{
		this.mInsuranceTypes = mInsuranceTypes;
	}

	public CommonVehicleParaResp getmCommonVehicleParaResp()
	{
		return mCommonVehicleParaResp;
	}

	public void setmCommonVehicleParaResp(CommonVehicleParaResp mCommonVehicleParaResp)
	{
		this.mCommonVehicleParaResp = mCommonVehicleParaResp;
	}

	public CustomerVehicleInitResp getmCustomerVehicleInitResp()
	{
		return mCustomerVehicleInitResp;
	}

	public void setmCustomerVehicleInitResp(CustomerVehicleInitResp mCustomerVehicleInitResp)
	{
		this.mCustomerVehicleInitResp = mCustomerVehicleInitResp;
	}

	/**
	 * Drops the static reference, so the next getInstance() builds a new, empty object, while
	 * references callers already hold still point at this one with its fields nulled.
	 * mParams.clear() empties the map object itself, which any other holder of that map also sees.
	 */
	public void clear()
	{
		mCheLiangData = null;
		mInsuranceTypes = null;
		mCommonVehicleParaResp = null;
		mCustomerVehicleInitResp = null;
		if (mParams != null)
			mParams.clear();
	}
}
