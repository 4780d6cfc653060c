package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.List;

/**
 * Stand-in DMS server: the actions every area needs, station lookup (Query_Plant) and login
 * (loginASC). Tables: TM_PLANT (stations, plantNo = ASC code), TC_USER (plantNo, userName,
 * password as the app sends it, i.e. upper case, employeeNo, status 1 = usable), TM_EMPLOYEE,
 * TM_ACTION (function catalogue) with TT_USER_ACTION (userName, functionCode grants),
 * TT_USER_OPTION_MAPPING (per userName), TM_DEFAULT_PARA and TM_SYSTEM_STATUS (per plantNo).
 */
public final class DmsSharedActions {
    private DmsSharedActions() {
    }

    static void register(DmsServer s) {
        s.on("Query_Plant", (rq, rp, db) -> {
            List<JsonObject> plants = db.table("TM_PLANT").where(r -> Table.str(r, "plantNo").equals(rq.get("ASC_CODE")));
            if (plants.isEmpty()) rp.fail("-1", "维修站不存在");
            else rp.rows("TM_PLANT", plants);
        });

        s.on("loginASC", (rq, rp, db) -> {
            String asc = rq.get("asc_code");
            String name = rq.get("username");
            String password = rq.get("password");
            // errmsg stays empty: the app shows its own text for each login error code
            if (name.isEmpty() || password.isEmpty()) {
                rp.fail("-6002", "");
                return;
            }
            JsonObject user = db.table("TC_USER").where(r -> Table.str(r, "plantNo").equals(asc)
                    && Table.str(r, "userName").equals(name)).stream().findFirst().orElse(null);
            if (user == null) {
                rp.fail("-6003", "");
            } else if (!"1".equals(Table.str(user, "status"))) {
                rp.fail("-6004", "");
            } else if (!Table.str(user, "password").equals(password)) {
                rp.fail("-6005", "");
            } else {
                String employeeNo = Table.str(user, "employeeNo");
                s.openSession(name, asc, employeeNo);
                rp.rows("TM_EMPLOYEE", db.table("TM_EMPLOYEE").where(r -> Table.str(r, "plantNo").equals(asc)
                        && Table.str(r, "employeeNo").equals(employeeNo)));
                List<JsonObject> grants = db.table("TT_USER_ACTION").where(r -> Table.str(r, "userName").equals(name));
                rp.rows("TM_ACTION", db.table("TM_ACTION").where(f -> grants.stream()
                        .anyMatch(g -> Table.str(g, "functionCode").equals(Table.str(f, "functionCode")))));
                rp.beans("TT_USER_OPTION_MAPPING", db.table("TT_USER_OPTION_MAPPING").where(r -> Table.str(r, "userName").equals(name)));
                rp.beans("TM_DEFAULT_PARA", db.table("TM_DEFAULT_PARA").where(r -> Table.str(r, "plantNo").equals(asc)));
                rp.beans("TM_SYSTEM_STATUS", db.table("TM_SYSTEM_STATUS").where(r -> Table.str(r, "plantNo").equals(asc)));
                JsonObject cycle = new JsonObject();
                cycle.addProperty("plantNo", asc);
                rp.bean("TM_ACCheck", cycle);
            }
        });
    }
}
