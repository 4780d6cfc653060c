/*
 * Finds the place for an 11-digit number starting with 1 by looking up its first seven digits in
 * mobile_area.db, which is copied from the assets on first use. Found places are cached by prefix
 * in one shared instance, and getIns clears that cache once it holds more than 50 entries.
 * isSameLocationOfMobile compares the prefixes alone, without the database.
 */
package com.norvoro.dao;

import android.content.Context;
import android.util.Log;

import com.quaviza.uhf.uhfAndroid.utils.AssetsUtils;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.db.sqlite.DbModel;

import org.apache.commons.lang.StringUtils;

public class MobileAreaDao {
    private static MobileAreaDao ins = null;

    private Hashtable<String, String> caches = new Hashtable<String, String>();

    private int cachesMaxSize = 50;

    private MobileAreaDao() {
    }

    public static MobileAreaDao getIns() {
        if (ins == null) {
            ins = new MobileAreaDao();
        }
        // The size check runs on each getIns call, so the cache passes 50 only between calls; with
        // 51 entries the next getIns starts empty.
        if (ins.caches.size() > ins.cachesMaxSize) {
            ins.caches.clear();
        }
        return ins;
    }

    public static boolean isMobileNumber(String mobileNumber) {
        // True only for exactly 11 characters, a leading 1 and digits after it. Example:
        // "13800000000" passes, while "23800000000" and any 10-digit number fail.
        if(mobileNumber == null || mobileNumber.length() != 11){
            return false;
        }
        String phone = "1[0-9]*";
        Pattern p = Pattern.compile(phone);
        Matcher m = p.matcher(mobileNumber);
        return m.matches();
    }

    public static boolean isSameLocationOfMobile(String oneMobileNumber, String theOtherMobileNumber){
        if(isMobileNumber(oneMobileNumber) &&
                isMobileNumber(theOtherMobileNumber)){
            // Both numbers must be valid, and equal first seven digits count as the same place.
            CharSequence oMPrefix = oneMobileNumber.subSequence(0, 7);
            CharSequence tOMPrefix = theOtherMobileNumber.subSequence(0, 7);
            if(oMPrefix.equals(tOMPrefix)){
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * synchronized serializes lookups on the instance, so cache checks and writes don't
     * interleave. An invalid number, no matching row and any exception all give "".
     */
    public synchronized String getMobileLocation(Context context, String mobileNumber){
        try {
            if(!isMobileNumber(mobileNumber)){
                return "";
            }
            String mobilePrefix = StringUtils.substring(mobileNumber, 0, 7);
            if(caches.containsKey(mobilePrefix)){
                Log.d("MobileAreaDao", "MobileAreaDao cached of " + mobileNumber);
                return caches.get(mobilePrefix);
            }
            String dbPath = context.getFilesDir().getPath() + "/mobile_area.db";
            Log.i("time1", Long.toString(System.currentTimeMillis()));
            AssetsUtils.copyAssetsToFilesystemIfNotExist(context, "mobile_area.db", dbPath);
            Log.i("time2", Long.toString(System.currentTimeMillis()));
            FinalDb.DaoConfig dbFinalConfig = new FinalDb.DaoConfig();
            dbFinalConfig.setContext(context);
            dbFinalConfig.setDbName(dbPath);

            FinalDb db = FinalDb.create(dbFinalConfig);

            // After the check the prefix is all digits, so it goes into the query unquoted.
            String customerSql = "SELECT A.[location] FROM LOCAT_INFO A ,CALLER_LOC B WHERE B.[loca_code] = A.[code]  AND B.[number]    = " + mobilePrefix;
            DbModel dbModel = db.findDbModelBySQL(customerSql);
            Log.i("time3", Long.toString(System.currentTimeMillis()));

            if(dbModel == null){
                return "";
            }
            String location = StringUtils.trimToEmpty(dbModel.getString("location"));
            // Only found places are cached, so a prefix with no row is queried again next time.
            caches.put(mobilePrefix, location);
            return location;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
