/*
 * Serializable invite entry; userId and groupRole are write-only, and the name, group and status
 * fields are read-only.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * An invitation into a group (groupRole 80101001 sent / 80101002 received).
 */
public class AttendanceGroupInviteVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long userId;
    private String userName;
    private String groupName;
    /**
     * Integer here, while the relation and group objects keep the role as Long, so comparing
     * across them needs a conversion such as longValue().
     */
    private Integer groupRole;
    private String invitationStatus;

    public Long getId() {
        return id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupRole(Integer groupRole) {
        this.groupRole = groupRole;
    }

    public String getInvitationStatus() {
        return invitationStatus;
    }
}
