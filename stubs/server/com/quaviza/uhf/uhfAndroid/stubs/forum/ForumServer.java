package com.quaviza.uhf.uhfAndroid.stubs.forum;

import com.quaviza.uhf.uhfAndroid.stubs.LoopbackServer;
import com.quaviza.uhf.uhfAndroid.stubs.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in forum (BBS) host, seeded from stubs/data/forum: the pages and APIs under /bbs that the
 * app reaches over plain HTTP or a WebView (feed forum.php?mod=push, api.php?mod=user, the SSO
 * pages, login.php, avatars). Each is a {@link Route} on its path; ForumPages registers
 * them.
 */
public final class ForumServer extends LoopbackServer {
    public static final String ROOT = "/bbs";

    public interface Route {
        void handle(Exchange x, Store db) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();

    public ForumServer() {
        super("forum");
        ForumPages.register(this);
    }

    /** Registers a path under /bbs, e.g. "/forum.php" (the query string picks the mod). */
    public void onPath(String path, Route route) {
        if (routes.put(ROOT + path, route) != null) throw new IllegalStateException("forum path registered twice: " + path);
    }

    /** The forum host (setting forumhost), e.g. http://127.0.0.1:PORT/bbs */
    public String host() {
        return base() + ROOT;
    }

    @Override
    protected void handle(Exchange x) throws Exception {
        Route route = routes.get(x.path());
        if (route == null) {
            System.err.println("forum stand-in: no page " + x.path());
            x.reply(404, "text/plain", new byte[0]);
            return;
        }
        synchronized (this) {
            route.handle(x, store);
        }
    }
}
