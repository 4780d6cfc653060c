package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in DMS server: the parts look-ups (parts master data
 * and parts stock). Tables: TM_MAIN_PART (manufacturer part master, stubs/data/dms/parts.json),
 * TM_PART_STOCK (stock per station, storage and position, base.json; the stock query's MODEL is
 * the part model, partModel) and TM_PART_MODEL (partModelCode). Both queries answer one page of
 * fixed-width records plus TT_RECORD_COUNT. Issuing parts to an order reads and posts
 * TT_RO_REPAIR_PARTS (per roNo) against TM_PART_STOCK; senderLockUser is the issuing lock. An action
 * another area registered first is left to it.
 */
public final class DmsPartsActions {
    private DmsPartsActions() {
    }

    private static final int[] MAIN_PART = {18, 118, 218, 230, 242, 254, 274, 294, 312, 332, 341, 641, 661, 681, 701, 721,
            731, 741, 742, 743, 783, 788, 798, 803};
    private static final String[] MAIN_PART_FIELDS = {"partNo", "partName", "model", "salePrice", "limitPrice", "claimPrice",
            "minPackage", "quantityPerCar", "optionNo", "optionRelation", "shippingWay", "remark", "openDate", "bufferOpenDate",
            "createDate", "updateDate", "createBy", "updateBy", "status", "systemTag", "brandTypeName", "convertRate",
            "minQuantity", "partSeries"};
    private static final int[] STOCK = {4, 14, 32, 50, 150, 250, 270, 282, 292, 306, 320, 334, 346, 358, 370, 380, 390, 393,
            398, 418, 448, 458, 468, 488, 508, 509, 519, 539, 559, 577, 777};
    private static final String[] STOCK_FIELDS = {"storageCode", "storagePosition", "partNo", "optionNo", "partName", "model",
            "spellCode", "unit", "stockQuantity", "costPrice", "costAmount", "latestPrice", "salePrice", "sgmLimitPrice",
            "claimPrice", "maxStock", "minStock", "leadTime", "meetNeedRate", "minPackage", "producingArea", "borrowQuantity",
            "lendQuantity", "createDate", "updateDate", "status", "stockId", "lastInDate", "lastOutDate", "groupCode", "remark"};

    private static void on(DmsServer s, String action, DmsAction a) {
        if (!s.has(action)) s.on(action, a);
    }

