/*
 * Fakes the CRM request codes for customer cards, leads, intentions, follow records, car owners
 * and demotions. It does this by registering one handler per code on the given server, after first
 * registering the notice and card handlers. Each handler reads the decoded call's parameters and
 * reads or changes rows of the shared Store in place. It then answers with reply.obj or
 * reply.fail, so later calls see earlier changes. Creating a card (10006) sets the lead's ctmId,
 * and a lead with a ctmId is no longer offered by 10005, 10009 or 10007. A demotion runs in order:
 * 10069 proposes the next higher clId, 10070 files it as pending, and 10072 decides it, writing
 * the new clId onto the intention only when it is agreed.
 */
package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.copy;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.nextId;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.slice;
import static com.quaviza.uhf.uhfAndroid.stubs.crm.CrmAttendanceRequests.userId;

/**
 * Stand-in CRM gateway: the request codes of card creation and the
 * lists of leads waiting for a card (10004-10009, 10011, 10047), a customer's base info,
 * intentions, follow records and cars (10014, 10020, 10023-10028, 10066, 10068, 10074), car owners
 * (10029-10031, 10035) and demotions (10069-10073). Tables (seed stubs/data/crm/customers.json):
 * CRM_SOURCE (CustomerResourceVO: id, name, parentId, level), CRM_ACTIVITY (ActivityVO),
 * CRM_CHANNEL (ChannelDefineLisVo), POTENTIAL_LEAD (sourceId, sourceType 2 showroom reception /
 * 1 factory lead as the list asks for them, potentialCustomerName, mobile, createTime,
 * createCardEndtime, dealerId, salesId, ctmId once carded), TM_CUSTOMER, CTM_LINKMAN (TLinkman),
 * CTM_EXTEND (CustomerExtend), CTM_INTENT (IntentionVO fields + clName), CTM_FOLLOW, CTM_CAR
 * (DeliverVelVO + ctmId), CTM_OPPORTUNITY (PotentialOpporuntiyVO), VEL_OWNER (VelOwnerVO +
 * VelQueryVO fields), VEL_FAMILY (VelOwnerFamilyVO + ownerId), VEL_FOLLOW (VelFollowRevisitVO +
 * ownerId), OWNER_CAR (OwnerDeliverVelVO + ownerId), CTM_DEMOTION (CustomerDemotionVo; a demotion
 * lowers an intention one level of CUSTOMER_LEVEL, 90381001 pending, 90381002 refused, 90381003 agreed),
 * MATTER (brandId, seriesCode, modelPkgCode ... of vehicle configurations on sale), CODE (codeType,
 * code, codeName: names the server answers in place of codes, e.g. a family member's relation). The notice
 * list and the QR card service are in {@link CrmNoticeAndCardRequests}.
 */
public final class CrmCustomerRequests {
    private CrmCustomerRequests() {
    }

