/*
 * Answers permission checks through one process-wide instance, mapping each code passed to
 * getPermission to 1 or 0. Most codes read one flag of a MenuVisibleConfig. That config can be
 * injected through setConfig; otherwise it is loaded from ClientDataDao on the first check and
 * then reused.
 */
package com.norvoro.newui;

import com.norvoro.model.MenuVisibleConfig;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

import newui.ui.reception.AppPermissionAction;

public class ClmPermission implements AppPermissionAction{

    /**
     * Created lazily by getInstance and kept for the life of the process; the private constructor
     * makes this the only instance.
     */
    private static ClmPermission INSTANCE;

    public static ClmPermission getInstance() {
        if(INSTANCE == null) INSTANCE = new ClmPermission();
        return INSTANCE;
    }

    private ClmPermission() {}

    /**
     * Stays cached after the first load, so later config changes reach the checks only through
     * setConfig.
     */
    MenuVisibleConfig config;

    public void setConfig(MenuVisibleConfig config) {
        this.config = config;
    }

    @Override
    public int getPermission(int permissionCode) {

        // Loads only when nothing was set, so a config passed to setConfig beforehand takes
        // precedence.
        if(config == null) {
            setConfig(ClientDataDao.getInstance().getMenuConfig());
        }

        // Codes 1002, 1009 and 1013 all follow createCard, 3001 and 3002 share searchCtm, and 3003
        // and 3004 share searchOwner; a code not listed, such as 1010, falls to default and yields
        // 0.
        switch (permissionCode) {
            case 1001:
                return 1;
            case 1002:
                return config.createCard ? 1 : 0;
            case 1003:
                return config.createCardList ? 1 : 0;
            case 1004:
                return config.followList ? 1 : 0;
            case 1005:
                return config.feedBack ? 1 : 0;
            case 1006:
                return config.hibernateFeedBackList?1:0;
            case 1007:
                return config.intentToCreateList ? 1 : 0;
            case 1008:
                return 1;
            case 1009:
                return config.createCard ? 1 : 0;
            case 1011:
                return 1;
            case 1013:
                return config.createCard ? 1 : 0;
            case 1014:
                return 1;
            case 2001:
                return 1;
            case 3001:
                return config.searchCtm?1:0;
            case 3002:
                return config.searchCtm?1:0;
            case 3003:
                return config.searchOwner?1:0;
            case 3004:
                return config.searchOwner?1:0;
                /*今日跟进座席*/
            case 3005:
                return config.todayFollowSit?1:0;
            case 3006:
                //客户升降级清单
                return config.ctmLevelList?1:0;
            case 3007:
                //休眠用户查卡
                return config.hibernateManage?1:0;
            case 3008:
                //升降级审核
                return config.demotionManage?1:0;
            case 3009:
                //反馈结果查询
                return config.hibernateFeedbackResultQuery?1:0;
            // Like 1001, 1008, 1011, 1014 and 2001, every code from 4001 through 4008 returns 1
            // without reading the config.
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 4006:
            case 4007:
            case 4008:
                return 1;
            default:return 0;
        }
    }

}
