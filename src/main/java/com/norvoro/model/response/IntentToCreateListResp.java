package com.norvoro.model.response;

import com.norvoro.model.data.PotentialOpporuntiyVO;

import java.util.List;

/**
 * 10074: one page of leads waiting for an intention.
 */
public class IntentToCreateListResp {

    private List<PotentialOpporuntiyVO> data;
    private int totalRows;

    public List<PotentialOpporuntiyVO> getData() {
        return data;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
