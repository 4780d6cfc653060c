/*
 * Mutable working copy of one member's data. Ids and flags use boxed types, so each stays null
 * until it is set rather than defaulting to zero.
 */
package com.norvoro.view.attendance.bean;

/**
 * Working copy of a member while the member list is edited.
 */
public class TempInfo {

    private String userName;
    private String orgName;
    private String editTag;
    /**
     * Boxed Long, so getGroupRole returns null for a member whose role was never set; unboxing
     * that value directly throws NullPointerException.
     */
    private Long groupRole;
    private Long mainId;
    private String invitationStatus;
    /**
     * Boxed Integer for the delete flag, null until set. Compare it with equals, or check it for
     * null before unboxing.
     */
    private Integer isDelete;
    private String groupName;

    /**
     * Public as well as reachable through getUserId and setUserId; both paths read and write the
     * same field.
     */
    public Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getEditTag() {
        return editTag;
    }

    public void setEditTag(String editTag) {
        this.editTag = editTag;
    }

    public Long getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(Long groupRole) {
        this.groupRole = groupRole;
    }

    public Long getMainId() {
        return mainId;
    }

    public void setMainId(Long mainId) {
        this.mainId = mainId;
    }

    public String getInvitationStatus() {
        return invitationStatus;
    }

    public void setInvitationStatus(String invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
