/*
 * Response holding attendance group invite records in two places: inside a PaginationResult of a
 * list, and as a bare list named r.
 */
package com.norvoro.model.response;

import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.AttendanceGroupInviteVo;

import java.util.List;

public class AttendanceGroupInviteListResp {
    private PaginationResult<List<AttendanceGroupInviteVo>> pagination;

    /**
     * Set independently of pagination; nothing here keeps the two lists in step, and either may be
     * null while the other is filled.
     */
    private List<AttendanceGroupInviteVo> r;

    public PaginationResult<List<AttendanceGroupInviteVo>> getPagination() {
        return pagination;
    }

    public void setPagination(PaginationResult  <List<AttendanceGroupInviteVo>> pagination) {
        this.pagination = pagination;
    }

    public List<AttendanceGroupInviteVo> getR() {
        return r;
    }

    public void setR(List<AttendanceGroupInviteVo> r) {
        this.r = r;
    }
}
