/*
 * Read-only page of customers to follow up: data holds the rows, and totalRows is a count that
 * stays 0 when the reply lacks it.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.CustomerRemindResultVO;

import java.util.List;

/**
 * 10012/10013: one page of customers to follow up.
 */
public class FollowCtmListResp {

    private List<CustomerRemindResultVO> data;
    private int totalRows;

    public List<CustomerRemindResultVO> getData() {
        return data;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
