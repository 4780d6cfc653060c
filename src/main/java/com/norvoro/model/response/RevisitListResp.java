/*
 * Read-only page of delivery revisits in data with a count in totalRows, which reads 0 when the
 * reply has none.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.RevisitRemindVO;

import java.util.List;

/**
 * 10036: one page of delivery revisits to do.
 */
public class RevisitListResp {

    private List<RevisitRemindVO> data;
    private int totalRows;

    public List<RevisitRemindVO> getData() {
        return data;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
