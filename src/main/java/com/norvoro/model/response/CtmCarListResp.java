/*
 * Holds one page of delivered cars in data, with its pagination block. data can be replaced
 * through setData while pagination is only read, and either is null when the reply omits it.
 */
package com.norvoro.model.response;

import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.DeliverVelVO;

import java.util.List;

/**
 * 10024: one page of a customer's delivered cars.
 */
public class CtmCarListResp {

    private List<DeliverVelVO> data;
    private PaginationResult.Pagination pagination;

    public List<DeliverVelVO> getData() {
        return data;
    }

    public void setData(List<DeliverVelVO> data) {
        this.data = data;
    }

    public PaginationResult.Pagination getPagination() {
        return pagination;
    }
}
