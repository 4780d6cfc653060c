/*
 * Registers claim handlers through on(), which skips any action the server already answers, so an
 * area registered earlier keeps that action. Claim queries go through claims(), which first limits
 * TT_CLAIM_ORDER to the request's plant and then applies the handler's own test. Dates are
 * compared as their first ten characters and cycle numbers as trimmed strings; an empty bound
 * leaves that side open. Labour-tree and return-part rows are passed to FixedWidth.record as field
 * values paired with the end offsets of the same index. Urgent returns are sent only for repair
 * orders that appear among the filtered return parts.
 */
package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in DMS server: the warranty claim actions (spgl and spsq).
 * Seed: stubs/data/dms/claims.json. Tables: TT_CLAIM_ORDER (one claim: the ClaimOrderDB fields plus
 * plantNo, stage = DSB not reported, CLZ in process, SGM_TH/SGM_JJ returned/refused by the maker,
 * NEWS_TY/NEWS_TH/NEWS_JJ agreed/returned/refused on review), TT_CLAIM_PART (by claimNoId),
 * TM_CLAIM_TYPE, TM_DOWN_PARAMETER, the labour-time catalogue TM_CLAIM_MODEL, TM_CMG_MY_MAPPING,
 * TM_LTG_ENGINE, TM_TRANSMISSION_CLAIM_HOUR, TM_CLAIM_LABOUR (the operation tree of a model group),
 * TM_CLAIM_LABOUR_HOUR_DATA, TM_CLAIM_ADD_LABOUR_HOUR, TM_CLAIM_OTHERS_INFO (by claimLabourId), and
 * the parts to send back, TT_CLAIM_PART_RETURN and TT_CLAIM_URGENT_RTN. Settled orders are
 * DmsClaimSignActions' TT_RO_BALANCED and TT_BALANCE_* tables.
 */
final class DmsClaimActions {
    private DmsClaimActions() {
    }

    private static final String[] LABOUR_FIELDS = {"claimLabourId", "modelGroupId", "treeCode", "operationCode",
            "chineseDesc", "englishDesc", "isAdditioninfo", "fileName", "IMG_PATH", "isPre"};
    private static final int[] LABOUR_ENDS = {10, 20, 31, 41, 341, 641, 642, 672, 702, 703};
    private static final String[] RETURN_FIELDS = {"claimNoId", "cycleNo", "roNo", "claimNo", "lineNo", "vin",
            "claimPartId", "partNo", "partName", "quantity", "amount", "isMainPart", "model", "mileage",
            "labourOperationCode", "TROUBLE_CODE", "TROUBLE_REASON", "CORRECTION_DESC", "TROUBLE_DESC"};
    private static final int[] RETURN_ENDS = {10, 14, 25, 31, 33, 50, 60, 78, 178, 188, 202, 203, 223, 236, 246, 256,
            556, 856, 1156};
    private static final String[] URGENT_FIELDS = {"informNo", "shippingWay", "delivery", "sgmPerson", "expressNo",
            "dutyPerson", "roNo", "vin", "receiveDate", "partNo", "quantity", "TROUBLE_CODE", "TROUBLE_REASON",
            "CORRECTION_DESC", "TROUBLE_DESC"};
    private static final int[] URGENT_ENDS = {11, 71, 131, 161, 191, 221, 232, 249, 269, 287, 297, 307, 607, 907, 1207};
    /** TIME_TYPE of the claim tracking query: 1 report, 2 process, 3 RO open, 4 RO close, 5 created. */
    private static final String[] TIME_FIELDS = {"", "applyDate", "dealDate", "roOpenDate", "roCloseDate", "createDate"};

