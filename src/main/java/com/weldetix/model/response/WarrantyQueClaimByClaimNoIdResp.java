/*
 * Gathers the pieces of one warranty claim looked up by claim number: two part lists, added
 * labour, other charges and the claim order header. Gson fills each field from its own key. Four
 * fields are lists, but TT_CLAIM_ORDER is read as a single object here, while
 * WarrantyQueClaimOrderEditResp reads the same key as a list. The reply shape must therefore match
 * the class used.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimAddLabour;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOrder;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOtherCharge;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimPart;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueClaimByClaimNoIdResp extends BaseResponse implements Serializable {

    //TT_CLAIM_PART_NOTBUY
    @SerializedName("TT_CLAIM_PART_NOTBUY")
    private List<ExtClaimPart> mExtClaimPartNOTBUY;

    //TT_CLAIM_PART
    @SerializedName("TT_CLAIM_PART")
    private List<ExtClaimPart> mExtClaimPart;
    //TT_CLAIM_ADD_LABOUR
    @SerializedName("TT_CLAIM_ADD_LABOUR")
    private List<ExtClaimAddLabour> mExtClaimAddLabour;
    //TT_CLAIM_OTHER_CHARGE
    @SerializedName("TT_CLAIM_OTHER_CHARGE")
    private List<ExtClaimOtherCharge> mExtClaimOtherCharge;
    //TT_CLAIM_ORDER
    @SerializedName("TT_CLAIM_ORDER")
    private ExtClaimOrder mExtClaimOrder;

    /**
     * Returns one ExtClaimOrder, or null when the reply had no TT_CLAIM_ORDER object. A JSON array
     * under that key makes Gson fail instead of picking one element.
     */
    public ExtClaimOrder getmExtClaimOrder() {
        return mExtClaimOrder;
    }

    public void setmExtClaimOrder(ExtClaimOrder mExtClaimOrder) {
        this.mExtClaimOrder = mExtClaimOrder;
    }

    public List<ExtClaimAddLabour> getmExtClaimAddLabour() {
        return mExtClaimAddLabour;
    }

    public void setmExtClaimAddLabour(List<ExtClaimAddLabour> mExtClaimAddLabour) {
        this.mExtClaimAddLabour = mExtClaimAddLabour;
    }

    public List<ExtClaimOtherCharge> getmExtClaimOtherCharge() {
        return mExtClaimOtherCharge;
    }

    public void setmExtClaimOtherCharge(List<ExtClaimOtherCharge> mExtClaimOtherCharge) {
        this.mExtClaimOtherCharge = mExtClaimOtherCharge;
    }

    public List<ExtClaimPart> getmExtClaimPart() {
        return mExtClaimPart;
    }

    public void setmExtClaimPart(List<ExtClaimPart> mExtClaimPart) {
        this.mExtClaimPart = mExtClaimPart;
    }

    /**
     * Both this list and getmExtClaimPart hold ExtClaimPart rows. They differ only in the key they
     * were read from: TT_CLAIM_PART_NOTBUY versus TT_CLAIM_PART.
     */
    public List<ExtClaimPart> getmExtClaimPartNOTBUY() {
        return mExtClaimPartNOTBUY;
    }

    public void setmExtClaimPartNOTBUY(List<ExtClaimPart> mExtClaimPartNOTBUY) {
        this.mExtClaimPartNOTBUY = mExtClaimPartNOTBUY;
    }

}
