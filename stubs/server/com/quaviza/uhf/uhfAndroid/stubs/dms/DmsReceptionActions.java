package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in DMS server: the actions of DMS reception. Tables (seed
 * in stubs/data/dms/reception.json besides base.json): TM_BRAND, TM_SERIES, TM_MODEL,
 * TM_WORKER_TYPE, TM_REPAIR_POSITION, TM_REPAIR_TYPE, TM_LABOUR_PRICE, TM_INSURANCE (base data),
 * TM_VEHICLE and TM_OWNER (cars and owners of a station), TT_REPAIR_ORDER (orders: the head
 * fields under their bean names) with TT_RO_LABOUR, TT_RO_REPAIR_PARTS, TT_RO_SALE_PARTS,
 * TT_RO_ADD_ITEM and TT_REPAIR_ORDER_LINK (rows by roNo); the vehicle checks' notes: TT_CAMPAIGN
 * (campaigns of one VIN, or of a brand) with TT_CAMPAIGN_ITEM and TT_CAMPAIGN_PART,
 * TT_MONITOR_WARRANTY_DATE, TT_MONITOR_START_DATE and TT_MONITOR_VEHICLE_TYPE (messages by brand,
 * series, model, warranty start or vehicle type; a blank field fits any) and TM_A04_NOTE (the
 * factory's notes by VIN and engine no).
 */
public final class DmsReceptionActions {
    private DmsReceptionActions() {
    }

    /** Order head: request key -> field of TT_REPAIR_ORDER. */
    static final String[][] HEAD = {
            {"RO_TYPE", "roType"}, {"REPAIR_TYPE", "repairType"}, {"SERVICE_ADVISOR", "serviceAdvisor"},
            {"START_TIME", "startTime"}, {"END_TIME_SUPPOSED", "endTimeSupposed"},
            {"CHIEF_TECHNICIAN", "chiefTechnician"}, {"LABOUR_PRICE", "labourPrice"}, {"OWNER_NO", "ownerNo"},
            {"OWNER_NAME", "ownerName"}, {"OWNER_PROPERTY", "ownerProperty"}, {"LICENSE", "license"},
            {"VIN", "vin"}, {"ENGINE_NO", "engineNo"}, {"WRT_BEGIN_DATE", "wrtBeginDate"},
            {"WRT_BEGIN_MILEAGE", "wrtBeginMileage"}, {"BRAND", "brand"}, {"SERIES", "series"}, {"MODEL", "model"},
            {"IS_WASH", "isWash"}, {"SEQUENCE_NO", "sequenceNo"}, {"IN_MILEAGE", "inMileage"},
            {"OUT_MILEAGE", "outMileage"}, {"DELIVERER", "deliverer"}, {"DELIVERER_GENDER", "delivererGender"},
            {"DELIVERER_DDD_CODE", "delivererDddCode"}, {"DELIVERER_PHONE", "delivererPhone"},
            {"DELIVERER_MOBILE", "delivererMobile"}, {"ESTIMATE_AMOUNT", "estimateAmount"},
            {"LABOUR_AMOUNT", "labourAmount"}, {"REPAIR_PART_AMOUNT", "repairPartAmount"},
            {"SALE_PART_AMOUNT", "salePartAmount"}, {"ADD_ITEM_AMOUNT", "addItemAmount"},
            {"NEXT_MAINTAIN_DATE", "nextMaintainDate"}, {"LAST_MAINTAIN_DATE", "lastMaintainDate"},
            {"NEXT_MAINTAIN_MILEAGE", "nextMaintainMileage"}, {"IS_CHANGE_MILEAGE", "isChangeMileage"},
            {"REMARK", "remark"}, {"IS_AS_VIP", "isAsVip"}, {"COLOR", "color"}, {"VUSE_CODE", "vuseCode"}};

    /** Labour rows: request list -> field of TT_RO_LABOUR. */
    static final String[][] LABOUR = {
            {"TROUBLE_DESC", "troubleDesc"}, {"TROUBLE_CAUSE", "troubleCause"}, {"LOCAL_LABOUR_CODE", "localLabourCode"},
            {"SGM_LABOUR_CODE", "sgmLabourCode"}, {"LOCAL_LABOUR_NAME", "localLabourName"},
            {"STD_LABOUR_HOUR", "stdLabourHour"}, {"ADD_LABOUR_HOUR", "addLabourHour"}, {"WORKER_TYPE", "workerType"},
            {"LABOUR_ASSIGN_LABOUR_HOUR", "assignLabourHour"}, {"ITEM_LABOUR_AMOUNT", "labourAmount"},
            {"LABOUR_CHARGE_MODE", "chargeMode"}, {"ITEM_PRICE", "labourPrice"}};

    /** Repair part rows: request list -> field of TT_RO_REPAIR_PARTS. */
    static final String[][] PART = {
            {"STORAGE_CODE", "storageCode"}, {"IS_MAIN_PART", "isMainPart"}, {"STORAGE_POSITION", "storagePosition"},
            {"PART_NO", "partNo"}, {"PART_NAME", "partName"}, {"PART_QUANTITY", "partQuantity"}, {"UNIT", "unit"},
            {"PART_SALE_PRICE", "partSalePrice"}, {"PART_SALE_AMOUNT", "partSaleAmount"},
            {"SALE_CHARGE_MODE", "chargeMode"}, {"PRICE_TYPE", "priceType"}, {"PRICE_RATE", "priceRate"}};

    /** Add-item rows: request list -> field of TT_RO_ADD_ITEM. */
    static final String[][] ADD_ITEM = {
            {"ADD_ITEM_CODE", "addItemCode"}, {"ADD_ITEM_NAME", "addItemName"}, {"IN_ADD_ITEM_AMOUNT", "addItemAmount"},
            {"CHARGE_MODE", "chargeMode"}, {"ADD_ITEM_REMARK", "remark"}};

    static void register(DmsServer s) {
        s.on("Reception_SheetInit", (rq, rp, db) -> {
            rp.beans("TM_BRAND", db.table("TM_BRAND").all());
            rp.beans("TM_SERIES", db.table("TM_SERIES").all());
            rp.beans("TM_MODEL", db.table("TM_MODEL").all());
            rp.beans("TM_REPAIR_TYPE", station(db, "TM_REPAIR_TYPE", rq));
            rp.beans("TM_INSURANCE", station(db, "TM_INSURANCE", rq));
            rp.beans("TM_LABOUR_PRICE", station(db, "TM_LABOUR_PRICE", rq));
            rp.beans("TM_WORKER_TYPE", db.table("TM_WORKER_TYPE").all());
            rp.beans("TM_FREE_CHARGE_TYPE", db.table("TM_FREE_CHARGE_TYPE").all());
            rp.beans("TM_REPAIR_POSITION", station(db, "TM_REPAIR_POSITION", rq));
            rp.put("ServerDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        });
        s.on("WorkerType_Query", (rq, rp, db) -> rp.beans("TM_WORKER_TYPE", db.table("TM_WORKER_TYPE").all()));
        s.on("Repair_Position_Query", (rq, rp, db) -> rp.beans("TM_REPAIR_POSITION", station(db, "TM_REPAIR_POSITION", rq)));
        s.on("Common_VehiclePara", (rq, rp, db) -> {
            rp.beans("TM_BRAND", db.table("TM_BRAND").all());
            rp.beans("TM_SERIES", db.table("TM_SERIES").all());
            rp.beans("TM_MODEL", db.table("TM_MODEL").all());
        });

        // the cars of this station by plate and/or VIN (an empty value matches all)
        DmsAction vehicles = (rq, rp, db) -> rp.beans("TM_VEHICLE", cars(db, rq));
        s.on("Reception_SheetQueryVehicle", vehicles);
        s.on("Reception_SheetQueryDataMax", vehicles);
        // the VIN check: no TM_VEHICLE at all when no car has it
        s.on("Reception_SheetQueryData", (rq, rp, db) -> notes(rp, "TM_VEHICLE", cars(db, rq)));

        // an open (not balanced) order of this car
        s.on("Reception_SheetQueryOnLine", (rq, rp, db) -> {
            List<JsonObject> open = db.table("TT_REPAIR_ORDER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                    && Table.eq(o, "vin", rq.get("VIN")) && Table.eq(o, "license", rq.get("LICENSE"))
                    && !"1".equals(Table.str(o, "forBalanceTag")) && !"D".equals(Table.str(o, "status")));
            if (!open.isEmpty()) rp.beans("TT_REPAIR_ORDER", open);
        });
        // the vehicle checks: these answer with their lists only when the seed has notes for the car
        s.on("Warranty_claimLimitedVehicleByVinSearch", (rq, rp, db) -> {
            List<JsonObject> l = byVin(db, "TT_VEHICLE_WR_VINVALID", rq);
            if (!l.isEmpty()) rp.rows("TT_VEHICLE_WR_VINVALID", l);
        });
        s.on("Reception_SheetQueryControl", (rq, rp, db) -> notes(rp, "TT_MONITOR_VEHICLE", byVin(db, "TT_MONITOR_VEHICLE", rq)));
        s.on("Reception_SheetQueConDate", (rq, rp, db) -> notes(rp, "TT_MONITOR_WARRANTY_DATE",
                monitors(db, "TT_MONITOR_WARRANTY_DATE", rq, m -> true)));
        // notes for cars whose warranty began within a row's wrtBeginFrom..wrtBeginTo
        s.on("Reception_SheetQueWRTDay", (rq, rp, db) -> notes(rp, "TT_MONITOR_START_DATE",
                monitors(db, "TT_MONITOR_START_DATE", rq, m -> day(rq.get("WRT_BEGIN_DATE")).length() == 10
                        && day(rq.get("WRT_BEGIN_DATE")).compareTo(Table.str(m, "wrtBeginFrom")) >= 0
                        && day(rq.get("WRT_BEGIN_DATE")).compareTo(Table.str(m, "wrtBeginTo")) <= 0)));
        s.on("Reception_SheetQueVehicleType", (rq, rp, db) -> notes(rp, "TT_MONITOR_VEHICLE_TYPE",
                monitors(db, "TT_MONITOR_VEHICLE_TYPE", rq, m -> fits(m, "vehicleTypeCode", rq.get("VEHICLE_TYPE_CODE")))));
        // the car's campaigns: those that name its VIN (TT_CAMPAIGN2) and those of its whole brand (TT_CAMPAIGN1)
        s.on("Reception_SheetQueryBaseInfo", (rq, rp, db) -> {
            rp.beans("TT_CAMPAIGN1", db.table("TT_CAMPAIGN").where(c -> Table.str(c, "vin").isEmpty()
                    && !rq.get("BRAND").isEmpty() && Table.str(c, "brand").equals(rq.get("BRAND"))));
            rp.beans("TT_CAMPAIGN2", byVin(db, "TT_CAMPAIGN", rq));
            List<JsonObject> bookings = db.table("TT_BOOKING_ORDER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                    && !"D".equals(Table.str(o, "status")) && !rq.get("LICENSE").isEmpty()
                    && Table.str(o, "license").equals(rq.get("LICENSE")));
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (JsonObject b : bookings) {
                JsonObject w = new JsonObject();
                w.add("basebean", b);
                a.add(w);
            }
            rp.put("TT_BOOKING_ORDER", a);
        });
        s.on("Reception_QueVIPCustomer", (rq, rp, db) -> rp.rows("TM_VIP_CUSTOMER", byVin(db, "TM_VIP_CUSTOMER", rq)));
        s.on("Reception_SheetQueryDISCOUNT", (rq, rp, db) -> rp.rows("TM_DISCOUNT_LIST", byVin(db, "TM_DISCOUNT_LIST", rq)));
        // a car's member cards; the key is left out when it has none
        s.on("Vip_Card_Query", (rq, rp, db) -> {
            List<JsonObject> cards = byVin(db, "TM_VIP_CARD", rq);
            if (!cards.isEmpty()) rp.rows("TM_VIP_CARD", cards);
        });
        // whether the station's car of that VIN is a key-account car
        s.on("Reception_IsVIP", (rq, rp, db) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : db.table("TM_VEHICLE").where(v -> Table.str(v, "plantNo").equals(rq.plantNo())
                    && !rq.get("VIN").isEmpty() && Table.str(v, "vin").equals(rq.get("VIN")))) {
                JsonObject sub = new JsonObject();
                sub.addProperty("isAsVip", Table.str(v, "isAsVip").isEmpty() ? "0" : Table.str(v, "isAsVip"));
                JsonObject w = new JsonObject();
                w.add("subbean", sub);
                out.add(w);
            }
            rp.rows("TM_VEHICLE_PO", out);
        });
        // the factory's check of a VIN and engine no: FAILED with the factory's note for that car, if any
        s.on("A04Action", (rq, rp, db) -> {
            for (JsonObject n : byVin(db, "TM_A04_NOTE", rq)) {
                if (!fits(n, "engineNo", rq.get("EngineNO"))) continue;
                JsonObject failed = new JsonObject();
                failed.add("errorCode", n.get("errorCode"));
                failed.add("msg", n.get("msg"));
                rp.put("FAILED", failed);
            }
        });

        // owners by number, name, property or spelling (empty or "-1" = any)
        s.on("Reception_SelectbyOwner", (rq, rp, db) -> rp.beans("TM_OWNER", db.table("TM_OWNER").where(o ->
                Table.str(o, "plantNo").equals(rq.plantNo()) && Table.eq(o, "ownerNo", rq.get("OWNER_NO"))
                        && Table.like(o, "ownerName", rq.get("OWNER_NAME"))
                        && Table.like(o, "ownerSpell", rq.get("OWNER_SPELL"))
                        && (rq.get("OWNER_PROPERTY").matches("|-1|null") || Table.str(o, "ownerProperty").equals(rq.get("OWNER_PROPERTY"))))));

        // a new order: head and rows stored, the new order number returned
        s.on("Reception_SheetAdd", (rq, rp, db) -> {
            if (rq.get("VIN").isEmpty() && rq.get("LICENSE").isEmpty()) {
                rp.fail("-1", "车牌号和VIN不能同时为空");
                return;
            }
            Table orders = db.table("TT_REPAIR_ORDER");
            String roNo = orders.next("roNo", "RO" + new SimpleDateFormat("yyMM").format(new Date()), 5);
            JsonObject o = new JsonObject();
            o.addProperty("plantNo", rq.plantNo());
            o.addProperty("roNo", roNo);
            o.addProperty("completeTag", "0");
            o.addProperty("forBalanceTag", "0");
            o.addProperty("assignStatus", "0");
            if ("2".equals(rq.get("RO_TYPE"))) o.addProperty("claimNo", roNo.substring(roNo.length() - 6));
            setHead(o, rq);
            orders.insert(o);
            saveRows(db, roNo, rq);
            JsonObject bean = new JsonObject();
            bean.addProperty("roNo", roNo);
            bean.add("claimNo", o.get("claimNo"));
            rp.bean("TT_REPAIR_ORDER", bean);
        });

        // a loaded order: head replaced, rows with status A added, U changed, D removed
        s.on("Reception_SheetUpdate", (rq, rp, db) -> {
            JsonObject o = order(db, rq, rq.get("RO_NO"));
            if (o == null) {
                rp.fail("-1", "工单不存在");
                return;
            }
            setHead(o, rq);
            saveRows(db, rq.get("RO_NO"), rq);
        });

        s.on("Reception_SheetQueryDetailMax", (rq, rp, db) -> detail(rq, rp, db, true));
        s.on("Reception_SheetQueryDetailNoLock", (rq, rp, db) -> detail(rq, rp, db, false));
        s.on("UnLocker", (rq, rp, db) -> {
            JsonObject o = order(db, rq, rq.get("NO_VALUE"));
            if (o != null) Table.put(o, "lockUser", "");
        });
        // the arrears of the car of that VIN at this station, as MSG records
        s.on("Reception_SheetQueryAllMon", (rq, rp, db) -> {
            List<JsonObject> msg = new ArrayList<>();
            for (JsonObject v : cars(db, rq)) {
                if (rq.get("VIN").isEmpty() || Table.num(v, "arrearageAmount") <= 0) continue;
                JsonObject m = new JsonObject();
                m.addProperty("sRtn", String.format("<MSG><INFO>车辆欠费！欠费金额%.2f元</INFO></MSG>", Table.num(v, "arrearageAmount")));
                msg.add(m);
            }
            if (!msg.isEmpty()) rp.rows("MSG", msg);
        });

        // the open orders of this station by advisor, plate, number and state
        s.on("Reception_SheetQueryNow", (rq, rp, db) -> rp.beans("TT_REPAIR_ORDER", db.table("TT_REPAIR_ORDER").where(o ->
                Table.str(o, "plantNo").equals(rq.plantNo()) && !"D".equals(Table.str(o, "status"))
                        && Table.eq(o, "serviceAdvisor", rq.get("SERVICE_ADVISOR")) && Table.like(o, "license", rq.get("LICENSE"))
                        && Table.like(o, "roNo", rq.get("RO_NO")) && Table.eq(o, "sequenceNo", rq.get("SEQUENCE_NO"))
                        && Table.eq(o, "completeTag", rq.get("COMPLETESTATUS").trim())
                        && Table.eq(o, "forBalanceTag", rq.get("SUBMITSTATUS").trim()))));

        // the settled and open orders of a car (this station, or every station)
        s.on("Settlement_QueryRepairHistoryAllPlant", (rq, rp, db) -> rp.beans("TT_RO_BALANCED", history(db, rq)));
        s.on("Settlement_QueryRepairHistory", (rq, rp, db) -> rp.beans("TT_RO_BALANCED", history(db, rq)));
        s.on("Reception_SheetQueryTech", (rq, rp, db) -> rp.beans("TM_EMPLOYEE", db.table("TM_EMPLOYEE").where(e ->
                Table.str(e, "plantNo").equals(rq.plantNo()) && "1".equals(Table.str(e, "isTechnician")))));
        s.on("Model_Labour_Query", (rq, rp, db) -> rp.beans("TM_MODEL_LABOUR", station(db, "TM_MODEL_LABOUR", rq)));
        // labour items of the catalogue by model group, worker type, codes and spelling
        s.on("Reception_SheetChooseItem", (rq, rp, db) -> {
            List<JsonObject> items = db.table("TM_REPAIR_ITEM").where(i -> Table.str(i, "plantNo").equals(rq.plantNo())
                    && Table.eq(i, "modelLabourCode", rq.get("MODEL_LABOUR_CODE")) && Table.eq(i, "workerType", rq.get("WORKER_TYPE"))
                    && Table.like(i, "sgmLabourCode", rq.get("SGM_LABOUR_CODE")) && Table.like(i, "localLabourCode", rq.get("LOCAL_LABOUR_CODE"))
                    && Table.like(i, "spellCode", rq.get("SPELL_CODE")) && Table.eq(i, "groupCode", rq.get("GROUP_CODE")));
            JsonObject holder = new JsonObject();
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject i : items) list.add(i);
            holder.add("returnList", list);
            rp.rows("TM_REPAIR_ITEM", java.util.Collections.singletonList(holder));
            JsonObject count = new JsonObject();
            count.addProperty("record", items.size());
            rp.rows("TT_RECORD_COUNT", java.util.Collections.singletonList(count));
        });
        // new labour items for the catalogue, one per row of the lists
        s.on("Reception_ProjectMain", (rq, rp, db) -> {
            Table items = db.table("TM_REPAIR_ITEM");
            List<String> codes = rq.list("LOCAL_LABOUR_CODE");
            for (int i = 0; i < codes.size(); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("plantNo", rq.plantNo());
                r.addProperty("repairItemID", items.next("repairItemID", "", 1));
                r.addProperty("localLabourCode", codes.get(i));
                r.addProperty("labourNameLocal", at(rq.list("LABOUR_NAME_LOCAL"), i));
                r.addProperty("sgmLabourCode", at(rq.list("SGM_LABOUR_CODE"), i));
                r.addProperty("labourNameSgm", at(rq.list("LABOUR_NAME_SGM"), i));
                r.addProperty("stdLabourHour", at(rq.list("STD_LABOUR_HOUR"), i));
                r.addProperty("assignLabourHour", at(rq.list("ASSIGN_LABOUR_HOUR"), i));
                r.addProperty("workerType", at(rq.list("WORKER_TYPE"), i));
                r.addProperty("groupCode", at(rq.list("GROUP_CODE"), i));
                r.addProperty("spellCode", at(rq.list("SPELL_CODE"), i));
                r.addProperty("modelLabourCode", at(rq.list("MODEL_LABOUR_CODE"), i));
                items.insert(r);
            }
        });
        s.on("Reception_QueryTrouble", (rq, rp, db) -> rp.beans("TM_TROUBLE", db.table("TM_TROUBLE").where(r ->
                Table.like(r, "troubleCode", rq.get("TROUBLE_CODE")) && Table.like(r, "troubleSpell", rq.get("TROUBLE_SPELL"))
                        && Table.eq(r, "troubleGroup", rq.get("TROUBLE_GROUP")))));
        s.on("Reception_SuitQuery", (rq, rp, db) -> rp.beans("TM_PACKAGE", station(db, "TM_PACKAGE", rq)));
        s.on("Reception_SuitDetailEx", (rq, rp, db) -> {
            String id = rq.get("PACKAGE_ID");
            rp.beans("TM_PACKAGE_LABOUR", db.table("TM_PACKAGE_LABOUR").where(r -> Table.str(r, "packageId").equals(id)));
            rp.beans("TM_PACKAGE_PART", db.table("TM_PACKAGE_PART").where(r -> Table.str(r, "packageId").equals(id)));
        });
        s.on("Reception_SheetFreeDetail", (rq, rp, db) -> {
            String no = rq.get("CAMPAIGN_NO");
            rp.beans("TT_CAMPAIGN_ITEM", db.table("TT_CAMPAIGN_ITEM").where(r -> Table.str(r, "campaignNo").equals(no)));
            rp.beans("TT_CAMPAIGN_PART", db.table("TT_CAMPAIGN_PART").where(r -> Table.str(r, "campaignNo").equals(no)));
        });
    }

    /** Orders of the car by plate and/or VIN, newest first, as the history lists show them. */
    private static List<JsonObject> history(Store db, DmsRequest rq) {
        // settled orders (with their balance no) first, then the orders not settled yet
        java.util.function.Predicate<JsonObject> ofCar = o -> (rq.has("VIN") || Table.str(o, "plantNo").equals(rq.plantNo()))
                && Table.eq(o, "license", rq.get("LICENSE")) && Table.eq(o, "vin", rq.get("VIN"));
        List<JsonObject> rows = db.table("TT_RO_BALANCED").where(ofCar);
        java.util.Set<String> settled = new java.util.HashSet<>();
        for (JsonObject b : rows) settled.add(Table.str(b, "roNo"));
        for (JsonObject o : db.table("TT_REPAIR_ORDER").where(o -> !"D".equals(Table.str(o, "status")) && ofCar.test(o)
                && !settled.contains(Table.str(o, "roNo")))) {
            // a blank field of an open order is left out, as numbers can't be blank
            JsonObject row = new JsonObject();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                if (!(e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty())) row.add(e.getKey(), e.getValue());
            }
            rows.add(row);
        }
        rows.sort((a, b) -> Table.str(b, "startTime").compareTo(Table.str(a, "startTime")));
        return rows;
    }

    static List<JsonObject> station(Store db, String table, DmsRequest rq) {
        return db.table(table).where(r -> !r.has("plantNo") || Table.str(r, "plantNo").equals(rq.plantNo()));
    }

    /** The order of this station with that number, or null. */
    static JsonObject order(Store db, DmsRequest rq, String roNo) {
        JsonObject o = db.table("TT_REPAIR_ORDER").find("roNo", roNo);
        return o != null && Table.str(o, "plantNo").equals(rq.plantNo()) ? o : null;
    }

    static List<JsonObject> rows(Store db, String table, String roNo) {
        return db.table(table).where(r -> Table.str(r, "roNo").equals(roNo));
    }

    private static void detail(DmsRequest rq, DmsReply rp, Store db, boolean lock) {
        String roNo = rq.has("RO_NO") ? rq.get("RO_NO") : rq.get("NO_VALUE");
        JsonObject o = order(db, rq, roNo);
        if (o == null) {
            rp.fail("-1", "工单不存在");
            return;
        }
        String user = Table.str(o, "lockUser");
        if (lock && !user.isEmpty() && !user.equals(rq.userName())) {
            rp.fail("-1", "工单[" + roNo + "]已被[" + user + "]锁定");
            return;
        }
        if (lock) Table.put(o, "lockUser", rq.userName());
        JsonObject w = DmsReply.wrap(o);
        JsonObject vehicle = db.table("TM_VEHICLE").find("vin", Table.str(o, "vin"));
        if (vehicle != null) w.add("vehicle", vehicle);
        // the station's record of the car (maintenance dates and mileage, balances)
        JsonObject plant = new JsonObject();
        if (vehicle != null) {
            String[][] plantFields = {{"plantNo", "plantNo"}, {"vehicleID", "vehicleId"}, {"vin", "vin"},
                    {"lastMaintainDate", "lastMaintainDate"}, {"nextMainTainDate", "nextMaintainDate"},
                    {"wrtBeginDate", "wrtBeginDate"}, {"nextMaintainMileage", "nextMaintainMileage"}, {"prePay", "prePay"},
                    {"arrearageAmount", "arrearageAmount"}, {"vehicleTypeCode", "vehicleTypeCode"}};
            for (String[] f : plantFields) plant.addProperty(f[0], Table.str(vehicle, f[1]));
        }
        w.add("plantBean", plant);
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        a.add(w);
        rp.put("TT_REPAIR_ORDER", a);
        rp.beans("TT_RO_LABOUR", rows(db, "TT_RO_LABOUR", roNo));
        rp.beans("TT_RO_ASSIGN", rows(db, "TT_RO_ASSIGN", roNo));
        rp.beans("TT_RO_REPAIR_PARTS", rows(db, "TT_RO_REPAIR_PARTS", roNo));
        rp.beans("TT_RO_SALE_PARTS", rows(db, "TT_RO_SALE_PARTS", roNo));
        rp.beans("TT_RO_ADD_ITEM", rows(db, "TT_RO_ADD_ITEM", roNo));
        rp.beans("TT_REPAIR_ORDER_LINK", rows(db, "TT_REPAIR_ORDER_LINK", roNo));
    }

    private static void setHead(JsonObject o, DmsRequest rq) {
        for (String[] h : HEAD) {
            if (rq.has(h[0])) o.add(h[1], new JsonPrimitive(rq.get(h[0])));
        }
    }

    /** Rows of the parallel request lists: status A (or none) adds, U changes by id, D removes. */
    private static void saveRows(Store db, String roNo, DmsRequest rq) {
        saveRows(db.table("TT_RO_LABOUR"), roNo, rq, LABOUR, "TROUBLE_DESC", "LABOUR_STATUS", "REPAIR_ITEM_ID", "repairItemId");
        DmsReceptionExtraActions.saveAssigns(db, roNo, rq);
        saveRows(db.table("TT_RO_REPAIR_PARTS"), roNo, rq, PART, "PART_NO", "PART_STATUS", "REPAIR_PART_ID", "repairPartId");
        saveRows(db.table("TT_RO_ADD_ITEM"), roNo, rq, ADD_ITEM, "ADD_ITEM_CODE", "ADD_STATUS", "ADD_ITEM_ID", "addItemID");
        Table links = db.table("TT_REPAIR_ORDER_LINK");
        List<String> no = rq.list("LINK_NO");
        for (int i = 0; i < no.size(); i++) {
            if (no.get(i).isEmpty() || !"A".equals(at(rq.list("LINK_STATUS"), i))) continue;
            JsonObject l = new JsonObject();
            l.addProperty("roNo", roNo);
            l.addProperty("linkId", links.next("linkId", "", 1));
            l.addProperty("linkNo", no.get(i));
            l.addProperty("linkType", at(rq.list("LINK_TYPE"), i));
            links.insert(l);
        }
    }

    private static void saveRows(Table t, String roNo, DmsRequest rq, String[][] fields, String keyList,
                                 String statusList, String idList, String idField) {
        List<String> keys = rq.list(keyList);
        for (int i = 0; i < keys.size(); i++) {
            String status = at(rq.list(statusList), i);
            String id = at(rq.list(idList), i);
            if ("D".equals(status)) {
                t.delete(r -> Table.str(r, "roNo").equals(roNo) && Table.str(r, idField).equals(id));
                continue;
            }
            JsonObject r = null;
            if ("U".equals(status)) {
                for (JsonObject x : rows(t, roNo)) if (Table.str(x, idField).equals(id)) r = x;
                if (r == null) continue;
            } else {
                r = new JsonObject();
                r.addProperty("roNo", roNo);
                r.addProperty(idField, t.next(idField, "", 1));
                t.insert(r);
            }
            for (String[] f : fields) {
                if (rq.has(f[0])) r.addProperty(f[1], at(rq.list(f[0]), i));
            }
        }
    }

    private static List<JsonObject> rows(Table t, String roNo) {
        return t.where(r -> Table.str(r, "roNo").equals(roNo));
    }

    /** The cars of this station by plate and/or VIN (an empty value matches all). */
    private static List<JsonObject> cars(Store db, DmsRequest rq) {
        return db.table("TM_VEHICLE").where(v -> Table.str(v, "plantNo").equals(rq.plantNo())
                && Table.like(v, "license", rq.get("LICENSE")) && Table.eq(v, "vin", rq.get("VIN")));
    }

    /** Monitor notes of a table whose brand, series and model (blank: any) fit the request's, and more. */
    private static List<JsonObject> monitors(Store db, String table, DmsRequest rq, java.util.function.Predicate<JsonObject> more) {
        return db.table(table).where(m -> fits(m, "brand", rq.get("BRAND")) && fits(m, "series", rq.get("SERIES"))
                && fits(m, "model", rq.get("MODEL")) && more.test(m));
    }

    /** A row's field fits a value when the field is blank or equal to it. */
    private static boolean fits(JsonObject row, String field, String value) {
        return Table.str(row, field).isEmpty() || Table.str(row, field).equals(value);
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static List<JsonObject> byVin(Store db, String table, DmsRequest rq) {
        return db.table(table).where(r -> !rq.get("VIN").isEmpty() && Table.str(r, "vin").equals(rq.get("VIN")));
    }

    private static void notes(DmsReply rp, String key, List<JsonObject> rows) {
        if (!rows.isEmpty()) rp.beans(key, rows);
    }

    static String at(List<String> l, int i) {
        return i < l.size() ? l.get(i) : "";
    }
}
