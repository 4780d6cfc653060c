/*
 * Gson reads the TT_MONITOR_START_DATE JSON array into one list of start-date rows.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtMonitorStartDate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 查询保修期 - 起始日期
 */
public class ReceptionSheetQueWRTDayResp extends BaseResponse implements Serializable{
    /**
     * Gson matches the annotated key, so renaming this field keeps the wire format unchanged as
     * long as the annotation stays.
     */
    @SerializedName("TT_MONITOR_START_DATE")
    private List<ExtMonitorStartDate> extMonitorStartDate;

    public List<ExtMonitorStartDate> getExtMonitorStartDate() {
        return extMonitorStartDate;
    }

    public void setExtMonitorStartDate(List<ExtMonitorStartDate> extMonitorStartDate) {
        this.extMonitorStartDate = extMonitorStartDate;
    }
}
