/*
 * Registers booking handlers on a DmsServer; each reads a DmsRequest, answers from tables of the
 * shared Store, and keeps to rows of the request's plant number. Reception_PreconRegister creates
 * a booking with a generated number and status "1". Edits go through setHead, which copies only
 * the header keys present in the request, and through applyItems, which applies the A/U/D rows of
 * the item and part lists. Deleting a booking only sets its status to "D", and the capacity query
 * skips such rows. That query counts, for each hour slot of the type, the day's bookings whose
 * hour lies in [beginTime, endTime), then adds the count to the limit rows it returns.
 */
package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stand-in DMS server: the actions of bookings. Tables (seed in
 * stubs/data/dms/booking.json): TM_BOOKING_TYPE (plantNo, bookingTypeCode, bookingTypeName),
 * TM_BOOKING_LIMIT (plantNo, bookingTypeCode, bookingLimitId, beginTime, endTime, saturation: hour
 * slots of a day and how many bookings fill them), TT_BOOKING_ORDER (one booking, the fields the
 * app reads back), TT_BOOKING_ORDER_ITEM (bookingOrderNo, repairItemId, troubleDesc) and
 * TT_BOOKING_ORDER_PARTS (bookingOrderNo, repairPartId, storageCode, partNo, partName,
 * bookingCount).
 */
public final class DmsBookingActions {
    private DmsBookingActions() {
    }

    /** Booking header: request key -> field of TT_BOOKING_ORDER. */
    private static final String[][] HEAD = {
            {"LICENSE", "license"}, {"VIN", "vin"}, {"BOOKING_TYPE", "bookingType"},
            {"BOOKING_COME_TIME", "bookingComeTime"}, {"CONTACTOR_NAME", "contactorName"},
            {"CONTACTOR_DDD_CODE", "contactorDddCode"}, {"CONTACTOR_PHONE", "contactorPhone"},
            {"CONTACTOR_MOBILE", "contactorMobile"}, {"BRAND", "brand"}, {"SERIES", "series"},
            {"MODEL", "model"}, {"IN_MILEAGE", "inMileage"}, {"LAST_COME_DATE", "lastComeDate"},
            {"SERVICE_ADVISOR_NAME", "serviceAdvisorName"}, {"SERVICE_ADVISOR_PHONE", "serviceAdvisorPhone"},
            {"GIVE_CAR_TIME", "giveCarTime"}, {"ESTIMATE_AMOUNT", "estimateAmount"}, {"REMARK", "remark"},
            {"BOOKING_SOURCE_INT", "bookingSourceInt"}, {"BOOKING_STATUS", "bookingStatus"}};

