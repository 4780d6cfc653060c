package newui.ui.reception;

/**
 * APP权限控制类
 */
public interface AppPermissionAction {

    /**
     * 具体某个模块权限
     * @param menuId menuId
     */
    @SuppressWarnings("unused")
    int getPermission(int menuId);

}
