/*
 * Maps the card-query reply: the TM_VIP_CARD array is read into tmVipCard through SerializedName,
 * so the Java field name differs from the JSON key. Each element carries the card code, the type
 * code and name, a prepaid flag and the prepaid balance.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Vip_Card_Query as read by the reception and payment screens:
 * {"TM_VIP_CARD":[{"vipCardCode","cardTypeCode","cardTypeName","isPrepaid":1,"prepaidAmount"}]}.
 */
public class VipCardQueryResp extends BaseResponse {

    @SerializedName("TM_VIP_CARD")
    private List<TM_VIP_CARD_Bean> tmVipCard;

    /**
     * Returns null while the list has not been set.
     */
    public List<TM_VIP_CARD_Bean> getTm_Vip_Vard() {
        return tmVipCard;
    }

    public static class TM_VIP_CARD_Bean implements Serializable {
        private String vipCardCode;
        private String cardTypeCode;
        private String cardTypeName;
        /** 1 = stored-value card */
        private int isPrepaid;
        /**
         * The balance is text, not a number, so callers must parse it before doing any arithmetic.
         */
        private String prepaidAmount;

        public String getVipCardCode() {
            return vipCardCode;
        }

        public String getCardTypeCode() {
            return cardTypeCode;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        /**
         * Gives 0 when the field was never set, since an int field starts at 0; only the value 1
         * is given a meaning.
         */
        public int getIsPrepaid() {
            return isPrepaid;
        }

        public String getPrepaidAmount() {
            return prepaidAmount;
        }
    }
}
