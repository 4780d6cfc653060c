package com.quaviza.uhf.uhfAndroid.stubs.uhf;

/**
 * Stand-in UHF server: the JsonChannel servers of the CRM areas (SynClmDataServer, dictionary sync). Register each with
 * s.on("SynClmDataServer", (req, reply, db) -> { ... }); seed rows go in stubs/data/uhf/<own file>.json.
 */
public final class UhfCrmServers {
    private UhfCrmServers() {
    }

    static void register(UhfServer s) {
    }
}
