/*
 * Member row whose identity, role and group fields can be set and read; invitationStatus and
 * createBy have only getters. Unlike the group and invite objects, it is not Serializable, so it
 * cannot go through Java serialization with them.
 */
package com.norvoro.model.data;

/**
 * A member of a group.
 */
public class AttendanceGroupRelationVo {

    private Long id;
    private Long userId;
    private String userName;
    /**
     * Long, matching AttendanceGroupVo.groupRole but not the Integer role of an invite.
     */
    private Long groupRole;
    private Long groupId;
    private String groupName;
    private String invitationStatus;
    private Long createBy;
    /**
     * Boxed Integer: comparing it with == against an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer isDelete;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Long getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(Long groupRole) {
        this.groupRole = groupRole;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getInvitationStatus() {
        return invitationStatus;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
