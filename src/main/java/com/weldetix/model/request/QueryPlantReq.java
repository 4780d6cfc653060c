/*
 * Carries an ASC_CODE for the "Query_Plant" action, and only the accessors can reach it.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Query_Plant")
public class QueryPlantReq extends BaseRequest {
    /**
     * The field is private and a boxed Long, so it stays null until set.
     */
    private Long ASC_CODE;

    public void setASC_CODE(Long ASC_CODE) {
        this.ASC_CODE = ASC_CODE;
    }

    public Long getASC_CODE() {
        return ASC_CODE;
    }
}
