/*
 * Read-only page of demotion applications in data with a count in iTotalDisplayRecords; a missing
 * count reads 0 and a missing list null.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.CustomerDemotionVo;

import java.util.List;

/**
 * 10071: one page of demotion applications.
 */
public class QueryDemotionResp {

    private List<CustomerDemotionVo> data;
    private int iTotalDisplayRecords;

    public List<CustomerDemotionVo> getData() {
        return data;
    }

    public int getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }
}
