/*
 * Read-only page of close applications in aaData with a count in iTotalDisplayRecords; a missing
 * count reads 0 and a missing list null.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.LoseApplyVO;

import java.util.List;

/**
 * 10051: one page of hibernation (close) applications.
 */
public class QueryCloseApplyResult {

    private List<LoseApplyVO> aaData;
    private int iTotalDisplayRecords;

    public List<LoseApplyVO> getAaData() {
        return aaData;
    }

    public int getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }
}
