/*
 * Extends the new card response with a potential customer leads record and a leads follow record.
 * It therefore carries all the option data of NewCardInitResp plus these two.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.LeadsFollowVO;
import com.norvoro.model.data.PotentialCustomerLeadsMVO;
import com.google.gson.annotations.SerializedName;

/**
 * 潜客页面初始化数据
 */
public class PotentialInitResp extends NewCardInitResp{
    /**
     * Gson uses PotentialCustomerLeadsMVO, capitalised, as the JSON key for this field.
     */
    @SerializedName("PotentialCustomerLeadsMVO")
    PotentialCustomerLeadsMVO potentialCustomerLeadsMVO;
    @SerializedName("leadsFollowVO")
    LeadsFollowVO leadsFollowVO;

    public PotentialCustomerLeadsMVO getPotentialCustomerLeadsMVO() {
        return potentialCustomerLeadsMVO;
    }

    public void setPotentialCustomerLeadsMVO(PotentialCustomerLeadsMVO potentialCustomerLeadsMVO) {
        this.potentialCustomerLeadsMVO = potentialCustomerLeadsMVO;
    }

    public LeadsFollowVO getLeadsFollowVO() {
        return leadsFollowVO;
    }

    public void setLeadsFollowVO(LeadsFollowVO leadsFollowVO) {
        this.leadsFollowVO = leadsFollowVO;
    }
}
