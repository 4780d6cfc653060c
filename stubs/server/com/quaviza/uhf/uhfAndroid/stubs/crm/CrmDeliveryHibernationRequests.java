package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.copy;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.nextId;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.slice;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.userId;

/**
 * Stand-in CRM gateway: reports (10044, 10045), delivery revisits (10036-10038),
 * hibernation applications, audits and revisits (10049-10054, 10057, 10075, 10076), delivery
 * drafts (10060-10063, 10065, 10067) and test drives (10102-10109, vehicle lookup path
 * /testdrive/vin). Tables: VEL_FOLLOW (delivery revisit plans: id = followId, ownerId, customerId,
 * faPlanDate, status 90131001 open / 90131002 done, faSalesId), LOSE_APPLY (LoseApplyVO fields;
 * loseStatus 90581004 waiting for audit (the list offers the audit then), 90581002 agreed, 90581003
 * refused),
 * LOSE_REVISIT (id = revistId, loseId, planDate, revistStatus 90131001 open / 90131002 done,
 * revisit result fields), GIVE_CAR_DRAFT (DeliverQueryParameter fields + ctmId, isDraft), STOCK
 * (StockVO: vin, ...), TEST_DRIVE (TestDriveupdateReturnVO fields + dealerCode), TEST_CAR (VIN,
 * CARLICENSE, DEALERCODE, MODELNAMECN, SERIESNAMECN).
 */
final class CrmDeliveryHibernationRequests {
    private CrmDeliveryHibernationRequests() {
    }