    static void register(CrmServer s) {
        CrmNoticeAndCardRequests.register(s);
        s.on(10004, (call, reply, db) -> {
            JsonObject init = cardInit(db, "10000000000001", "主动拓展");
            if (!call.str("noteMsgId").isEmpty()) {
                JsonObject note = db.table("CUST_NOTE_MSG").find("id", call.str("noteMsgId"));
                init.add("customerNoteMessage", note == null ? JsonNull.INSTANCE : note);
            }
            reply.obj(init);
        });

        s.on(10005, (call, reply, db) -> {
            JsonObject lead = lead(db, call.str("Id"), "2");
            if (lead == null) {
                reply.fail(0, "展厅接待单不存在或已建卡");
                return;
            }
            JsonObject init = cardInit(db, "10000000000002", "展厅接待");
            init.add("csl1", source(db, Table.str(lead, "firstSource")));
            JsonObject vo = new JsonObject();
            vo.add("id", lead.get("sourceId"));
            vo.add("ctm_name", lead.get("potentialCustomerName"));
            vo.add("ctm_tel", lead.get("mobile"));
            vo.add("arrive_time", lead.get("createTime"));
            vo.addProperty("arrive_type", 90061001);
            vo.add("firstResourceCode", lead.get("firstSource"));
            vo.add("secondResourceCode", lead.get("secondSource"));
            init.add("showroomVo", vo);
            reply.obj(init);
        });

        s.on(10009, (call, reply, db) -> {
            JsonObject lead = lead(db, call.str("Id"), "1");
            if (lead == null) {
                reply.fail(0, "厂商分配线索不存在或已建卡");
                return;
            }
            JsonObject init = cardInit(db, "10000000000003", "厂商分配");
            init.add("csl1", source(db, Table.str(lead, "firstSource")));
            JsonObject vo = new JsonObject();
            vo.add("id", lead.get("sourceId"));
            vo.add("dealerId", lead.get("dealerId"));
            vo.add("potentialCtmName", lead.get("potentialCustomerName"));
            vo.add("mobile", lead.get("mobile"));
            vo.add("firstResourceCode", lead.get("firstSource"));
            vo.add("secondResourceCode", lead.get("secondSource"));
            init.add("PotentialCustomerLeadsMVO", vo);
            reply.obj(init);
        });

        s.on(10007, (call, reply, db) -> {
            JsonObject user = call.obj("userLoginVO");
            String type = call.str("sourceType");
            JsonArray rows = new JsonArray();
            for (JsonObject l : db.table("POTENTIAL_LEAD").where(l -> Table.str(l, "ctmId").isEmpty()
                    && Table.str(l, "sourceType").equals(type) && Table.str(l, "dealerId").equals(Table.str(user, "dealerId"))
                    && ("1".equals(Table.str(user, "dataScope")) ? Table.str(l, "salesId").equals(Table.str(user, "userId")) : true))) {
                rows.add(copy(l, "sourceId", "potentialCustomerName", "mobile", "createTime", "createCardEndtime"));
            }
            JsonObject obj = new JsonObject();
            obj.add("aaData", slice(rows, call));
            obj.addProperty("iTotalRecords", rows.size());
            obj.addProperty("currentTime", now());
            reply.obj(obj);
        });

        s.on(10006, (call, reply, db) -> {
            JsonObject vo = call.obj("AppCustomerVo");
            String name = Table.str(vo, "cust_name").trim(), mobile = Table.str(vo, "cust_mobile").trim();
            if (name.isEmpty() || mobile.isEmpty()) {
                reply.fail(0, "客户姓名和手机号码不能为空");
                return;
            }
            String dealer = Table.str(vo, "cust_dealer");
            if (!db.table("TM_CUSTOMER").where(c -> Table.str(c, "mobile").equals(mobile) && Table.str(c, "dealerId").equals(dealer)).isEmpty()) {
                reply.fail(0, "手机号码" + mobile + "的客户已存在");
                return;
            }
            long id = nextId(db.table("TM_CUSTOMER"));
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("ctmCode", "C" + dealer + String.format("%06d", id % 1000000));
            c.addProperty("ctmName", name);
            c.addProperty("mobile", mobile);
            put(c, "ctmType", vo, "cust_custType");
            put(c, "dealerId", vo, "cust_dealer");
            put(c, "hallId", vo, "cust_hall");
            put(c, "ctmSalesId", vo, "userCreatby");
            put(c, "createBy", vo, "userCreatby");
            c.addProperty("ctmStatus", 1);
            put(c, "ctmLevel", vo, "cust_level");
            c.addProperty("ctmFollowStatus", "跟进中");
            c.addProperty("followNumber", 1);
            put(c, "sourceType", vo, "createCardType");
            put(c, "firstSource", vo, "cust_csl1");
            put(c, "secondSource", vo, "cust_csl2");
            put(c, "activityId", vo, "cust_activity");
            put(c, "custSaleType", vo, "cust_saleType");
            put(c, "comName", vo, "com_name");
            c.addProperty("createCardDate", now());
            c.addProperty("lastFollowDate", Table.str(vo, "cust_first_follow_time").isEmpty() ? now() : Table.str(vo, "cust_first_follow_time"));
            put(c, "nextFollowDate", vo, "cust_plan_time");
            db.table("TM_CUSTOMER").insert(c);

            JsonObject lm = new JsonObject();
            lm.addProperty("id", nextId(db.table("CTM_LINKMAN")));
            lm.addProperty("ctmId", id);
            lm.addProperty("lmName", name);
            lm.addProperty("lmMobileOne", mobile);
            put(lm, "lmSex", vo, "cust_sex");
            put(lm, "lmProvince", vo, "cust_province");
            put(lm, "lmRegion", vo, "cust_city");
            lm.addProperty("isMain", 1);
            db.table("CTM_LINKMAN").insert(lm);
            JsonObject ex = new JsonObject();
            ex.addProperty("id", nextId(db.table("CTM_EXTEND")));
            ex.addProperty("ctmId", id);
            db.table("CTM_EXTEND").insert(ex);

            if (!Table.str(vo, "cust_vel_ser").isEmpty()) {
                JsonObject in = new JsonObject();
                in.addProperty("ctmiId", String.valueOf(nextIntent(db)));
                in.addProperty("ctmId", id);
                put(in, "ctmiSeries", vo, "cust_vel_ser");
                put(in, "ctmiModel", vo, "cust_vels");
                put(in, "ctmiName", vo, "cust_intentName");
                put(in, "clId", vo, "cust_level");
                put(in, "clFirstId", vo, "cust_level");
                put(in, "ctmiCount", vo, "cust_intent_num");
                in.addProperty("ctmiStatus", 90271001);
                in.addProperty("createDate", now());
                db.table("CTM_INTENT").insert(in);
            }
            JsonObject done = new JsonObject();
            done.addProperty("id", nextId(db.table("CTM_FOLLOW")));
            done.addProperty("ctmId", id);
            done.addProperty("faPlanDate", Table.str(c, "lastFollowDate"));
            done.addProperty("faActualDate", Table.str(c, "lastFollowDate"));
            put(done, "fadResult", vo, "cust_touch_desc");
            done.addProperty("status", 90131002);
            done.add("faSalesId", c.get("ctmSalesId"));
            db.table("CTM_FOLLOW").insert(done);
            if (!Table.str(vo, "cust_plan_time").isEmpty()) {
                JsonObject plan = new JsonObject();
                plan.addProperty("id", nextId(db.table("CTM_FOLLOW")));
                plan.addProperty("ctmId", id);
                put(plan, "faPlanDate", vo, "cust_plan_time");
                put(plan, "faReason", vo, "cust_touch_reason");
                plan.addProperty("status", 90131001);
                plan.add("faSalesId", c.get("ctmSalesId"));
                db.table("CTM_FOLLOW").insert(plan);
            }
            JsonObject lead = Table.str(vo, "reception").isEmpty() ? null : db.table("POTENTIAL_LEAD").find("sourceId", Table.str(vo, "reception"));
            if (lead != null) lead.addProperty("ctmId", id);
            JsonObject note = Table.str(vo, "noteMsgId").isEmpty() ? null : db.table("CUST_NOTE_MSG").find("id", Table.str(vo, "noteMsgId"));
            if (note != null) note.addProperty("isMakeCard", 1);
        });

        s.on(10011, (call, reply, db) -> {
            JsonObject p = call.obj();
            boolean found = !db.table("MATTER").where(m -> Table.eq(m, "seriesCode", Table.str(p, "seriesCode"))
                    && Table.eq(m, "modelPkgCode", Table.str(p, "modelPkgCode"))
                    && Table.eq(m, "mainCfgPkgCode", Table.str(p, "mainCfgPkgCode"))
                    && Table.eq(m, "colorPkgCode", Table.str(p, "colorPkgCode"))).isEmpty();
            reply.obj(CrmAttendanceRequests.text(found ? "1" : "0"));
        });

        s.on(10047, (call, reply, db) -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : db.table("CRM_ACTIVITY").where(a -> Table.eq(a, "secondSource", call.str("secondSource")))) list.add(a);
            JsonObject obj = new JsonObject();
            obj.add("activityVOs", list);
            reply.obj(obj);
        });

        s.on(10025, (call, reply, db) -> {
            JsonObject c = db.table("TM_CUSTOMER").find("id", call.str("ctmId"));
            if (c == null || !CrmFollowUpRequests.visible(c, call.user())) {
                reply.fail(0, "客户不存在");
                return;
            }
            String id = Table.str(c, "id");
            if (!c.has("createBy")) c.add("createBy", c.get("ctmSalesId"));
            JsonObject init = new JsonObject();
            init.add("cust", c);
            JsonObject lm = db.table("CTM_LINKMAN").find("ctmId", id);
            init.add("linkman", lm == null ? JsonNull.INSTANCE : lm);
            JsonObject ex = db.table("CTM_EXTEND").find("ctmId", id);
            init.add("extend", ex == null ? JsonNull.INSTANCE : ex);
            init.add("sourceType", codeName("10000000000001", "主动拓展"));
            init.add("csl1", sources(db, "1"));
            JsonArray csl2 = new JsonArray();
            for (JsonObject r : db.table("CRM_SOURCE").where(r -> "2".equals(Table.str(r, "level")))) csl2.add(r);
            init.add("csl2", csl2);
            JsonArray activities = new JsonArray();
            for (JsonObject a : db.table("CRM_ACTIVITY").all()) {
                JsonObject v = new JsonObject();
                v.add("id", a.get("id"));
                v.add("name", a.get("activityName"));
                activities.add(v);
            }
            init.add("activitys", activities);
            init.add("ChannelDefineLisVo", all(db, "CRM_CHANNEL"));
            reply.obj(init);
        });

        s.on(10020, (call, reply, db) -> {
            JsonObject vo = call.obj("AppCustomerVo");
            JsonObject c = db.table("TM_CUSTOMER").find("id", Table.str(vo, "cust_id"));
            if (c == null) {
                reply.fail(0, "客户不存在");
                return;
            }
            String mobile = Table.str(vo, "cust_mobile");
            if (!mobile.isEmpty() && !db.table("TM_CUSTOMER").where(o -> o != c && Table.str(o, "mobile").equals(mobile)
                    && Table.str(o, "dealerId").equals(Table.str(c, "dealerId"))).isEmpty()) {
                reply.fail(0, "手机号码" + mobile + "的客户已存在");
                return;
            }
            put(c, "ctmName", vo, "cust_name");
            put(c, "mobile", vo, "cust_mobile");
            put(c, "ctmType", vo, "cust_custType");
            put(c, "comName", vo, "com_name");
            c.addProperty("updateTime", now());
            JsonObject lm = db.table("CTM_LINKMAN").find("id", Table.str(vo, "linkman_id"));
            if (lm != null) {
                put(lm, "lmName", vo, "cust_name");
                put(lm, "lmMobileOne", vo, "cust_mobile");
                put(lm, "lmSex", vo, "cust_sex");
                put(lm, "lmEmail", vo, "cust_email");
            }
        });

        s.on(10023, (call, reply, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject i : intents(db, call.str("ctmId"))) {
                JsonObject r = copy(i, "ctmiId", "ctmiBrand", "ctmiSeries", "ctmiModel", "ctmiFollowStatus", "ctmiStatus");
                r.add("clFirstId", levelName(db, i, "clFirstId"));
                r.add("clId", levelName(db, i, "clId"));
                rows.add(r);
            }
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            obj.addProperty("iTotalDisplayRecords", rows.size());
            reply.obj(obj);
        });

        s.on(10024, (call, reply, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject r : db.table("CTM_CAR").where(r -> Table.str(r, "ctmId").equals(call.str("ctmId")))) rows.add(r);
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            JsonObject p = new JsonObject();
            p.addProperty("totalRows", rows.size());
            obj.add("pagination", p);
            reply.obj(obj);
        });

        s.on(10014, (call, reply, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject f : db.table("CTM_FOLLOW").where(f -> Table.str(f, "ctmId").equals(call.str("ctmId")))) {
                rows.add(copy(f, "id", "faPlanDate", "faActualDate", "faProperty", "faReceptionWay", "status", "ctmId"));
            }
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            obj.addProperty("totalRows", rows.size());
            obj.addProperty("followCount", rows.size());
            reply.obj(obj);
        });

        s.on(10026, (call, reply, db) -> {
            JsonObject i = db.table("CTM_INTENT").find("ctmiId", call.str("ctmiId"));
            if (i == null) {
                reply.fail(0, "意向不存在");
                return;
            }
            // IntentionVO: brand, series and model go as codes (the lists show them as names)
            JsonObject intent = i.deepCopy();
            for (String k : new String[]{"ctmiBrand", "ctmiSeries", "ctmiModel"}) intent.remove(k);
            if (!intent.has("seriesCode")) intent.add("seriesCode", i.get("ctmiSeries"));
            JsonObject obj = new JsonObject();
            obj.add("intent", intent);
            reply.obj(obj);
        });

        s.on(10027, (call, reply, db) -> {
            JsonObject vo = call.obj("intentionVO");
            JsonObject i = db.table("CTM_INTENT").find("ctmiId", Table.str(vo, "ctmiId"));
            if (i == null || !Table.str(i, "ctmId").equals(Table.str(vo, "ctmId"))) {
                reply.fail(0, "意向不存在");
                return;
            }
            if (!"90271001".equals(Table.str(i, "ctmiStatus")) && !Table.str(i, "ctmiStatus").isEmpty()) {
                reply.fail(0, "该意向已不能修改");
                return;
            }
            for (java.util.Map.Entry<String, JsonElement> e : vo.entrySet()) {
                if (!e.getKey().equals("ctmId") && !e.getKey().equals("ctmiId") && !e.getKey().equals("userinfo")) i.add(e.getKey(), e.getValue());
            }
        });

        s.on(10028, (call, reply, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject f : db.table("CTM_FOLLOW").where(f -> Table.str(f, "ctmId").equals(call.str("ctmId"))
                    && (Table.str(f, "ctmiId").isEmpty() || Table.str(f, "ctmiId").equals(call.str("ctmiId"))))) {
                JsonObject h = copy(f, "id", "faPlanDate", "faActualDate", "fadResult", "status");
                h.addProperty("faDoDate", Table.str(f, "faActualDate"));
                h.add("faResult", f.get("fadResult"));
                h.add("faTypeName", dictName(Table.str(f, "faReceptionWay")));
                h.add("fadOldLevel", levelName(db, f, "fadOldLevel"));
                h.add("fadNewLevel", levelName(db, f, "fadNewLevel"));
                rows.add(h);
            }
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            reply.obj(obj);
        });

        s.on(10066, (call, reply, db) -> {
            JsonObject c = db.table("TM_CUSTOMER").find("id", call.str("ctmId"));
            if (c == null) {
                reply.fail(0, "客户不存在");
                return;
            }
            JsonObject init = new JsonObject();
            init.add("activityList", all(db, "CRM_ACTIVITY"));
            init.addProperty("source", call.str("source"));
            init.addProperty("ctmId", call.str("ctmId"));
            String level = "";
            for (JsonObject i : intents(db, call.str("ctmId"))) level = Table.str(i, "clId");
            init.addProperty("clId", Long.parseLong(level.isEmpty() ? "10000000000050" : level));
            JsonObject opp = call.str("poppId").isEmpty() ? null : db.table("CTM_OPPORTUNITY").find("id", call.str("poppId"));
            if (opp != null) {
                init.add("leadsId", opp.get("id"));
                JsonObject poppor = new JsonObject();
                poppor.add("sourceType", opp.get("sourceType"));
                init.add("poppor", poppor);
            }
            reply.obj(init);
        });

        s.on(10068, (call, reply, db) -> {
            JsonObject vo = call.obj("intentionViewVO");
            JsonObject intent = vo.has("intentionVO") && vo.get("intentionVO").isJsonObject() ? vo.getAsJsonObject("intentionVO") : vo;
            String ctmId = Table.str(intent, "ctmId").isEmpty() ? Table.str(vo, "ctmId") : Table.str(intent, "ctmId");
            if (db.table("TM_CUSTOMER").find("id", ctmId) == null) {
                reply.fail(0, "客户不存在");
                return;
            }
            String series = Table.str(intent, "seriesCode");
            if (series.isEmpty()) {
                reply.fail(0, "意向车系不能为空");
                return;
            }
            JsonObject in = copy(intent, "ctmiName", "clId", "ctmiCount", "ctmiWay", "ctmiBuyWay", "ctmiPlanPrice", "seriesCode", "modelPkgCode");
            in.addProperty("ctmiSeries", series);
            in.addProperty("ctmiModel", Table.str(intent, "modelPkgCode"));
            in.addProperty("ctmiId", String.valueOf(nextIntent(db)));
            in.addProperty("ctmId", Long.parseLong(ctmId));
            in.add("clFirstId", in.get("clId"));
            in.addProperty("ctmiStatus", 90271001);
            in.addProperty("createDate", now());
            db.table("CTM_INTENT").insert(in);
            String opp = Table.str(vo, "leadsId");
            if (!opp.isEmpty()) db.table("CTM_OPPORTUNITY").delete(o -> Table.str(o, "id").equals(opp));
        });

        s.on(10074, (call, reply, db) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : db.table("CTM_OPPORTUNITY").where(o -> Table.str(o, "salesId").equals(userId(call)))) rows.add(o);
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            obj.addProperty("totalRows", rows.size());
            reply.obj(obj);
        });

        s.on(10029, (call, reply, db) -> {
            JsonObject p = call.obj();
            JsonArray rows = new JsonArray();
            for (JsonObject o : db.table("VEL_OWNER").where(o -> Table.str(o, "dealerId").equals(call.str("dealerId"))
                    && Table.like(o, "velOwnerName", Table.str(p, "velOwnerName")) && Table.like(o, "velMobile", Table.str(p, "velMobile"))
                    && Table.eq(o, "velOwnerType", Table.str(p, "velOwnerType")) && Table.eq(o, "velOwnerLevel", Table.str(p, "velOwnerLevel"))
                    && Table.eq(o, "velOwnerStatus", Table.str(p, "velOwnerStatus")))) {
                rows.add(copy(o, "id", "velOwnerName", "velOwnerLevelMsg", "velOwnerTypeMsg", "hallName", "ctmName", "cusMobile", "velMobile", "cityName"));
            }
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            obj.addProperty("totalRows", rows.size());
            reply.obj(obj);
        });

        s.on(10030, (call, reply, db) -> {
            JsonObject o = db.table("VEL_OWNER").find("id", call.str("velOwnerId"));
            if (o == null) {
                reply.fail(0, "车主不存在");
                return;
            }
            reply.obj(ownerDetail(db, o));
        });

        s.on(10031, (call, reply, db) -> {
            JsonObject p = call.obj();
            JsonObject o = db.table("VEL_OWNER").find("id", call.str("id"));
            if (o == null) {
                reply.fail(0, "车主不存在");
                return;
            }
            if (Table.str(p, "mobile").trim().isEmpty() && !Table.str(o, "mobile").isEmpty()) {
                reply.fail(0, "手机1不能为空");
                return;
            }
            for (java.util.Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !e.getKey().equals("id") && !e.getKey().equals("userId")) o.add(e.getKey(), e.getValue());
            }
        });

        s.on(10035, (call, reply, db) -> {
            JsonObject p = call.obj();
            String ownerId = call.str("ownerId");
            if (db.table("VEL_OWNER").find("id", ownerId) == null || Table.str(p, "familyName").trim().isEmpty()) {
                reply.fail(0, "请填写家庭成员姓名");
                return;
            }
            JsonObject f = copy(p, "familyName", "birthday", "familySituation");
            JsonObject relation = db.table("CODE").find("code", Table.str(p, "relation"));
            f.addProperty("relation", relation == null ? Table.str(p, "relation") : Table.str(relation, "codeName"));
            f.addProperty("id", nextId(db.table("VEL_FAMILY")));
            f.addProperty("ownerId", Long.parseLong(ownerId));
            db.table("VEL_FAMILY").insert(f);
            reply.obj(rowsOf(db, "VEL_FAMILY", ownerId));
        });

        s.on(10069, (call, reply, db) -> {
            JsonObject i = db.table("CTM_INTENT").find("ctmiId", call.str("ctmiId"));
            JsonObject level = i == null ? null : db.table("CUSTOMER_LEVEL").find("clId", Table.str(i, "clId"));
            JsonObject lower = null;
            for (JsonObject l : db.table("CUSTOMER_LEVEL").all()) {
                if (level != null && Table.num(l, "clId") > Table.num(level, "clId")
                        && (lower == null || Table.num(l, "clId") < Table.num(lower, "clId"))) lower = l;
            }
            if (i == null || level == null || lower == null) {
                reply.fail(0, "该意向不能再降级");
                return;
            }
            JsonObject c = db.table("TM_CUSTOMER").find("id", Table.str(i, "ctmId"));
            JsonObject hall = c == null ? null : db.table("TM_ORG").find("orgId", Table.str(c, "hallId"));
            JsonObject dealer = c == null ? null : db.table("TM_DEALER").find("dealerId", Table.str(c, "dealerId"));
            JsonObject d = new JsonObject();
            d.add("ctm_id", i.get("ctmId"));
            d.addProperty("ctmi_id", Table.str(i, "ctmiId"));
            d.add("ctm_name", c == null ? JsonNull.INSTANCE : c.get("ctmName"));
            d.add("mobile", c == null ? JsonNull.INSTANCE : c.get("mobile"));
            d.add("dlr_company_name", dealer == null ? JsonNull.INSTANCE : dealer.get("dealerName"));
            d.add("showroom_text", hall == null ? JsonNull.INSTANCE : hall.get("orgName"));
            d.add("createusername", call.user().get("name"));
            d.addProperty("create_time", now());
            d.add("reduce_first_level", level.get("clId"));
            d.add("reduce_second_level", lower.get("clId"));
            d.add("first_name_level", level.get("clName"));
            d.add("second_name_level", lower.get("clName"));
            JsonObject obj = new JsonObject();
            obj.add("customerDemotionVo", d);
            reply.obj(obj);
        });

        s.on(10070, (call, reply, db) -> {
            JsonObject vo = call.obj("customerDemotionVo");
            if (Table.str(vo, "reduce_note").trim().isEmpty()) {
                reply.fail(0, "降级备注不能为空");
                return;
            }
            String ctmiId = Table.str(vo, "ctmi_id");
            if (!db.table("CTM_DEMOTION").where(d -> Table.str(d, "ctmi_id").equals(ctmiId)
                    && "90381001".equals(Table.str(d, "reduce_status"))).isEmpty()) {
                reply.fail(0, "该意向已有待审核的降级申请");
                return;
            }
            JsonObject d = copy(vo, "ctm_id", "ctmi_id", "fa_id", "reduce_note", "reduce_first_level", "reduce_second_level");
            d.addProperty("id", nextId(db.table("CTM_DEMOTION")));
            JsonObject c = db.table("TM_CUSTOMER").find("id", Table.str(vo, "ctm_id"));
            JsonObject hall = c == null ? null : db.table("TM_ORG").find("orgId", Table.str(c, "hallId"));
            JsonObject dealer = c == null ? null : db.table("TM_DEALER").find("dealerId", Table.str(c, "dealerId"));
            JsonObject from = db.table("CUSTOMER_LEVEL").find("clId", Table.str(vo, "reduce_first_level"));
            JsonObject to = db.table("CUSTOMER_LEVEL").find("clId", Table.str(vo, "reduce_second_level"));
            d.add("ctm_name", c == null ? JsonNull.INSTANCE : c.get("ctmName"));
            d.add("mobile", c == null ? JsonNull.INSTANCE : c.get("mobile"));
            d.add("dlr_company_id", c == null ? JsonNull.INSTANCE : c.get("dealerId"));
            d.add("dlr_company_name", dealer == null ? JsonNull.INSTANCE : dealer.get("dealerName"));
            d.add("showroom_text", hall == null ? JsonNull.INSTANCE : hall.get("orgName"));
            d.add("first_name_level", from == null ? JsonNull.INSTANCE : from.get("clName"));
            d.add("second_name_level", to == null ? JsonNull.INSTANCE : to.get("clName"));
            d.addProperty("reduce_status", 90381001);
            d.add("fa_sales_id", call.user().get("userId"));
            d.add("create_by", call.user().get("userId"));
            d.add("createusername", call.user().get("name"));
            d.addProperty("create_time", now());
            d.addProperty("apply_time", now());
            db.table("CTM_DEMOTION").insert(d);
        });

        s.on(10071, (call, reply, db) -> {
            JsonObject c = call.obj("customerDemotionVo");
            JsonArray rows = new JsonArray();
            for (JsonObject d : db.table("CTM_DEMOTION").where(d -> Table.str(d, "dlr_company_id").equals(Table.str(call.user(), "dealerId"))
                    && Table.eq(d, "reduce_status", Table.str(c, "reduce_status")) && Table.like(d, "ctm_name", Table.str(c, "ctm_name")))) {
                JsonObject r = d.deepCopy();
                r.add("code_name", dictName(Table.str(d, "reduce_status")));
                rows.add(r);
            }
            JsonObject obj = new JsonObject();
            obj.add("data", slice(rows, call));
            obj.addProperty("iTotalDisplayRecords", rows.size());
            reply.obj(obj);
        });

        s.on(10072, (call, reply, db) -> {
            JsonObject vo = call.obj("customerDemotionVo");
            JsonObject d = db.table("CTM_DEMOTION").find("id", Table.str(vo, "id"));
            String status = Table.str(vo, "reduce_status");
            if (d == null || !"90381001".equals(Table.str(d, "reduce_status"))) {
                reply.fail(0, "该申请已审核或不存在");
            } else if (!status.equals("90381002") && !status.equals("90381003")) {
                reply.fail(0, "请选择审核结果");
            } else {
                d.addProperty("reduce_status", Integer.parseInt(status));
                d.add("reject_advice", vo.get("reject_advice"));
                d.addProperty("dispose_date", now());
                d.add("approval_user_id", call.user().get("userId"));
                d.add("applyname", call.user().get("name"));
                JsonObject demoted = db.table("CTM_INTENT").find("ctmiId", Table.str(d, "ctmi_id"));
                if (status.equals("90381003") && demoted != null) demoted.add("clId", d.get("reduce_second_level"));
            }
        });

        s.on(10073, (call, reply, db) -> {
            JsonObject d = db.table("CTM_DEMOTION").find("id", call.str("demotionId"));
            if (d == null) {
                reply.fail(0, "降级申请不存在");
                return;
            }
            JsonObject obj = new JsonObject();
            obj.add("demotionVo", d);
            reply.obj(obj);
        });
    }

    private static JsonObject cardInit(Store db, String code, String name) {
        JsonObject init = new JsonObject();
        init.add("sourceType", codeName(code, name));
        init.add("csl1", new JsonObject());
        init.add("activityVOs", all(db, "CRM_ACTIVITY"));
        init.add("csl1NewCard", sources(db, "1"));
        init.add("csl2", sources(db, "2"));
        init.add("ChannelDefineLisVo", all(db, "CRM_CHANNEL"));
        init.add("industryTypeOneList", new JsonArray());
        return init;
    }

    private static JsonObject lead(Store db, String sourceId, String type) {
        JsonObject l = db.table("POTENTIAL_LEAD").find("sourceId", sourceId);
        return l != null && Table.str(l, "sourceType").equals(type) && Table.str(l, "ctmId").isEmpty() ? l : null;
    }

    private static JsonObject source(Store db, String id) {
        JsonObject r = db.table("CRM_SOURCE").find("id", id);
        return codeName(id, r == null ? "" : Table.str(r, "name"));
    }

    private static JsonObject codeName(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        return o;
    }

    private static JsonArray sources(Store db, String level) {
        JsonArray out = new JsonArray();
        for (JsonObject r : db.table("CRM_SOURCE").where(r -> level.equals(Table.str(r, "level")))) {
            JsonObject o = codeName(Table.str(r, "id"), Table.str(r, "name"));
            o.addProperty("parentId", Table.str(r, "parentId"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray all(Store db, String table) {
        JsonArray out = new JsonArray();
        for (JsonObject r : db.table(table).all()) out.add(r);
        return out;
    }

    private static java.util.List<JsonObject> intents(Store db, String ctmId) {
        return db.table("CTM_INTENT").where(i -> Table.str(i, "ctmId").equals(ctmId));
    }

    private static long nextIntent(Store db) {
        long max = 80000;
        for (JsonObject i : db.table("CTM_INTENT").all()) max = Math.max(max, (long) Table.num(i, "ctmiId"));
        return max + 1;
    }

    private static JsonArray rowsOf(Store db, String table, String ownerId) {
        JsonArray out = new JsonArray();
        for (JsonObject r : db.table(table).where(r -> Table.str(r, "ownerId").equals(ownerId))) out.add(r);
        return out;
    }

    private static JsonObject ownerDetail(Store db, JsonObject owner) {
        String id = Table.str(owner, "id");
        JsonObject obj = new JsonObject();
        obj.add("velOwnerVO", owner);
        obj.add("followRevisitList", rowsOf(db, "VEL_FOLLOW", id));
        obj.add("familyList", rowsOf(db, "VEL_FAMILY", id));
        obj.add("deliverlist", rowsOf(db, "OWNER_CAR", id));
        obj.add("hobby", new JsonArray());
        return obj;
    }

    /** The name of an intention level (CUSTOMER_LEVEL) kept in a row's field; the field as it is when it holds no level. */
    private static JsonElement levelName(Store db, JsonObject row, String field) {
        JsonObject level = db.table("CUSTOMER_LEVEL").find("clId", Table.str(row, field));
        return level == null ? row.get(field) : level.get("clName");
    }

    /** The name of a code in the CRM dictionary the app downloads (the UHF stand-in's DICT_FIX_CODE). */
    private static JsonElement dictName(String code) {
        JsonObject row = StubServers.start().uhf.store().table("DICT_FIX_CODE").find("code", code);
        return row == null ? JsonNull.INSTANCE : row.get("codeName");
    }

    /** Copies a form value (when sent) onto a row under the row's field name. */
    private static void put(JsonObject row, String field, JsonObject form, String key) {
        JsonElement v = form.get(key);
        if (v != null && !v.isJsonNull()) row.add(field, v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
