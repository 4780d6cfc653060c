/*
 * Read-only page of revisits to do: aaData holds the rows and iTotalDisplayRecords a count, which
 * is 0 when absent.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.LoseApplyVO;

import java.util.List;

/**
 * 10054: one page of hibernation revisits to do.
 */
public class HibernateFeedbackResp {

    private List<LoseApplyVO> aaData;
    private int iTotalDisplayRecords;

    public List<LoseApplyVO> getAaData() {
        return aaData;
    }

    public int getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }
}
