package com.quaviza.uhf.uhfAndroid.stubs;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.stubs.crm.CrmServer;
import com.quaviza.uhf.uhfAndroid.stubs.dms.DmsServer;
import com.quaviza.uhf.uhfAndroid.stubs.forum.ForumServer;
import com.quaviza.uhf.uhfAndroid.stubs.uhf.UhfServer;
import com.weldetix.common.OkHttpUtil;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The stand-in servers (DMS, CRM with the CLM web host, UHF, forum) on loopback, started once per
 * JVM and shared by RunApp and the tests:
 * <pre>
 *   StubServers servers = StubServers.start();   // in a @Before
 *   servers.reseed();                            // optional: back to the seed data
 *   servers.pointApp(RuntimeEnvironment.getApplication());
 * </pre>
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

    /** Drops what earlier requests saved and ends DMS sessions: every store is its seed again. */
    public void reseed() {
        dms.store().reseed();
        dms.expireSessions();
        crm.store().reseed();
        uhf.store().reseed();
        forum.store().reseed();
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
}