    static void register(DmsServer s) {
        s.on("Booking_Type_Query", (rq, rp, db) -> rp.beans("TM_BOOKING_TYPE",
                db.table("TM_BOOKING_TYPE").where(r -> Table.str(r, "plantNo").equals(rq.plantNo()))));

        s.on("Server_Time", (rq, rp, db) -> {
            Date now = new Date();
            JsonObject d = new JsonObject();
            d.addProperty("NowDate", new SimpleDateFormat("yyyy-MM-dd").format(now));
            d.addProperty("NowTime", new SimpleDateFormat("HH:mm:ss").format(now));
            rp.put("ServerDate", d);
        });

        // capacity of one booking type on one day: each slot with the bookings already in it
        s.on("Reception_PreconDetail", (rq, rp, db) -> {
            String type = rq.get("BOOKING_TYPE");
            String day = rq.get("BOOKING_COME_TIME");
            List<JsonObject> orders = db.table("TT_BOOKING_ORDER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                    && Table.str(o, "bookingType").equals(type) && Table.str(o, "bookingComeTime").startsWith(day)
                    && !"D".equals(Table.str(o, "status")));
            List<JsonObject> limits = db.table("TM_BOOKING_LIMIT").where(l -> Table.str(l, "plantNo").equals(rq.plantNo())
                    && Table.str(l, "bookingTypeCode").equals(type));
            for (JsonObject l : limits) {
                int count = 0;
                for (JsonObject o : orders) {
                    int hour = hourOf(Table.str(o, "bookingComeTime"));
                    if (hour >= (int) Table.num(l, "beginTime") && hour < (int) Table.num(l, "endTime")) count++;
                }
                l.addProperty("bookingCount", count);
            }
            rp.beans("QueryLimitDB", limits);
            List<JsonObject> booked = new java.util.ArrayList<>();
            for (JsonObject o : orders) { // QueryOrderDB names the type bookingTypeCode
                JsonObject r = o.deepCopy();
                r.addProperty("bookingTypeCode", Table.str(o, "bookingType"));
                booked.add(r);
            }
            rp.beans("QueryOrderDB", booked);
        });

        s.on("Reception_PreconRegister", (rq, rp, db) -> {
            if (rq.get("LICENSE").isEmpty() && rq.get("VIN").isEmpty()) {
                rp.fail("-1", "车牌号和VIN不能同时为空");
                return;
            }
            Table t = db.table("TT_BOOKING_ORDER");
            String no = t.next("bookingOrderNo", "YY" + rq.plantNo(), 6);
            JsonObject o = new JsonObject();
            o.addProperty("plantNo", rq.plantNo());
            o.addProperty("bookingOrderNo", no);
            o.addProperty("status", "1");
            o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            setHead(o, rq);
            t.insert(o);
            applyItems(db, no, rq);
            JsonObject w = new JsonObject();
            w.add("basebean", o);
            rp.put("TT_BOOKING_ORDER", w);
        });

        // a booking to pre-fill an order from; none picked (an empty number) gives empty lists
        s.on("Reception_PreQuePreSheet", (rq, rp, db) -> {
            JsonObject o = booking(db, rq);
            String no = rq.get("BOOKING_ORDER_NO");
            if (o == null && !no.isEmpty()) {
                rp.fail("-1", "预约单不存在");
                return;
            }
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            if (o != null) {
                JsonObject w = new JsonObject();
                w.add("basebean", o);
                a.add(w);
            }
            rp.put("TT_BOOKING_ORDER", a);
            rp.beans("TT_BOOKING_ORDER_ITEM", db.table("TT_BOOKING_ORDER_ITEM").where(r -> Table.str(r, "bookingOrderNo").equals(no)));
            rp.beans("TT_BOOKING_ORDER_PARTS", db.table("TT_BOOKING_ORDER_PARTS").where(r -> Table.str(r, "bookingOrderNo").equals(no)));
        });

        s.on("Reception_PreQueUpdate", (rq, rp, db) -> {
            JsonObject o = booking(db, rq);
            if (o == null) {
                rp.fail("-1", "预约单不存在");
                return;
            }
            setHead(o, rq);
            applyItems(db, Table.str(o, "bookingOrderNo"), rq);
        });

        // one page of bookings by day range, hours, type, plate and states ("-1" or "" = any)
        s.on("Reception_PreQueMain", (rq, rp, db) -> {
            String begin = rq.get("BEGIN_TIME");
            String end = rq.get("END_TIME");
            List<JsonObject> all = db.table("TT_BOOKING_ORDER").where(o -> {
                String day = Table.str(o, "bookingComeTime");
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                return Table.str(o, "plantNo").equals(rq.plantNo())
                        && (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)
                        && any(o, "bookingType", rq.get("BOOKING_TYPE")) && Table.like(o, "license", rq.get("LICENSE"))
                        && any(o, "status", rq.get("STATUS")) && any(o, "bookingSourceInt", rq.get("BOOKING_SOURCE_INT"))
                        && any(o, "bookingStatus", rq.get("BOOKING_STATUS"));
            });
            int rows = (int) Math.max(1, num(rq.get("PAGE_ROWS"), 20));
            int page = (int) num(rq.get("PAGE_INDEX"), 0);
            rp.beans("TT_BOOKING_ORDER", Table.slice(all, page * rows, rows));
            JsonObject count = new JsonObject();
            count.addProperty("record", all.size());
            rp.rows("TT_RECORD_COUNT", java.util.Collections.singletonList(count));
        });

        s.on("Reception_PreQueAbsentNoNotice", (rq, rp, db) -> {
            JsonObject o = booking(db, rq);
            if (o == null) rp.fail("-1", "预约单不存在");
            else Table.put(o, "reminder", "0");
        });

        s.on("Reception_PreQueDel", (rq, rp, db) -> {
            JsonObject o = booking(db, rq);
            if (o == null) rp.fail("-1", "预约单不存在");
            else Table.put(o, "status", "D");
        });
    }

