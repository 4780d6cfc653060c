package com.quaviza.uhf.uhfAndroid.stubs.uhf;

/**
 * Stand-in UHF server: the JsonChannel servers and paths of the start/forum area (survey
 * start.md: forum list/thread/detail, proposals, image upload).
 * Register each with s.on("ForumListServer", (req, reply, db) -> { ... }) or
 * s.onPath("/UhfUploadFileServlet", (x, db) -> { ... }); seed rows go in stubs/data/uhf/<own file>.json.
 */
public final class UhfStartServers {
    private UhfStartServers() {
    }

    static void register(UhfServer s) {
    }
}
