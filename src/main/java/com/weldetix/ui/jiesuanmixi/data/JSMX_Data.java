/*
 * Holds shared state for the settlement-detail screens in one lazily created instance: a map of
 * request parameters, several String-to-String lookup maps, a balance-info record and a response
 * object. Callers read and replace these through getters and setters or through the public fields
 * directly, and clear() resets all of them at once. The getters return the live maps, so a change
 * made through one is seen by every other holder of the instance.
 */
package com.weldetix.ui.jiesuanmixi.data;

import com.weldetix.model.db.asc.report.querypo.QueryBalanceInfoDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;

import java.util.HashMap;

public class JSMX_Data
{
    /**
     * This field is public and not final, so code outside getInstance can also assign it or set it
     * to null.
     */
    public static JSMX_Data mJSMX_Data;

    /**
     * Double-checked creation: the first null test skips the lock once the instance exists. The
     * second test, inside the lock, stops a thread that waited on the lock from replacing an
     * instance another thread has just built.
     */
    public static JSMX_Data getInstance()
    {
        if (mJSMX_Data == null)
        {
            synchronized (JSMX_Data.class)
            {
                if (mJSMX_Data == null)
                {
                    mJSMX_Data = new JSMX_Data();
                }
            }
        }
        return mJSMX_Data;
    }

    // 公共参数

    public HashMap<String, Object> params = new HashMap<>();

    public HashMap<String, String> gdlxs = new HashMap<>();

    public HashMap<String, String> wxlxs = new HashMap<>();

    public HashMap<String, String> jdys1 = new HashMap<>();

    public HashMap<String, String> jdysALL = new HashMap<>();

	public HashMap<String, String> fplxs = new HashMap<>();// 发票类型
	public HashMap<String, String> fkfss = new HashMap<>();// 付款方式
    public HashMap<String, String> jsmss = new HashMap<>();// 结算模式
    public HashMap<String, String> yhmss = new HashMap<>();// 优惠模式

    /**
     * Null until a setter assigns it; clear() sets it back to null.
     */
    public QueryBalanceInfoDB mQueryBalanceInfoDB = null;

    public SettlementNegFareQueryDetailResp mData = null;



    public HashMap<String, Object> getParams()
    {
        return params;
    }

    public void setParams(HashMap<String, Object> params)
    {
        // Accepts null. clear() checks each map for null before clearing it, so a map set to null
        // stays null there instead of causing a throw.
        this.params = params;
    }

    public HashMap<String, String> getGdlxs()
    {
        return gdlxs;
    }

    public void setGdlxs(HashMap<String, String> gdlxs)
    {
        this.gdlxs = gdlxs;
    }

    public HashMap<String, String> getWxlxs()
    {
        return wxlxs;
    }

    public void setWxlxs(HashMap<String, String> wxlxs)
    {
        this.wxlxs = wxlxs;
    }

    public HashMap<String, String> getJdys1()
    {
        return jdys1;
    }

    public void setJdys1(HashMap<String, String> jdys1)
    {
        this.jdys1 = jdys1;
    }

    public HashMap<String, String> getJdysALL()
    {
        return jdysALL;
    }

    public void setJdysALL(HashMap<String, String> jdysALL)
    {
        this.jdysALL = jdysALL;
    }

    public QueryBalanceInfoDB getmQueryBalanceInfoDB()
    {
        return mQueryBalanceInfoDB;
    }

    public void setmQueryBalanceInfoDB(
            QueryBalanceInfoDB mQueryBalanceInfoDB)
    {
        this.mQueryBalanceInfoDB = mQueryBalanceInfoDB;
    }

    public SettlementNegFareQueryDetailResp getmData()
    {
        return mData;
    }

    public void setmData(SettlementNegFareQueryDetailResp mData)
    {
        this.mData = mData;
    }

	public HashMap<String, String> getFplxs() {
		return fplxs;
	}

	public void setFplxs(HashMap<String, String> fplxs) {
		this.fplxs = fplxs;
	}

	public HashMap<String, String> getFkfss() {
		return fkfss;
	}

	public void setFkfss(HashMap<String, String> fkfss) {
		this.fkfss = fkfss;
	}

    public HashMap<String, String> getJsmss() {
        return jsmss;
    }

    public void setJsmss(HashMap<String, String> jsmss) {
        this.jsmss = jsmss;
    }

    public HashMap<String, String> getYhmss() {
        return yhmss;
    }

    public void setYhmss(HashMap<String, String> yhmss) {
        this.yhmss = yhmss;
    }

    /**
     * Empties the maps in place rather than replacing them, so anyone holding a map reference from
     * a getter sees that map become empty. The two object fields are set to null.
     */
    public void clear()
	{
        mQueryBalanceInfoDB = null;
        mData = null;
        if(params != null){
            params.clear();;
        }
        if(gdlxs != null){
            gdlxs.clear();;
        }
        if(wxlxs != null){
            wxlxs.clear();;
        }
        if(jdys1 != null){
            jdys1.clear();;
        }
        if(jdysALL != null){
            jdysALL.clear();;
        }
        if(fplxs != null){
            fplxs.clear();;
        }
        if(fkfss != null){
            fkfss.clear();;
        }
        if(jsmss != null){
            jsmss.clear();;
        }
        if(yhmss != null){
            yhmss.clear();;
        }
	}
}
