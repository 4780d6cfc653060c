/*
 * Concrete ISettingData whose every method is inherited from ClientDataDao.
 */
package com.quaviza.uhf.uhfAndroid.setting.config;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

public class SettingData extends ClientDataDao implements ISettingData {

}
