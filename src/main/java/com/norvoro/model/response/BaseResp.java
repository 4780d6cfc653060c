/*
 * Common response status, where errorCode 0 means success and the JSON key errorMessage is mapped
 * onto errorMsg.
 */
package com.norvoro.model.response;

import com.norvoro.model.ErrorCode;
import com.google.gson.annotations.SerializedName;

public class BaseResp {
    /**
     * A response whose JSON lacks errorCode keeps the int default 0 and so counts as success in
     * isSuccess.
     */
    private int errorCode;
    @SerializedName("errorMessage")
    private String errorMsg;

    private String result;

    public boolean isSuccess() {
        return this.errorCode == 0;
    }

    /**
     * Converts the raw int through ErrorCode.parseFromErrorCode on every call; this class has no
     * setter for the code.
     */
    public ErrorCode getErrorCode() {
        return ErrorCode.parseFromErrorCode(errorCode);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorMsg() {
        // Wraps the message in full-width asterisks; a null message yields the text null between
        // them.
        return "＊" + errorMsg + "＊";
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
