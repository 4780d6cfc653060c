/*
 * Hands DmsServer a handler for each workshop, settlement and payment action; each handler reads
 * request fields and answers with rows or beans from the Store tables, or with a failure code and
 * message. The handlers change repair-order rows in place: dispatch and assignment set
 * completeTag, submission sets forBalanceTag, and settlement stamps balanceNo.
 * Settlement_FareBalance accepts an order only after forBalanceTag is 1 and while balanceNo is
 * empty. It then inserts a TT_BALANCE_ACCOUNTS row whose receiveAmount starts at 0. The pay helper
 * later adds received or derated amounts to that row, sets payoffTag once the remainder is at most
 * 0.005, and records a receipt only for received money.
 */
package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stand-in DMS server: the actions of the workshop, settlement and payment screens.
 * Orders are those of DmsReceptionActions (TT_REPAIR_ORDER with completeTag 0
 * none / 5 part / 2 assigned / 3 wait parts / 4 wait customer / 1 done, forBalanceTag 1 =
 * submitted for settlement, lockUser) with TT_RO_LABOUR and TT_RO_ASSIGN (by roNo). Tables of
 * their own (seed in stubs/data/dms/workshop.json): TM_BALANCE_MODE, TM_INVOICE_TYPE,
 * TM_PAY_TYPE, TM_DISCOUNT_MODE (per station), TT_BALANCE_ACCOUNTS (settled orders: balanceNo,
 * roNo, totalAmount, receiveAmount, derateAmount, payoffTag ...) and TT_RECEIVE_MONEY (receipts).
 */
