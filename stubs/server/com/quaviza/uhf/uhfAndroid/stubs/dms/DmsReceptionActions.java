package com.quaviza.uhf.uhfAndroid.stubs.dms;

/**
 * Stand-in DMS server: the actions of DMS reception (area R, survey reception.md). Register each with
 * s.on("Action_Name", (rq, rp, db) -> { ... }); seed rows go in stubs/data/dms/<own file>.json.
 */
public final class DmsReceptionActions {
    private DmsReceptionActions() {
    }

    static void register(DmsServer s) {
    }
}
