/*
 * Carries one IS_SERVICE_ADVISOR value for the "Reception_CancelSubmitInit" action.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_CancelSubmitInit")
public class ReceptionCancelSubmitInitReq extends BaseRequest {
    /**
     * The field is an Integer rather than a boolean, so any number is accepted, and the value
     * stays null when unset.
     */
    public Integer IS_SERVICE_ADVISOR;

    public Integer getIS_SERVICE_ADVISOR() {
        return IS_SERVICE_ADVISOR;
    }

    public void setIS_SERVICE_ADVISOR(Integer IS_SERVICE_ADVISOR) {
        this.IS_SERVICE_ADVISOR = IS_SERVICE_ADVISOR;
    }
}