public final class DmsWorkshopActions {
    private DmsWorkshopActions() {
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void register(DmsServer s) {
        s.on("Repair_Type_Query", (rq, rp, db) -> rp.beans("TM_REPAIR_TYPE", DmsReceptionActions.station(db, "TM_REPAIR_TYPE", rq)));
        s.on("Balance_Mode_Query", (rq, rp, db) -> {
            rp.beans("TM_BALANCE_MODE", DmsReceptionActions.station(db, "TM_BALANCE_MODE", rq));
            rp.beans("TM_BALANCE_MODE_ITEM", DmsReceptionActions.station(db, "TM_BALANCE_MODE_ITEM", rq));
            rp.beans("TM_BALANCE_MODE_SYSTEM_ITEM", DmsReceptionActions.station(db, "TM_BALANCE_MODE_SYSTEM_ITEM", rq));
        });
        s.on("Invoice_Type_Query", (rq, rp, db) -> rp.beans("TM_INVOICE_TYPE", DmsReceptionActions.station(db, "TM_INVOICE_TYPE", rq)));
        s.on("Pay_Type_Query", (rq, rp, db) -> rp.beans("TM_PAY_TYPE", DmsReceptionActions.station(db, "TM_PAY_TYPE", rq)));
        s.on("Discount_Mode_Query", (rq, rp, db) -> rp.beans("TM_DISCOUNT_MODE", DmsReceptionActions.station(db, "TM_DISCOUNT_MODE", rq)));
        s.on("Storage_Query", (rq, rp, db) -> rp.beans("TM_STORAGE", DmsReceptionActions.station(db, "TM_STORAGE", rq)));
        s.on("Default_Params_Query", (rq, rp, db) -> rp.beans("TM_DEFAULT_PARA", DmsReceptionActions.station(db, "TM_DEFAULT_PARA", rq)));
        s.on("Employee_Query", (rq, rp, db) -> rp.beans("TM_EMPLOYEE", DmsReceptionActions.station(db, "TM_EMPLOYEE", rq)));

        // employees by role: 1 technician, 2 parts receiver, 3 checker, 4 test driver, 5 advisor
        s.on("Reception_QueryDiffEmpl", (rq, rp, db) -> {
            String[] flag = {"", "isTechnician", "isTakePart", "isChecker", "isTestDriver", "isServiceAdvisor"};
            int tag = (int) num(rq.get("IS_TAG"));
            String f = tag > 0 && tag < flag.length ? flag[tag] : "";
            rp.beans("TM_EMPLOYEE", db.table("TM_EMPLOYEE").where(e -> Table.str(e, "plantNo").equals(rq.plantNo())
                    && (f.isEmpty() || "1".equals(Table.str(e, f)))));
        });

        // orders to dispatch by state, number, plate, repair type and a time window
        s.on("Reception_SheetQueryState", (rq, rp, db) -> {
            String tag = rq.get("TAG");
            String field = "1".equals(tag) ? "endTimeSupposed" : "2".equals(tag) ? "startTime" : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.table("TT_REPAIR_ORDER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                    && !"1".equals(Table.str(o, "forBalanceTag")) && !"D".equals(Table.str(o, "status"))
                    && Table.eq(o, "completeTag", rq.get("STATE").trim()) && Table.like(o, "roNo", rq.get("RO_NO"))
                    && Table.like(o, "license", rq.get("LICENSE")) && Table.eq(o, "repairType", rq.get("REPAIR_TYPE").trim())
                    && (field == null || within(Table.str(o, field), rq.get("BEGIN_TIME"), rq.get("END_TIME"))))) {
                JsonObject w = DmsReply.wrap(o);
                List<JsonObject> a = DmsReceptionActions.rows(db, "TT_RO_ASSIGN", Table.str(o, "roNo"));
                w.add("roAssign", a.isEmpty() ? noAssign() : a.get(0));
                rows.add(w);
            }
            rp.rows("TT_REPAIR_ORDER", rows);
        });

        s.on("Reception_SheetQueryAssign", (rq, rp, db) -> {
            JsonObject o = locked(rq, rp, db, rq.get("RO_NO"));
            if (o == null) return;
            String roNo = Table.str(o, "roNo");
            rp.beans("TT_REPAIR_ORDER", Collections.singletonList(o));
            rp.beans("TT_RO_LABOUR", DmsReceptionActions.rows(db, "TT_RO_LABOUR", roNo));
            rp.beans("TT_RO_ASSIGN", DmsReceptionActions.rows(db, "TT_RO_ASSIGN", roNo));
            rp.beans("TT_RO_REPAIR_PARTS", DmsReceptionActions.rows(db, "TT_RO_REPAIR_PARTS", roNo));
            rp.beans("TT_RO_SALE_PARTS", DmsReceptionActions.rows(db, "TT_RO_SALE_PARTS", roNo));
            rp.beans("TT_RO_ADD_ITEM", DmsReceptionActions.rows(db, "TT_RO_ADD_ITEM", roNo));
            rp.beans("TT_REPAIR_ORDER_LINK", DmsReceptionActions.rows(db, "TT_REPAIR_ORDER_LINK", roNo));
        });

        // every item of the order to one technician
        s.on("Reception_SheetOneAssign", (rq, rp, db) -> {
            JsonObject o = DmsReceptionActions.order(db, rq, rq.get("RO_NO"));
            if (o == null) {
                rp.fail("-1", "工单不存在");
                return;
            }
            String roNo = Table.str(o, "roNo");
            JsonObject tech = db.table("TM_EMPLOYEE").find("employeeNo", rq.get("TECHNICIAN"));
            if (rq.get("TECHNICIAN").isEmpty() || tech == null) {
                rp.fail("-1", "技师不存在");
                return;
            }
            Table assigns = db.table("TT_RO_ASSIGN");
            assigns.delete(a -> Table.str(a, "roNo").equals(roNo));
            for (JsonObject l : DmsReceptionActions.rows(db, "TT_RO_LABOUR", roNo)) {
                JsonObject a = new JsonObject();
                a.addProperty("roNo", roNo);
                a.addProperty("assignId", assigns.next("assignId", "", 1));
                a.addProperty("repairItemId", Table.str(l, "repairItemId").isEmpty() ? Table.str(l, "itemId") : Table.str(l, "repairItemId"));
                a.addProperty("technician", rq.get("TECHNICIAN"));
                a.addProperty("technicianName", Table.str(tech, "employeeName"));
                a.addProperty("techName", Table.str(tech, "employeeName"));
                a.addProperty("labourPositionCode", rq.get("LABOUR_POSITION"));
                a.addProperty("labourPosition", rq.get("LABOUR_POSITION"));
                a.addProperty("labourFactor", rq.get("LABOUR_FACTOR"));
                a.addProperty("checker", rq.get("CHECKER"));
                a.addProperty("assignLabourHour", Table.str(l, "assignLabourHour"));
                a.addProperty("assignTime", now());
                a.addProperty("itemStartTime", now());
                a.addProperty("finishedTag", "0");
                assigns.insert(a);
                Table.put(l, "technician", rq.get("TECHNICIAN"));
                Table.put(l, "techName", Table.str(tech, "employeeName"));
            }
            Table.put(o, "completeTag", "2");
            Table.put(o, "testDriver", rq.get("TEST_DRIVER"));
        });

        s.on("Reception_SheetUpdateTag", (rq, rp, db) -> {
            JsonObject o = DmsReceptionActions.order(db, rq, rq.get("RO_NO"));
            if (o == null) {
                rp.fail("-1", "工单不存在");
                return;
            }
            if (rq.has("ASSIGN_TAG")) Table.put(o, "completeTag", rq.get("ASSIGN_TAG"));
            else Table.put(o, "completeTag", DmsReceptionActions.rows(db, "TT_RO_ASSIGN", rq.get("RO_NO")).isEmpty() ? "0" : "2");
        });

        // items of the order that no assignment covers
        s.on("Reception_SheetQueryFinishAssign", (rq, rp, db) -> {
            String roNo = rq.get("RO_NO");
            List<JsonObject> assigns = DmsReceptionActions.rows(db, "TT_RO_ASSIGN", roNo);
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject l : DmsReceptionActions.rows(db, "TT_RO_LABOUR", roNo)) {
                String id = Table.str(l, "repairItemId").isEmpty() ? Table.str(l, "itemId") : Table.str(l, "repairItemId");
                if (assigns.stream().noneMatch(a -> Table.str(a, "repairItemId").equals(id))) open.add(l);
            }
            if (!open.isEmpty()) rp.beans("TT_RO_LABOUR", open);
        });

