package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Multipart;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in DMS server: besides DmsBookingActions, the
 * missing-parts reminder and the stock-part search of the booking screens, repair-business search
 * and settlement detail (wxyw), signatures and their files (sgin), repair estimates (xlgj) and
 * claims (spgl, spsq). Seed: stubs/data/dms/claims.json (bookings and stock are the booking and
 * base seeds' TT_BOOKING_ORDER and TM_PART_STOCK). Tables: TT_RO_BALANCED (a settled
 * repair order, by balanceNo) with TT_BALANCE_ACCOUNTS and its lines TT_BALANCE_LABOUR,
 * TT_BALANCE_REPAIR_PARTS, TT_BALANCE_SALE_PART, TT_BALANCE_ADD_ITEM, TT_BALANCE_MANAGE (by
 * balanceNo); TT_RO_ASSIGN (by repairItemId); TT_ATTACHMENT (type, no, memo, model: the files
 * linked to a document) with TT_FILE (the uploaded files); TT_ESTIMATE_ORDER; the look-up tables
 * TM_REPAIR_TYPE, TM_DISCOUNT_MODE, TM_INSURANCE. Look-ups that other areas send too are
 * registered only where no other area did (see {@link #shared}). The claim actions are in
 * {@link DmsClaimActions}.
 */
public final class DmsClaimSignActions {
    private DmsClaimSignActions() {
    }

    /** TT_BALANCE_ACCOUNTS record of Reception_SheetQueryBusiness: the fields and their end byte offsets. */
    private static final String[] BUSI_FIELDS = {"roNo", "roType", "license", "brand", "model", "series", "ownerName",
            "deliverer", "startTime", "completeTime", "forBalanceTime", "serviceAdvisor", "serviceAdvisorName",
            "technicianCode", "repairType", "technicianName", "roLockUserName", "repairTypeName", "ownerNo",
            "ownerProperty", "delivererGender", "delivererDddCode", "delivererPhone", "delivererMobile",
            "endTimeSupposed", "balanceTime", "squareDate", "deliveryDate", "state", "compaignWarrantyTag",
            "receiveAmount", "derateAmount", "repairAmount", "totalAmount", "finishUser", "balanceNo", "claimNo",
            "isVisiable", "suitType", "suitAmount", "testDriver", "outMileage", "inMileage", "overdueReason",
            "classifyCode"};
    private static final int[] BUSI_ENDS = {11, 31, 46, 66, 86, 106, 306, 336, 356, 376, 396, 400, 430, 434, 438, 468,
            498, 528, 539, 543, 549, 553, 583, 598, 618, 638, 658, 678, 698, 699, 713, 727, 741, 755, 785, 796, 802,
            803, 813, 827, 831, 845, 859, 909, 913};
    /** TM_PART_STOCK4_HAVE_NECESSARY record: end byte offsets (storage from 20, name 70-170, ...). */
    private static final int[] PART_ENDS = {20, 24, 34, 52, 70, 170, 202, 212, 240, 252, 313, 323, 333, 383, 483, 579,
            597, 607, 807, 825};
    /** TIME_TYPE of the business search: 1 open, 2 complete, 3 balance, 4 square, 5 promised. */
    private static final String[] TIME_FIELDS = {"", "startTime", "completeTime", "balanceTime", "squareDate", "endTimeSupposed"};

    static void register(DmsServer s) {
        // look-ups several areas send
        shared(s, "Employee_Query", (rq, rp, db) -> rp.beans("TM_EMPLOYEE", station(db, "TM_EMPLOYEE", rq)));
        shared(s, "Reception_QueryDiffEmpl", (rq, rp, db) -> rp.beans("TM_EMPLOYEE", station(db, "TM_EMPLOYEE", rq)));
        shared(s, "Repair_Type_Query", (rq, rp, db) -> rp.beans("TM_REPAIR_TYPE", station(db, "TM_REPAIR_TYPE", rq)));
        shared(s, "Discount_Mode_Query", (rq, rp, db) -> rp.beans("TM_DISCOUNT_MODE", station(db, "TM_DISCOUNT_MODE", rq)));
        shared(s, "Balance_Mode_Query", (rq, rp, db) -> rp.beans("TM_BALANCE_MODE", station(db, "TM_BALANCE_MODE", rq)));
        shared(s, "Invoice_Type_Query", (rq, rp, db) -> rp.beans("TM_INVOICE_TYPE", station(db, "TM_INVOICE_TYPE", rq)));
        shared(s, "Pay_Type_Query", (rq, rp, db) -> rp.beans("TM_PAY_TYPE", station(db, "TM_PAY_TYPE", rq)));
        shared(s, "Insurance_Query", (rq, rp, db) -> rp.beans("TM_INSURANCE", station(db, "TM_INSURANCE", rq)));
        shared(s, "Plant_Query", (rq, rp, db) -> rp.beans("TM_PLANT",
                db.table("TM_PLANT").where(r -> Table.str(r, "plantNo").equals(rq.plantNo()))));
        shared(s, "Customer_SelectOwner", (rq, rp, db) -> {
            JsonObject o = one(station(db, "TM_OWNER", rq), "ownerNo", rq.get("OWNER_NO"));
            if (o == null) rp.fail("-1", "车主不存在");
            else rp.put("TM_OWNER", o);
        });
        shared(s, "Reception_SelectCar", (rq, rp, db) -> {
            JsonObject v = one(station(db, "TM_VEHICLE", rq), "vin", rq.get("VIN"));
            if (v == null) rp.fail("-1", "车辆不存在");
            else rp.bean("TM_VEHICLE", v);
        });

        // missing-parts bookings (type 0001) still to be reminded of: not voided, not marked "do not remind"
        shared(s, "Reception_PreQueAbsent", (rq, rp, db) -> rp.beans("TT_BOOKING_ORDER",
                db.table("TT_BOOKING_ORDER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                        && "0001".equals(Table.str(o, "bookingType")) && !"D".equals(Table.str(o, "status"))
                        && !"0".equals(Table.str(o, "reminder")))));

        // stock parts for a booking: the station's stock by the non-empty criteria
        shared(s, "Parts_QueryPartNOHaveClaimPriceTax", (rq, rp, db) -> {
            FixedWidth fw = new FixedWidth("TM_PART_STOCK4_HAVE_NECESSARY");
            for (JsonObject p : station(db, "TM_PART_STOCK", rq)) {
                if (!Table.eq(p, "storageCode", rq.get("STORAGE_CODE").replace("-1", "")) || !Table.like(p, "partNo", rq.get("PART_NO"))
                        || !Table.like(p, "spellCode", rq.get("SPELL_CODE")) || !Table.like(p, "storagePosition", rq.get("STORAGE_POSITION"))
                        || !Table.eq(p, "partModel", rq.get("PART_MODEL").replace("-1", "")) || !Table.like(p, "groupCode", rq.get("GROUP_CODE"))
                        || !Table.like(p, "partName", rq.get("PART_NAME"))) continue;
                double real = Table.num(p, "stockQuantity") + Table.num(p, "borrowQuantity") - Table.num(p, "lendQuantity");
                fw.record(PART_ENDS, "", Table.str(p, "storageCode"), Table.str(p, "storagePosition"), Table.str(p, "partNo"),
                        Table.str(p, "groupCode"), Table.str(p, "partName"), "", Table.str(p, "stockQuantity"), "",
                        Table.str(p, "salePrice"), "", Table.str(p, "borrowQuantity"), Table.str(p, "lendQuantity"), "",
                        Table.str(p, "model"), "", Table.str(p, "optionNo"), String.valueOf(real), Table.str(p, "remark"),
                        Table.str(p, "necessary"));
            }
            rp.put("TM_PART_STOCK4_HAVE_NECESSARY", fw.asSRtn()); // sRtn "" when nothing matches
        });

        // repair business: settled orders (TT_RO_BALANCED) and orders still in repair (TT_REPAIR_ORDER)
        shared(s, "Reception_SheetQueryBusiness", (rq, rp, db) -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : station(db, "TT_RO_BALANCED", rq)) {
                JsonObject acc = db.table("TT_BALANCE_ACCOUNTS").find("balanceNo", Table.str(b, "balanceNo"));
                JsonObject r = b.deepCopy();
                if (acc != null) for (String f : acc.keySet()) if (!r.has(f)) r.add(f, acc.get(f));
                if (business(r, rq)) found.add(r);
            }
            for (JsonObject o : station(db, "TT_REPAIR_ORDER", rq)) {
                if (!"D".equals(Table.str(o, "status")) && found.stream().noneMatch(f -> Table.str(f, "roNo").equals(Table.str(o, "roNo")))
                        && business(o, rq)) found.add(o);
            }
            int rows = (int) Math.max(1, num(rq.get("PAGE_ROWS"), 10));
            int page = (int) num(rq.get("PAGE_INDEX"), 0);
            List<JsonObject> slice = Table.slice(found, page * rows, rows);
            if (slice.isEmpty()) return;
            FixedWidth fw = new FixedWidth("TT_BALANCE_ACCOUNTS");
            for (JsonObject r : slice) {
                Object[] v = new Object[BUSI_FIELDS.length];
                for (int i = 0; i < v.length; i++) v[i] = Table.str(r, BUSI_FIELDS[i]);
                fw.record(BUSI_ENDS, v);
            }
            rp.put("TT_BALANCE_ACCOUNTS", fw.asSRtn());
            JsonObject count = new JsonObject();
            count.addProperty("record", String.valueOf(found.size()));
            rp.rows("TT_RECORD_COUNT", java.util.Collections.singletonList(count));
        });

        // one settlement with its repair order and lines
        shared(s, "Settlement_NegFareQueryDetail", (rq, rp, db) -> {
            String no = rq.get("BALANCE_NO");
            JsonObject acc = one(station(db, "TT_BALANCE_ACCOUNTS", rq), "balanceNo", no);
            if (acc == null) {
                rp.fail("-1", "结算单不存在");
                return;
            }
            rp.bean("TT_BALANCE_ACCOUNTS", acc);
            rp.beans("TT_RO_BALANCED", db.table("TT_RO_BALANCED").where(r -> Table.str(r, "balanceNo").equals(no)));
            for (String t : new String[]{"TT_BALANCE_LABOUR", "TT_BALANCE_REPAIR_PARTS", "TT_BALANCE_SALE_PART",
                    "TT_BALANCE_ADD_ITEM", "TT_BALANCE_MANAGE"}) {
                List<JsonObject> lines = db.table(t).where(r -> Table.str(r, "balanceNo").equals(no));
                if (!lines.isEmpty()) rp.beans(t, lines); // a settlement without such lines has no key
            }
            String roNo = Table.str(acc, "roNo");
            rp.beans("TT_REPAIR_ORDER_LINK", db.table("TT_REPAIR_ORDER_LINK").where(r -> Table.str(r, "roNo").equals(roNo)));
        });

        shared(s, "Settle_Ro_Assign", (rq, rp, db) -> rp.beans("TT_RO_ASSIGN",
                db.table("TT_RO_ASSIGN").where(r -> Table.str(r, "repairItemId").equals(rq.get("REPAIR_ITEM_ID")))));

        // signatures: files linked to a repair order (type 1) or a settlement (type 2)
        shared(s, "UnionInfoList", (rq, rp, db) -> {
            JsonArray a = new JsonArray();
            for (JsonObject r : attachments(db, rq)) {
                JsonObject f = new JsonObject();
                f.addProperty("memo", Table.str(r, "memo"));
                f.addProperty("model", Table.str(r, "model"));
                a.add(f);
            }
            rp.put("unionInfoList", a);
        });
        shared(s, "FileUpLoadSaveSign", (rq, rp, db) -> {
            Multipart.Part p = rq.file("filename");
            if (p == null || p.data.length == 0) {
                rp.fail("-1", "没有上传文件");
                return;
            }
            String id = db.table("TT_FILE").next("model", "F", 8);
            JsonObject f = new JsonObject();
            f.addProperty("model", id);
            f.addProperty("fileName", p.fileName);
            f.addProperty("vehicleId", db.table("TT_FILE").all().size() + 1);
            db.table("TT_FILE").insert(f);
            db.putFile(id, p.data);
            JsonObject sub = new JsonObject();
            sub.addProperty("model", id);
            sub.add("vehicleId", f.get("vehicleId"));
            JsonObject w = new JsonObject();
            w.addProperty("returnXMLType", 2);
            w.add("subbean", sub);
            JsonArray a = new JsonArray();
            a.add(w);
            rp.put("TM_VEHICLE_PO", a);
        });
        shared(s, "RelevanceAttachment", (rq, rp, db) -> {
            JsonArray list;
            try {
                list = com.google.gson.JsonParser.parseString(rq.get("modelList")).getAsJsonArray();
            } catch (RuntimeException e) {
                rp.fail("-1", "附件列表格式不正确");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (db.file(Table.str(list.get(i).getAsJsonObject(), "model")) == null) {
                    rp.fail("-1", "附件不存在");
                    return;
                }
            }
            db.table("TT_ATTACHMENT").delete(r -> matches(r, rq));
            for (int i = 0; i < list.size(); i++) {
                JsonObject m = list.get(i).getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("plantNo", rq.plantNo());
                r.addProperty("type", rq.get("type"));
                r.addProperty("no", rq.get("no"));
                r.addProperty("memo", Table.str(m, "memo"));
                r.addProperty("model", Table.str(m, "model"));
                db.table("TT_ATTACHMENT").insert(r);
            }
        });

        // repair estimates
        shared(s, "Reception_EstiQuery", (rq, rp, db) -> {
            List<JsonObject> rows = db.table("TT_ESTIMATE_ORDER").where(r -> Table.str(r, "plantNo").equals(rq.plantNo())
                    && (Table.like(r, "estimateNo", rq.get("RONO")) || Table.like(r, "roNo", rq.get("RONO")))
                    && Table.like(r, "license", rq.get("LICENSE")) && Table.like(r, "vipRoNo", rq.get("ESTIMATE_NO")) && Table.eq(r, "status", rq.get("STATUS")));
            JsonArray a = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject w = new JsonObject();
                w.addProperty("returnXMLType", 1);
                w.add("subbean", r);
                a.add(w);
            }
            rp.put("TT_ESTIMATE_ORDER", a);
        });
        shared(s, "Reception_EstiQueryBalance", (rq, rp, db) -> {
            String begin = rq.get("BEGIN_TIME");
            String end = rq.get("END_TIME");
            rp.beans("TT_BALANCE_ORDER", db.table("TT_RO_BALANCED").where(r -> Table.str(r, "plantNo").equals(rq.plantNo())
                    && Table.like(r, "roNo", rq.get("RO_NO")) && Table.like(r, "license", rq.get("LICENSE"))
                    && inRange(Table.str(r, "balanceTime"), begin, end)));
        });

        DmsClaimActions.register(s);
    }

    /**
     * Registers a look-up that other areas send too, unless one of them already registered it
     * (their handler then answers for all).
     */
    private static void shared(DmsServer s, String action, DmsAction handler) {
        if (!s.has(action)) s.on(action, handler);
    }

    /** Rows of this station (rows without plantNo belong to every station). */
    static List<JsonObject> station(Store db, String table, DmsRequest rq) {
        return db.table(table).where(r -> !r.has("plantNo") || Table.str(r, "plantNo").equals(rq.plantNo()));
    }

    private static JsonObject one(List<JsonObject> rows, String field, String value) {
        for (JsonObject r : rows) if (Table.str(r, field).equals(value)) return r;
        return null;
    }

    private static List<JsonObject> attachments(Store db, DmsRequest rq) {
        return db.table("TT_ATTACHMENT").where(r -> matches(r, rq));
    }

    private static boolean matches(JsonObject r, DmsRequest rq) {
        return Table.str(r, "plantNo").equals(rq.plantNo()) && Table.str(r, "type").equals(rq.get("type"))
                && Table.str(r, "no").equals(rq.get("no"));
    }

    /** The business-search criteria; an empty one (and the "all" codes B, R, -1) matches every row. */
    private static boolean business(JsonObject r, DmsRequest rq) {
        int t = (int) num(rq.get("TIME_TYPE"), 0);
        String day = t > 0 && t < TIME_FIELDS.length ? Table.str(r, TIME_FIELDS[t]) : "";
        return Table.like(r, "roNo", rq.get("RO_NO")) && Table.like(r, "license", rq.get("LICENSE"))
                && Table.like(r, "vin", rq.get("VIN")) && Table.eq(r, "serviceAdvisor", rq.get("SERVICE_ADVISOR"))
                && Table.eq(r, "brand", rq.get("BRAND")) && Table.eq(r, "series", rq.get("SERIES"))
                && Table.eq(r, "model", rq.get("MODEL")) && Table.eq(r, "roType", rq.get("RO_TYPE"))
                && Table.eq(r, "repairType", rq.get("REPAIR_TYPE")) && Table.eq(r, "ownerNo", rq.get("OWNER_NO"))
                && code(r, "busiCode", rq.get("BUSI_CODE"), "B") && in(repairCode(r), rq.get("REPAIR_CODE"), "R")
                && (t == 0 || !day.isEmpty() && inRange(day, rq.get("BEGIN_TIME"), rq.get("END_TIME")));
    }

    /** A code criterion: "", all or "-1" match every row, else the row's code must be in the list. */
    private static boolean code(JsonObject r, String field, String value, String all) {
        return in(Table.str(r, field), value, all);
    }

    private static boolean in(String code, String value, String all) {
        String v = value.trim();
        if (v.isEmpty() || v.equals(all) || v.equals("-1")) return true;
        return Arrays.asList(v.split(",")).contains(code);
    }

    /** An order's state as REPAIR_CODE names it: R0 + completeTag (R01 completed), R11 submitted for settlement. */
    private static String repairCode(JsonObject r) {
        if (r.has("repairCode")) return Table.str(r, "repairCode");
        if ("1".equals(Table.str(r, "forBalanceTag"))) return "R11";
        return "R0" + (Table.str(r, "completeTag").isEmpty() ? "0" : Table.str(r, "completeTag"));
    }

    private static boolean inRange(String time, String begin, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (begin.isEmpty() || day.compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0)
                && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private static double num(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
