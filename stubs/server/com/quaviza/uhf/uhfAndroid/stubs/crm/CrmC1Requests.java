package com.quaviza.uhf.uhfAndroid.stubs.crm;

/**
 * Stand-in CRM gateway: the request codes (and CLM web-host paths) of CRM area C1 (survey crm1.md). Register each with
 * s.on(10022, (call, reply, db) -> { ... }) or s.onPath("/path", (x, db) -> { ... }); seed rows go
 * in stubs/data/crm/<own file>.json.
 */
public final class CrmC1Requests {
    private CrmC1Requests() {
    }

    static void register(CrmServer s) {
    }
}