    static void register(CrmServer s) {
        s.on(10044, (call, reply, db) -> {
            String today = day(new Date());
            JsonObject me = call.user();
            JsonArray todayData = new JsonArray();
            for (JsonObject u : db.table("TC_USER").where(u -> Table.str(u, "dealerId").equals(Table.str(me, "dealerId"))
                    && "1".equals(Table.str(u, "status")))) {
                String uid = Table.str(u, "userId");
                int plan = 0, done = 0, overdue = 0, created = 0, deals = 0;
                for (JsonObject f : db.table("CTM_FOLLOW").where(f -> Table.str(f, "faSalesId").equals(uid))) {
                    boolean open = CrmFollowUpRequests.OPEN.equals(Table.str(f, "status"));
                    if (startsWith(f, "faPlanDate", today)) plan++;
                    if (startsWith(f, "faActualDate", today)) done++;
                    if (open && !Table.str(f, "faPlanDate").isEmpty() && Table.str(f, "faPlanDate").compareTo(today) < 0) overdue++;
                }
                for (JsonObject c : db.table("TM_CUSTOMER").where(c -> Table.str(c, "ctmSalesId").equals(uid))) {
                    if (startsWith(c, "createCardDate", today)) created++;
                    String ctmId = Table.str(c, "id");
                    deals += db.table("CTM_CAR").where(car -> Table.str(car, "ctmId").equals(ctmId) && startsWith(car, "deliverDate", today)).size();
                }
                JsonObject r = new JsonObject();
                r.add("salesId", u.get("userId"));
                r.add("salesName", u.get("name"));
                r.addProperty("newCount", created);
                r.addProperty("planFollowCount", plan);
                r.addProperty("trueFollowCount", done);
                r.addProperty("outPlanFollowCount", overdue);
                r.addProperty("inoviceCount", deals);
                todayData.add(r);
            }
            JsonArray shopData = new JsonArray();
            for (JsonObject o : db.table("TM_ORG").where(o -> "hall".equals(Table.str(o, "orgType"))
                    && Table.str(o, "dealerId").equals(Table.str(me, "dealerId")))) {
                JsonObject r = new JsonObject();
                r.add("destName", o.get("orgName"));
                r.addProperty("acCount", db.table("POTENTIAL_LEAD").where(l -> "2".equals(Table.str(l, "sourceType"))
                        && startsWith(l, "createTime", today)).size());
                r.addProperty("plCount", db.table("CTM_FOLLOW").where(f -> startsWith(f, "faPlanDate", today)).size());
                shopData.add(r);
            }
            JsonObject obj = new JsonObject();
            obj.add("todayData", todayData);
            obj.addProperty("todayTotalRows", todayData.size());
            obj.add("shopData", shopData);
            obj.addProperty("shopTotalRows", shopData.size());
            reply.obj(obj);
        });

        s.on(10045, (call, reply, db) -> {
            JsonObject me = call.user();
            String salesId = call.str("userId");
            Map<String, int[]> bySeries = new LinkedHashMap<>();
            String[] levels = {"V", "O", "A", "B", "C", "D"};
            for (JsonObject i : db.table("CTM_INTENT").all()) {
                JsonObject c = db.table("TM_CUSTOMER").find("id", Table.str(i, "ctmId"));
                if (c == null || !Table.str(c, "dealerId").equals(Table.str(me, "dealerId"))) continue;
                if (!salesId.isEmpty() && !Table.str(c, "ctmSalesId").equals(salesId)) continue;
                JsonObject level = db.table("CUSTOMER_LEVEL").find("clId", Table.str(i, "clId"));
                String name = level == null ? "" : Table.str(level, "clName");
                int[] counts = bySeries.computeIfAbsent(Table.str(i, "ctmiSeries"), k -> new int[levels.length]);
                for (int l = 0; l < levels.length; l++) if (levels[l].equals(name)) counts[l]++;
            }
            JsonArray dataList = new JsonArray();
            for (Map.Entry<String, int[]> e : bySeries.entrySet()) {
                JsonObject row = new JsonObject();
                row.add("cntType", JsonNull.INSTANCE);
                int sum = 0;
                for (int l = 0; l < levels.length; l++) {
                    row.addProperty(levels[l], e.getValue()[l]);
                    sum += e.getValue()[l];
                }
                row.addProperty("tfSum", sum);
                JsonArray rows = new JsonArray();
                rows.add(row);
                JsonObject series = new JsonObject();
                series.addProperty("seriesName", e.getKey());
                series.add("dataList", rows);
                dataList.add(series);
            }
            JsonArray users = new JsonArray();
            for (JsonObject u : db.table("TC_USER").where(u -> Table.str(u, "dealerId").equals(Table.str(me, "dealerId"))
                    && "1".equals(Table.str(u, "status")))) {
                JsonObject v = new JsonObject();
                v.add("userId", u.get("userId"));
                v.add("name", u.get("name"));
                users.add(v);
            }
            JsonObject obj = new JsonObject();
            obj.add("dataList", dataList);
            obj.add("users", users);
            reply.obj(obj);
        });

        s.on(10036, (call, reply, db) -> {
            boolean today = "today".equals(call.str("revisitFlag"));
            String d = day(new Date());
            JsonArray rows = new JsonArray();
            for (JsonObject f : db.table("VEL_FOLLOW").where(f -> CrmFollowUpRequests.OPEN.equals(Table.str(f, "status"))
                    && Table.str(f, "faSalesId").equals(userId(call)))) {
                String plan = Table.str(f, "faPlanDate");
                if (today ? !plan.startsWith(d) : plan.compareTo(d) >= 0) continue;
                JsonObject o = db.table("VEL_OWNER").find("id", Table.str(f, "ownerId"));
                JsonObject r = new JsonObject();
                r.add("customerId", f.get("customerId"));
                r.add("followId", f.get("id"));
                r.add("ownerMobile", o == null ? JsonNull.INSTANCE : o.get("mobile"));
                r.add("ownerName", o == null ? JsonNull.INSTANCE : o.get("velOwnerName"));
                r.addProperty("lastActualDate", plan);
                r.addProperty("ownerStatus", o == null ? "" : Table.str(o, "velOwnerStatus"));
                rows.add(r);
            }
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            obj.addProperty("totalRows", rows.size());
            reply.obj(obj);
        });

        s.on(10037, (call, reply, db) -> {
            JsonObject f = db.table("VEL_FOLLOW").find("id", call.str("followId"));
            if (f == null) {
                reply.fail(0, "回访计划不存在");
                return;
            }
            JsonObject obj = new JsonObject();
            obj.add("followVO", f);
            obj.addProperty("days", 0);
            JsonArray cars = new JsonArray();
            for (JsonObject c : db.table("OWNER_CAR").where(c -> Table.str(c, "ownerId").equals(Table.str(f, "ownerId")))) {
                JsonObject v = new JsonObject();
                v.add("id", c.get("id"));
                v.add("ctmiName", c.get("velModelName"));
                v.add("deliverDate", c.get("buyDate"));
                v.add("vin", c.get("vin"));
                cars.add(v);
            }
            obj.add("vehicleOwnerVOList", cars);
            reply.obj(obj);
        });

        s.on(10038, (call, reply, db) -> {
            JsonObject plan = call.obj("followEntity"), result = call.obj("followResultEntity");
            JsonObject f = db.table("VEL_FOLLOW").find("id", Table.str(result, "faId"));
            if (f == null || !CrmFollowUpRequests.OPEN.equals(Table.str(f, "status"))) {
                reply.fail(0, "回访计划已完成或不存在");
                return;
            }
            f.addProperty("status", Integer.parseInt(CrmFollowUpRequests.DONE));
            for (String k : new String[]{"fadActualDate", "fadResult", "fadNofllowReason", "memo"}) {
                if (result.has(k)) f.add(k, result.get(k));
            }
            if (!Table.str(plan, "faPlanDate").isEmpty()) {
                JsonObject next = copy(plan, "faPlanDate", "faReceptionWay", "faReason");
                next.addProperty("id", nextId(db.table("VEL_FOLLOW")));
                next.add("ownerId", f.get("ownerId"));
                next.add("customerId", f.get("customerId"));
                next.addProperty("status", Integer.parseInt(CrmFollowUpRequests.OPEN));
                next.add("faSalesId", f.get("faSalesId"));
                db.table("VEL_FOLLOW").insert(next);
            }
        });

        s.on(10049, (call, reply, db) -> {
            JsonObject c = db.table("TM_CUSTOMER").find("id", call.str("ctmId"));
            if (c == null) {
                reply.fail(0, "客户不存在");
                return;
            }
            JsonObject v = copy(c, "ctmCode", "dealerId", "hallId", "ctmType", "ctmName", "mobile", "comName");
            v.addProperty("id", Table.str(c, "id"));
            reply.obj(v);
        });

        s.on(10050, (call, reply, db) -> {
            JsonObject vo = call.obj("loseApplyVO");
            String ctmiId = Table.str(vo, "ctmiId");
            if (!db.table("LOSE_APPLY").where(a -> Table.str(a, "ctmiId").equals(ctmiId) && "90581004".equals(Table.str(a, "loseStatus"))).isEmpty()) {
                reply.fail(0, "该意向已有待审核的冬眠申请");
                return;
            }
            JsonObject c = db.table("TM_CUSTOMER").find("id", Table.str(vo, "ctmId"));
            JsonObject a = new JsonObject();
            for (Map.Entry<String, JsonElement> e : vo.entrySet()) if (e.getValue().isJsonPrimitive()) a.add(e.getKey(), e.getValue());
            a.addProperty("id", nextId(db.table("LOSE_APPLY")));
            a.add("ctmName", c == null ? JsonNull.INSTANCE : c.get("ctmName"));
            a.add("mobile", c == null ? JsonNull.INSTANCE : c.get("mobile"));
            a.add("dealerId", call.user().get("dealerId"));
            a.add("loseSalesId", call.user().get("userId"));
            a.add("applyUserName", call.user().get("name"));
            a.addProperty("loseStatus", 90581004);
            a.addProperty("createTime", now());
            db.table("LOSE_APPLY").insert(a);
        });

        s.on(10051, (call, reply, db) -> {
            JsonObject c = call.obj("closeApplySearchVO");
            JsonArray rows = new JsonArray();
            for (JsonObject a : db.table("LOSE_APPLY").where(a -> Table.str(a, "dealerId").equals(Table.str(call.user(), "dealerId"))
                    && Table.like(a, "ctmName", Table.str(c, "ctmName")) && Table.eq(a, "loseStatus", Table.str(c, "loseStatus")))) rows.add(a);
            JsonObject obj = new JsonObject();
            obj.add("aaData", slice(rows, call));
            obj.addProperty("iTotalDisplayRecords", rows.size());
            reply.obj(obj);
        });

        s.on(10052, (call, reply, db) -> {
            JsonObject a = db.table("LOSE_APPLY").find("id", call.str("id"));
            if (a == null) reply.fail(0, "冬眠申请不存在");
            else reply.obj(a);
        });

        s.on(10053, (call, reply, db) -> {
            JsonObject a = db.table("LOSE_APPLY").find("id", call.str("id"));
            String review = call.str("review");
            if (a == null || !"90581004".equals(Table.str(a, "loseStatus"))) {
                reply.fail(0, "该申请已审核或不存在");
            } else if (!review.equals("90581002") && !review.equals("90581003")) {
                reply.fail(0, "请选择审核结果");
            } else if (review.equals("90581003") && call.str("suggest").trim().isEmpty()) {
                reply.fail(0, "驳回冬眠申请时处理意见必输");
            } else {
                boolean agreed = "90581002".equals(review);
                a.addProperty("loseStatus", agreed ? 90581002 : 90581003);
                a.add("disposeAdvice", call.obj().get("suggest"));
                a.addProperty("disposeDate", now());
                if (agreed) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", nextId(db.table("LOSE_REVISIT")));
                    r.add("loseId", a.get("id"));
                    r.addProperty("planDate", a.has("loseOverdueTime") ? Table.str(a, "loseOverdueTime") : day(new Date()));
                    r.addProperty("revistStatus", 90131001);
                    db.table("LOSE_REVISIT").insert(r);
                }
            }
        });

