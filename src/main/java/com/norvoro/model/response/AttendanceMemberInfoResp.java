/*
 * Response with a PaginationResult of AttendanceGroupRelationVo lists and a separate list r.
 */
package com.norvoro.model.response;

import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.AttendanceGroupRelationVo;

import java.util.List;

public class AttendanceMemberInfoResp {
    /**
     * Package-private, unlike the private fields in the sibling responses, so classes in this
     * package can read or write both fields without going through the accessors.
     */
    PaginationResult<List<AttendanceGroupRelationVo>> pagination;
    List<AttendanceGroupRelationVo> r;

    public PaginationResult<List<AttendanceGroupRelationVo>> getPagination() {
        return pagination;
    }

    public void setPagination(PaginationResult<List<AttendanceGroupRelationVo>> pagination) {
        this.pagination = pagination;
    }

    public List<AttendanceGroupRelationVo> getR() {
        return r;
    }

    public void setR(List<AttendanceGroupRelationVo> r) {
        this.r = r;
    }
}
