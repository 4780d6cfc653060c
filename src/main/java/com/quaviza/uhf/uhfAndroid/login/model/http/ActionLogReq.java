/*
 * Request that carries one ActionLogModel as its data. The caller chooses the command id, which
 * goes straight to UHFBaseReq.
 */
package com.quaviza.uhf.uhfAndroid.login.model.http;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;
import com.quaviza.uhf.uhfAndroid.login.model.db.ActionLogModel;

/**
 * 行为数据记录实体 <br>
 */
public class ActionLogReq extends UHFBaseReq {

    ActionLogModel data;

    public ActionLogReq(String commId) {
        super(commId);
    }

    public ActionLogModel getData() {
        return data;
    }

    public void setData(ActionLogModel data) {
        this.data = data;
    }

}
