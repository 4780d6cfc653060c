/*
 * Adds no members: every ILoginData method must be supplied by the inherited ClientDataDao.
 */
package com.quaviza.uhf.uhfAndroid.login.config;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

public class LoginData extends ClientDataDao implements ILoginData {

}
