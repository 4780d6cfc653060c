package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in CRM gateway, start area: the counts under the legacy main screen's tiles (10003
 * {userId} -> FrontPageResp: DJCC, CUSTUMORCC, TFC, MFC, TBC, MBC): leads waiting for a card from showroom reception (sourceType 2) and
 * from the factory (1) as 10007 lists them, the user's open follow-ups planned today / before today
 * (CTM_FOLLOW, as 10013/10012) and open delivery revisits today / before today (VEL_FOLLOW, as 10036).
 */
final class CrmFrontPageRequests {
    private CrmFrontPageRequests() {
    }

    static void register(CrmServer s) {
        s.on(10003, (call, reply, db) -> {
            JsonObject user = call.user();
            if (user == null) {
                reply.fail(0, "用户不存在");
                return;
            }
            String me = Table.str(user, "userId");
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonObject counts = new JsonObject();
            counts.addProperty("DJCC", leads(db, user, "2"));
            counts.addProperty("CUSTUMORCC", leads(db, user, "1"));
            counts.addProperty("TFC", planned(db, "CTM_FOLLOW", me, day, true));
            counts.addProperty("MFC", planned(db, "CTM_FOLLOW", me, day, false));
            counts.addProperty("TBC", planned(db, "VEL_FOLLOW", me, day, true));
            counts.addProperty("MBC", planned(db, "VEL_FOLLOW", me, day, false));
            reply.obj(counts);
        });
    }

    private static int leads(Store db, JsonObject user, String sourceType) {
        return db.table("POTENTIAL_LEAD").where(l -> Table.str(l, "ctmId").isEmpty()
                && Table.str(l, "sourceType").equals(sourceType) && Table.str(l, "dealerId").equals(Table.str(user, "dealerId"))
                && (!"1".equals(Table.str(user, "dataScope")) || Table.str(l, "salesId").equals(Table.str(user, "userId")))).size();
    }

    private static int planned(Store db, String table, String me, String day, boolean today) {
        return db.table(table).where(f -> CrmFollowUpRequests.OPEN.equals(Table.str(f, "status")) && Table.str(f, "faSalesId").equals(me)
                && (today ? Table.str(f, "faPlanDate").startsWith(day)
                : !Table.str(f, "faPlanDate").isEmpty() && Table.str(f, "faPlanDate").compareTo(day) < 0)).size();
    }
}
