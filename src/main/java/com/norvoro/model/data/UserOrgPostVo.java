/*
 * Write-only query key: orgId and userName can be set but not read back here.
 */
package com.norvoro.model.data;

/**
 * Query key of the organisation/user pickers.
 */
public class UserOrgPostVo {

    private Long orgId;
    private String userName;

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
