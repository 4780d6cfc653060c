/*
 * Response pairing a string array named delInfo with a PaginationResult of AttendanceRecordVo
 * lists.
 */
package com.norvoro.model.response;

import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.AttendanceRecordVo;

import java.util.List;

public class AttendanceListResp {
    /**
     * The array is stored and returned by reference, so changing an element through the getter
     * changes what this object holds.
     */
    private String[] delInfo;

    private PaginationResult<List<AttendanceRecordVo>> info;

    public String[] getDelInfo() {
        return delInfo;
    }

    public void setDelInfo(String[] delInfo) {
        this.delInfo = delInfo;
    }

    public PaginationResult<List<AttendanceRecordVo>> getInfo() {
        return info;
    }

    public void setInfo(PaginationResult<List<AttendanceRecordVo>> info) {
        this.info = info;
    }
}
