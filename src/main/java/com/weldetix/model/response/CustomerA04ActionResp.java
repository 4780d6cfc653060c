/*
 * Holds the response of an action call as an error context under the JSON key FAILED and a list of
 * package id records under PackageID. Either one is null when its key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.de.asc.po.ErrorMsgContext;
import com.weldetix.model.db.de.asc.po.PackageIDDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerA04ActionResp extends BaseResponse {

    @SerializedName("FAILED")
    private ErrorMsgContext mErrorMsgContext;

    /**
     * Gson matches the mixed-case key PackageID case-sensitively.
     */
    @SerializedName("PackageID")
    private List<PackageIDDB> mPackageIDDB;

    public ErrorMsgContext getmErrorMsgContext() {
        return mErrorMsgContext;
    }

    public void setmErrorMsgContext(ErrorMsgContext mErrorMsgContext) {
        this.mErrorMsgContext = mErrorMsgContext;
    }

    public List<PackageIDDB> getmPackageIDDB() {
        return mPackageIDDB;
    }

    public void setmPackageIDDB(List<PackageIDDB> mPackageIDDB) {
        this.mPackageIDDB = mPackageIDDB;
    }
}
