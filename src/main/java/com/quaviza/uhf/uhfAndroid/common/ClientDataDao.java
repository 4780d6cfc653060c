/*
 * Keeps the app's settings and session data in one private SharedPreferences file named
 * "preference", reached through a single instance that is created on first use. Getter and setter
 * pairs read and write individual keys. Their defaults switch on the static isPublish flag between
 * two sets of coded addresses, and a stored host key overrides these defaults. Endpoint methods
 * build request addresses by appending fixed paths to the current UHF host, CLM web host, DMS host
 * or forum host, so changing a stored host redirects every address built from it. Login,
 * database-update and menu settings are stored as Gson JSON, while new-card data lives only in
 * static in-memory maps keyed by the stored username.
 */
package com.quaviza.uhf.uhfAndroid.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.request.DbUpdateReq;
import com.norvoro.model.response.LoginResp;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.view.CreateCardMode;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.setting.VersionCheckUtils;
import com.quaviza.uhf.uhfAndroid.utils.LocationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ClientDataDao {
    /**
     * Static and mutable; every method that picks between the two coded address sets reads it at
     * call time, so changing it affects later calls but not strings already returned.
     */
    public static boolean isPublish = true;
    /**
     * Four hours in milliseconds: 4 * 60 * 60 * 1000 = 14,400,000, computed in int (which it fits)
     * and then widened to long; getDataUpdateInterval returns it.
     */
    public static long DATA_UPDATE_INTERVAL = 4 * 60 * 60 * 1000;
    /**
     * Fifteen minutes in milliseconds: 15 * 60 * 1000 = 900,000.
     */
    public static long NEW_CREATE_RELOAD_INTERVAL = 15 * 60 * 1000;
    public static final String KEY_SERVERHOST = "serverhost";
    public static final String KEY_UHF_SERVERHOST = "uhfserverhost";
    public static final String KEY_DMS_SERVERHOST = "dmsserverhost";
    public static final String KEY_DMS_FILE_DOWNLOAD_URL = "dmsfiledownloadurl";
    public static final String KEY_CLM_WEB_HOST = "clmwebhost";
    public static final String KEY_FORUM_HOST = "forumhost";
    public static final String KEY_DIRECT_SELLING_URL = "directsellingurl";
    public static final String KEY_PUSH_APP_DEVICE_ID = "KEY_PUSH_APP_DEVICE_ID";
    public static final String KEY_PUSH_API_KEY = "KEY_PUSH_API_KEY";
    public static final String KEY_PUSH_TAG = "KEY_PUSH_TAG";
    public static final String TEST_ACCOUNT = "_systemlsp";
    public static final String KEY_heightMutiple = "heightMutiple";
    public static final String KEY_isFirstVisit = "isFirstTimeVisit";
    public static final String KEY_IS_PUSH = "keyIsPush";
    public static final String TEST_PASS = "TEST_PASSWORD_PLACEHOLDER";
    public static final String KEY_CLIENT_DATA_VERSION_CODE = "";
    public static final String KEY_CLIENT_DATA_VERSION_NAME = "";
    public static final String KEY_CLIENT_DATA_IS_PUBLISH = "";
    public static final String KEY_CLIENT_DATA_APP_NAME = "";
    public static final String KEY_CLIENT_DATA_SYSTEM_VERSION = "";
    public static final String KEY_CLIENT_DATA_DEVICE_MODEL = "";
    public static final String KEY_CLIENT_DATA_DEVICE_ID = "";
    public static final String KEY_CLIENT_DATA_LOCATION = "";
    public static final String LAST_DB_UPDATE_TIME = "LAST_DB_UPDATE_TIME";
    public static final String CREATE_CARD_MODE = "CREATE_CARD_MODE";
    public static final String KEY_USERNAME = "USERNAME";
    public static final String KEY_PASSWORD = "PASSWORD";
    public static final String KEY_POSITION = "POSITION";
    public static final String DB_UPDATE_STATUS = "DB_UPDATE_STATUS";
    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static ClientDataDao INSTANCE;
    /**
     * Held in process memory only and keyed by the username stored at call time, so each account
     * keeps its own entry and every entry is lost when the process ends.
     */
    private static Map<String, NewCardInitResp> newCardInitResp = new HashMap<>();
    /**
     * Load timestamps that pair with newCardInitResp, filed under the same username key.
     */
    private static Map<String, Long> lastLoadNewCardInit = new HashMap<>();
    public static final String MENU_CONFIG = "MENU_CONFIG";
    /**
     * Mirror of the persisted push flag, updated by setIsPush; it starts true, matching the
     * default that isPush returns when nothing is stored.
     */
    public static boolean IS_PUSH = true;
    public static final String KEY_LOGININFO = "LOGININFO";
    public static final String KEY_LAST_DB_UPDATE_VERSION = "KEY_LAST_DB_UPDATE_VERSION";
    /**
     * Position names offered for selection; the trailing numbers count the entries so far, 18 in
     * all, and the first entry is the default of getLastPosition.
     */
    private static String[] positionList = new String[]{"经销商总经理(公司级)", "销售经理(公司级)", "销售顾问", "网销顾问", "渠道经理",//5
            "数字营销专员", "数字营销主管", "市场推广专员", "关键客户专员", "关键客户及专用车经理",//10
            "销售信息专员", "销售信息专员(公司级)", "营销总监", "大区经理", "小区经理",//15
            "考勤管理员", "行业&市场经理", "客户关系与市场发展经理",};//18
    /**
     * The last menu configuration read or written; getMenuConfig returns it unchanged when the
     * stored JSON cannot be parsed.
     */
    private MenuVisibleConfig menuVisibleConfig;

    public boolean isjpush() {
        return isjpush;
    }

    public void setIsjpush(boolean isjpush) {
        this.isjpush = isjpush;
    }

    /**
     * In-memory flag, false until setIsjpush is called; it is never written to preferences.
     */
    boolean isjpush = false;

    /**
     * One Gson instance shared by the login-info and database-update serializers.
     */
    private Gson gson = new Gson();

    public static ClientDataDao getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClientDataDao();
        }
        return INSTANCE;
    }

    /**
     * Uses the application context from App, so no caller context is needed; it opens the same
     * file as the overload below.
     */
    public SharedPreferences getSharedPreferences() {
        Context ctx = App.getINSTANCE();
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("preference", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public boolean isPublish() {
        return isPublish;
    }

    public String getPushAppDeviceId() {
        // Returns an empty string when no push device id has been stored.
        return getSharedPreferences().getString(KEY_PUSH_APP_DEVICE_ID, "");
    }


    public void setPushAppDeviceId(String deviceId) {
        getSharedPreferences().edit().putString(KEY_PUSH_APP_DEVICE_ID, deviceId).apply();
    }

    public String getPushApiKey() {
        return getSharedPreferences().getString(KEY_PUSH_API_KEY, "");
    }

    public void setPushApiKey(String apiKey) {
        getSharedPreferences().edit().putString(KEY_PUSH_API_KEY, apiKey).apply();
    }

    public String getPushTag() {
        return getSharedPreferences().getString(KEY_PUSH_TAG, "");
    }

    public void setPushTag(String pushTag) {
        getSharedPreferences().edit().putString(KEY_PUSH_TAG, pushTag).apply();
    }

    public String getUsername() {
        return getSharedPreferences().getString(KEY_USERNAME, "");
    }

    public void setUsername(String username) {
        // Besides the preference, this username is the key of the in-memory new-card maps, so
        // setting it changes which cached entries are seen.
        getSharedPreferences().edit().putString(KEY_USERNAME, username).apply();
    }

    public String getPassword() {
        return getSharedPreferences().getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        getSharedPreferences().edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getServerHost() {
        // When no host has been stored, falls back to the first entry of getServerHostArray, which
        // itself depends on isPublish.
        return getSharedPreferences().getString(KEY_SERVERHOST, getServerHostArray()[0]);
    }

    public void setServerHostList(List<String> servers) {

    }

    public void setServerHost(String host) {
        getSharedPreferences().edit().putString(KEY_SERVERHOST, host).apply();
    }

    public void setUHFServerHostList(List<String> servers) {
    }

    public String getUHFServerHost() {
        // The default is the first entry of getUHFServerHostArray; once setUHFServerHost stores a
        // value, every JsonChannel, upload and forum-list address below follows it.
        return getSharedPreferences().getString(KEY_UHF_SERVERHOST, getUHFServerHostArray()[0]);
    }

    public void setUHFServerHost(String host) {
        getSharedPreferences().edit().putString(KEY_UHF_SERVERHOST, host).apply();
    }


    public boolean isFirstVisit(Context context) {
        // Returns true until setFirstVisit stores false, because the default for a missing key is
        // true.
        return getSharedPreferences(context).getBoolean(KEY_isFirstVisit, true);
    }

    public void setFirstVisit(boolean to, Context context) {
        getSharedPreferences(context).edit().putBoolean(KEY_isFirstVisit, to).apply();
    }

    public void setHeightMutiple(float multiple) {
        getSharedPreferences(App.getINSTANCE()).edit().putFloat(KEY_heightMutiple, multiple).apply();
    }

    public float getHeightMutiple() {
        // A missing value reads as 1f.
        float multiple = getSharedPreferences(App.getINSTANCE()).getFloat(KEY_heightMutiple, 1f);
        return multiple;
    }

    public String[] getServerHostArray() {
        // Builds a fresh array on each call; only entry 0 depends on isPublish, and entries 1 and
        // 2 are fixed.
        String[] servers = new String[3];
        servers[0] = isPublish ? "http://gateway.example/services/CLMAppService/requestHandlingFilter" : "http://gateway-pre.example/services/CLMAppService/requestHandlingFilter";
        servers[1] = "http://gateway.example/services/CLMAppService/requestHandlingFilter";
        servers[2] = "http://gateway-sit.example/services/CLMAppService/requestHandlingFilter";
        return servers;
    }

    public String getLoginRegisterAddress() {
        // Appends to the stored UHF host, e.g. a host ending in /UHF yields
        // .../UHF/JsonChannel?server=LoginRegisterServer.
        return this.getUHFServerHost().concat("/JsonChannel?server=LoginRegisterServer");
    }

    public String getCheckVersionAddress() {
        return this.getUHFServerHost().concat("/JsonChannel?server=AppVersionServer");
    }

    public String getActionLogAddress() {
        return this.getUHFServerHost().concat("/JsonChannel?server=ActionLogServer");
    }

    public String getUHFDbUpdateAddress() {
        return this.getUHFServerHost().concat("/JsonChannel?server=SynClmDataServer");
    }

    public String getUHFAscDailyReportAddress() {
        return this.getUHFServerHost().concat("/JsonChannel?server=AscDailyReportServer");
    }

    public String getUploadFileAddress() {
        return this.getUHFServerHost().concat("/UhfUploadFileServlet");
    }


    public String[] getUHFServerHostArray() {
        // Builds five entries on each call; entries 1 to 4 give the same address under both values
        // of isPublish, so only entry 0, the default of getUHFServerHost, changes with the flag.
        String[] uhfServers = new String[5];
        uhfServers[0] = isPublish ? "https://app.example/UHF" : "https://staging.example/UHFPRE";
        uhfServers[1] = isPublish ? "https://staging.example/UHF" : "https://staging.example/UHF";
        uhfServers[2] = isPublish ? "https://app.example/UHF" : "https://app.example/UHF";
        uhfServers[3] = isPublish ? "http://10.64.131.13:8080/UHF" : "http://10.64.131.13:8080/UHF";
        uhfServers[4] = isPublish ? "http://192.168.1.116:8080/UHF" : "http://192.168.1.116:8080/UHF";
        return uhfServers;
    }

    public String getClientDataVersionCode() {
        return String.valueOf(VersionCheckUtils.getVersionCode(App.getINSTANCE()));
    }

    public String getClientDataVersionName() {
        return String.valueOf(VersionCheckUtils.getVersionName(App.getINSTANCE()));
    }

    public String getClientDataIsPublish() {
        // Sends the flag as text, so it becomes the string YES or NO.
        return isPublish ? "YES" : "NO";
    }

    public String getClientDataAppName() {
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            pm = App.getINSTANCE().getPackageManager();
            // Flags value 0 asks for no extra metadata; the label lookup below uses the ai
            // returned here.
            ai = pm.getApplicationInfo(App.getINSTANCE().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) pm.getApplicationLabel(ai);
    }

    public String getClientDataSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getClientDataSystemModel() {
        return Build.MODEL;
    }

    public String getClientDataDeviceId() {
        return VersionCheckUtils.getDeviceId(App.getINSTANCE());
    }

    public Location getClientDataLocation() {
        return LocationUtils.getLocation(App.getINSTANCE());
    }

    public String getClientDataLocationDesc() {
        Location location = getClientDataLocation();
        // Scales coordinates to millionths of a degree, and the int cast truncates toward zero,
        // e.g. latitude 12.5 and longitude -3.25 give "12500000,-3250000"; with no location the
        // result is empty.
        return location != null ? (int) (location.getLatitude() * 1e6) + "," + (int) (location.getLongitude() * 1e6) : "";
    }

    public String getForumThreadListAddress() {
        return this.getUHFServerHost().concat("/JsonChannel?server=ForumListServer");
    }

    public String getSingleForumThreadAddress() {
        return this.getUHFServerHost().concat("/JsonChannel?server=ForumThreadServer");
    }

    public String getForumThreadDetailAddress() {
        return this.getUHFServerHost().concat("/JsonChannel?server=ForumThreadDetailServer");
    }

    public String getDownloadFileAddress() {
        // Ends with filename=, so a name appended to it completes the query.
        return this.getUHFServerHost().concat("/FileChannel?filename=");
    }

    public String[] getPositionList() {
        // Returns the shared static array itself, so a caller writing into it changes the list for
        // every later caller.
        return positionList;
    }

    public void setLoginInfo(LoginResp info) {
        SharedPreferences sharedPreferences = getSharedPreferences(App.getINSTANCE());
        SharedPreferences.Editor ed = sharedPreferences.edit();
        // Stores the info as Gson JSON; commit writes before returning, unlike the apply used by
        // most setters.
        ed.putString(KEY_LOGININFO, gson.toJson(info));
        ed.commit();
    }

    public LoginResp getLoginInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences(App.getINSTANCE());
        String loginInfoStr = sharedPreferences.getString(KEY_LOGININFO, null);
        // A missing key means no login has been saved, and the method returns null rather than an
        // empty object.
        if (loginInfoStr == null)
            return null;
        else {
            LoginResp loginInfo = gson.fromJson(loginInfoStr, LoginResp.class);
            return loginInfo;
        }
    }

    public void setDbUpdateReq(DbUpdateReq req) {
        SharedPreferences sharedPreferences = getSharedPreferences(App.getINSTANCE());
        SharedPreferences.Editor ed = sharedPreferences.edit();
        // Saves the request synchronously as JSON under DB_UPDATE_STATUS, the same way as the
        // login info.
        ed.putString(DB_UPDATE_STATUS, gson.toJson(req));
        ed.commit();
    }

    public DbUpdateReq getDbUpdateReq() {
        SharedPreferences sharedPreferences = getSharedPreferences(App.getINSTANCE());
        String dbUpdateReqStr = sharedPreferences.getString(DB_UPDATE_STATUS, null);
        if (dbUpdateReqStr == null)
            return null;
        else {
            DbUpdateReq dbUpdateReq = gson.fromJson(dbUpdateReqStr, DbUpdateReq.class);
            return dbUpdateReq;
        }
    }

    public String getLastPosition() {
        SharedPreferences sharedPreferences = getSharedPreferences(App.getINSTANCE());
        // Defaults to the first entry of positionList when no position has been saved.
        String lastPosition = sharedPreferences.getString(KEY_POSITION, getPositionList()[0]);
        return lastPosition;
    }

    public void setPoisition(String position) {
        SharedPreferences sharedPreferences = getSharedPreferences(App.getINSTANCE());
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString(KEY_POSITION, position);
        ed.commit();
    }

    public long getDataUpdateInterval() {
        return DATA_UPDATE_INTERVAL;
    }

    public long getLastDataupdateTime() {
        // Returns 0 when no update time has been recorded.
        return getSharedPreferences().getLong(LAST_DB_UPDATE_TIME, 0);
    }

    public void setLastDataupdateTime(long updateTime) {
        getSharedPreferences().edit().putLong(LAST_DB_UPDATE_TIME, updateTime).apply();
    }

    public void setCreateCardMode(CreateCardMode createCardMode) {
        // Stores the enum constant's name, which getCreateCardMode turns back into a constant with
        // valueOf.
        getSharedPreferences().edit().putString(CREATE_CARD_MODE, createCardMode.name()).apply();
    }

    public CreateCardMode getCreateCardMode() {
        SharedPreferences sp = getSharedPreferences(App.getINSTANCE());
        String nameStr = sp.getString(CREATE_CARD_MODE, CreateCardMode.NORMAL.name());
        // valueOf throws IllegalArgumentException if the stored text names no constant of
        // CreateCardMode; with nothing stored, the NORMAL default is parsed.
        return CreateCardMode.valueOf(nameStr);
    }

    public Long getLastLoadNewCardInit() {
        // Returns null when nothing was set for the current username, including after a process
        // restart.
        return lastLoadNewCardInit.get(getUsername());
    }

    public void setLastLoadNewCardInit(Long lastLoadNewCardInit) {
        // Reads the key at call time, so a call made after the username changes files the value
        // under the new account.
        this.lastLoadNewCardInit.put(getUsername(), lastLoadNewCardInit);
    }

    public NewCardInitResp getNewCardInitResp() {
        return newCardInitResp.get(getUsername());
    }

    public void setNewCardInitResp(NewCardInitResp newCardInitResp) {
        this.newCardInitResp.put(getUsername(), newCardInitResp);
    }


    public MenuVisibleConfig getMenuConfig() {
        // Three outcomes: stored JSON that parses replaces the cached field; JSON that fails to
        // parse leaves the previously cached value, possibly null, to be returned; a missing key
        // gives a fresh default MenuVisibleConfig.
        String result = getSharedPreferences().getString(MENU_CONFIG, null);

        if (result != null) {
            try {
                menuVisibleConfig = new Gson().fromJson(result, MenuVisibleConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            menuVisibleConfig = new MenuVisibleConfig();
        }
        return menuVisibleConfig;
    }

    public void setMenuConfig(MenuVisibleConfig menuConfig) {
        this.menuVisibleConfig = menuConfig;
        // A null config becomes a null string, and SharedPreferences treats putString with null as
        // removing the key, so the next getMenuConfig returns a new default.
        String localConfig = menuConfig == null ? null : new Gson().toJson(menuConfig);
        getSharedPreferences().edit().putString(MENU_CONFIG, localConfig).apply();
    }


    public String getDisplayName() {
        LoginResp loginInfo = getLoginInfo();
        // trimToEmpty turns null or padded parts into trimmed text, e.g. org " Sales " with a null
        // name gives "Sales - ".
        if (loginInfo == null) return "";
        else
            return StringUtils.trimToEmpty(loginInfo.getOrgName()) + " - " + StringUtils.trimToEmpty(loginInfo.getName());
    }

    /**
     * 后去经销商域名地址
     *
     * @return
     */
    public String getClmWebHostAdd() {
        // Host for the CLM web endpoints below; a value stored under clmwebhost overrides the
        // isPublish default.
        return getSharedPreferences().getString(KEY_CLM_WEB_HOST, isPublish ? "http://web.example" : "http://web-pre.example");
    }

    /**
     * 获取图片上传url
     *
     * @return
     */
    public String getUploadFileUrl() {
        // getPostPhoto also returns this address.
        return getClmWebHostAdd().concat("/deliverVel/uploadReceipt.json");
    }

    /**
     * 获取考勤照片上传url
     */
    public String getAttendanceFileUploadUrl() {
        // Built on getClmWebHostAdd, so it follows a stored CLM web host.
        return this.getClmWebHostAdd().concat("/employeeSign/uploadImg.json");
    }

    public String getAttendanceFileDownloadUrl() {
        return this.getClmWebHostAdd().concat("/employeeSign/download.json");
    }

    /**
     * 获取考勤刷新url
     */
    public String getAttendanceImportUrl() {
        return this.getClmWebHostAdd().concat("/employeeSign/importSignData.json");
    }

    public String getDirectSellingUrl() {
        // A stored value overrides the coded default.
        return getSharedPreferences().getString(KEY_DIRECT_SELLING_URL, isPublish ? "http://admin.example/login.do" : "http://203.0.113.17/login.do");
    }

    public String getDmsServerHost() {
        // getDMSFileUploadUrl also returns this as the DMS upload address.
        return getSharedPreferences().getString(KEY_DMS_SERVERHOST, isPublish ? "https://dms.example/smcvDMSFrameworkWeb/MobileChannelServlet" : "http://10.64.109.83:9080/smcvDMSFrameworkWeb/MobileChannelServlet");
    }

    public String getDMSFileUploadUrl() {
        return this.getDmsServerHost();
    }

    public String getDMSFileDownloadUrl() {
        // A stored key overrides the coded default; unlike the upload address, this one is not
        // derived from the DMS host.
        return getSharedPreferences().getString(KEY_DMS_FILE_DOWNLOAD_URL, isPublish ? "https://dms.example/smcvDMSFrameworkWeb/downloadFile" : "http://10.64.109.83:9080/smcvDMSFrameworkWeb/downloadFile");
    }

    public String get_DMS_ZHIHU() {
        // Like the other forum pages, uses the stored forum host plus the path when a host is
        // stored, and otherwise the coded address for the current isPublish value.
        return forumUrl("/asc_login_after.php", isPublish ? "https://forum.example/bbs/asc_login_after.php" : "https://forum-test.example/bbs/asc_login_after.php");
    }

    public String get_CLM_ZHIHU() {
        return forumUrl("/clm_login_after.php", isPublish ? "https://forum.example/bbs/clm_login_after.php" : "https://forum-test.example/bbs/clm_login_after.php");
    }

    public String get_CLM_YGInto() {
        return forumUrl("/my.php?mod=user&action=login", isPublish ? "http://forum.example/bbs/my.php?mod=user&action=login" : "http://forum-test.example/bbs/my.php?mod=user&action=login");
    }

    public String getNewUIHomeURL() {
        return forumUrl("/forum.php?mod=push", isPublish ? "https://forum.example/bbs/forum.php?mod=push" : "https://forum-test.example/bbs/api.php?mod=push");
    }

    public String getNewUIHomeImageViewURL1() {
        // The result ends in uid=; getNewUIHomeImageViewURL2 returns the further query parameter
        // &size=small.
        return forumUrl("/uc_server/avatar.php?uid=", isPublish ? "http://forum.example/bbs/uc_server/avatar.php?uid=" : "http://forum-test.example/bbs/uc_server/avatar.php?uid=");
    }

    public String getNewUIHomeImageViewURL2() {
        return "&size=small";
    }

    public String getNewUICenterURL() {
        // Returns the stored forum host itself, which forumUrl also uses as the prefix for each
        // forum page path.
        return getSharedPreferences().getString(KEY_FORUM_HOST, isPublish ? "https://forum.example/bbs" : "https://forum-test.example/bbs");
    }

    /**
     * A forum page: the forum host setting plus path when it is set, else the coded address.
     */
    private String forumUrl(String path, String coded) {
        String host = getSharedPreferences().getString(KEY_FORUM_HOST, null);
        return host == null ? coded : host + path;
    }

    public boolean isPush() {
        SharedPreferences sharedPreferences = getSharedPreferences(App.getINSTANCE());
        // Reads the persisted flag with a default of true; the static IS_PUSH is not consulted.
        boolean isPush = sharedPreferences.getBoolean(KEY_IS_PUSH, true);
        return isPush;
    }

    public void setIsPush(boolean result) {
        getSharedPreferences(App.getINSTANCE()).edit().putBoolean(KEY_IS_PUSH, result).apply();
        // Sets the static mirror right after the apply call, so in-process readers of IS_PUSH see
        // the new value at once.
        IS_PUSH = result;
    }

    public String getJJPeopleInto() {
        return forumUrl("/login.php", isPublish ? "https://forum.example/bbs/login.php" : "https://forum-test.example/bbs/login.php");
    }

    public String getPostPhoto() {
        return getUploadFileUrl();
    }

    public String downloadphonto() {
        // Ends with id=, so a record id appended to it completes the query.
        return getClmWebHostAdd().concat("/deliverVel/downLicenseFile.json?id=");
    }

    public String getLastUpdateVersion() {
        // Returns an empty string when no version has been saved.
        return getSharedPreferences().getString(KEY_LAST_DB_UPDATE_VERSION, "");
    }

    public void setLastUpdateVersion(String lastUpdateVersion) {
        getSharedPreferences().edit().putString(KEY_LAST_DB_UPDATE_VERSION, lastUpdateVersion).apply();
    }
}
