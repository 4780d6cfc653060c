package com.norvoro.model.request;

/**
 * 10101 绑定用户: binds the account centre user (phone, userUUID) to a CLM account.
 * The password goes out only as its MD5, in pwd.
 */
public class BindAuthUserReq {

    private String account;
    private String password;
    private String pwd;
    private String phone;
    private String userUUID;
    private String positionName;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