        s.on(10054, (call, reply, db) -> {
            boolean today = "today".equals(call.str("remindName"));
            String d = day(new Date()), week = day(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
            JsonArray rows = new JsonArray();
            for (JsonObject r : db.table("LOSE_REVISIT").where(r -> CrmFollowUpRequests.OPEN.equals(Table.str(r, "revistStatus")))) {
                String plan = Table.str(r, "planDate");
                if (today ? !plan.startsWith(d) : plan.compareTo(d) < 0 || plan.compareTo(week) > 0) continue;
                JsonObject a = db.table("LOSE_APPLY").find("id", Table.str(r, "loseId"));
                if (a == null || !Table.str(a, "dealerId").equals(Table.str(call.user(), "dealerId"))) continue;
                JsonObject v = a.deepCopy();
                v.add("revistId", r.get("id"));
                rows.add(v);
            }
            JsonObject obj = new JsonObject();
            obj.add("aaData", slice(rows, call));
            obj.addProperty("iTotalDisplayRecords", rows.size());
            reply.obj(obj);
        });

        s.on(10076, (call, reply, db) -> {
            JsonObject a = db.table("LOSE_APPLY").find("id", call.str("id"));
            if (a == null) {
                reply.fail(0, "冬眠申请不存在");
                return;
            }
            JsonObject obj = copy(call.obj(), "id", "isDearl", "orgType", "loseStatus", "revistId", "revistStatus");
            // the revisit form reads the revisit it records from loseApplyVO
            JsonObject vo = a.deepCopy();
            for (String k : new String[]{"isDearl", "orgType", "revistId", "revistStatus"}) if (obj.has(k)) vo.add(k, obj.get(k));
            obj.add("loseApplyVO", vo);
            reply.obj(obj);
        });

        s.on(10057, (call, reply, db) -> {
            JsonObject r = db.table("LOSE_REVISIT").find("id", call.str("revistId"));
            if (r == null || !CrmFollowUpRequests.OPEN.equals(Table.str(r, "revistStatus"))) {
                reply.fail(0, "回访已完成或不存在");
                return;
            }
            if (call.str("revisit_type").isEmpty()) {
                reply.fail(0, "请选择回访结果");
                return;
            }
            r.addProperty("revistStatus", Integer.parseInt(CrmFollowUpRequests.DONE));
            for (String k : new String[]{"revisit_type", "fa_reception_way", "fa_plan_date", "fa_reason"}) {
                if (call.obj().has(k)) r.add(k, call.obj().get(k));
            }
            r.addProperty("doneDate", now());
            if (!call.str("fa_plan_date").isEmpty()) {
                JsonObject next = new JsonObject();
                next.addProperty("id", nextId(db.table("LOSE_REVISIT")));
                next.add("loseId", r.get("loseId"));
                next.addProperty("planDate", call.str("fa_plan_date"));
                next.addProperty("revistStatus", Integer.parseInt(CrmFollowUpRequests.OPEN));
                db.table("LOSE_REVISIT").insert(next);
            }
        });

        s.on(10075, (call, reply, db) -> {
            JsonObject c = call.obj("loseApplyRevisitSearchVO");
            JsonArray rows = new JsonArray();
            for (JsonObject r : db.table("LOSE_REVISIT").all()) {
                JsonObject a = db.table("LOSE_APPLY").find("id", Table.str(r, "loseId"));
                if (a == null || !Table.str(a, "dealerId").equals(Table.str(call.user(), "dealerId"))
                        || !Table.like(a, "ctmName", Table.str(c, "ctmName"))) continue;
                JsonObject v = a.deepCopy();
                v.add("revistId", r.get("id"));
                v.add("revistStatus", r.get("revistStatus"));
                rows.add(v);
            }
            int start = (int) Table.num(c, "iDisplayStart"), length = (int) Table.num(c, "iDisplayLength");
            JsonArray page = new JsonArray();
            for (int i = start; i < rows.size() && (length <= 0 || i < start + length); i++) page.add(rows.get(i));
            JsonObject obj = new JsonObject();
            obj.add("data", page);
            obj.addProperty("totalRows", rows.size());
            reply.obj(obj);
        });

        s.on(10060, (call, reply, db) -> {
            JsonObject c = db.table("TM_CUSTOMER").find("id", call.str("ctmId"));
            if (c == null) {
                reply.fail(0, "客户不存在");
                return;
            }
            JsonObject obj = new JsonObject();
            obj.addProperty("sourceType", call.str("sourceType"));
            obj.addProperty("currentTime", now());
            obj.addProperty("trustAsc", "N");
            obj.addProperty("isHasLinkMan", "N");
            obj.addProperty("custId", Long.parseLong(Table.str(c, "id")));
            obj.addProperty("flag", 1);
            JsonArray pay = new JsonArray();
            String[][] pays = {{"90201001", "全款"}, {"90201002", "贷款"}};
            for (String[] p : pays) {
                JsonObject o = new JsonObject();
                o.addProperty("code", p[0]);
                o.addProperty("codeName", p[1]);
                pay.add(o);
            }
            obj.add("payTypeList", pay);
            JsonArray reasons = new JsonArray();
            String[] causes = {"载货空间大", "油耗低", "价格合适"};
            for (int i = 0; i < causes.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("causeValue", causes[i]);
                reasons.add(o);
            }
            obj.add("primeReasonList", reasons);
            JsonArray stock = new JsonArray();
            for (JsonObject st : db.table("STOCK").where(st -> Table.str(st, "dealerId").equals(Table.str(c, "dealerId"))
                    && Table.str(st, "ctmId").isEmpty())) stock.add(st);
            obj.add("stockList", stock);
            JsonObject customer = copy(c, "id", "ctmName", "mobile", "ctmType");
            obj.add("customerInfo", customer);
            reply.obj(obj);
        });

        s.on(10061, (call, reply, db) -> {
            JsonArray contacts = new JsonArray();
            for (JsonObject lm : db.table("CTM_LINKMAN").where(lm -> Table.str(lm, "ctmId").equals(call.str("custOrLinkmanId"))
                    || Table.str(lm, "id").equals(call.str("custOrLinkmanId")))) contacts.add(lm);
            JsonObject obj = new JsonObject();
            obj.add("ownerList", new JsonArray());
            obj.add("custContactList", contacts);
            reply.obj(obj);
        });

        s.on(10067, (call, reply, db) -> {
            JsonObject p = call.obj("deliverQueryParameter");
            JsonArray rows = new JsonArray();
            for (JsonObject d : db.table("GIVE_CAR_DRAFT").where(d -> Table.str(d, "ctmId").equals(Table.str(p, "id"))
                    && Table.eq(d, "ctmiId", Table.str(p, "ctmiId")) && "1".equals(Table.str(d, "isDraft")))) rows.add(d);
            JsonObject obj = new JsonObject();
            obj.add("data", rows);
            obj.addProperty("deliverExsitFlag", rows.size() > 0 ? "1" : "0");
            obj.addProperty("totalRows", rows.size());
            reply.obj(obj);
        });

        s.on(10065, (call, reply, db) -> {
            JsonObject info = call.obj("deliverVelInfoVo");
            JsonObject vel = info.has("deliverVelVo") && info.get("deliverVelVo").isJsonObject() ? info.getAsJsonObject("deliverVelVo") : new JsonObject();
            // the draft form sends the VIN under its row key vinCode
            String vin = Table.str(vel, "vinCode").isEmpty() ? Table.str(vel, "vin") : Table.str(vel, "vinCode");
            if (vin.isEmpty()) {
                reply.fail(0, "请选择车辆VIN");
                return;
            }
            JsonObject st = db.table("STOCK").find("vin", vin);
            if (st == null || !Table.str(st, "ctmId").isEmpty()) {
                reply.fail(0, "车辆" + vin + "不在库存中");
                return;
            }
            JsonObject d = copy(vel, "ctmiId", "vin", "contractId", "deliverDate", "invoiceDate", "velPrice", "receiptNum");
            d.addProperty("vin", vin);
            d.addProperty("id", nextId(db.table("GIVE_CAR_DRAFT")));
            d.add("ctmId", vel.get("ctmId"));
            d.addProperty("isDraft", "1");
            d.addProperty("reportStatus", "未上报");
            db.table("GIVE_CAR_DRAFT").insert(d);
            Table.put(st, "ctmId", Table.str(vel, "ctmId"));
        });

        s.on(10063, (call, reply, db) -> {
            JsonObject p = call.obj("deliverQueryParameter");
            JsonObject d = db.table("GIVE_CAR_DRAFT").find("id", Table.str(p, "id"));
            if (d == null) {
                reply.fail(0, "交车草稿不存在");
                return;
            }
            db.table("GIVE_CAR_DRAFT").delete(r -> r == d);
            JsonObject st = db.table("STOCK").find("vin", Table.str(d, "vin"));
            if (st != null) Table.put(st, "ctmId", null);
        });

        s.on(10062, (call, reply, db) -> {
            JsonObject vel = call.obj("deliverVelInfoVo").has("deliverVelVo")
                    ? call.obj("deliverVelInfoVo").getAsJsonObject("deliverVelVo") : new JsonObject();
            String ctmId = Table.str(vel, "ctmId"), ctmiId = Table.str(vel, "ctmiId");
            java.util.List<JsonObject> drafts = db.table("GIVE_CAR_DRAFT").where(d -> Table.str(d, "ctmId").equals(ctmId)
                    && Table.eq(d, "ctmiId", ctmiId) && "1".equals(Table.str(d, "isDraft")));
            if (drafts.isEmpty()) {
                reply.fail(0, "没有可完成的交车草稿");
                return;
            }
            for (JsonObject d : drafts) {
                d.addProperty("isDraft", "0");
                JsonObject car = new JsonObject();
                car.addProperty("ctmId", Long.parseLong(ctmId));
                JsonObject c = db.table("TM_CUSTOMER").find("id", ctmId);
                car.add("ctmName", c == null ? JsonNull.INSTANCE : c.get("ctmName"));
                car.addProperty("deliverDate", Table.str(d, "deliverDate").isEmpty() ? now() : Table.str(d, "deliverDate"));
                car.add("vin", d.get("vin"));
                db.table("CTM_CAR").insert(car);
            }
            JsonObject intent = db.table("CTM_INTENT").find("ctmiId", ctmiId);
            if (intent != null) intent.addProperty("ctmiStatus", 90271003);
        });

        s.on(10102, (call, reply, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : db.table("TEST_DRIVE").where(t -> Table.str(t, "salesId").equals(userId(call)))) rows.add(t);
            JsonObject list = new JsonObject();
            list.add("r", slice(rows, call));
            JsonObject obj = new JsonObject();
            obj.add("list", list);
            reply.obj(obj);
        });

