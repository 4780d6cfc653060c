/*
 * Declares read access to the login response, username, server host and several upload, download
 * and import URLs, plus getter and setter pairs for the values that change between syncs: last
 * data update time, new-card init response and its load time, the pending DbUpdateReq and the last
 * update version.
 */
package com.norvoro.config;

import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.request.DbUpdateReq;
import com.norvoro.model.response.LoginResp;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.view.CreateCardMode;

/**
 * Session and sync settings read by the app; NorvoroData implements all of it through
 * ClientDataDao.
 */
public interface INorvoroData {

    public LoginResp getLoginInfo();

    public String getUsername();

    public String getDMSFileUploadUrl();


    //上传地址
    public String getUploadFileUrl();

    public long getLastDataupdateTime();

    public void setLastDataupdateTime(long time);

    public String getServerHost();


    public NewCardInitResp getNewCardInitResp();

    public void setNewCardInitResp(NewCardInitResp newCardInitResp);

    public CreateCardMode getCreateCardMode();



    /**
     * Returns a boxed Long, unlike the primitive long of getLastDataupdateTime, so null is a
     * possible result and callers must check for it before unboxing.
     */
    public Long getLastLoadNewCardInit();

    public void setLastLoadNewCardInit(Long lastLoadNewCardInit);

    /**
     * 数据库更新增量更新数据
     */
    public DbUpdateReq getDbUpdateReq();

    public void setDbUpdateReq(DbUpdateReq dbUpdateReq);

    public MenuVisibleConfig getMenuConfig();


    public long getDataUpdateInterval();//数据跟新间隔时间


    public String getLastUpdateVersion();

    public void setLastUpdateVersion(String lastUpdateVersion);


    public String getAttendanceFileUploadUrl();
    public String getAttendanceFileDownloadUrl();
    public String getAttendanceImportUrl();

    public String getDirectSellingUrl();

}
