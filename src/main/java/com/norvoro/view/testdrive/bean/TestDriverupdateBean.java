/*
 * Wraps a list of TestDriveupdateReturnVO rows under a data field, with no other state or logic.
 */
package com.norvoro.view.testdrive.bean;

import java.util.List;

public class TestDriverupdateBean {

    private List<TestDriveupdateReturnVO> data;

    public List<TestDriveupdateReturnVO> getData() {
        return data;
    }

    public void setData(List<TestDriveupdateReturnVO> data) {
        this.data = data;
    }
}