    static void register(DmsServer s) {
        on(s, "Warranty_QueClaimType", (rq, rp, db) -> rp.beans("CT", db.table("TM_CLAIM_TYPE").all()));

        // claim tracking: every non-empty criterion must hold; one page of PAGE_ROWS
        on(s, "Warranty_QueClaimOrderEdit2", (rq, rp, db) -> {
            int t = (int) num(rq.get("TIME_TYPE"), 0);
            List<JsonObject> found = claims(db, rq, c -> inCycle(c, rq.get("BEGIN_CYCLE_NO"), rq.get("END_CYCLE_NO"))
                    && Table.like(c, "roNo", rq.get("RO_NO")) && Table.like(c, "claimNo", rq.get("CLAIM_NO"))
                    && Table.eq(c, "lineNo", rq.get("LINE_NO")) && Table.eq(c, "processStatus", rq.get("PROCESS_STATUS").trim())
                    && Table.eq(c, "claimStatus", rq.get("CLAIM_STATUS").trim())
                    && Table.eq(c, "rejectCode", rq.get("REJECT_CODE")) && Table.eq(c, "returnCode", rq.get("RETURN_CODE"))
                    && Table.eq(c, "labourOperationCode", rq.get("LABOUR_OPERATION_CODE"))
                    && Table.like(c, "vin", rq.get("VIN")) && Table.eq(c, "failedPartNo", rq.get("FAILED_PART_NO"))
                    && Table.eq(c, "claimType", rq.get("CLAIM_TYPE").trim())
                    && (t <= 0 || t >= TIME_FIELDS.length
                    || inRange(Table.str(c, TIME_FIELDS[t]), rq.get("APPLY_BEGIN_DATE"), rq.get("APPLY_END_DATE"))));
            int rows = (int) Math.max(1, num(rq.get("PAGE_ROWS"), 50));
            int page = (int) num(rq.get("PAGE_INDEX"), 0);
            rp.beans("TT_CLAIM_ORDER", Table.slice(found, page * rows, rows));
            JsonObject count = new JsonObject();
            count.addProperty("record", String.valueOf(found.size()));
            rp.rows("TT_RECORD_COUNT", java.util.Collections.singletonList(count));
        });

        // claim applications by stage
        on(s, "Report_ClaimApplySubmittingQuery", (rq, rp, db) -> rp.beans("TT_CLAIM_ORDER", stage(db, rq, "DSB")));
        on(s, "Report_ClaimApplySubmittedQuery", (rq, rp, db) -> rp.beans("TT_CLAIM_ORDER", stage(db, rq, "CLZ")));
        on(s, "Report_ClaimApplySGMWithdrawalQuery", (rq, rp, db) -> rp.beans("QueryClaimSGMWithdrawal", stage(db, rq, "SGM_TH")));
        on(s, "Report_ClaimApplySGMRefuseQuery", (rq, rp, db) -> rp.beans("QueryClaimSGMRefuse", stage(db, rq, "SGM_JJ")));
        on(s, "Report_ClaimApplyNEWSAgreeQuery", (rq, rp, db) -> rp.beans("QueryClaimApplyNEWSAgree", stage(db, rq, "NEWS_TY")));
        on(s, "Report_ClaimApplyNEWSWithdrawalQuery", (rq, rp, db) -> rp.beans("QueryClaimApplyNEWSWithdrawal", stage(db, rq, "NEWS_TH")));
        on(s, "Report_ClaimApplyNEWSRefuseQuery", (rq, rp, db) -> rp.beans("QueryClaimApplyNEWSRefuse", stage(db, rq, "NEWS_JJ")));

        // settled orders with a warranty share that no claim was made from yet
        on(s, "Warranty_QueryBalancedAccounts", (rq, rp, db) -> {
            String type = rq.get("UN_CLAIM_TYPE").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : DmsClaimSignActions.station(db, "TT_RO_BALANCED", rq)) {
                String roNo = Table.str(b, "roNo");
                JsonObject acc = db.table("TT_BALANCE_ACCOUNTS").find("balanceNo", Table.str(b, "balanceNo"));
                if (acc == null || !acc.has("unClaimType") || !db.table("TT_CLAIM_ORDER").where(c -> Table.str(c, "roNo").equals(roNo)).isEmpty()) continue;
                if (!type.isEmpty() && !"-999".equals(type) && !Table.str(acc, "unClaimType").equals(type)) continue;
                if (!inRange(Table.str(acc, "balanceTime"), rq.get("BEGIN_BALANCE_TIME"), rq.get("END_BALANCE_TIME"))) continue;
                JsonObject r = acc.deepCopy();
                for (String f : b.keySet()) if (!r.has(f)) r.add(f, b.get(f));
                out.add(r);
            }
            rp.beans("TT_BALANCE_ACCOUNTS", out);
        });

