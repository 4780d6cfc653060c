/*
 * Read-only user id and display name.
 */
package com.norvoro.model.data;

/**
 * A user (销售顾问).
 */
public class UserVo {

    private Long userId;
    private String name;

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
