package com.quaviza.uhf.uhfAndroid.stubs.uhf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

/**
 * Stand-in UHF server: the JsonChannel servers of the CRM areas. SynClmDataServer hands out the
 * CRM dictionary (seed stubs/data/uhf/crm_dict.json). The app sends, per dictionary, the row count
 * and newest "updated" stamp it got last time (DbUpdateReq: fcCount/fcMaxDate ...); a dictionary
 * whose count or stamp differs (or all of them, for an empty request) comes back whole, the app
 * replacing its local table with it. Tables: DICT_FIX_CODE (codeType, code, codeName),
 * DICT_CUSTOMER_LEVEL (clId, clName, clsDays), DICT_RESOURCE (id, name, parentId, level,
 * isDelete), DICT_LINKAGE (paraId, name, parentId, typeCode, level), DICT_MC (id, cc, cn, ct, sn,
 * sc, isDelete), DICT_INDUSTRY (fixCode, name, parentId, level); each row has "updated" (epoch ms).
 */
public final class UhfCrmServers {
    private static final String[][] DICTS = {{"fc", "DICT_FIX_CODE"}, {"cl", "DICT_CUSTOMER_LEVEL"}, {"crm", "DICT_RESOURCE"},
            {"res", "DICT_LINKAGE"}, {"mc", "DICT_MC"}, {"ic", "DICT_INDUSTRY"}};

    private UhfCrmServers() {
    }

    static void register(UhfServer s) {
        s.on("SynClmDataServer", (req, reply, db) -> {
            JsonObject result = new JsonObject();
            for (String[] d : DICTS) {
                Table table = db.table(d[1]);
                long max = 0;
                JsonArray rows = new JsonArray();
                for (JsonObject r : table.all()) {
                    max = Math.max(max, (long) Table.num(r, "updated"));
                    rows.add(r);
                }
                result.addProperty(d[0] + "MaxDate", max);
                result.addProperty(d[0] + "Count", rows.size());
                boolean same = Table.str(req, d[0] + "MaxDate").equals(String.valueOf(max))
                        && Table.str(req, d[0] + "Count").equals(String.valueOf(rows.size()));
                if (!same) result.add(d[0] + "List", rows);
            }
            reply.put("resultMap", result);
        });
    }
}
