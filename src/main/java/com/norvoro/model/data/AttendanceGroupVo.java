/*
 * Serializable group header plus arrays of its check-in rules and invitations; both element types
 * are Serializable too, so the whole group serializes together. Owner, ownerName and groupRole can
 * only be read here.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * 考勤组.
 */
public class AttendanceGroupVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String groupName;
    private String groupDesc;
    private Long activityId;
    private Long orgId;
    /**
     * Boxed, so unboxing a missing count throws NullPointerException instead of giving 0.
     */
    private Integer userCount;
    private Long owner;
    private String ownerName;
    private Long groupRole;
    private Integer isDelete;
    /**
     * Arrays, not lists: their length is fixed once set, so adding a rule means building a new
     * array and calling setConfigVoList again.
     */
    private AttendanceGroupConfigurationVo[] configVoList;
    /**
     * Has a setter but no getter, so invitations can be attached but not read back through this
     * class.
     */
    private AttendanceGroupInviteVo[] inviteVoList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public Long getOwner() {
        return owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Long getGroupRole() {
        return groupRole;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public AttendanceGroupConfigurationVo[] getConfigVoList() {
        return configVoList;
    }

    public void setConfigVoList(AttendanceGroupConfigurationVo[] configVoList) {
        this.configVoList = configVoList;
    }

    public void setInviteVoList(AttendanceGroupInviteVo[] inviteVoList) {
        this.inviteVoList = inviteVoList;
    }
}
