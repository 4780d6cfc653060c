/*
 * Read-only page of revisit results in data with a count in totalRows, which reads 0 when the
 * reply has none.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.LoseApplyVO;

import java.util.List;

/**
 * 10075: one page of hibernation revisit results.
 */
public class QueryHibernateApplyResultResp {

    private List<LoseApplyVO> data;
    private int totalRows;

    public List<LoseApplyVO> getData() {
        return data;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
