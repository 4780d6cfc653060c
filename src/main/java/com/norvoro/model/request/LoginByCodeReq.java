package com.norvoro.model.request;

/**
 * 10100 用授权码登录: the code from the account centre and the position name.
 */
public class LoginByCodeReq {

    private String code;
    private String positionName;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
