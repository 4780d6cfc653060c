package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.nextId;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.slice;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.userId;

/**
 * Stand-in CRM gateway, besides CrmAttendanceRequests: customer query (10022), follow-up lists and follow-ups
 * (10012 overdue, 10013 today: CustomerRemindResultVO rows under their JSON names code1..code10;
 * 10015, 10016, 10017, 10048), halls and sales (10058, 10059) and
 * lead notes (10078-10080). Tables: TM_CUSTOMER (TCustomerVO fields), CTM_INTENT
 * (CustomerIntentionVO fields + ctmId), CTM_FOLLOW (FollowVO fields; status 90131001 open,
 * 90131002 done; faSalesId), CUSTOMER_LEVEL (clId, clName, clsDays), CUST_NOTE_MSG
 * (CustomerNoteMessageVO fields; isDelete 10011002 = voided).
 */
final class CrmFollowUpRequests {
    static final String OPEN = "90131001", DONE = "90131002";

    private CrmFollowUpRequests() {
    }

    static void register(CrmServer s) {
        s.on(10022, (call, reply, db) -> {
            JsonObject c = call.obj("TcustomeVo");
            JsonObject me = call.user();
            JsonArray rows = new JsonArray();
            for (JsonObject r : db.table("TM_CUSTOMER").where(r -> visible(r, me)
                    && Table.like(r, "ctmName", Table.str(c, "ctmName")) && Table.like(r, "mobile", Table.str(c, "mobile"))
                    && Table.eq(r, "ctmStatus", Table.str(c, "ctmStatus")) && Table.eq(r, "ctmLevel", Table.str(c, "ctmLevel"))
                    && Table.eq(r, "ctmType", Table.str(c, "ctmType")) && Table.like(r, "ctmCode", Table.str(c, "ctmCode"))
                    && Table.eq(r, "businessModel", Table.str(c, "businessModel")) && Table.eq(r, "firstSource", Table.str(c, "firstSource"))
                    && Table.eq(r, "secondSource", Table.str(c, "secondSource")) && Table.eq(r, "activityId", Table.str(c, "marketActivity"))
                    && Table.eq(r, "custSaleType", Table.str(c, "custSaleType")) && Table.eq(r, "islargeCtmId", Table.str(c, "islargeCtmId"))
                    && day(r, "createCardDate").compareTo(Table.str(c, "createCardDateSd")) >= 0
                    && (Table.str(c, "createCardDateEd").isEmpty() || day(r, "createCardDate").compareTo(Table.str(c, "createCardDateEd")) <= 0)
                    && (Table.str(c, "seriesCode").isEmpty() || !db.table("CTM_INTENT").where(i -> Table.str(i, "ctmId").equals(Table.str(r, "id"))
                            && Table.str(i, i.has("seriesCode") ? "seriesCode" : "ctmiSeries").equals(Table.str(c, "seriesCode"))).isEmpty()))) {
                rows.add(r);
            }
            JsonObject obj = new JsonObject();
            obj.add("aaData", slice(rows, call));
            obj.addProperty("iTotalRecords", rows.size());
            reply.obj(obj);
        });

        s.on(10013, (call, reply, db) -> reply.obj(followList(db, call, true)));
        s.on(10012, (call, reply, db) -> reply.obj(followList(db, call, false)));

        s.on(10015, (call, reply, db) -> {
            String ctmId = call.str("ctmId");
            JsonObject follow = call.str("faId").isEmpty() ? null : db.table("CTM_FOLLOW").find("id", call.str("faId"));
            if (!call.str("faId").isEmpty() && (follow == null || !Table.str(follow, "ctmId").equals(ctmId))) {
                reply.fail(0, "跟进计划不存在");
                return;
            }
            reply.obj(followInit(db, ctmId, follow));
        });

        s.on(10017, (call, reply, db) -> {
            JsonObject follow = db.table("CTM_FOLLOW").find("id", call.str("faId"));
            if (follow == null) {
                reply.fail(0, "跟进记录不存在");
                return;
            }
            reply.obj(followInit(db, call.str("ctmId"), follow));
        });

        s.on(10016, (call, reply, db) -> {
            JsonObject vo = call.obj("appFollowVO");
            JsonObject follow = db.table("CTM_FOLLOW").find("id", Table.str(vo, "currentFaId"));
            if (follow == null || !OPEN.equals(Table.str(follow, "status"))) {
                reply.fail(0, "该跟进计划已完成或不存在");
                return;
            }
            commitFollow(db, call, vo, follow);
        });

        s.on(10048, (call, reply, db) -> {
            JsonObject vo = call.obj("appFollowVO");
            String ctmId = Table.str(vo, "ctmId");
            if (db.table("TM_CUSTOMER").find("id", ctmId) == null) {
                reply.fail(0, "客户不存在");
                return;
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("id", nextId(db.table("CTM_FOLLOW")));
            follow.addProperty("ctmId", Long.parseLong(ctmId));
            follow.addProperty("status", Integer.parseInt(OPEN));
            follow.add("faSalesId", call.user().get("userId"));
            db.table("CTM_FOLLOW").insert(follow);
            commitFollow(db, call, vo, follow);
        });

        s.on(10058, (call, reply, db) -> {
            JsonArray halls = new JsonArray();
            for (JsonObject o : db.table("TM_ORG").where(o -> "hall".equals(Table.str(o, "orgType"))
                    && Table.str(o, "dealerId").equals(call.str("dealerId")))) {
                JsonObject h = new JsonObject();
                h.add("orgId", o.get("orgId"));
                h.add("name", o.get("orgName"));
                halls.add(h);
            }
            reply.obj(halls);
        });

        s.on(10059, (call, reply, db) -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : db.table("TC_USER").where(u -> Table.str(u, "hallId").equals(call.str("hallId"))
                    && "1".equals(Table.str(u, "status")))) {
                JsonObject v = new JsonObject();
                v.add("userId", u.get("userId"));
                v.add("name", u.get("name"));
                users.add(v);
            }
            reply.obj(users);
        });

