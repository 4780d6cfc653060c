package com.norvoro.model.response;

import com.norvoro.model.data.PotentialCustomerQueryVO;

import java.util.Date;
import java.util.List;

/**
 * 10007: one page of leads waiting for a card and the server time.
 */
public class CreateCardListResp {

    private List<PotentialCustomerQueryVO> aaData;
    private int iTotalRecords;
    private Date currentTime;

    public List<PotentialCustomerQueryVO> getAaData() {
        return aaData;
    }

    public int getiTotalRecords() {
        return iTotalRecords;
    }

    public Date getCurrentTime() {
        return currentTime;
    }
}
