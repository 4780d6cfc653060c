/*
 * Read-only access to app settings and client-device details: device id, app version, system model
 * and version, location, publish flag, username, server and push settings, card-creation mode and
 * a settable height multiple.
 */
package com.quaviza.uhf.uhfAndroid.setting.config;

import com.norvoro.view.CreateCardMode;

public interface ISettingData {
	String getClientDataDeviceId();

	void setHeightMutiple(float m);

	String getClientDataVersionName();

	String getClientDataVersionCode();

	String getClientDataSystemModel();

	String getClientDataSystemVersion();

	String getClientDataLocationDesc();

	String getClientDataIsPublish();

	String getClientDataAppName();

	String getUsername();

	String getServerHost();

	String getPushApiKey();

	String getPushAppDeviceId();

	String getPushTag();

	String getUHFServerHost();

	CreateCardMode getCreateCardMode();

	float getHeightMutiple();
}