        s.on(10079, (call, reply, db) -> {
            JsonObject me = call.user();
            JsonArray rows = new JsonArray();
            for (JsonObject n : db.table("CUST_NOTE_MSG").where(n -> !"10011002".equals(Table.str(n, "isDelete"))
                    && Table.str(n, "dealerId").equals(Table.str(me, "dealerId")))) rows.add(n);
            JsonObject obj = new JsonObject();
            obj.add("list", CrmAttendanceRequests.pageOf(rows, call));
            reply.obj(obj);
        });

        s.on(10078, (call, reply, db) -> {
            JsonObject p = call.obj();
            if (Table.str(p, "noteMsgName").trim().isEmpty() || Table.str(p, "noteMsgPhone").trim().isEmpty()) {
                reply.fail(0, "留资人姓名和电话不能为空");
                return;
            }
            JsonObject n = Table.str(p, "id").isEmpty() ? null : db.table("CUST_NOTE_MSG").find("id", Table.str(p, "id"));
            if (!Table.str(p, "id").isEmpty() && n == null) {
                reply.fail(0, "留资信息不存在");
                return;
            }
            if (n == null) {
                n = new JsonObject();
                n.addProperty("id", nextId(db.table("CUST_NOTE_MSG")));
                n.add("dealerId", call.user().get("dealerId"));
                n.add("salesId", call.user().get("userId"));
                n.add("createBy", call.user().get("userId"));
                n.addProperty("createDate", now());
                n.addProperty("isMakeCard", 0);
                n.addProperty("isDelete", 10011001);
                db.table("CUST_NOTE_MSG").insert(n);
            }
            for (String k : new String[]{"noteMsgName", "noteMsgPhone", "detailPerception"}) {
                if (p.has(k)) n.add(k, p.get(k));
            }
            // ids (CustomerNoteMessageVO holds them as Long): a value that is no number is not kept
            for (String k : new String[]{"ctmiSeries", "firstSource", "secondSource", "activityId"}) {
                if (Table.str(p, k).matches("\\d+")) n.add(k, p.get(k));
            }
            n.addProperty("updateDate", now());
        });

