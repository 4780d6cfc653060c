package com.quaviza.uhf.uhfAndroid.stubs.uhf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer;
import com.quaviza.uhf.uhfAndroid.stubs.Store;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in UHF server, seeded from stubs/data/uhf. /UHF/JsonChannel?server=NAME takes the
 * request object as JSON and answers JSON from the {@link UhfService} registered for NAME;
 * /UHF/FileChannel?filename=NAME answers a stored file; other paths (the upload servlet) are
 * {@link Route}s. Areas register in their own classes (UhfSharedServers, UhfForumAndProposalServers,
 * UhfCrmServers, UhfDmsServers).
 */
public final class UhfServer extends LoopbackServer {
    public static final String ROOT = "/UHF";

    /** A plain HTTP path under /UHF, e.g. "/UhfUploadFileServlet". */
    public interface Route {
        void handle(Exchange x, Store db) throws Exception;
    }

    private final Map<String, UhfService> services = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    public UhfServer() {
        super("uhf");
        UhfSharedServers.register(this);
        UhfForumAndProposalServers.register(this);
        UhfCrmServers.register(this);
        UhfDmsServers.register(this);
    }

    public void on(String serverName, UhfService service) {
        if (services.put(serverName, service) != null) {
            throw new IllegalStateException("UHF server registered twice: " + serverName);
        }
    }

    public void onPath(String path, Route route) {
        if (routes.put(ROOT + path, route) != null) throw new IllegalStateException("UHF path registered twice: " + path);
    }

    /** The UHF host (setting uhfserverhost); the app appends /JsonChannel?server=… */
    public String host() {
        return base() + ROOT;
    }

    @Override
    protected void handle(Exchange x) throws Exception {
        Route route = routes.get(x.path());
        if (route != null) {
            synchronized (this) {
                route.handle(x, store);
            }
        } else if (x.path().equals(ROOT + "/FileChannel")) {
            byte[] data = store.file(x.query("filename"));
            if (data == null) x.reply(404, "text/plain", new byte[0]);
            else x.reply(200, "application/octet-stream", data);
        } else if (x.path().equals(ROOT + "/JsonChannel")) {
            String name = x.query("server");
            UhfService service = services.get(name);
            UhfReply reply = new UhfReply();
            if (service == null) {
                System.err.println("UHF stand-in: no JsonChannel server " + name);
                reply.fail("服务不存在: " + name);
            } else {
                JsonElement req = JsonParser.parseString(x.bodyText(StandardCharsets.UTF_8));
                synchronized (this) {
                    service.handle(req.isJsonObject() ? req.getAsJsonObject() : new JsonObject(), reply, store);
                }
            }
            x.replyText(200, "text/json;charset=utf-8", reply.json().toString());
        } else {
            x.reply(404, "text/plain", new byte[0]);
        }
    }
}
