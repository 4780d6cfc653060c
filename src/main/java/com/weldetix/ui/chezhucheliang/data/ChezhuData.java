/*
 * Follows the same lazy shared-holder pattern as CheLiangData but carries only a request parameter
 * map; clear() drops the instance and empties the map it held.
 */
package com.weldetix.ui.chezhucheliang.data;

import java.util.HashMap;

public class ChezhuData
{
	private static ChezhuData mChezhuData;
	private HashMap<String, Object> mParams;

	public static ChezhuData getInstance()
	{
		if (mChezhuData == null)
		{
			synchronized (ChezhuData.class)
			{
				if (mChezhuData == null)
				{
					mChezhuData = new ChezhuData();
				}
			}
		}
		return mChezhuData;
	}

	public HashMap<String, Object> getmParams()
	{
		return mParams;
	}

	public void setmParams(HashMap<String, Object> mParams)
	{
		this.mParams = mParams;
	}

	public void clear()
	{
		mChezhuData = null;
		if (mParams != null)
			mParams.clear();
	}
}
