package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in CRM (CLM) server, seeded from stubs/data/crm. Serves the JSON gateway (one URL, the
 * request code picks a {@link CrmHandler}) and the paths of the CLM web host (uploads, downloads,
 * account-centre pages), each a {@link Route}. Areas register in their own classes
 * (CrmSharedRequests, CrmAttendanceRequests, CrmCustomerRequests). The gateway answers
 * {"errorCode":0,"errorMessage":"","result":"<AppRespVo JSON>"}; the app unescapes result once
 * more (Java escapes) before parsing, so its backslashes are doubled here.
 */
public final class CrmServer extends LoopbackServer {
    public static final String GATEWAY = "/services/CLMAppService/requestHandlingFilter";

    /** A plain HTTP path of the CLM web host. */
    public interface Route {
        void handle(Exchange x, Store db) throws Exception;
    }

    private final Map<Integer, CrmHandler> handlers = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    public CrmServer() {
        super("crm");
        CrmSharedRequests.register(this);
        CrmAttendanceRequests.register(this);
        CrmCustomerRequests.register(this);
        CrmFrontPageRequests.register(this);
    }

    /** Registers the handler of a request code; two areas registering one code is an error. */
    public void on(int requestCode, CrmHandler handler) {
        if (handlers.put(requestCode, handler) != null) {
            throw new IllegalStateException("CRM request code registered twice: " + requestCode);
        }
    }

    /** Registers a web-host path (e.g. "/employeeSign/uploadImg.json"). */
    public void onPath(String path, Route route) {
        if (routes.put(path, route) != null) throw new IllegalStateException("CRM path registered twice: " + path);
    }

    /** The gateway URL (setting serverhost). */
    public String gatewayUrl() {
        return base() + GATEWAY;
    }

    /** The CLM web host (setting clmwebhost); the app appends its paths. */
    public String webHost() {
        return base();
    }

    /**
     * Runs a request in-process as the app would send it and returns the AppRespVo JSON, e.g. a
     * test's 10001 login whose obj it stores as the app's login info.
     */
    public synchronized String call(int requestCode, String paramsJson) throws Exception {
        JsonObject vo = new JsonObject();
        vo.addProperty("requestCode", requestCode);
        vo.add("requestParams", JsonParser.parseString(paramsJson));
        return run(vo).json().toString();
    }

    @Override
    protected void handle(Exchange x) throws Exception {
        Route route = routes.get(x.path());
        if (route != null) {
            synchronized (this) {
                route.handle(x, store);
            }
            return;
        }
        if (!x.path().equals(GATEWAY)) {
            x.reply(404, "text/plain", new byte[0]);
            return;
        }
        CrmReply reply;
        if (!"clm".equals(x.header("appKey"))) {
            reply = new CrmReply().error(60101004, "APPKEY不存在");
        } else {
            JsonObject req = JsonParser.parseString(x.bodyText(StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                reply = run(req.getAsJsonObject("appRequestVO"));
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errorCode", reply.errorCode);
        envelope.addProperty("errorMessage", reply.errorMessage);
        envelope.addProperty("result", reply.errorCode != 0 ? "" : reply.json().toString().replace("\\", "\\\\"));
        x.replyText(200, "application/json;charset=UTF-8", envelope.toString());
    }

    private CrmReply run(JsonObject vo) throws Exception {
        int code = vo.get("requestCode").getAsInt();
        JsonElement params = vo.has("requestParams") ? vo.get("requestParams") : JsonNull.INSTANCE;
        CrmReply reply = new CrmReply();
        CrmHandler handler = handlers.get(code);
        if (handler == null) {
            System.err.println("CRM stand-in: no handler for request code " + code + " " + params);
            return reply.error(60101006, "没有请求资源的权限: " + code);
        }
        JsonObject userinfo = params.isJsonObject() && params.getAsJsonObject().get("userinfo") instanceof JsonObject
                ? params.getAsJsonObject().getAsJsonObject("userinfo") : null;
        JsonObject user = userinfo == null ? null
                : store.table("TC_USER").find("userId", Table.str(userinfo, "userId"));
        handler.handle(new CrmCall(code, params, user), reply, store);
        return reply;
    }
}
