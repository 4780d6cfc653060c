/*
 * Shared DmsData instance, created once behind a synchronized getInstance. Its behaviour is
 * inherited from ClientDataDao.
 */
package com.weldetix.common;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

public class DmsData extends ClientDataDao implements IDmsData {
    private static DmsData mDmsData;

    synchronized public static DmsData getInstance() {
        if (mDmsData == null) {
            mDmsData = new DmsData();
        }
        return mDmsData;
    }
}