        // claims made from settled orders, by case-setting date and advisors ("'0001','0002'")
        on(s, "Warranty_QueClaimOrderEdit", (rq, rp, db) -> {
            List<String> advisors = quotedList(rq.get("SERVICE_ADVISOR"));
            rp.beans("TT_CLAIM_ORDER", claims(db, rq, c -> !"DSB".equals(Table.str(c, "stage"))
                    && inRange(Table.str(c, "createDate"), rq.get("CREATE_BEGIN_DATE"), rq.get("CREATE_END_DATE"))
                    && (advisors.isEmpty() || advisors.contains(Table.str(c, "serviceAdvisor")))));
        });

        // a settled repair order with its claim data
        on(s, "Warranty_QueROandClaimbyRONO", (rq, rp, db) -> {
            String roNo = rq.get("RO_NO");
            List<JsonObject> ro = db.table("TT_RO_BALANCED").where(r -> Table.str(r, "plantNo").equals(rq.plantNo())
                    && Table.str(r, "roNo").equals(roNo));
            if (ro.isEmpty()) {
                rp.fail("-1", "工单不存在");
                return;
            }
            String no = Table.str(ro.get(0), "balanceNo");
            rp.beans("TT_RO_BALANCED", ro);
            rp.beans("TT_BALANCE_LABOUR", db.table("TT_BALANCE_LABOUR").where(r -> Table.str(r, "balanceNo").equals(no)));
            rp.beans("TT_BALANCE_REPAIR_PARTS", db.table("TT_BALANCE_REPAIR_PARTS").where(r -> Table.str(r, "balanceNo").equals(no)));
            rp.beans("TT_BALANCE_ADD_ITEM", db.table("TT_BALANCE_ADD_ITEM").where(r -> Table.str(r, "balanceNo").equals(no)));
            JsonObject v = db.table("TM_VEHICLE").find("vin", Table.str(ro.get(0), "vin"));
            if (v != null) rp.bean("TM_VEHICLE", v);
            List<JsonObject> link = db.table("TT_REPAIR_ORDER_LINK").where(r -> Table.str(r, "roNo").equals(roNo));
            if (!link.isEmpty()) rp.bean("TT_REPAIR_ORDER_LINK", link.get(0));
        });

        on(s, "Warranty_QueClaimPara", (rq, rp, db) -> rp.beans("TM_DOWN_PARAMETER", DmsClaimSignActions.station(db, "TM_DOWN_PARAMETER", rq)));

        on(s, "Warranty_QueClaimByClaimNoId", (rq, rp, db) -> {
            String id = rq.get("CLAIM_NO_ID");
            List<JsonObject> c = claims(db, rq, r -> Table.str(r, "claimNoId").equals(id));
            if (c.isEmpty()) {
                rp.fail("-1", "索赔单不存在");
                return;
            }
            rp.bean("TT_CLAIM_ORDER", c.get(0));
            rp.beans("TT_CLAIM_PART", db.table("TT_CLAIM_PART").where(r -> Table.str(r, "claimNoId").equals(id)));
        });

        // labour times: model groups, the operation tree of one group, one operation's hours
        on(s, "Warranty_LTGInit", (rq, rp, db) -> {
            for (String t : new String[]{"TM_CLAIM_MODEL", "TM_CMG_MY_MAPPING", "TM_LTG_ENGINE", "TM_TRANSMISSION_CLAIM_HOUR"}) {
                rp.beans(t, db.table(t).all());
            }
        });
        on(s, "Warranty_QueLTGTree", (rq, rp, db) -> {
            List<JsonObject> rows = db.table("TM_CLAIM_LABOUR").where(r -> Table.str(r, "modelGroupId").equals(rq.get("MODEL_GROUP_ID")));
            if (rows.isEmpty()) return;
            FixedWidth fw = new FixedWidth("TM_CLAIM_LABOUR");
            for (JsonObject r : rows) fw.record(LABOUR_ENDS, values(r, LABOUR_FIELDS));
            rp.put("TM_CLAIM_LABOUR", fw.asSRtn());
        });
        on(s, "Warranty_QueLTG", (rq, rp, db) -> {
            String id = rq.get("CLAIM_LABOUR_ID");
            for (String t : new String[]{"TM_CLAIM_LABOUR_HOUR_DATA", "TM_CLAIM_ADD_LABOUR_HOUR", "TM_CLAIM_OTHERS_INFO"}) {
                rp.beans(t, db.table(t).where(r -> Table.str(r, "claimLabourId").equals(id)
                        && Table.eq(r, "modelYear", rq.get("MODEL_YEAR"))));
            }
        });

