/*
 * Extends the base UHF response with one field: the app version data, which stays null unless set.
 */
package com.quaviza.uhf.uhfAndroid.login.model.http;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import com.quaviza.uhf.uhfAndroid.login.model.db.AppVersionModel;

public class LoginRegisterResp extends UHFBaseResp {

    private AppVersionModel appVersionData;


    public AppVersionModel getAppVersionData() {
        return appVersionData;
    }

    public void setAppVersionData(AppVersionModel appVersionData) {
        this.appVersionData = appVersionData;
    }
}
