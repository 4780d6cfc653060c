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
 * Stand-in DMS server: settled orders (hand-over and
 * cancel settlement). A settled order is a TT_BALANCE_ACCOUNTS row (balanceNo, roNo, license, vin,
 * ownerName, totalAmount, balanceTime ...) joined with its order header (TT_RO_BALANCED by
 * balanceNo, else TT_REPAIR_ORDER by roNo); deliveryTag 1 = car handed over, isRed 1 = the
 * reversing balance of a cancelled one, cancelled 1 = a balance that was reversed. Also the
 * prepayments: TM_VEHICLE.prePay, TM_VIP_CARD.prepaidAmount and the receipts in
 * TT_PRE_RECEIVE_MONEY (receiveSort 4 prepayment, 5 insurance, 6 card). An action another area
 * registered first is left to it. The settlement report reads the same balances.
 */
public final class DmsBalanceActions {
    private DmsBalanceActions() {
    }

    private static void on(DmsServer s, String action, DmsAction a) {
        if (!s.has(action)) s.on(action, a);
    }

    static void register(DmsServer s) {
        // settled orders by order, plate, balance no, balance days and hand-over state, one page
        on(s, "Settlement_NegFareQuery", (rq, rp, db) -> {
            String delivered = rq.get("PAYOFF_TAG");
            boolean exceed = "Y".equals(rq.get("Exceed48"));
            long limit = System.currentTimeMillis() - 48L * 3600 * 1000;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : db.table("TT_BALANCE_ACCOUNTS").where(b -> Table.str(b, "plantNo").equals(rq.plantNo())
                    && !"1".equals(Table.str(b, "isRed")) && !"1".equals(Table.str(b, "cancelled"))
                    && Table.like(b, "roNo", rq.get("RO_NO")) && Table.like(b, "license", rq.get("LICENSE"))
                    && Table.like(b, "balanceNo", rq.get("BALANCE_NO")) && day(b, rq.get("STARTDATE"), rq.get("ENDDATE"))
                    && (delivered.isEmpty() || "-1".equals(delivered) || ("1".equals(delivered) == "1".equals(Table.str(b, "deliveryTag"))))
                    && (!exceed || !"1".equals(Table.str(b, "deliveryTag")) && time(Table.str(b, "balanceTime")) < limit))) {
                rows.add(settled(db, b));
            }
            int size = (int) Math.max(1, Table.num(param(rq.get("PAGE_ROWS")), "v"));
            int page = (int) Table.num(param(rq.get("PAGE_INDEX")), "v");
            rp.beans("TT_RO_BALANCED", Table.slice(rows, rq.has("PAGE_ROWS") ? page * size : 0, rq.has("PAGE_ROWS") ? size : 0));
            JsonObject count = new JsonObject();
            count.addProperty("record", rows.size());
            rp.rows("TT_RECORD_COUNT", Collections.singletonList(count));
        });

        // cancels a settlement: a reversing (red) balance, the order open for settlement again
        on(s, "Settlement_NegFare", (rq, rp, db) -> {
            JsonObject b = balance(db, rq);
            if (b == null) {
                rp.fail("-1", "结算单不存在");
                return;
            }
            if ("1".equals(Table.str(b, "cancelled"))) {
                rp.fail("-1", "该结算单已取消结算");
                return;
            }
            if ("1".equals(Table.str(b, "deliveryTag"))) {
                rp.fail("-1", "车辆已交车,不能取消结算");
                return;
            }
            Table t = db.table("TT_BALANCE_ACCOUNTS");
            JsonObject red = b.deepCopy();
            String no = t.next("balanceNo", "BR" + rq.plantNo().substring(Math.max(0, rq.plantNo().length() - 3)), 6);
            red.addProperty("balanceNo", no);
            red.addProperty("lastBalanceNo", Table.str(b, "balanceNo"));
            red.addProperty("isRed", "1");
            red.addProperty("balanceTime", now());
            for (String f : new String[]{"totalAmount", "receiveAmount", "derateAmount", "labourAmount", "repairPartAmount",
                    "salePartAmount", "addItemAmount", "overItemAmount"}) {
                if (b.has(f)) red.addProperty(f, -Table.num(b, f));
            }
            t.insert(red);
            Table.put(b, "cancelled", "1");
            JsonObject order = db.table("TT_REPAIR_ORDER").find("roNo", Table.str(b, "roNo"));
            if (order != null) Table.put(order, "balanceNo", "");
            JsonObject bean = new JsonObject();
            bean.addProperty("balanceNo", no);
            rp.beans("TT_BALANCE_ACCOUNTS", Collections.singletonList(bean));
        });

