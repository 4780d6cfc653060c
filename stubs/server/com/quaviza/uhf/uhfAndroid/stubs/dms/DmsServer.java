package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer;
import com.quaviza.uhf.uhfAndroid.stubs.Multipart;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in DMS server (MobileChannelServlet and downloadFile), seeded from stubs/data/dms.
 * Requests are form posts in GBK (or multipart) whose `action` picks a {@link DmsAction}; each area
 * registers its actions in its own class (DmsSharedActions, DmsReceptionActions, DmsBookingActions,
 * DmsWorkshopActions). Replies are gzip-compressed UTF-8 JSON sent without a Content-Encoding header,
 * since the app unzips the body itself. loginASC opens a session (cookie JSESSIONID; an in-process
 * {@link #call} uses the latest session); every action but loginASC and Query_Plant needs a
 * request's valid session cookie and is otherwise answered with errorcode -1010, which sends the
 * app back to its login.
 */
public final class DmsServer extends LoopbackServer {
    public static final String SERVLET = "/smcvDMSFrameworkWeb/MobileChannelServlet";
    public static final String DOWNLOAD = "/smcvDMSFrameworkWeb/downloadFile";
    private static final Charset GBK = Charset.forName("GBK");

    private final Map<String, DmsAction> actions = new HashMap<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private String latestCookie;
    private String newCookie;

    public DmsServer() {
        super("dms");
        DmsSharedActions.register(this);
        DmsReceptionActions.register(this);
        DmsReceptionExtraActions.register(this);
        DmsBookingActions.register(this);
        DmsWorkshopActions.register(this);
        DmsClaimSignActions.register(this);
        // owners/vehicles, settled orders and parts last: they skip actions an area above registered
        DmsCustomerActions.register(this);
        DmsBalanceActions.register(this);
        DmsPartsActions.register(this);
    }

    /** Registers the handler of an action; two areas registering one action is an error. */
    public void on(String action, DmsAction handler) {
        if (actions.putIfAbsent(action, handler) != null) {
            throw new IllegalStateException("DMS action registered twice: " + action);
        }
    }

    /** Whether an area already registered that action (lookups several areas send). */
    public boolean has(String action) {
        return actions.containsKey(action);
    }

    public String servletUrl() {
        return base() + SERVLET;
    }

    public String downloadUrl() {
        return base() + DOWNLOAD;
    }

    /** Starts a session for a user (loginASC does this); later requests run as that user. */
    public void openSession(String userName, String plantNo, String employeeNo) {
        JsonObject s = new JsonObject();
        s.addProperty("userName", userName);
        s.addProperty("plantNo", plantNo);
        s.addProperty("employeeNo", employeeNo);
        newCookie = UUID.randomUUID().toString();
        sessions.put(newCookie, s);
        latestCookie = newCookie;
    }

    /** Ends every session, as a server timeout would: the next request gets errorcode -1010. */
    public void expireSessions() {
        sessions.clear();
    }

    /** The JSESSIONID of the session opened last, for a test that signs in without the app. */
    public String latestCookie() {
        return latestCookie;
    }

    /**
     * Runs an action in-process as the app would post it (key, value, key, value ...), e.g. a
     * test's loginASC before it opens a DMS screen, in the session opened last; returns the reply
     * JSON.
     */
    public String call(String... keyValues) throws Exception {
        Map<String, List<String>> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.computeIfAbsent(keyValues[i], k -> new ArrayList<>()).add(keyValues[i + 1]);
        }
        synchronized (this) {
            return run(params, Collections.emptyList(), latestCookie).json().toString();
        }
    }

    @Override
    protected void handle(Exchange x) throws Exception {
        if (x.path().endsWith(DOWNLOAD)) {
            String name = Form.parse(x.bodyText(GBK), GBK).getOrDefault("fileName", List.of("")).get(0);
            byte[] data = store.file(name);
            if (data == null) x.reply(404, "text/plain", new byte[0]);
            else x.reply(200, "application/octet-stream", data);
            return;
        }
        if (!x.path().endsWith(SERVLET)) {
            x.reply(404, "text/plain", new byte[0]);
            return;
        }
        Map<String, List<String>> params;
        List<Multipart.Part> parts = Collections.emptyList();
        if (Multipart.is(x.header("Content-Type"))) {
            parts = Multipart.parse(x.header("Content-Type"), x.body());
            params = new LinkedHashMap<>();
            for (Multipart.Part p : parts) {
                if (p.fileName == null) {
                    params.computeIfAbsent(p.name, k -> new ArrayList<>()).add(p.text(StandardCharsets.UTF_8));
                }
            }
        } else {
            params = Form.parse(x.bodyText(GBK), GBK);
        }
        DmsReply reply;
        synchronized (this) {
            newCookie = null;
            reply = run(params, parts, x.cookie("JSESSIONID"));
            if (newCookie != null) x.setHeader("Set-Cookie", "JSESSIONID=" + newCookie + "; Path=/");
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write(reply.json().toString().getBytes(StandardCharsets.UTF_8));
        }
        x.reply(200, "application/json;charset=UTF-8", zipped.toByteArray());
    }

    private DmsReply run(Map<String, List<String>> params, List<Multipart.Part> parts, String cookie) throws Exception {
        JsonObject session = cookie == null ? null : sessions.get(cookie);
        DmsRequest rq = new DmsRequest(params, parts, session);
        DmsReply rp = new DmsReply();
        String action = rq.action();
        DmsAction handler = actions.get(action);
        if (handler == null) {
            System.err.println("DMS stand-in: no handler for action " + action + " " + params.keySet());
            return rp.fail("-6006", "服务不存在: " + action);
        }
        if (session == null && !"loginASC".equals(action) && !"Query_Plant".equals(action)) {
            return rp.fail("-1010", "登录已超时,请重新登录");
        }
        handler.handle(rq, rp, store);
        return rp;
    }
}
