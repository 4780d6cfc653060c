package com.quaviza.uhf.uhfAndroid.stubs.dms;

/**
 * Stand-in DMS server: the actions of DMS area D1 (survey dms1.md). Register each with
 * s.on("Action_Name", (rq, rp, db) -> { ... }); seed rows go in stubs/data/dms/<own file>.json.
 */
public final class DmsD1Actions {
    private DmsD1Actions() {
    }

    static void register(DmsServer s) {
    }
}
