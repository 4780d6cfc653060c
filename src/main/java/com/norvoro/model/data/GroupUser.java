/*
 * One type serves both pickers: user id and name are read-only here, while orgId and orgName also
 * have setters, so an organisation entry can be built locally.
 */
package com.norvoro.model.data;

/**
 * A user or an organisation in the member and organisation pickers.
 */
public class GroupUser {

    private Long userId;
    private String userName;
    private Long orgId;
    private String orgName;

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