        s.on("Workshop_SheetFinishSubmit", (rq, rp, db) -> {
            JsonObject o = DmsReceptionActions.order(db, rq, rq.get("RO_NO"));
            if (o == null) {
                rp.fail("-1", "工单不存在");
                return;
            }
            Table.put(o, "completeTag", rq.get("COMPLETE_TAG"));
            Table.put(o, "forBalanceTag", rq.get("FOR_BALANCE_TAG"));
            if ("1".equals(rq.get("COMPLETE_TAG"))) {
                Table.put(o, "outMileage", rq.get("OUT_MILEAGE"));
                Table.put(o, "testDriver", rq.get("TEST_DRIVER"));
                Table.put(o, "overdueReason", rq.get("OVERDUE_REASON"));
                Table.put(o, "completeTime", now());
            }
        });

        s.on("Reception_SheetSubmit", (rq, rp, db) -> {
            JsonObject o = DmsReceptionActions.order(db, rq, rq.get("RO_NO"));
            if (o == null) {
                rp.fail("-1", "工单不存在");
                return;
            }
            Table.put(o, "forBalanceTag", rq.get("FOR_BALANCE_TAG"));
            Table.put(o, "forBalanceTime", "1".equals(rq.get("FOR_BALANCE_TAG")) ? now() : "");
        });

        // orders submitted for settlement and not yet settled
        s.on("Reception_CancelSubmitQuery", (rq, rp, db) -> {
            List<JsonObject> rows = db.table("TT_REPAIR_ORDER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                    && "1".equals(Table.str(o, "forBalanceTag")) && Table.str(o, "balanceNo").isEmpty()
                    && Table.like(o, "roNo", rq.get("RO_NO")) && Table.like(o, "license", rq.get("LICENSE")));
            rp.beans("TT_REPAIR_ORDER", rows);
            rp.rows("TT_RECORD_COUNT", Collections.singletonList(count(rows.size())));
        });

        s.on("Settlement_FareInit", (rq, rp, db) -> {
            JsonObject o = locked(rq, rp, db, rq.get("RO_NO"));
            if (o == null) return;
            String roNo = Table.str(o, "roNo");
            JsonObject w = DmsReply.wrap(o);
            JsonObject vehicle = db.table("TM_VEHICLE").find("vin", Table.str(o, "vin"));
            if (vehicle != null) w.add("vehicle", vehicle);
            JsonObject plant = new JsonObject();
            plant.addProperty("vehicleTypeCode", vehicle == null ? "" : Table.str(vehicle, "vehicleTypeCode"));
            w.add("plantBean", plant);
            w.addProperty("serviceAdvisor", Table.str(o, "serviceAdvisor"));
            rp.rows("TT_REPAIR_ORDER", Collections.singletonList(w));
            rp.beans("TT_RO_LABOUR", DmsReceptionActions.rows(db, "TT_RO_LABOUR", roNo));
            rp.beans("TT_RO_ASSIGN", DmsReceptionActions.rows(db, "TT_RO_ASSIGN", roNo));
            rp.beans("TT_RO_REPAIR_PARTS", DmsReceptionActions.rows(db, "TT_RO_REPAIR_PARTS", roNo));
            rp.beans("TT_RO_SALE_PARTS", DmsReceptionActions.rows(db, "TT_RO_SALE_PARTS", roNo));
            rp.beans("TT_RO_ADD_ITEM", DmsReceptionActions.rows(db, "TT_RO_ADD_ITEM", roNo));
            rp.beans("TT_REPAIR_ORDER_LINK", DmsReceptionActions.rows(db, "TT_REPAIR_ORDER_LINK", roNo));
            rp.beans("TM_DISCOUNT_MODE", DmsReceptionActions.station(db, "TM_DISCOUNT_MODE", rq));
        });

