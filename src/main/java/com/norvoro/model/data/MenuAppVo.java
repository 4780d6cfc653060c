package com.norvoro.model.data;

/**
 * A menu granted to the logged-in user.
 */
public class MenuAppVo {

    private Long menuId;

    public Long getMenuId() {
        return menuId;
    }
}