        s.on(10108, (call, reply, db) -> reply.obj(CrmAttendanceRequests.text(
                String.valueOf(db.table("TEST_DRIVE").find("protoclNo", call.str("protoclNo")) != null))));

        s.on(10103, (call, reply, db) -> {
            JsonObject vo = call.obj("testDriveInfoVO");
            if (Table.str(vo, "custName").trim().isEmpty() || Table.str(vo, "custMobile").trim().isEmpty()) {
                reply.fail(0, "客户姓名和手机号不能为空");
                return;
            }
            if (db.table("TEST_DRIVE").find("protoclNo", Table.str(vo, "protoclNo")) != null) {
                reply.fail(0, "该协议已使用");
                return;
            }
            JsonObject t = copy(vo, "openId", "custName", "custMobile", "protoclNo", "testDriveType", "dealerCode", "salesId",
                    "drivingLicenseFileName", "drivingLicenseFilePath");
            t.addProperty("testDriveId", nextTestDrive(db));
            t.addProperty("testDriveStatus", 90701001);
            t.addProperty("testDriveDate", now());
            t.addProperty("status", "1");
            t.add("salesName", call.user().get("name"));
            db.table("TEST_DRIVE").insert(t);
            reply.obj(t);
        });

        s.on(10109, (call, reply, db) -> {
            JsonObject t = db.table("TEST_DRIVE").find("testDriveId", call.str("testDriveId"));
            JsonObject car = call.obj("testDriveVehicleVO");
            if (t == null || !"90701001".equals(Table.str(t, "testDriveStatus"))) {
                reply.fail(0, "试乘试驾记录不存在或已开始");
                return;
            }
            t.add("vin", car.get("vin"));
            t.add("carNo", car.get("carNo"));
            t.add("seriesName", car.get("seriesName"));
            t.add("modelName", car.get("modelName"));
            t.addProperty("testDriveStatus", 90701004);
            reply.obj(t);
        });