        // the other unsettled orders of the same car
        s.on("Settle_QueryRo", (rq, rp, db) -> rp.beans("TT_REPAIR_ORDER", db.table("TT_REPAIR_ORDER").where(o ->
                Table.str(o, "plantNo").equals(rq.plantNo()) && Table.str(o, "vin").equals(rq.get("VIN"))
                        && !Table.str(o, "roNo").equals(rq.get("RO_NO")) && Table.str(o, "balanceNo").isEmpty()
                        && !"D".equals(Table.str(o, "status")))));

        // settles the order: a new balance with the posted amounts, the order marked settled
        s.on("Settlement_FareBalance", (rq, rp, db) -> {
            JsonObject o = DmsReceptionActions.order(db, rq, rq.get("RO_NO"));
            if (o == null || !"1".equals(Table.str(o, "forBalanceTag")) || !Table.str(o, "balanceNo").isEmpty()) {
                rp.fail("-1", "工单不可结算");
                return;
            }
            Table balances = db.table("TT_BALANCE_ACCOUNTS");
            String no = balances.next("balanceNo", "BO" + rq.plantNo().substring(Math.max(0, rq.plantNo().length() - 3)), 6);
            JsonObject b = new JsonObject();
            b.addProperty("plantNo", rq.plantNo());
            b.addProperty("balanceNo", no);
            b.addProperty("roNo", rq.get("RO_NO"));
            b.addProperty("license", Table.str(o, "license"));
            b.addProperty("vin", Table.str(o, "vin"));
            b.addProperty("ownerNo", Table.str(o, "ownerNo"));
            b.addProperty("ownerName", Table.str(o, "ownerName"));
            b.addProperty("serviceAdvisor", Table.str(o, "serviceAdvisor"));
            b.addProperty("totalAmount", rq.get("TOTAL_AMOUNT"));
            b.addProperty("receiveAmount", "0");
            b.addProperty("derateAmount", rq.get("DERATE_AMOUNT"));
            b.addProperty("payoffTag", "0");
            b.addProperty("invoiceType", rq.get("INVOICE_TYPE"));
            b.addProperty("invoiceNo", rq.get("INVOICE_NO"));
            b.addProperty("paymentType", rq.get("PAYMENT_TYPE"));
            b.addProperty("balanceModeCode", rq.get("BALANCE_MODE_CODE"));
            b.addProperty("balanceTime", now());
            b.addProperty("isAsVip", Table.str(o, "isAsVip"));
            balances.insert(b);
            Table.put(o, "balanceNo", no);
            JsonObject bean = new JsonObject();
            bean.addProperty("balanceNo", no);
            rp.beans("TT_BALANCE_ACCOUNTS", Collections.singletonList(bean));
        });

        // settled orders to take payment for
        // PAY_OFF Y: major customers' orders only, N: the others; INVOICE_NO_PAY 1: invoiced, 2: not
        s.on("Settlement_GathingQuery", (rq, rp, db) -> {
            String payoff = rq.get("PAYOFF_TAG");
            String vip = rq.get("PAY_OFF");
            String invoice = rq.get("INVOICE_NO_PAY");
            List<JsonObject> rows = db.table("TT_BALANCE_ACCOUNTS").where(b -> Table.str(b, "plantNo").equals(rq.plantNo())
                    && Table.like(b, "roNo", rq.get("RO_NO")) && Table.like(b, "license", rq.get("LICENSE"))
                    && Table.eq(b, "ownerNo", rq.get("OWNER_NO")) && Table.like(b, "ownerName", rq.get("OWNER_NAME"))
                    && (payoff.isEmpty() || "-1".equals(payoff) || Table.str(b, "payoffTag").equals(payoff))
                    && (vip.isEmpty() || "1".equals(Table.str(b, "isAsVip")) == "Y".equals(vip))
                    && (invoice.isEmpty() || "1".equals(Table.str(b, "invoiceNoPay")) == "1".equals(invoice)));
            rp.beans("TT_BALANCE_ACCOUNTS", rows);
            rp.rows("TT_RECORD_COUNT", Collections.singletonList(count(rows.size())));
        });
        s.on("Settlement_GathingInit", (rq, rp, db) -> {
            JsonObject v = db.table("TM_VEHICLE").find("vin", rq.get("VIN"));
            JsonObject bean = new JsonObject();
            bean.addProperty("prePay", v == null ? 0 : Table.num(v, "prePay"));
            rp.beans("TM_PLANT_VEHICLE", Collections.singletonList(bean));
        });
        s.on("Settlement_GetInvoice", (rq, rp, db) -> {
            JsonObject r = db.table("TT_RECEIVE_MONEY").find("balanceNo", rq.get("BALANCE_NO"));
            if (r != null) rp.bean("TT_RECEIVE_MONEY", r);
        });
        s.on("Settlement_GatherQueryDetail", (rq, rp, db) -> rp.beans("TT_RECEIVE_MONEY",
                db.table("TT_RECEIVE_MONEY").where(r -> Table.str(r, "roNo").equals(rq.get("RO_NO")))));