        // parts to send back for claims processed in a date range (and cycle range)
        on(s, "Warranty_QueClaimReturnPart", (rq, rp, db) -> {
            List<JsonObject> parts = DmsClaimSignActions.station(db, "TT_CLAIM_PART_RETURN", rq).stream()
                    .filter(r -> inRange(Table.str(r, "dealDate"), rq.get("DEAL_BEGIN_DATE"), rq.get("DEAL_END_DATE"))
                            && inCycle(r, rq.get("CYCLE_NO_BEGIN"), rq.get("CYCLE_NO_END")))
                    .collect(java.util.stream.Collectors.toList());
            if (!parts.isEmpty()) {
                FixedWidth fw = new FixedWidth("PART_RETURN");
                for (JsonObject r : parts) fw.record(RETURN_ENDS, values(r, RETURN_FIELDS));
                rp.put("PART_RETURN", fw.asSRtn());
            }
            List<JsonObject> urgent = DmsClaimSignActions.station(db, "TT_CLAIM_URGENT_RTN", rq).stream()
                    .filter(u -> parts.stream().anyMatch(p -> Table.str(p, "roNo").equals(Table.str(u, "roNo"))))
                    .collect(java.util.stream.Collectors.toList());
            if (!urgent.isEmpty()) {
                FixedWidth fw = new FixedWidth("TT_CLAIM_URGENT_RTN_ITEM3");
                for (JsonObject r : urgent) fw.record(URGENT_ENDS, values(r, URGENT_FIELDS));
                rp.put("TT_CLAIM_URGENT_RTN_ITEM3", fw.asSRtn());
            }
        });
    }

    /** Registers an action unless an area registered before this one answers it already. */
    private static void on(DmsServer s, String action, DmsAction handler) {
        if (!s.has(action)) s.on(action, handler);
    }

    private static List<JsonObject> claims(Store db, DmsRequest rq, java.util.function.Predicate<JsonObject> test) {
        return db.table("TT_CLAIM_ORDER").where(c -> Table.str(c, "plantNo").equals(rq.plantNo()) && test.test(c));
    }

    /**
     * The claims of one stage, by report date (APPLY_DATE_BEGIN/END; DATE_TYPE 1 = processing
     * date), cycle range (CYCLE_NO_BEGIN/END) and advisors ("a','b").
     */
    private static List<JsonObject> stage(Store db, DmsRequest rq, String stage) {
        String dateField = "1".equals(rq.get("DATE_TYPE")) ? "dealDate" : "applyDate";
        List<String> advisors = quotedList(rq.get("SERVICE_ADVISOR"));
        return claims(db, rq, c -> stage.equals(Table.str(c, "stage"))
                && inRange(Table.str(c, dateField), rq.get("APPLY_DATE_BEGIN"), rq.get("APPLY_DATE_END"))
                && inCycle(c, rq.get("CYCLE_NO_BEGIN"), rq.get("CYCLE_NO_END"))
                && (advisors.isEmpty() || advisors.contains(Table.str(c, "serviceAdvisor"))));
    }

    /** "'a','b'" or "a','b" -> [a, b]; "" -> []. */
    private static List<String> quotedList(String v) {
        List<String> out = new ArrayList<>();
        for (String p : v.split(",")) {
            String t = p.replace("'", "").trim();
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }

    private static Object[] values(JsonObject r, String[] fields) {
        return Arrays.stream(fields).map(f -> Table.str(r, f)).toArray();
    }

    private static boolean inCycle(JsonObject r, String begin, String end) {
        String c = Table.str(r, "cycleNo");
        return (begin.trim().isEmpty() || c.compareTo(begin.trim()) >= 0) && (end.trim().isEmpty() || c.compareTo(end.trim()) <= 0);
    }

    private static boolean inRange(String time, String begin, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        String b = begin.length() >= 10 ? begin.substring(0, 10) : begin;
        String e = end.length() >= 10 ? end.substring(0, 10) : end;
        return (b.isEmpty() || day.compareTo(b) >= 0) && (e.isEmpty() || day.compareTo(e) <= 0);
    }

    private static double num(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
