package com.quaviza.uhf.uhfAndroid.stubs;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.stubs.crm.CrmServer;
import com.quaviza.uhf.uhfAndroid.stubs.dms.DmsServer;
import com.quaviza.uhf.uhfAndroid.stubs.forum.ForumServer;
import com.quaviza.uhf.uhfAndroid.stubs.uhf.UhfServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.model.response.LoginResp;
import com.weldetix.newui.NewUIDMSPermission;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The stand-in servers (DMS, CRM with the CLM web host, UHF, forum) on loopback, started once per
 * JVM and shared by RunApp and the tests:
 * <pre>
 *   StubServers servers = StubServers.start();   // in a @Before
 *   servers.reseed();                            // optional: back to the seed data
 *   servers.pointApp(RuntimeEnvironment.getApplication());
 *   servers.signInDms("3100101", "wangfang", "abc123");   // or signInCrm(...), to skip the login screen
 * </pre>
 * The seed users are in stubs/data/dms/base.json and stubs/data/crm/base.json.
 */
public final class StubServers {
    private static StubServers running;

    public final DmsServer dms = new DmsServer();
    public final CrmServer crm = new CrmServer();
    public final UhfServer uhf = new UhfServer();
    public final ForumServer forum = new ForumServer();

    private StubServers() {
    }

    /** Starts the stand-ins (once; later calls return the running ones). */
    public static synchronized StubServers start() {
        if (running == null) {
            StubServers s = new StubServers();
            try {
                s.dms.start();
                s.crm.start();
                s.uhf.start();
                s.forum.start();
            } catch (IOException e) {
                s.stop();
                throw new UncheckedIOException(e);
            }
            running = s;
        }
        return running;
    }

    public synchronized void stop() {
        dms.stop();
        crm.stop();
        uhf.stop();
        forum.stop();
        if (running == this) running = null;
    }

    /**
     * Drops what earlier requests saved and ends DMS sessions: every store is its seed again. It
     * first lets the app finish its DMS calls in flight and handle their replies (an earlier
     * test's last refresh), which would otherwise reach the new seed without a session and send
     * this test's app to its login.
     */
    public void reseed() {
        awaitDms();
        dms.store().reseed();
        dms.expireSessions();
        crm.store().reseed();
        uhf.store().reseed();
        forum.store().reseed();
    }

    /** Runs the main looper until the app's DMS calls in flight are answered and their replies handled. */
    public static void awaitDms() {
        AppWait.until(() -> OkHttpUtil.mInstance == null
                || OkHttpUtil.getmOkHttpClient().dispatcher().runningCallsCount()
                        + OkHttpUtil.getmOkHttpClient().dispatcher().queuedCallsCount() == 0
                && org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    /**
     * Points the app's host settings (SharedPreferences "preference", read by ClientDataDao) at the
     * stand-ins, and has the app rebuild its DMS client, which reads its host only when it is built.
     */
    public void pointApp(Context context) {
        SharedPreferences.Editor e = context.getSharedPreferences("preference", Context.MODE_PRIVATE).edit();
        e.putString(ClientDataDao.KEY_SERVERHOST, crm.gatewayUrl());
        e.putString(ClientDataDao.KEY_CLM_WEB_HOST, crm.webHost());
        e.putString(ClientDataDao.KEY_DIRECT_SELLING_URL, crm.base() + "/admin/login.do");
        e.putString(ClientDataDao.KEY_UHF_SERVERHOST, uhf.host());
        e.putString(ClientDataDao.KEY_DMS_SERVERHOST, dms.servletUrl());
        e.putString(ClientDataDao.KEY_DMS_FILE_DOWNLOAD_URL, dms.downloadUrl());
        e.putString(ClientDataDao.KEY_FORUM_HOST, forum.host());
        e.commit();
        OkHttpUtil.resetOkhttp();
    }

    /**
     * Logs a DMS user in at the stand-in and keeps what the login screen keeps on success (the
     * reply as "loginInfo", name, station, permissions), for a test that opens a DMS screen
     * directly, and its session cookie. The password is given as typed (the app sends it
     * upper-cased). Returns the reply.
     */
    public String signInDms(String ascCode, String userName, String password) throws Exception {
        String json = dms.call("action", "loginASC", "factoryid", ascCode, "asc_code", ascCode,
                "username", userName, "password", password.toUpperCase());
        LoginResp resp = MyGson.getGson().fromJson(json, LoginResp.class);
        if (!resp.isCorrect()) throw new IllegalStateException("DMS login refused: " + json);
        SharedPreferencesUtils.saveValue("loginInfo", json);
        SharedPreferencesUtils.saveValue("loginName", userName);
        SharedPreferencesUtils.saveValue("asc_code", ascCode);
        SharedPreferencesUtils.saveValue(Constants.APP_TAG, "1");
        SharedPreferencesUtils.saveValue(Constants.IS_LOGIN, "1");
        CommonLoginInfo.getInstance().setLoginData(resp);
        CommonLoginInfo.getInstance().setAscCode(ascCode);
        NewUIDMSPermission.getInstance().setPermission(json);
        keepDmsSession();
        return json;
    }

    /** Puts the DMS session opened last into the app's cookie store, as the app keeps loginASC's. */
    public void keepDmsSession() {
        HttpUrl url = HttpUrl.parse(dms.servletUrl());
        new PersistentCookieStore(App.getINSTANCE()).add(url,
                Collections.singletonList(Cookie.parse(url, "JSESSIONID=" + dms.latestCookie() + "; Path=/")));
    }

    /**
     * Logs a CLM user in at the stand-in (request 10001) and stores the login as the CLM login
     * screen does, for a test that opens a CRM screen directly.
     */
    public void signInCrm(String userName, String password, String positionName) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("name", userName);
        params.addProperty("password", DigestUtils.md5(password));
        params.addProperty("positionName", positionName);
        JsonObject vo = JsonParser.parseString(crm.call(10001, params.toString())).getAsJsonObject();
        if (!vo.has("obj")) throw new IllegalStateException("CLM login refused: " + vo);
        ClientDataDao data = ClientDataDao.getInstance();
        data.setUsername(userName);
        data.setPassword(password);
        data.setLoginInfo(new Gson().fromJson(vo.get("obj"), com.norvoro.model.response.LoginResp.class));
        data.setPoisition(positionName);
    }
}
