/*
 * Returns the last cached location fix, preferring GPS to the network provider and returning null
 * when neither is enabled.
 */
package com.norvoro.view.testdrive.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class LocationUtil {

    public static Location getLocation(Context context) {
    	LocationManager locMan = (LocationManager) context
      			.getSystemService(Context.LOCATION_SERVICE);
    	// Only enabled providers are listed, so a disabled GPS falls through to the network check.
    	List<String> providerList = locMan.getProviders(true);
    	if(providerList.contains(LocationManager.GPS_PROVIDER)){
    		return locMan.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    	} else if(providerList.contains(LocationManager.NETWORK_PROVIDER)){
    		return locMan.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    	}
    	
        return null;
    }
}
