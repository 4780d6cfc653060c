/*
 * Read-only pair of organisation id and display name.
 */
package com.norvoro.model.data;

/**
 * An organisation (展厅).
 */
public class OrgVo {

    private Long orgId;
    private String name;

    public Long getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }
}
