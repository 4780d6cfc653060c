package com.quaviza.uhf.uhfAndroid.stubs.uhf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

/**
 * Stand-in UHF server: the JsonChannel servers of the DMS areas. AscDailyReportServer
 * answers a station's repair statistics of the day from the tables ASC_DAILY_REPORT1 (ascCode,
 * SERIES, DAILY_RO_COUNT, DAILY_RO_AMOUNT, MONTHLY_RO_COUNT, MONTHLY_RO_AMOUNT) and
 * ASC_DAILY_REPORT2 (ascCode, SERIES, DISPATCH_COUNT, REPAIR_COUNT, LEAVE_COUNT), seeded in
 * stubs/data/uhf/dms.json, as {"resultMap":{"dailyReport1":[...],"dailyReport2":[...]}}.
 */
public final class UhfDmsServers {
    private UhfDmsServers() {
    }

    static void register(UhfServer s) {
        s.on("AscDailyReportServer", (req, reply, db) -> {
            String asc = req.has("ascCode") && !req.get("ascCode").isJsonNull() ? req.get("ascCode").getAsString() : "";
            if (asc.isEmpty()) {
                reply.fail("服务站代码不能为空");
                return;
            }
            JsonObject map = new JsonObject();
            for (String[] t : new String[][]{{"dailyReport1", "ASC_DAILY_REPORT1"}, {"dailyReport2", "ASC_DAILY_REPORT2"}}) {
                JsonArray rows = new JsonArray();
                for (JsonObject r : db.table(t[1]).where(r -> Table.str(r, "ascCode").equals(asc))) rows.add(r);
                map.add(t[0], rows);
            }
            reply.put("resultMap", map);
        });
    }
}
