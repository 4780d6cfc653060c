package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of UnionInfoList: the files linked to a repair order or balance,
 * {"unionInfoList":[{"memo":"1","model":"<file id>"}]}. memo 1 = sheet, 2 = sign-in/customer
 * signature, 3 = sign-out.
 */
public class SignListResp extends BaseResponse {

    @SerializedName("unionInfoList")
    private List<UnionInfoListBean> unionInfoList;

    public List<UnionInfoListBean> getUnionInfoList() {
        return unionInfoList;
    }

    public static class UnionInfoListBean implements Serializable {
        private String memo;
        private String model;

        public String getMemo() {
            return memo;
        }

        public String getModel() {
            return model;
        }
    }
}
