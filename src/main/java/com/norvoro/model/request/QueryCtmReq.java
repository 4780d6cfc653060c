/*
 * Query parameters combining the inherited userinfo, a free-form map of customer fields and an
 * AppPaginationParameter.
 */
package com.norvoro.model.request;

import com.norvoro.model.data.AppPaginationParameter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class QueryCtmReq extends BaseParams{
    /**
     * The annotation makes Gson read and write this map under the key TcustomeVo instead of the
     * field name, so editing that string changes the key on the wire.
     */
    @SerializedName("TcustomeVo")
    private Map<String,Object> tCustomerVO;
    private AppPaginationParameter appPaginationParameter;

    public AppPaginationParameter getAppPaginationParameter() {
        return appPaginationParameter;
    }

    public void setAppPaginationParameter(AppPaginationParameter appPaginationParameter) {
        this.appPaginationParameter = appPaginationParameter;
    }

    /**
     * Returns the map reference itself, so entries added by the caller change what this request
     * holds.
     */
    public Map<String, Object> gettCustomerVO() {
        return tCustomerVO;
    }

    public void settCustomerVO(Map<String, Object> tCustomerVO) {
        this.tCustomerVO = tCustomerVO;
    }
}
