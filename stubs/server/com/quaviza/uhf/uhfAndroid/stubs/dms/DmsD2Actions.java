package com.quaviza.uhf.uhfAndroid.stubs.dms;

/**
 * Stand-in DMS server: the actions of DMS area D2 (survey dms2.md). Register each with
 * s.on("Action_Name", (rq, rp, db) -> { ... }); seed rows go in stubs/data/dms/<own file>.json.
 */
public final class DmsD2Actions {
    private DmsD2Actions() {
    }

    static void register(DmsServer s) {
    }
}
