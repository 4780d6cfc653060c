/*
 * Carries the reply of a repair part call: a MESSAGE list of strings and a TT_RO_REPAIR_PART
 * object holding one return string.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class PartsRepairAccountResp extends BaseResponse implements Serializable {

    @SerializedName("TT_RO_REPAIR_PART")
    private TtRoRepairPart ttRoRepairPart;
    @SerializedName("MESSAGE")
    private List<String> message;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public TtRoRepairPart getTtRoRepairPart() {
        return ttRoRepairPart;
    }

    public void setTtRoRepairPart(TtRoRepairPart ttRoRepairPart) {
        this.ttRoRepairPart = ttRoRepairPart;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * response. Java serialization writes that response along with it, which works because the
     * outer class is Serializable too.
     */
    public class TtRoRepairPart implements Serializable {

        private String sRtn;

        public String getsRtn() {
            return sRtn;
        }

        public void setsRtn(String sRtn) {
            this.sRtn = sRtn;
        }
    }
}
