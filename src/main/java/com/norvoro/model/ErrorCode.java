/*
 * Pairs each numeric result code with its message, and looks up a constant from a code received as
 * an int.
 */
package com.norvoro.model;

public enum ErrorCode {
    SUCCESS(0, "成功"),
    URL_ERROR(60101001, "OPENAPI调用URL不符合规范"),
    PARAMS_IS_NULL(60101002, "OPENAPI接口参数为空"),
    PARAMS_ERROR(60101003, "OPENAPI接口参数错误"),
    APPKEY_NOT_FOUND(60101004, "APPKEY不存在"),
    SIGN_NOT_CORRECT(60101005, "签名校验不通过"),
    RESOURCE_NOT_FOUND(60101006, "没有请求资源的权限"),
    IP_FORBIDDEN(60101007, "IP禁用"),
    TIMEOUT(60101008, "时间戳超时"),;

    private int errorCode;
    private String content;

    ErrorCode(int errorCode, String content) {
        this.errorCode = errorCode;
        this.content = content;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getContent() {
        return content;
    }

    /**
     * Scans values() in order and returns the first constant whose code matches. An unlisted code,
     * such as 1, gives null, so callers must null-check the result.
     */
    public static ErrorCode parseFromErrorCode(int errorCode) {
        for (ErrorCode data : values()) {
            if (data.getErrorCode() == errorCode)
                return data;
        }
        return null;
    }
}
