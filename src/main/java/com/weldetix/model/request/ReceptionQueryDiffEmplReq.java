/*
 * Carries an IS_TAG number and an EMPLOYEE_NO for the "Reception_QueryDiffEmpl" action, each
 * public with plain accessors.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_QueryDiffEmpl")
public class ReceptionQueryDiffEmplReq extends BaseRequest {
    /**
     * IS_TAG is a boxed Integer, so it stays null until set and any number is accepted.
     */
    public Integer IS_TAG;
    public String EMPLOYEE_NO;

    public Integer getIS_TAG() {
        return IS_TAG;
    }

    public String getEMPLOYEE_NO() {
        return EMPLOYEE_NO;
    }

    public void setIS_TAG(Integer IS_TAG) {
        this.IS_TAG = IS_TAG;
    }

    public void setEMPLOYEE_NO(String EMPLOYEE_NO) {
        this.EMPLOYEE_NO = EMPLOYEE_NO;
    }
}
