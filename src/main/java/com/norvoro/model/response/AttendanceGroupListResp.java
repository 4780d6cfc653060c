/*
 * Response for attendance groups with the same shape as the invite list response: a
 * PaginationResult of a list plus a separate list r.
 */
package com.norvoro.model.response;

import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.AttendanceGroupVo;

import java.util.List;

public class AttendanceGroupListResp {

    private PaginationResult<List<AttendanceGroupVo>> pagination;

    /**
     * Defaults to null and is set independently of pagination, so callers should check each field
     * on its own.
     */
    private List<AttendanceGroupVo> r;

    public PaginationResult<List<AttendanceGroupVo>> getPagination() {
        return pagination;
    }

    public void setPagination(PaginationResult  <List<AttendanceGroupVo>> pagination) {
        this.pagination = pagination;
    }

    public List<AttendanceGroupVo> getR() {
        return r;
    }

    public void setR(List<AttendanceGroupVo> r) {
        this.r = r;
    }
}
