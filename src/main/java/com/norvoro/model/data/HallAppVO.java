package com.norvoro.model.data;

/**
 * 展厅 of the logged-in user.
 */
public class HallAppVO {

    private Long orgId;
    private String name;

    public Long getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }
}
