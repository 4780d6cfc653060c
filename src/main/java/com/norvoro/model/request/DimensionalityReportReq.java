package com.norvoro.model.request;

/**
 * 10045 潜客跟踪报表: the sales consultant to report on, null for all.
 */
public class DimensionalityReportReq extends BaseParams {

    private Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
