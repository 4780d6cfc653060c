/*
 * Has no body, so getUsername must be inherited from ClientDataDao.
 */
package com.quaviza.uhf.uhfAndroid.alarm.config;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

public class AlarmData extends ClientDataDao implements IAlarmData {
}
