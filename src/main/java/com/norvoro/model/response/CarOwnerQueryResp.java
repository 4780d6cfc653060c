package com.norvoro.model.response;

import com.norvoro.model.data.VelQueryVO;

import java.util.List;

/**
 * 10029: one page of owners and the total row count.
 */
public class CarOwnerQueryResp {

    private List<VelQueryVO> data;
    private int totalRows;

    public List<VelQueryVO> getData() {
        return data;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
