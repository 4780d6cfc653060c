/*
 * Wraps a list of ReturnBean entries that Gson reads from the MSG JSON key.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.common.ReturnBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionSheetQueryAllMonResp extends BaseResponse {

    /**
     * Only the exact key MSG binds; msg or Msg in the reply would leave this null.
     */
    @SerializedName("MSG")
    private List<ReturnBean> msg;

    public List<ReturnBean> getMsg() {
        return msg;
    }

    public void setMsg(List<ReturnBean> msg) {
        this.msg = msg;
    }
}
