/*
 * Registers request handlers on a CrmServer, keyed by numeric request code or by path, that read
 * the call's request objects and the store's group, member, config, record, user and org tables,
 * change rows in place and reply with a result object or a failure. Member rows tie users to
 * groups: only accepted members get their groups listed or may add records, and only the group
 * owner may edit or delete a group. List replies pass through pageOf, which counts all rows but
 * returns the page given by iDisplayStart or by currentPage and iDisplayLength. register ends by
 * registering the follow-up and delivery handlers too.
 */
package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in CRM gateway: the request codes (and CLM web-host paths) of
 * attendance groups, invitations, members and records (10081-10098, /employeeSign/*), and the
 * queries, reports, deliveries, hibernations, revisits, follow-ups and lead notes (see
 * {@link CrmFollowUpRequests} and {@link CrmDeliveryHibernationRequests}). Tables (seed stubs/data/crm/sales.json): ATT_GROUP (id, groupName,
 * groupDesc, orgId, owner, ownerName, isDelete), ATT_CONFIG (id, groupId, configType, wifiName,
 * wifiMac, latitude, longitude, address, radius, maxMinus, signInDate, signOutDate), ATT_MEMBER
 * (id, groupId, userId, userName, groupRole, invitationStatus 80111001 pending / 80111002
 * accepted / 80111003 refused, createBy), ATT_RECORD (id, groupId, configId, createBy, name,
 * signTime epoch ms, signResult, address, wifiName, wifiMac, latitude, longitude, recordDesc, tag,
 * attId: the uploaded files' paths, comma separated; files come from the shared upload path).
 */
public final class CrmAttendanceRequests {
    static final String PENDING = "80111001", ACCEPTED = "80111002";
    static final int MANAGER = 80101001, MEMBER = 80101002, DELETE = 10011002;

    private CrmAttendanceRequests() {
    }

    static void register(CrmServer s) {
        s.on(10089, (call, reply, db) -> {
            String me = userId(call);
            JsonArray groups = new JsonArray();
            for (JsonObject g : db.table("ATT_GROUP").where(g -> !isDeleted(g))) {
                JsonObject mine = membership(db, Table.str(g, "id"), me);
                if (mine != null && ACCEPTED.equals(Table.str(mine, "invitationStatus"))) groups.add(group(db, g, mine));
            }
            reply.obj(pageOf(groups, call));
        });

        s.on(10088, (call, reply, db) -> {
            String me = userId(call);
            boolean sent = Table.str(call.obj("attendanceGroupInviteVo"), "groupRole").equals(String.valueOf(MANAGER));
            JsonArray invites = new JsonArray();
            for (JsonObject m : db.table("ATT_MEMBER").all()) {
                JsonObject g = db.table("ATT_GROUP").find("id", Table.str(m, "groupId"));
                if (g == null || isDeleted(g) || Table.str(m, "createBy").equals(Table.str(m, "userId"))) continue;
                if (sent ? Table.str(m, "createBy").equals(me) : Table.str(m, "userId").equals(me)) {
                    JsonObject vo = copy(m, "id", "userId", "userName", "groupRole", "invitationStatus");
                    vo.add("groupName", g.get("groupName"));
                    invites.add(vo);
                }
            }
            reply.obj(pageOf(invites, call));
        });

        s.on(10087, (call, reply, db) -> {
            JsonObject vo = call.obj("attendanceGroupInviteVo");
            JsonObject m = db.table("ATT_MEMBER").find("id", Table.str(vo, "id"));
            String status = Table.str(vo, "invitationStatus");
            if (m == null || !Table.str(m, "userId").equals(userId(call)) || !PENDING.equals(Table.str(m, "invitationStatus"))) {
                reply.fail(0, "邀请不存在或已处理");
            } else if (!status.equals(ACCEPTED) && !status.equals("80111003")) {
                reply.fail(0, "处理结果无效");
            } else {
                Table.put(m, "invitationStatus", status);
            }
        });

        s.on(10086, (call, reply, db) -> {
            JsonObject vo = call.obj("attendanceGroupVo");
            String name = Table.str(vo, "groupName").trim();
            if (name.isEmpty()) {
                reply.fail(0, "考勤组名称不能为空");
                return;
            }
            for (JsonObject g : db.table("ATT_GROUP").where(g -> !isDeleted(g))) {
                if (Table.str(g, "groupName").equals(name)) {
                    reply.fail(0, "考勤组名称已存在");
                    return;
                }
            }
            JsonObject me = call.user();
            String groupId = db.table("ATT_GROUP").next("id", "", 1).replaceFirst("^0+", "");
            JsonObject g = new JsonObject();
            g.addProperty("id", Long.parseLong(groupId));
            g.addProperty("groupName", name);
            g.add("groupDesc", vo.get("groupDesc"));
            g.add("orgId", vo.get("orgId"));
            g.add("owner", me.get("userId"));
            g.add("ownerName", me.get("name"));
            g.addProperty("isDelete", 10011001);
            db.table("ATT_GROUP").insert(g);
            addMember(db, groupId, me, MANAGER, ACCEPTED, Table.str(me, "userId"));
            for (JsonElement c : array(vo, "configVoList")) saveConfig(db, groupId, c.getAsJsonObject());
            for (JsonElement i : array(vo, "inviteVoList")) {
                JsonObject user = db.table("TC_USER").find("userId", Table.str(i.getAsJsonObject(), "userId"));
                if (user != null && membership(db, groupId, Table.str(user, "userId")) == null) {
                    addMember(db, groupId, user, MEMBER, PENDING, Table.str(me, "userId"));
                }
            }
        });

        s.on(10090, (call, reply, db) -> {
            JsonObject vo = call.obj("attendanceGroupVo");
            JsonObject g = db.table("ATT_GROUP").find("id", Table.str(vo, "id"));
            if (g == null || isDeleted(g)) {
                reply.fail(0, "考勤组不存在");
            } else if (!Table.str(g, "owner").equals(userId(call))) {
                reply.fail(0, "只有负责人可以修改考勤组");
            } else if (Table.str(vo, "isDelete").equals(String.valueOf(DELETE))) {
                g.addProperty("isDelete", DELETE);
            } else {
                if (!Table.str(vo, "groupName").isEmpty()) g.add("groupName", vo.get("groupName"));
                for (JsonElement c : array(vo, "configVoList")) saveConfig(db, Table.str(g, "id"), c.getAsJsonObject());
            }
        });

        s.on(10091, (call, reply, db) -> {
            String groupId = Table.str(call.obj("attendanceGroupVo"), "id");
            JsonObject obj = new JsonObject();
            obj.add("configVoList", configs(db, groupId));
            reply.obj(obj);
        });

        s.on(10094, (call, reply, db) -> {
            String groupId = Table.str(call.obj("attendanceGroupRelationVo"), "groupId");
            JsonObject g = db.table("ATT_GROUP").find("id", groupId);
            JsonArray members = new JsonArray();
            for (JsonObject m : db.table("ATT_MEMBER").where(m -> Table.str(m, "groupId").equals(groupId))) {
                JsonObject r = copy(m, "id", "userId", "userName", "groupRole", "groupId", "invitationStatus", "createBy");
                if (ACCEPTED.equals(Table.str(r, "invitationStatus"))) r.remove("invitationStatus");
                r.add("groupName", g == null ? JsonNull.INSTANCE : g.get("groupName"));
                members.add(r);
            }
            reply.obj(pageOf(members, call));
        });

        s.on(10092, (call, reply, db) -> {
            JsonObject me = call.user();
            for (JsonElement e : array(call.obj(), "attendanceGroupRelationVoList")) {
                JsonObject vo = e.getAsJsonObject();
                String groupId = Table.str(vo, "groupId");
                JsonObject g = db.table("ATT_GROUP").find("id", groupId);
                JsonObject mine = membership(db, groupId, userId(call));
                if (g == null || mine == null || !Table.str(mine, "groupRole").equals(String.valueOf(MANAGER))) {
                    reply.fail(0, "只有负责人和管理员可以修改成员");
                    return;
                }
                if (!Table.str(vo, "groupName").isEmpty() && Table.str(g, "owner").equals(userId(call))) {
                    g.add("groupName", vo.get("groupName"));
                }
                JsonObject m = Table.str(vo, "id").isEmpty() ? membership(db, groupId, Table.str(vo, "userId"))
                        : db.table("ATT_MEMBER").find("id", Table.str(vo, "id"));
                if (Table.str(vo, "isDelete").equals(String.valueOf(DELETE))) {
                    if (m != null && !Table.str(m, "userId").equals(Table.str(g, "owner"))) {
                        JsonObject gone = m;
                        db.table("ATT_MEMBER").delete(r -> r == gone);
                    }
                } else if (m == null) {
                    JsonObject user = db.table("TC_USER").find("userId", Table.str(vo, "userId"));
                    if (user != null) addMember(db, groupId, user, MEMBER, PENDING, Table.str(me, "userId"));
                } else if (!Table.str(vo, "groupRole").isEmpty()) {
                    m.add("groupRole", vo.get("groupRole"));
                }
            }
        });

        s.on(10098, (call, reply, db) -> {
            String orgId = Table.str(call.obj("userOrgPostVo"), "orgId");
            JsonObject org = db.table("TM_ORG").find("orgId", orgId);
            JsonObject obj = new JsonObject();
            obj.add("currentOrgInfo", org == null ? JsonNull.INSTANCE : orgUser(org));
            JsonArray children = new JsonArray();
            for (JsonObject child : childOrgs(db, org)) children.add(orgUser(child));
            obj.add("orgInfoList", children);
            reply.obj(obj);
        });

        s.on(10097, (call, reply, db) -> {
            JsonObject vo = call.obj("userOrgPostVo");
            String orgId = Table.str(vo, "orgId");
            List<String> orgs = new ArrayList<>();
            collectOrgs(db, db.table("TM_ORG").find("orgId", orgId), orgs);
            JsonArray users = new JsonArray();
            for (JsonObject u : db.table("TC_USER").where(u -> "1".equals(Table.str(u, "status"))
                    && (orgId.isEmpty() || orgs.contains(Table.str(u, "orgId"))) && Table.like(u, "name", Table.str(vo, "userName")))) {
                JsonObject gu = new JsonObject();
                gu.add("userId", u.get("userId"));
                gu.add("userName", u.get("name"));
                gu.add("orgId", u.get("orgId"));
                JsonObject org = db.table("TM_ORG").find("orgId", Table.str(u, "orgId"));
                gu.add("orgName", org == null ? JsonNull.INSTANCE : org.get("orgName"));
                users.add(gu);
            }
            reply.obj(users);
        });

        s.on(10082, (call, reply, db) -> {
            JsonObject vo = call.obj("attendanceRecordVo");
            String me = userId(call);
            String groupId = Table.str(vo, "groupId");
            String date = Table.str(vo, "clientDate");
            JsonArray records = new JsonArray();
            for (JsonObject r : db.table("ATT_RECORD").all()) {
                boolean match = groupId.isEmpty()
                        ? Table.str(r, "createBy").equals(me) && Table.str(r, "groupId").isEmpty()
                        : Table.str(r, "groupId").equals(groupId);
                if (match && (date.isEmpty() || day(Table.str(r, "signTime")).equals(date))) records.add(r);
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonObject mine = groupId.isEmpty() ? null : membership(db, groupId, me);
            JsonArray delInfo = new JsonArray();
            delInfo.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            delInfo.add(String.valueOf(mine != null && ACCEPTED.equals(Table.str(mine, "invitationStatus")) && today.equals(date)));
            JsonObject obj = new JsonObject();
            obj.add("delInfo", delInfo);
            obj.add("info", pageOf(records, call));
            reply.obj(obj);
        });

        s.on(10081, (call, reply, db) -> {
            JsonObject vo = call.obj("attendanceRecordVo");
            JsonObject me = call.user();
            String groupId = Table.str(vo, "groupId");
            JsonObject mine = membership(db, groupId, Table.str(me, "userId"));
            if (mine == null || !ACCEPTED.equals(Table.str(mine, "invitationStatus"))) {
                reply.fail(0, "您不是该考勤组成员");
                return;
            }
            if (Table.str(vo, "recordDesc").trim().isEmpty()) {
                reply.fail(0, "考勤说明不能为空");
                return;
            }
            JsonObject r = copy(vo, "groupId", "configId", "address", "wifiName", "wifiMac", "latitude", "longitude", "recordDesc", "tag");
            long now = System.currentTimeMillis();
            r.addProperty("id", nextId(db.table("ATT_RECORD")));
            r.add("createBy", me.get("userId"));
            r.add("name", me.get("name"));
            r.addProperty("signTime", String.valueOf(now));
            r.addProperty("signResult", signResult(db, Table.str(vo, "configId"), now));
            List<String> files = new ArrayList<>();
            for (JsonElement url : array(vo, "attachmentUrl")) files.add(url.getAsString());
            r.addProperty("attId", String.join(",", files));
            db.table("ATT_RECORD").insert(r);
        });

        s.on(10085, (call, reply, db) -> {
            Map<String, JsonObject> tags = new LinkedHashMap<>();
            for (JsonObject r : db.table("ATT_RECORD").where(r -> Table.str(r, "createBy").equals(userId(call))
                    && !Table.str(r, "tag").isEmpty())) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(Table.str(r, "signTime"))));
                JsonObject t = tags.computeIfAbsent(Table.str(r, "tag"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("tag", k);
                    o.addProperty("minTime", time);
                    o.addProperty("num", 0);
                    return o;
                });
                if (time.compareTo(Table.str(t, "minTime")) < 0) t.addProperty("minTime", time);
                if (time.compareTo(Table.str(t, "maxTime")) > 0) t.addProperty("maxTime", time);
                t.addProperty("num", (int) Table.num(t, "num") + 1);
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : tags.values()) out.add(t);
            reply.obj(out);
        });

        s.onPath("/employeeSign/importSignData.json", (x, db) -> {
            JsonObject req = com.google.gson.JsonParser.parseString(x.bodyText(StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject params = req.getAsJsonObject("appRequestVO").getAsJsonObject("requestParams");
            String me = params.get("userinfo") instanceof JsonObject ? Table.str(params.getAsJsonObject("userinfo"), "userId") : "";
            int n = 0;
            for (JsonElement e : array(params, "attendanceRecordVoList")) {
                JsonObject vo = e.getAsJsonObject();
                // a record by id (hand mode), or a tag standing for all the caller's ungrouped records with it
                for (JsonObject r : db.table("ATT_RECORD").where(r -> Table.str(vo, "id").isEmpty()
                        ? !Table.str(vo, "tag").isEmpty() && Table.str(r, "tag").equals(Table.str(vo, "tag")) && Table.str(r, "createBy").equals(me)
                        : Table.str(r, "id").equals(Table.str(vo, "id")))) {
                    if (!Table.str(r, "groupId").isEmpty()) continue;
                    r.add("groupId", vo.get("groupId"));
                    n++;
                }
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("errorCode", 0);
            envelope.addProperty("errorMessage", "");
            envelope.addProperty("result", n > 0 ? "1" : "0");
            x.replyText(200, "application/json;charset=UTF-8", envelope.toString());
        });

        s.onPath("/employeeSign/download.json", (x, db) -> {
            byte[] data = db.file(x.query("Id"));
            if (data == null) x.reply(404, "text/plain", new byte[0]);
            else x.reply(200, "image/jpeg", data);
        });

        CrmFollowUpRequests.register(s);
        CrmDeliveryHibernationRequests.register(s);
    }

    static String userId(CrmCall call) {
        return Table.str(call.user(), "userId");
    }

    static boolean isDeleted(JsonObject g) {
        return Table.str(g, "isDelete").equals(String.valueOf(DELETE));
    }

    static JsonObject membership(Store db, String groupId, String userId) {
        for (JsonObject m : db.table("ATT_MEMBER").where(m -> Table.str(m, "groupId").equals(groupId)
                && Table.str(m, "userId").equals(userId))) return m;
        return null;
    }

    private static void addMember(Store db, String groupId, JsonObject user, int role, String status, String by) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId(db.table("ATT_MEMBER")));
        m.addProperty("groupId", Long.parseLong(groupId));
        m.add("userId", user.get("userId"));
        m.add("userName", user.get("name"));
        m.addProperty("groupRole", role);
        m.addProperty("invitationStatus", status);
        m.addProperty("createBy", Long.parseLong(by));
        db.table("ATT_MEMBER").insert(m);
    }

    private static JsonObject group(Store db, JsonObject g, JsonObject mine) {
        String groupId = Table.str(g, "id");
        JsonObject vo = copy(g, "id", "groupName", "groupDesc", "orgId", "owner", "ownerName", "isDelete");
        vo.addProperty("userCount", db.table("ATT_MEMBER").where(m -> Table.str(m, "groupId").equals(groupId)
                && ACCEPTED.equals(Table.str(m, "invitationStatus"))).size());
        vo.add("groupRole", mine.get("groupRole"));
        vo.add("configVoList", configs(db, groupId));
        return vo;
    }

    private static JsonArray configs(Store db, String groupId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : db.table("ATT_CONFIG").where(c -> Table.str(c, "groupId").equals(groupId))) out.add(c);
        return out;
    }

    /** Adds a config, or updates the one with the same id; isDelete 10011002 removes it. */
    private static void saveConfig(Store db, String groupId, JsonObject vo) {
        JsonObject c = Table.str(vo, "id").isEmpty() ? null : db.table("ATT_CONFIG").find("id", Table.str(vo, "id"));
        if (Table.str(vo, "isDelete").equals(String.valueOf(DELETE))) {
            if (c != null) db.table("ATT_CONFIG").delete(r -> r == c);
            return;
        }
        JsonObject row = c != null ? c : new JsonObject();
        if (c == null) {
            row.addProperty("id", nextId(db.table("ATT_CONFIG")));
            row.addProperty("groupId", Long.parseLong(groupId));
            db.table("ATT_CONFIG").insert(row);
        }
        for (String k : new String[]{"configType", "wifiName", "wifiMac", "latitude", "longitude", "address", "radius",
                "maxMinus", "signInDate", "signOutDate"}) {
            if (vo.has(k) && !vo.get(k).isJsonNull()) row.add(k, vo.get(k));
        }
    }

    /** 80091001 normal sign-in before the sign-in time, 80091002 sign-out after the sign-out time, 80091004 late, 80091005 outside. */
    private static int signResult(Store db, String configId, long now) {
        JsonObject c = db.table("ATT_CONFIG").find("id", configId);
        if (c == null) return 80091005;
        int minute = minuteOfDay(now);
        if (minute <= minuteOfDay((long) Table.num(c, "signInDate"))) return 80091001;
        if (minute >= minuteOfDay((long) Table.num(c, "signOutDate"))) return 80091002;
        return 80091004;
    }

    private static int minuteOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private static String day(String epochMs) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(epochMs)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static JsonObject orgUser(JsonObject org) {
        JsonObject o = new JsonObject();
        o.add("orgId", org.get("orgId"));
        o.add("orgName", org.get("orgName"));
        return o;
    }

    /** The root (orgType "root") holds the dealers, a dealer its halls. */
    private static List<JsonObject> childOrgs(Store db, JsonObject org) {
        if (org == null) return new ArrayList<>();
        if ("root".equals(Table.str(org, "orgType"))) {
            return db.table("TM_ORG").where(o -> "dealer".equals(Table.str(o, "orgType")));
        }
        if ("dealer".equals(Table.str(org, "orgType"))) {
            return db.table("TM_ORG").where(o -> "hall".equals(Table.str(o, "orgType"))
                    && Table.str(o, "dealerId").equals(Table.str(org, "dealerId")));
        }
        return new ArrayList<>();
    }

    private static void collectOrgs(Store db, JsonObject org, List<String> out) {
        if (org == null) return;
        out.add(Table.str(org, "orgId"));
        for (JsonObject child : childOrgs(db, org)) collectOrgs(db, child, out);
    }

    // ---- helpers shared with CrmFollowUpRequests ----

    static long nextId(Table t) {
        long max = 0;
        for (JsonObject r : t.all()) max = Math.max(max, (long) Table.num(r, "id"));
        return max + 1;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
        return to;
    }

    /** The page asked for by appPaginationParameter (currentPage from 1, iDisplayLength; length <= 0 = all). */
    static int[] page(CrmCall call) {
        JsonObject p = call.obj("appPaginationParameter");
        int length = (int) Table.num(p, "iDisplayLength");
        int start = p.has("iDisplayStart") && Table.num(p, "iDisplayStart") > 0 ? (int) Table.num(p, "iDisplayStart")
                : Math.max(0, ((int) Table.num(p, "currentPage") - 1) * Math.max(length, 0));
        return new int[]{start, length};
    }

    static JsonArray slice(JsonArray rows, CrmCall call) {
        int[] p = page(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) list.add(e.getAsJsonObject());
        JsonArray out = new JsonArray();
        for (JsonObject r : Table.slice(list, p[0], p[1])) out.add(r);
        return out;
    }

    /** PaginationResult: {r:[page rows], pagination:{totalRows}}. */
    static JsonObject pageOf(JsonArray rows, CrmCall call) {
        JsonObject o = new JsonObject();
        o.add("r", slice(rows, call));
        JsonObject p = new JsonObject();
        p.addProperty("totalRows", rows.size());
        o.add("pagination", p);
        return o;
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }
}
