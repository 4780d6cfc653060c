package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.List;

/**
 * Stand-in CRM gateway, area C2: the notice list (10002, {dealerId, positionId, userId,
 * communityId, currentPage from 1, iDisplayLength} -> NoticeResp {list}). Table NOTICE (title,
 * content as HTML-escaped text, create_time, dealerId, positionId: empty = every position), seed
 * stubs/data/crm/crm_c2_notice.json; newest first.
 */
final class CrmC2Notices {
    private CrmC2Notices() {
    }

    static void register(CrmServer s) {
        s.on(10002, (call, reply, db) -> {
            List<JsonObject> rows = db.table("NOTICE").where(n -> Table.str(n, "dealerId").equals(call.str("dealerId"))
                    && (Table.str(n, "positionId").isEmpty() || Table.str(n, "positionId").equals(call.str("positionId"))));
            rows.sort((a, b) -> Table.str(b, "create_time").compareTo(Table.str(a, "create_time")));
            int length = (int) Table.num(call.obj(), "iDisplayLength");
            int page = Math.max(1, (int) Table.num(call.obj(), "currentPage"));
            JsonArray list = new JsonArray();
            for (JsonObject n : Table.slice(rows, (page - 1) * Math.max(length, 0), length)) list.add(n);
            JsonObject obj = new JsonObject();
            obj.add("list", list);
            reply.obj(obj);
        });
    }
}
