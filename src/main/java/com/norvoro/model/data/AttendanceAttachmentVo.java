/*
 * Carries only a record id, which can be set but has no getter.
 */
package com.norvoro.model.data;

/**
 * 考勤记录附件 query key.
 */
public class AttendanceAttachmentVo {

    private Long recordId;

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
