/*
 * Declares the client-side login and connection data operations: the stored login response and
 * credentials, two server host sets (plain and UHF), push identifiers, the position list, the
 * first-visit flag and fixed addresses. Only signatures are given, so storage and defaults depend
 * on the implementing class. Most values pair a setter with a getter. Host sets are written as
 * lists but read back as arrays.
 */
package com.quaviza.uhf.uhfAndroid.login.config;

import android.content.Context;

import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.response.LoginResp;
import com.norvoro.model.response.NewCardInitResp;

import java.util.List;

/**
 * 客户端相关数据接口 <br>
 */
public interface ILoginData {
    public LoginResp getLoginInfo();

    public void setLoginInfo(LoginResp loginInfo);

    public void setMenuConfig(MenuVisibleConfig config);

    public void setNewCardInitResp(NewCardInitResp newCardInitResp);

    /**
     * Only the first-visit pair takes a Context; every other member works without one.
     */
    public boolean isFirstVisit(Context context);

    public void setFirstVisit(boolean firstVisit, Context context);

    public String getLastPosition();

    /**
     * Takes a boxed Long, so callers may pass null; the interface has no matching getter.
     */
    public void setLastLoadNewCardInit(Long time);

    public void setPushAppDeviceId(String pushApp);

    public String getPushAppDeviceId();

    public void setPushApiKey(String pushout);

    public String getPushApiKey();

    public String getCheckVersionAddress();

    public String getLoginRegisterAddress();

    public boolean isPublish();

    public String getServerHost();

    public void setPassword(String password);

    public void setUsername(String username);

    public String[] getServerHostArray();

    public void setServerHost(String serverHost);

    public String getPassword();

    public String getUsername();

    public String getUHFServerHost();

    public void setUHFServerHost(String serverHost);

    public String[] getUHFServerHostArray();

    /**
     * Host lists go in as List<String> and come out through getUHFServerHostArray and
     * getServerHostArray as String arrays.
     */
    public void setUHFServerHostList(List<String> serverHostList);

    public void setServerHostList(List<String> serverHostList);

    public void setPushTag(String pushTag);

    public String[] getPositionList();

    public void setPoisition(String position);
}
