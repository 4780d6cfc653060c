package com.weldetix.newui;

import com.weldetix.common.DMS_Permission;
import com.weldetix.model.response.LoginResp;
import com.weldetix.utlis.MyGson;

/**
 * Which DMS menu codes of the new UI the logged-in user may open. The grants come from the DMS
 * log-in reply (TM_ACTION, read by DMS_Permission): 5001 customer reception, 5002 repair
 * dispatch, 5003 repair parts, 5004 cost settlement and 5005 payment need their action; the other
 * codes are open to every user, as in the earlier home screen.
 */
public class NewUIDMSPermission {

    private static NewUIDMSPermission mInstance;

    public static NewUIDMSPermission getInstance() {
        if (mInstance == null) {
            mInstance = new NewUIDMSPermission();
        }
        return mInstance;
    }

    /** Reads the grants from the raw JSON of the DMS log-in reply. */
    public void setPermission(String loginJson) {
        LoginResp loginResp = MyGson.getGson().fromJson(loginJson, LoginResp.class);
        if (loginResp != null) {
            DMS_Permission.getInstance().parasePermission(loginResp);
        }
    }

    /** 1 when the user may open the menu code, else 0. */
    public int getPermission(int code) {
        String key;
        switch (code) {
            case 5001:
                key = "sHome_KHJD";
                break;
            case 5002:
                key = "sHome_WXPG";
                break;
            case 5003:
                key = "sHome_WXLL";
                break;
            case 5004:
                key = "sHome_FYJS";
                break;
            case 5005:
                key = "sHome_SKZY";
                break;
            default:
                return 1;
        }
        Integer granted = DMS_Permission.getInstance().getPermission(key);
        return granted != null && granted == 1 ? 1 : 0;
    }
}
