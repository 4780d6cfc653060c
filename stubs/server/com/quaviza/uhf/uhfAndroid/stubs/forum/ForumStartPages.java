package com.quaviza.uhf.uhfAndroid.stubs.forum;

/**
 * Stand-in forum host: the pages and APIs of the start/forum area (survey start.md F-9). Register
 * each with s.onPath("/forum.php", (x, db) -> { ... }); seed rows go in stubs/data/forum/<own file>.json.
 */
public final class ForumStartPages {
    private ForumStartPages() {
    }

    static void register(ForumServer s) {
    }
}
