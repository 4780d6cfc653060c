package com.norvoro.model.request;

/**
 * 10001 登录: account name, MD5 of the password and the position name.
 */
public class LoginReq {

    private String name;
    private String password;
    private String positionName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
