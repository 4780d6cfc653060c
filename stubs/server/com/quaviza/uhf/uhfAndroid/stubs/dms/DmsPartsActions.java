package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in DMS server: the parts look-ups of area D2 (survey dms2.md F, jobs D2-11 parts master data
 * and D2-12 parts stock). Tables: TM_MAIN_PART (manufacturer part master, stubs/data/dms/d2.json),
 * TM_PART_STOCK (stock per station, storage and position, base.json; the stock query's MODEL is
 * the part model, partModel) and TM_PART_MODEL (partModelCode). Both queries answer one page of
 * fixed-width records plus TT_RECORD_COUNT. An action another area registered first is left to it.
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
