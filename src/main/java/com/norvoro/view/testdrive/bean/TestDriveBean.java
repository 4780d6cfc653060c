/*
 * Wraps one paginated result of TestDriveupdateReturnVO lists. The field has only a getter, and no
 * code here assigns it.
 */
package com.norvoro.view.testdrive.bean;

import com.norvoro.model.PaginationResult;

import java.util.List;

/**
 * 10102: one page of test drives.
 */
public class TestDriveBean {

    private PaginationResult<List<TestDriveupdateReturnVO>> list;

    public PaginationResult<List<TestDriveupdateReturnVO>> getList() {
        return list;
    }
}