        s.on(10080, (call, reply, db) -> {
            JsonObject n = db.table("CUST_NOTE_MSG").find("id", call.str("msgId"));
            if (n == null || "10011002".equals(Table.str(n, "isDelete"))) {
                reply.fail(0, "留资信息不存在");
                return;
            }
            if (call.str("loseReason").isEmpty()) {
                reply.fail(0, "作废原因不能为空");
                return;
            }
            n.addProperty("isDelete", 10011002);
            n.add("loseReason", call.obj().get("loseReason"));
        });
    }

    /** dataScope 1 = own customers, otherwise the dealer's. */
    static boolean visible(JsonObject customer, JsonObject user) {
        if (user == null) return false;
        if ("1".equals(Table.str(user, "dataScope"))) return Table.str(customer, "ctmSalesId").equals(Table.str(user, "userId"));
        return Table.str(customer, "dealerId").equals(Table.str(user, "dealerId"));
    }

    private static JsonObject followList(Store db, CrmCall call, boolean today) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String me = userId(call);
        JsonArray rows = new JsonArray();
        for (JsonObject f : db.table("CTM_FOLLOW").where(f -> OPEN.equals(Table.str(f, "status"))
                && Table.str(f, "faSalesId").equals(me))) {
            String plan = Table.str(f, "faPlanDate");
            plan = plan.length() >= 10 ? plan.substring(0, 10) : plan;
            if (today ? !plan.equals(day) : plan.isEmpty() || plan.compareTo(day) >= 0) continue;
            JsonObject c = db.table("TM_CUSTOMER").find("id", Table.str(f, "ctmId"));
            if (c == null) continue;
            JsonObject level = db.table("CUSTOMER_LEVEL").find("clId", Table.str(c, "ctmLevel"));
            JsonObject r = new JsonObject();
            r.add("code1", c.get("ctmName"));
            r.add("code2", c.get("mobile"));
            r.addProperty("code3", Table.str(c, "ctmFollowStatus"));
            r.addProperty("code4", Table.str(c, "createCardDate"));
            r.addProperty("code5", Table.str(c, "lastFollowDate"));
            r.addProperty("code7", level == null ? Table.str(c, "ctmLevel") : Table.str(level, "clName"));
            r.addProperty("code8", Table.str(c, "firstSource"));
            r.addProperty("code9", Table.str(f, "id"));
            r.addProperty("code10", Table.str(c, "id"));
            rows.add(r);
        }
        JsonObject obj = new JsonObject();
        obj.add("data", slice(rows, call));
        obj.addProperty("totalRows", rows.size());
        return obj;
    }

    private static JsonObject followInit(Store db, String ctmId, JsonObject follow) {
        JsonObject obj = new JsonObject();
        obj.add("followVO", follow == null ? JsonNull.INSTANCE : follow);
        JsonArray intents = new JsonArray();
        for (JsonObject i : db.table("CTM_INTENT").where(i -> Table.str(i, "ctmId").equals(ctmId))) intents.add(i);
        obj.add("TCI_List", intents);
        JsonArray levels = new JsonArray();
        for (JsonObject l : db.table("CUSTOMER_LEVEL").all()) levels.add(l);
        obj.add("clientLevelList", levels);
        obj.add("activityList", new JsonArray());
        return obj;
    }

    /**
     * Completes a follow-up: the current plan gets the result, the customer its new level and
     * last follow date, and a next plan is opened when a next date is given.
     */
    private static void commitFollow(Store db, CrmCall call, JsonObject vo, JsonObject follow) {
        follow.addProperty("status", Integer.parseInt(DONE));
        follow.addProperty("faActualDate", first(vo, "fadActualDate", now()));
        for (String[] k : new String[][]{{"currentFaProperty", "faProperty"}, {"currentFaPeceptionWay", "faReceptionWay"},
                {"currentFaReceptionWay", "faReceptionWay"}, {"fadResult", "fadResult"}, {"currentFadResult", "fadResult"},
                {"currentFadOldLevel", "fadOldLevel"}, {"currentFadNewLevel", "fadNewLevel"}, {"faDo", "faDo"},
                {"currentFaDo", "faDo"}, {"currentFaReason", "faReason"}, {"faNoFllowReason", "faNofllowReason"}, {"fadTryDrive", "fadTryDrive"}}) {
            JsonElement v = vo.get(k[0]);
            if (v != null && !v.isJsonNull()) follow.add(k[1], v.isJsonArray() ? join(v.getAsJsonArray()) : v);
        }
        JsonObject customer = db.table("TM_CUSTOMER").find("id", Table.str(follow, "ctmId"));
        if (customer != null) {
            customer.addProperty("lastFollowDate", Table.str(follow, "faActualDate"));
            customer.addProperty("followNumber", (int) Table.num(customer, "followNumber") + 1);
            if (!Table.str(vo, "currentFadNewLevel").isEmpty()) customer.add("ctmLevel", vo.get("currentFadNewLevel"));
        }
        String next = Table.str(vo, "nextFaPlanDate");
        if (!next.isEmpty()) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", nextId(db.table("CTM_FOLLOW")));
            plan.add("ctmId", follow.get("ctmId"));
            plan.addProperty("faPlanDate", next);
            plan.addProperty("status", Integer.parseInt(OPEN));
            plan.add("faSalesId", call.user().get("userId"));
            JsonElement property = vo.get("nextFaProperty");
            if (property != null) plan.add("faProperty", property.isJsonArray() ? join(property.getAsJsonArray()) : property);
            if (vo.has("nextFaReceptionWay")) plan.add("faReceptionWay", vo.get("nextFaReceptionWay"));
            if (vo.has("nextFaReason")) plan.add("faReason", vo.get("nextFaReason"));
            db.table("CTM_FOLLOW").insert(plan);
            if (customer != null) customer.addProperty("nextFollowDate", next);
        }
    }

    private static JsonElement join(JsonArray values) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : values) b.append(b.length() == 0 ? "" : ",").append(e.getAsString());
        return CrmAttendanceRequests.text(b.toString());
    }

    private static String first(JsonObject o, String key, String fallback) {
        String v = Table.str(o, key);
        return v.isEmpty() ? fallback : v;
    }

    /** The yyyy-MM-dd part of a date-time field ("" when absent). */
    private static String day(JsonObject row, String field) {
        String v = Table.str(row, field);
        return v.length() > 10 ? v.substring(0, 10) : v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