        s.on(10107, (call, reply, db) -> {
            JsonObject t = db.table("TEST_DRIVE").find("testDriveId", Table.str(call.obj("testDriveInfoVO"), "testDriveId"));
            if (t == null) {
                reply.fail(0, "试乘试驾记录不存在");
                return;
            }
            JsonArray data = new JsonArray();
            data.add(t);
            JsonObject obj = new JsonObject();
            obj.add("data", data);
            reply.obj(obj);
        });

        s.on(10105, (call, reply, db) -> {
            JsonObject vo = call.obj("testDriveInfoVO");
            JsonObject t = db.table("TEST_DRIVE").find("testDriveId", Table.str(vo, "testDriveId"));
            if (t == null || !"90701004".equals(Table.str(t, "testDriveStatus"))) {
                reply.fail(0, "试乘试驾未开始或已结束");
                return;
            }
            t.addProperty("testDriveStatus", 90701002);
            t.addProperty("testDriveEndDate", now());
            reply.obj(t);
        });

        s.onPath("/testdrive/vin", (x, db) -> {
            JsonObject car = db.table("TEST_CAR").find("VIN", x.query("vin") == null ? "" : x.query("vin"));
            JsonObject out = new JsonObject();
            JsonArray data = new JsonArray();
            if (car == null || !Table.str(car, "DEALERCODE").equals(x.query("dealerCode"))) {
                out.addProperty("code", "1");
                out.addProperty("flag", "1");
                out.addProperty("msg", "试驾车不存在");
            } else {
                data.add(car);
                out.addProperty("code", "0");
                out.addProperty("flag", "0");
                out.addProperty("msg", "");
            }
            out.add("data", data);
            x.replyText(200, "application/json;charset=UTF-8", out.toString());
        });
    }

    private static long nextTestDrive(Store db) {
        long max = 0;
        for (JsonObject t : db.table("TEST_DRIVE").all()) max = Math.max(max, (long) Table.num(t, "testDriveId"));
        return max + 1;
    }

    private static boolean startsWith(JsonObject row, String field, String day) {
        return Table.str(row, field).startsWith(day);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