    static void register(DmsServer s) {
        on(s, "PartModel_Type_Query", (rq, rp, db) -> rp.beans("TM_PART_MODEL", db.table("TM_PART_MODEL").all()));

        on(s, "Parts_MainPartQuery", (rq, rp, db) -> {
            List<JsonObject> rows = db.table("TM_MAIN_PART").where(p -> Table.like(p, "partNo", rq.get("PART_NO"))
                    && Table.like(p, "partName", rq.get("PART_NAME")) && Table.like(p, "model", rq.get("MODEL"))
                    && Table.like(p, "optionNo", rq.get("OPTION_NO")) && Table.eq(p, "status", rq.get("STATUS").trim())
                    && Table.eq(p, "partSeries", rq.get("PART_SERIES").trim()));
            page(rq, rp, "TM_MAIN_PART1", rows, MAIN_PART, MAIN_PART_FIELDS);
        });

        on(s, "Parts_StockQueryStock", (rq, rp, db) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.table("TM_PART_STOCK").where(p -> Table.str(p, "plantNo").equals(rq.plantNo())
                    && Table.eq(p, "storageCode", rq.get("STORAGE_CODE").trim()) && Table.like(p, "partNo", rq.get("PART_NO"))
                    && Table.like(p, "spellCode", rq.get("SPELL_CODE"))
                    && (Table.eq(p, "partModel", rq.get("MODEL").trim()) || Table.like(p, "model", rq.get("MODEL")))
                    && Table.like(p, "storagePosition", rq.get("POSITION_CODE")) && Table.eq(p, "groupCode", rq.get("GROUP_CODE").trim())
                    && Table.like(p, "partName", rq.get("PART_NAME")))) {
                JsonObject r = p.deepCopy();
                r.addProperty("costAmount", String.format("%.2f", Table.num(p, "costPrice") * Table.num(p, "stockQuantity")));
                rows.add(r);
            }
            page(rq, rp, "TM_PART_STOCK", rows, STOCK, STOCK_FIELDS);
        });

        issue(s);
    }

    /** Issuing parts to a repair order: the order with its issued parts, its labour, posting. */
    private static void issue(DmsServer s) {
        // L lists the open orders; E opens one for issuing and locks it for the user (senderLockUser)
        on(s, "Parts_RepairQueryRONO", (rq, rp, db) -> {
            List<JsonObject> orders = db.table("TT_REPAIR_ORDER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                    && Table.str(o, "balanceNo").isEmpty() && !"D".equals(Table.str(o, "status"))
                    && Table.like(o, "roNo", rq.get("RO_NO")) && Table.like(o, "license", rq.get("LICENSE")));
            boolean edit = "E".equals(rq.get("QUERY_TYPE"));
            if (edit) {
                JsonObject o = orders.stream().filter(r -> Table.str(r, "roNo").equals(rq.get("RO_NO"))).findFirst().orElse(null);
                if (o == null) {
                    rp.fail("-1", "工单不存在");
                    return;
                }
                String user = Table.str(o, "senderLockUser");
                if (!user.isEmpty() && !user.equals(rq.userName())) {
                    rp.fail("-1", "工单[" + Table.str(o, "roNo") + "]已被[" + user + "]锁定");
                    return;
                }
                Table.put(o, "senderLockUser", rq.userName());
                orders = Collections.singletonList(o);
                String roNo = Table.str(o, "roNo");
                rp.beans("TT_RO_REPAIR_PARTS", db.table("TT_RO_REPAIR_PARTS").where(r -> Table.str(r, "roNo").equals(roNo)));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders) {
                JsonObject r = o.deepCopy();
                r.addProperty("VIN", Table.str(o, "vin"));
                r.addProperty("senderLockUserName", Table.str(o, "senderLockUser"));
                out.add(r);
            }
            rp.beans("TT_REPAIR_ORDER", out);
        });

        on(s, "Parts_QueryROLabour", (rq, rp, db) -> rp.beans("TT_RO_LABOUR",
                db.table("TT_RO_LABOUR").where(r -> Table.str(r, "roNo").equals(rq.get("RO_NO")))));

        on(s, "Parts_Init", (rq, rp, db) -> {
            rp.beans("TM_PART_MODEL", db.table("TM_PART_MODEL").all());
            rp.beans("TM_FREE_CHARGE_TYPE", db.table("TM_FREE_CHARGE_TYPE").where(r -> Table.str(r, "plantNo").equals(rq.plantNo())));
        });

        // stock lines to pick from, with the claim price (fixed-width TM_PART_STOCK4_HAVE_NECESSARY_QR)
        on(s, "Parts_QueryPartNO2HaveClaimPriceTax", (rq, rp, db) -> {
            String tag = "TM_PART_STOCK4_HAVE_NECESSARY_QR";
            FixedWidth w = new FixedWidth(tag);
            for (JsonObject p : db.table("TM_PART_STOCK").where(p -> Table.str(p, "plantNo").equals(rq.plantNo())
                    && Table.eq(p, "storageCode", rq.get("STORAGE_CODE").trim()) && Table.like(p, "partNo", rq.get("PART_NO"))
                    && Table.like(p, "spellCode", rq.get("SPELL_CODE")) && Table.like(p, "storagePosition", rq.get("STORAGE_POSITION"))
                    && Table.eq(p, "partModel", rq.get("PART_MODEL").trim()) && Table.eq(p, "groupCode", rq.get("GROUP_CODE").trim())
                    && Table.like(p, "partName", rq.get("PART_NAME")))) {
                Object[] v = new Object[CLAIM_FIELDS.length];
                for (int i = 0; i < v.length; i++) v[i] = Table.str(p, CLAIM_FIELDS[i]);
                w.record(CLAIM, v);
            }
            rp.put(tag, w.asSRtn());
        });

        // posts the issue: A adds a line, U changes its quantity, D removes it; stock moves with it
        on(s, "Parts_RepairAccount", (rq, rp, db) -> {
            String roNo = rq.get("RO_NO");
            Table lines = db.table("TT_RO_REPAIR_PARTS");
            List<String> status = rq.list("PART_STATUS");
            List<String> messages = new ArrayList<>();
            for (int i = 0; i < status.size(); i++) {
                String partNo = at(rq, "PART_NO", i);
                String storage = at(rq, "STORAGE_CODE", i);
                JsonObject stock = null;
                for (JsonObject p : db.table("TM_PART_STOCK").where(p -> Table.str(p, "plantNo").equals(rq.plantNo())
                        && Table.str(p, "storageCode").equals(storage) && Table.str(p, "partNo").equals(partNo))) stock = p;
                if (stock == null) {
                    rp.fail("-1", "配件[" + partNo + "]在仓库[" + storage + "]不存在");
                    return;
                }
                double qty = num(at(rq, "PART_QUANTITY", i), 0);
                JsonObject line = "A".equals(status.get(i)) ? null : lines.find("repairPartId", at(rq, "REPAIR_PART_ID", i));
                double before = line == null ? 0 : Table.num(line, "partQuantity");
                double change = "D".equals(status.get(i)) ? -before : qty - before;
                if (Table.num(stock, "stockQuantity") < change) {
                    rp.fail("-1", "配件[" + partNo + "]库存不足");
                    return;
                }
                stock.addProperty("stockQuantity", Table.num(stock, "stockQuantity") - change);
                if ("D".equals(status.get(i))) {
                    if (line != null) lines.delete(line::equals);
                    continue;
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("roNo", roNo);
                    line.addProperty("repairPartId", lines.next("repairPartId", "", 1));
                    lines.insert(line);
                }
                for (String[] k : new String[][]{{"STORAGE_CODE", "storageCode"}, {"STORAGE_POSITION", "storagePosition"},
                        {"PART_NO", "partNo"}, {"PART_NAME", "partName"}, {"UNIT", "unit"}, {"PART_QUANTITY", "partQuantity"},
                        {"PART_COST_PRICE", "partCostPrice"}, {"PART_SALE_PRICE", "partSalePrice"}, {"PRICE_TYPE", "priceType"},
                        {"PRICE_RATE", "priceRate"}, {"CHARGE_MODE", "chargeMode"}, {"RECEIVER", "receiver"}, {"SENDER", "sender"},
                        {"BATCH_NO", "batchNo"}, {"IS_MAIN_PART", "isMainPart"}, {"REQUIRE_QUANTITY", "requireQuantity"}}) {
                    Table.put(line, k[1], at(rq, k[0], i));
                }
                line.addProperty("partSaleAmount", String.format("%.2f", qty * num(at(rq, "PART_SALE_PRICE", i), 0)));
                line.addProperty("partCostAmount", String.format("%.2f", qty * num(at(rq, "PART_COST_PRICE", i), 0)));
                line.addProperty("accountTag", "1");
                if (change != 0) line.addProperty("outStockNo", db.table("TT_RO_REPAIR_PARTS").next("outStockNo", "CK", 8));
                messages.add("配件[" + partNo + "]" + (change < 0 ? "退料" : "发料") + Math.abs(change));
            }
            JsonObject order = db.table("TT_REPAIR_ORDER").find("roNo", roNo);
            if (order != null) Table.put(order, "senderLockUser", "");
            com.google.gson.JsonArray m = new com.google.gson.JsonArray();
            for (String t : messages) m.add(t);
            rp.put("MESSAGE", m);
        });
    }

    private static final int[] CLAIM = {10, 20, 24, 34, 52, 70, 170, 190, 202, 212, 226, 240, 252, 264, 276, 290, 300, 310,
            313, 323, 333, 343, 363, 383, 483, 513, 533, 538, 558, 578, 579, 597, 607, 807, 825, 826, 831, 841, 842};
    private static final String[] CLAIM_FIELDS = {"stockId", "plantNo", "storageCode", "storagePosition", "partNo", "groupCode",
            "partName", "spellCode", "unit", "stockQuantity", "latestPrice", "costPrice", "salePrice", "claimPrice",
            "sgmLimitPrice", "costAmount", "maxStock", "minStock", "leadTime", "borrowQuantity", "lendQuantity",
            "optionQuantity", "brand", "series", "model", "producingArea", "minPackage", "meetNeedRate", "lastInDate",
            "lastOutDate", "status", "optionNo", "stockQuantity", "remark", "necessary", "systemTag", "convertRate",
            "partQuantity", "isMainPartNo"};

    private static String at(DmsRequest rq, String key, int i) {
        List<String> l = rq.list(key);
        return i < l.size() ? l.get(i) : "";
    }

    /** One page of rows as fixed-width records under key (also the record tag), with the row count. */
    private static void page(DmsRequest rq, DmsReply rp, String key, List<JsonObject> rows, int[] ends, String[] fields) {
        int size = Math.max(1, (int) num(rq.get("PAGE_ROWS"), 10));
        int index = (int) num(rq.get("PAGE_INDEX"), 0);
        FixedWidth w = new FixedWidth(key);
        for (JsonObject r : Table.slice(rows, index * size, size)) {
            Object[] v = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) v[i] = Table.str(r, fields[i]);
            w.record(ends, v);
        }
        rp.put(key, w.asSRtn());
        JsonObject count = new JsonObject();
        count.addProperty("record", rows.size());
        rp.rows("TT_RECORD_COUNT", Collections.singletonList(count));
    }

    private static double num(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