        // the VIP estimate of an order: an empty list when it has none
        on(s, "Settlement_FareJudgeTwo", (rq, rp, db) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : db.table("TT_ESTIMATE_ORDER").where(e -> Table.str(e, "plantNo").equals(rq.plantNo())
                    && Table.str(e, "roNo").equals(rq.get("RO_NO")))) {
                JsonObject r = new JsonObject();
                r.addProperty("status", Table.str(e, "status"));
                r.addProperty("etimateNo", Table.str(e, "estimateNo"));
                out.add(r);
            }
            rp.beans("TT_RO_BALANCED", out);
        });

        // hands the car over (DELIVERY_TAG 1) or takes the hand-over back (0)
        on(s, "Settlement_GetCar", (rq, rp, db) -> {
            JsonObject b = balance(db, rq);
            if (b == null) {
                rp.fail("-1", "结算单不存在");
                return;
            }
            boolean give = "1".equals(rq.get("DELIVERY_TAG"));
            Table.put(b, "deliveryTag", give ? "1" : "0");
            Table.put(b, "deliveryDate", give ? now() : "");
            Table.put(b, "returnDate", give ? rq.get("RETURN_DATE") : "");
            if (give && !rq.get("REASON").isEmpty()) Table.put(b, "overdueReason", rq.get("REASON"));
        });

        prepayments(s);

        // corrects one receipt's payment details
        on(s, "Settlement_GatherModify", (rq, rp, db) -> {
            JsonObject r = db.table("TT_RECEIVE_MONEY").find("receiveNo", rq.get("RECEIVE_NO"));
            if (r == null || !Table.str(r, "balanceNo").equals(rq.get("BALANCE_NO"))) {
                rp.fail("-1", "收款单不存在");
                return;
            }
            String[][] keys = {{"PAY_TYPE", "payType"}, {"BILL_NO", "billNo"}, {"BILL_TYPE", "billType"}, {"CHECK_NO", "checkNo"},
                    {"REMARK", "remark"}, {"RECEIVE_DATE", "receiveDate"}, {"INVOICE_NO_PAY", "invoiceNoPay"}};
            for (String[] k : keys) if (rq.has(k[0])) Table.put(r, k[1], rq.get(k[0]));
        });

        // settlement report: totals of the period plus one fixed-width record per balance (red ones too)
        on(s, "Report_BalanceQuery", (rq, rp, db) -> {
            String advisors = rq.get("SERVICE_ADVISOR");
            String payoff = rq.get("PAYOFF_TAG");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : db.table("TT_BALANCE_ACCOUNTS").where(b -> Table.str(b, "plantNo").equals(rq.plantNo())
                    && day(b, rq.get("BEGINBALANCE_TIME"), rq.get("BALANCE_TIME")))) {
                JsonObject r = settled(db, b);
                if (Table.eq(r, "ownerNo", rq.get("OWNER_NO")) && Table.like(r, "vin", rq.get("VIN"))
                        && Table.like(r, "license", rq.get("LICENSE")) && Table.like(r, "roNo", rq.get("RO_NO"))
                        && Table.eq(r, "roType", rq.get("RO_TYPE")) && Table.eq(r, "repairType", rq.get("REPAIR_TYPE"))
                        && Table.eq(r, "brand", rq.get("BRAND")) && Table.eq(r, "series", rq.get("SERIES"))
                        && Table.eq(r, "model", rq.get("MODEL")) && Table.eq(r, "insurance", rq.get("INSURANCE"))
                        && (advisors.isEmpty() || advisors.contains("'" + Table.str(r, "serviceAdvisor") + "'"))
                        && (payoff.isEmpty() || "-1".equals(payoff) || Table.str(r, "payoffTag").equals(payoff))) {
                    rows.add(r);
                }
            }
            String[] sums = {"totalAmount", "labourAmount", "repairPartAmount", "salePartAmount", "addItemAmount",
                    "overItemAmount", "cutzero", "receiveAmount", "derateAmount", "arrearageAmount"};
            double[] total = new double[sums.length];
            FixedWidth w = new FixedWidth("TT_RO_BALNACED_ACCOUNTS");
            int[] ends = {17, 37, 237, 252, 265, 278, 291, 304, 317, 330, 343, 356, 369, 373, 384, 395, 406, 419, 432, 443,
                    444, 455, 459, 463, 483, 496, 500, 520, 533};
            for (JsonObject r : rows) {
                double arrears = Table.num(r, "totalAmount") - Table.num(r, "receiveAmount") - Table.num(r, "derateAmount");
                r.addProperty("arrearageAmount", arrears);
                for (int i = 0; i < sums.length; i++) total[i] += "cutzero".equals(sums[i]) ? Table.num(r, "cutZero") : Table.num(r, sums[i]);
                w.record(ends, Table.str(r, "vin"), Table.str(r, "balanceTime"), Table.str(r, "ownerName"), Table.str(r, "license"),
                        Table.str(r, "zeroBalanced"), money(r, "receiveAmount"), money(r, "derateAmount"), money(r, "labourAmount"),
                        money(r, "repairPartAmount"), money(r, "totalAmount"), money(r, "salePartAmount"), money(r, "overItemAmount"),
                        money(r, "addItemAmount"), Table.str(r, "repairType"), Table.str(r, "balanceNo"), Table.str(r, "roNo"),
                        Table.str(r, "ownerNo"), money(r, "overItemDiscount"), money(r, "arrearageAmount"),
                        Table.str(r, "lastBalanceNo"), "1".equals(Table.str(r, "isRed")) ? "1" : "0", Table.str(r, "estimateNo"),
                        Table.str(r, "roType"), Table.str(r, "balanceHandler"), Table.str(r, "engineNo"), Table.str(r, "outMileage"),
                        Table.str(r, "serviceAdvisor"), Table.str(r, "insurance"), money(r, "cutZero"));
            }
            JsonObject stat = new JsonObject();
            for (int i = 0; i < sums.length; i++) stat.addProperty(sums[i], String.format("%.2f", total[i]));
            rp.rows("TT_RO_BALNACED_ACCOUNTS_STAT", Collections.singletonList(stat));
            rp.put("TT_RO_BALNACED_ACCOUNTS", w.asSRtn());
        });
    }

    private static void prepayments(DmsServer s) {
        // vehicles holding a prepayment, with their owner's contact
        on(s, "Settlement_PreReceQuery", (rq, rp, db) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : db.table("TM_VEHICLE").where(v -> Table.str(v, "plantNo").equals(rq.plantNo())
                    && Table.num(v, "prePay") > 0)) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"license", "vin", "ownerNo", "ownerName", "brand", "series", "model", "prePay"}) {
                    r.addProperty(f, Table.str(v, f));
                }
                JsonObject o = db.table("TM_OWNER").find("ownerNo", Table.str(v, "ownerNo"));
                for (String f : new String[]{"contactorName", "contactorPhone", "contactorMobile"}) r.addProperty(f, Table.str(o, f));
                out.add(r);
            }
            rp.beans("QueryPtVeOwnerDB", out);
        });

        // receipts and uses of one VIN's prepayment; insurance prepayments (sort 5) apart
        on(s, "Settlement_PrePayQuery", (rq, rp, db) -> {
            List<JsonObject> all = db.table("TT_PRE_RECEIVE_MONEY").where(r -> Table.str(r, "plantNo").equals(rq.plantNo())
                    && Table.str(r, "vin").equalsIgnoreCase(rq.get("VIN")));
            List<JsonObject> money = new ArrayList<>();
            List<JsonObject> insurance = new ArrayList<>();
            for (JsonObject r : all) ("5".equals(Table.str(r, "receiveSort")) ? insurance : money).add(r);
            rp.beans("TT_PRE_RECEIVE_MONEY", money);
            rp.beans("TT_PRE_RECEIVE_MONEY2", insurance);
        });

        // takes a prepayment (4), an insurance prepayment (5) or a stored-value card top-up (6)
        on(s, "Settlement_PrePay", (rq, rp, db) -> {
            double amount = Table.num(param(rq.get("RECEIVE_AMOUNT")), "v");
            if (amount <= 0) {
                rp.fail("-1", "收款金额必须大于0");
                return;
            }
            String sort = rq.get("RECEIVE_SORT");
            JsonObject holder;
            String field;
            if ("6".equals(sort)) {
                holder = db.table("TM_VIP_CARD").find("vipCardCode", rq.get("VIP_CARD_CODE"));
                field = "prepaidAmount";
            } else {
                holder = null;
                for (JsonObject v : db.table("TM_VEHICLE").where(v -> Table.str(v, "plantNo").equals(rq.plantNo())
                        && Table.str(v, "vin").equalsIgnoreCase(rq.get("VIN")))) holder = v;
                field = "prePay";
            }
            if (holder == null) {
                rp.fail("-1", "6".equals(sort) ? "会员卡不存在" : "车辆不存在");
                return;
            }
            double after = Table.num(holder, field) + amount;
            holder.addProperty(field, after);
            Table t = db.table("TT_PRE_RECEIVE_MONEY");
            JsonObject r = new JsonObject();
            r.addProperty("plantNo", rq.plantNo());
            r.addProperty("receiveNo", t.next("receiveNo", "YS", 8));
            r.addProperty("receiveSort", sort);
            r.addProperty("vin", rq.get("VIN"));
            r.addProperty("license", rq.get("LICENSE"));
            r.addProperty("vipCardCode", rq.get("VIP_CARD_CODE"));
            r.addProperty("ownerNo", rq.get("OWNER_NO"));
            r.addProperty("ownerName", rq.get("OWNER_NAME"));
            r.addProperty("payType", rq.get("PAY_TYPE"));
            r.addProperty("receiveAmount", amount);
            r.addProperty("payoutAmount", 0);
            r.addProperty("afterAmount", after);
            r.addProperty("billType", rq.get("BILL_TYPE"));
            r.addProperty("billNo", rq.get("INVOICE_NO"));
            r.addProperty("checkNo", rq.get("CHECK_NO"));
            r.addProperty("handleTime", rq.get("HANDLE_TIME").isEmpty() ? now() : rq.get("HANDLE_TIME"));
            r.addProperty("handlerName", rq.userName());
            r.addProperty("remark", rq.get("REMARK"));
            t.insert(r);
            JsonObject bean = new JsonObject();
            bean.addProperty("receiveNo", Table.str(r, "receiveNo"));
            rp.bean("TT_RECEIVE_MONEY", bean);
        });
    }

    private static JsonObject balance(Store db, DmsRequest rq) {
        for (JsonObject b : db.table("TT_BALANCE_ACCOUNTS").where(b -> Table.str(b, "plantNo").equals(rq.plantNo())
                && Table.str(b, "balanceNo").equals(rq.get("BALANCE_NO")))) return b;
        return null;
    }

    /** A settled order as the lists read it: the order header with the balance's fields over it. */
    private static JsonObject settled(Store db, JsonObject b) {
        JsonObject head = db.table("TT_RO_BALANCED").find("balanceNo", Table.str(b, "balanceNo"));
        if (head == null) head = db.table("TT_REPAIR_ORDER").find("roNo", Table.str(b, "roNo"));
        JsonObject r = head == null ? new JsonObject() : head.deepCopy();
        for (String f : b.keySet()) r.add(f, b.get(f));
        r.addProperty("payoff", Table.str(b, "payoffTag"));
        if (Table.str(r, "serviceAdvisorName").isEmpty()) r.addProperty("serviceAdvisorName", Table.str(r, "serviceAdvisor"));
        return r;
    }

    private static String money(JsonObject r, String field) {
        return String.format("%.2f", Table.num(r, field));
    }

    private static boolean day(JsonObject b, String begin, String end) {
        String d = Table.str(b, "balanceTime");
        d = d.length() >= 10 ? d.substring(0, 10) : d;
        return (begin.length() < 10 || d.compareTo(begin.substring(0, 10)) >= 0) && (end.length() < 10 || d.compareTo(end.substring(0, 10)) <= 0);
    }

    private static long time(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (java.text.ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    private static JsonObject param(String v) {
        JsonObject r = new JsonObject();
        r.addProperty("v", v);
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
