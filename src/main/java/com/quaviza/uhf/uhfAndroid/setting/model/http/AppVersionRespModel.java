/*
 * Response to an app-version query; its data field carries the returned AppVersionModel and is
 * null until set.
 */
package com.quaviza.uhf.uhfAndroid.setting.model.http;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import com.quaviza.uhf.uhfAndroid.login.model.db.AppVersionModel;

public class AppVersionRespModel extends UHFBaseResp {

	private AppVersionModel data;

	public AppVersionModel getData() {
		return data;
	}

	public void setData(AppVersionModel data) {
		this.data = data;
	}

}