        // one receipt per order: received amount added, paid off when nothing is left
        s.on("Settlement_Gathing", (rq, rp, db) -> pay(rq, rp, db, "receiveAmount"));
        s.on("Settlement_derate", (rq, rp, db) -> pay(rq, rp, db, "derateAmount"));

        // assignments per item: A adds, U changes, D removes; the order's state follows
        s.on("Workshop_RepairAssign", (rq, rp, db) -> saveAssigns(rq, rp, db, true));
        s.on("Reception_SheetAllFinish", (rq, rp, db) -> saveAssigns(rq, rp, db, false));
        s.on("Reception_QueryPaint", (rq, rp, db) -> rp.beans("TT_RO_REPAIR_PARTS",
                DmsReceptionActions.rows(db, "TT_RO_REPAIR_PARTS", rq.get("RO_NO"))));
        s.on("Reception_CancelSubmitInit", (rq, rp, db) -> rp.beans("TM_EMPLOYEE", db.table("TM_EMPLOYEE").where(e ->
                Table.str(e, "plantNo").equals(rq.plantNo()) && "1".equals(Table.str(e, "isServiceAdvisor")))));
    }

    /** Assignment rows of the request lists; completeTag becomes 2 (all items), 5 (some) or 0. */
    private static void saveAssigns(DmsRequest rq, DmsReply rp, Store db, boolean dispatch) {
        JsonObject o = DmsReceptionActions.order(db, rq, rq.get("RO_NO"));
        if (o == null) {
            rp.fail("-1", "工单不存在");
            return;
        }
        String roNo = Table.str(o, "roNo");
        Table assigns = db.table("TT_RO_ASSIGN");
        String[][] fields = {{"REPAIR_ITEM_ID", "repairItemId"}, {"ASSIGN_TIME", "assignTime"}, {"TECHNICIAN", "technician"},
                {"ASSIGN_LABOUR_HOUR", "assignLabourHour"}, {"LABOUR_HOUR_CONVERT", "labourHourConvert"},
                {"LABOUR_POSITION_CODE", "labourPositionCode"}, {"LABOUR_POSITION", "labourPositionCode"},
                {"LABOUR_FACTOR", "labourFactor"}, {"ITEM_START_TIME", "itemStartTime"}, {"ITEM_END_TIME", "itemEndTime"},
                {"ESTIMATE_END_TIME", "estimateEndTime"}, {"FINISHED_TAG", "finishedTag"}, {"CHECKER", "checker"},
                {"WORKER_TYPE", "workerType"}};
        List<String> ids = rq.list("ASSIGN_ID");
        List<String> status = rq.list("ASSIGN_STATUS");
        int rows = Math.max(ids.size(), rq.list("REPAIR_ITEM_ID").size());
        for (int i = 0; i < rows; i++) {
            String st = DmsReceptionActions.at(status, i);
            String id = DmsReceptionActions.at(ids, i);
            if ("D".equals(st)) {
                assigns.delete(a -> Table.str(a, "roNo").equals(roNo) && Table.str(a, "assignId").equals(id));
                continue;
            }
            JsonObject a = null;
            for (JsonObject x : DmsReceptionActions.rows(db, "TT_RO_ASSIGN", roNo)) if (Table.str(x, "assignId").equals(id)) a = x;
            if (a == null) {
                if (!"A".equals(st) && !dispatch) continue;
                a = new JsonObject();
                a.addProperty("roNo", roNo);
                a.addProperty("assignId", assigns.next("assignId", "", 1));
                assigns.insert(a);
            }
            for (String[] f : fields) {
                if (rq.has(f[0])) a.addProperty(f[1], DmsReceptionActions.at(rq.list(f[0]), i));
            }
            JsonObject tech = db.table("TM_EMPLOYEE").find("employeeNo", Table.str(a, "technician"));
            if (tech != null) {
                a.addProperty("technicianName", Table.str(tech, "employeeName"));
                a.addProperty("techName", Table.str(tech, "employeeName"));
            }
            JsonObject checker = db.table("TM_EMPLOYEE").find("employeeNo", Table.str(a, "checker"));
            a.addProperty("checkerName", checker == null ? "" : Table.str(checker, "employeeName"));
        }
        List<JsonObject> items = DmsReceptionActions.rows(db, "TT_RO_LABOUR", roNo);
        List<JsonObject> done = DmsReceptionActions.rows(db, "TT_RO_ASSIGN", roNo);
        long covered = items.stream().filter(l -> done.stream().anyMatch(a -> Table.str(a, "repairItemId")
                .equals(Table.str(l, "repairItemId")))).count();
        if (!"1".equals(Table.str(o, "completeTag"))) {
            Table.put(o, "completeTag", covered == 0 ? "0" : covered == items.size() ? "2" : "5");
        }
    }

    private static void pay(DmsRequest rq, DmsReply rp, Store db, String field) {
        List<String> nos = rq.list("BALANCE_NO");
        if (nos.isEmpty()) {
            rp.fail("-1", "没有结算单");
            return;
        }
        for (int i = 0; i < nos.size(); i++) {
            String no = nos.get(i);
            JsonObject b = db.table("TT_BALANCE_ACCOUNTS").find("balanceNo", no);
            if (b == null || !Table.str(b, "plantNo").equals(rq.plantNo())) {
                rp.fail("-1", "结算单不存在: " + no);
                return;
            }
            double amount = num(DmsReceptionActions.at(rq.list("RECEIVE_AMOUNT"), i));
            b.addProperty(field, Table.num(b, field) + amount);
            double left = Table.num(b, "totalAmount") - Table.num(b, "receiveAmount") - Table.num(b, "derateAmount");
            b.addProperty("payoffTag", left <= 0.005 ? "1" : "0");
            if ("receiveAmount".equals(field)) {
                Table t = db.table("TT_RECEIVE_MONEY");
                JsonObject r = new JsonObject();
                r.addProperty("receiveNo", t.next("receiveNo", "SK", 8));
                r.addProperty("balanceNo", no);
                r.addProperty("roNo", Table.str(b, "roNo"));
                r.addProperty("ownerName", Table.str(b, "ownerName"));
                r.addProperty("receiveAmount", amount);
                r.addProperty("payType", rq.get("PAY_TYPE"));
                r.addProperty("billType", rq.get("BILL_TYPE"));
                r.addProperty("billNo", rq.get("BILL_NO"));
                r.addProperty("checkNo", rq.get("CHECK_NO"));
                r.addProperty("remark", rq.get("REMARK"));
                r.addProperty("receiveDate", rq.get("RECEIVE_DATE"));
                r.addProperty("handler", rq.userName());
                t.insert(r);
            }
        }
    }

    /** The order, locked for the user; null (and a refusal) when missing or locked by another. */
    private static JsonObject locked(DmsRequest rq, DmsReply rp, Store db, String roNo) {
        JsonObject o = DmsReceptionActions.order(db, rq, roNo);
        if (o == null) {
            rp.fail("-1", "工单不存在");
            return null;
        }
        String user = Table.str(o, "lockUser");
        if (!user.isEmpty() && !user.equals(rq.userName())) {
            rp.fail("-1", "工单[" + roNo + "]已被[" + user + "]锁定");
            return null;
        }
        Table.put(o, "lockUser", rq.userName());
        return o;
    }

    /** The roAssign of an order nobody works on yet: every field blank. */
    private static JsonObject noAssign() {
        JsonObject a = new JsonObject();
        for (String f : new String[]{"technician", "techName", "labourPositionCode", "labourPosition", "checker",
                "checkerName", "labourFactor"}) {
            a.addProperty(f, "");
        }
        return a;
    }

    private static boolean within(String time, String begin, String end) {
        return (begin.isEmpty() || time.compareTo(begin) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    private static JsonObject count(int n) {
        JsonObject c = new JsonObject();
        c.addProperty("record", n);
        return c;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
