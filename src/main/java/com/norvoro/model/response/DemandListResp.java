/*
 * Holds one page of intentions in data and a count in iTotalDisplayRecords. Both are only read; a
 * missing list reads null and a missing count 0.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.CustomerIntentVO;

import java.util.List;

/**
 * 10023: one page of a customer's intentions.
 */
public class DemandListResp {

    private List<CustomerIntentVO> data;
    private int iTotalDisplayRecords;

    public List<CustomerIntentVO> getData() {
        return data;
    }

    public int getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }
}
