package newui.ui.reception;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * 跳转模块
 */
public interface JumpToAction {
    /**
     * 跳转
     * @param mContext mContext
     * @param menuId 系统保留的各个模块id
     */
    int jumpTo(@NonNull Activity mContext, int menuId, Object obj);

}