    private static JsonObject booking(Store db, DmsRequest rq) {
        JsonObject o = db.table("TT_BOOKING_ORDER").find("bookingOrderNo", rq.get("BOOKING_ORDER_NO"));
        return o != null && Table.str(o, "plantNo").equals(rq.plantNo()) ? o : null;
    }

    private static void setHead(JsonObject o, DmsRequest rq) {
        for (String[] h : HEAD) {
            if (rq.has(h[0])) o.add(h[1], new JsonPrimitive(rq.get(h[0])));
        }
    }

    /** The item and part lists: A adds a row, U changes the row of that id, D removes it. */
    private static void applyItems(Store db, String no, DmsRequest rq) {
        Table items = db.table("TT_BOOKING_ORDER_ITEM");
        List<String> st = rq.list("ITEM_STATUS");
        for (int i = 0; i < st.size(); i++) {
            String id = at(rq.list("REPAIR_ITEM_ID"), i);
            String desc = at(rq.list("TROUBLE_DESC"), i);
            if ("A".equals(st.get(i))) {
                JsonObject r = new JsonObject();
                r.addProperty("bookingOrderNo", no);
                r.addProperty("repairItemId", Integer.parseInt(items.next("repairItemId", "", 1)));
                r.addProperty("troubleDesc", desc);
                items.insert(r);
            } else if ("U".equals(st.get(i))) {
                JsonObject r = items.find("repairItemId", id);
                if (r != null) Table.put(r, "troubleDesc", desc);
            } else if ("D".equals(st.get(i))) {
                items.delete(r -> Table.str(r, "repairItemId").equals(id));
            }
        }
        Table parts = db.table("TT_BOOKING_ORDER_PARTS");
        List<String> ps = rq.list("PARTS_STATUS");
        for (int i = 0; i < ps.size(); i++) {
            String id = at(rq.list("REPAIR_PART_ID"), i);
            JsonObject r = "A".equals(ps.get(i)) ? new JsonObject() : parts.find("repairPartId", id);
            if ("D".equals(ps.get(i))) {
                parts.delete(p -> Table.str(p, "repairPartId").equals(id));
                continue;
            }
            if (r == null) continue;
            if ("A".equals(ps.get(i))) {
                r.addProperty("bookingOrderNo", no);
                r.addProperty("repairPartId", Integer.parseInt(parts.next("repairPartId", "", 1)));
                parts.insert(r);
            }
            r.addProperty("storageCode", at(rq.list("STORAGE_CODE"), i));
            r.addProperty("partNo", at(rq.list("PART_NO"), i));
            r.addProperty("partName", at(rq.list("PART_NAME"), i));
            r.addProperty("bookingCount", num(at(rq.list("BOOKING_COUNT"), i), 0));
        }
    }

    private static boolean any(JsonObject row, String field, String value) {
        return value.isEmpty() || "-1".equals(value) || Table.str(row, field).equals(value);
    }

    private static String at(List<String> l, int i) {
        return i < l.size() ? l.get(i) : "";
    }

    private static double num(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int hourOf(String time) {
        try {
            return Integer.parseInt(time.substring(11, 13));
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
