/*
 * Carries warranty-date monitoring rows read by Gson from the TT_MONITOR_WARRANTY_DATE JSON array.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtMonitorWarrantyDate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceptionSheetQueConDateResp extends BaseResponse implements Serializable {

   /**
    * The field shares its name with its element type; inside the class the simple name resolves to
    * the field, because a variable name takes precedence over a type name.
    */
   @SerializedName("TT_MONITOR_WARRANTY_DATE")
   private List<ExtMonitorWarrantyDate> ExtMonitorWarrantyDate;

    public List<ExtMonitorWarrantyDate> getExtMonitorWarrantyDate() {
        return ExtMonitorWarrantyDate;
    }

    /**
     * For the same reason, the assignment sets the field even without a this qualifier.
     */
    public void setExtMonitorWarrantyDate(List<ExtMonitorWarrantyDate> extMonitorWarrantyDate) {
        ExtMonitorWarrantyDate = extMonitorWarrantyDate;
    }
}
