package com.quaviza.uhf.uhfAndroid.stubs.uhf;

/**
 * Stand-in UHF server: the JsonChannel servers of the DMS areas (AscDailyReportServer). Register each with
 * s.on("AscDailyReportServer", (req, reply, db) -> { ... }); seed rows go in stubs/data/uhf/<own file>.json.
 */
public final class UhfDmsServers {
    private UhfDmsServers() {
    }

    static void register(UhfServer s) {
    }
}
