package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in DMS server: owners and vehicles:
 * owner and vehicle queries and upkeep, plate change, VIN change or merge, transfer to a new owner.
 * Tables (stubs/data/dms/base.json): TM_OWNER (one owner per plantNo/ownerNo), TM_VEHICLE (one
 * vehicle per plant, vehicleId, with its owner's number and name, prePay and arrearageAmount),
 * TM_PLANT (plantName). Posted form keys are stored as camelCase fields (OWNER_NAME -> ownerName).
 * An action another area registered first is left to it.
 */
public final class DmsCustomerActions {
    private DmsCustomerActions() {
    }

    private static void on(DmsServer s, String action, DmsAction a) {
        if (!s.has(action)) s.on(action, a);
    }

    static void register(DmsServer s) {
        on(s, "Customer_SelectCarbyLicense", (rq, rp, db) -> rp.beans("TM_OWNERANDTM_VEHICLE",
                ownerVehicles(db, rq, vehicles(db, rq).where(v -> mine(v, rq) && Table.like(v, "license", rq.get("LICENSE"))))));

        on(s, "Customer_SelectCarbyVin", (rq, rp, db) -> rp.beans("TM_OWNERANDTM_VEHICLE",
                ownerVehicles(db, rq, vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "vin").equalsIgnoreCase(rq.get("VIN"))))));

        // the new plate: who holds it already (an empty list = nobody)
        on(s, "QUE_VEHICLE_BY_LICENSE", (rq, rp, db) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "license").equalsIgnoreCase(rq.get("LICENSE")))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"ownerNo", "ownerName", "ownerProperty", "license", "vin"}) o.add(f, v.get(f));
                out.add(o);
            }
            rp.beans("TM_OWNER_VEHICLE", out);
        });

        // prepayment and arrears of one VIN at every station that knows it
        on(s, "QUE_VEHICLE_BY_VIN", (rq, rp, db) -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : vehicles(db, rq).where(v -> Table.str(v, "vin").equalsIgnoreCase(rq.get("VIN")))) {
                JsonObject pv = new JsonObject();
                String plant = Table.str(v, "plantNo");
                JsonObject p = db.table("TM_PLANT").find("plantNo", plant);
                pv.addProperty("plantNo", plant);
                pv.addProperty("plantShortName", Table.str(p, "plantName"));
                pv.addProperty("prePay", Table.str(v, "prePay").isEmpty() ? "0" : Table.str(v, "prePay"));
                pv.addProperty("arrearageAmount", Table.num(v, "arrearageAmount"));
                pv.addProperty("vehicleTypeCode", Table.str(v, "vehicleTypeCode"));
                JsonObject w = DmsReply.wrap(pv);
                w.add("bean2", pv);
                a.add(w);
            }
            rp.put("TM_PLANT_VEHICLE", a);
        });

        on(s, "Customer_SelectOwner", (rq, rp, db) -> {
            JsonObject o = owner(db, rq, rq.get("OWNER_NO"));
            if (o == null) rp.fail("-1", "车主不存在");
            else rp.put("TM_OWNER", o);
        });

        on(s, "Customer_SelectOwnerbyONO", (rq, rp, db) -> rp.beans("TM_OWNER",
                db.table("TM_OWNER").where(o -> mine(o, rq) && Table.str(o, "ownerNo").equals(rq.get("OWNER_NO")))));

        on(s, "Customer_SelectOwnerbyONOSpell", (rq, rp, db) -> rp.beans("TM_OWNER", db.table("TM_OWNER").where(o -> mine(o, rq)
                && Table.like(o, "ownerNo", rq.get("OWNER_NO")) && Table.like(o, "ownerSpell", rq.get("OWNER_SPELL"))
                && Table.like(o, "ownerName", rq.get("OWNER_NAME")))));

        on(s, "Customer_SelectbyOwner", (rq, rp, db) -> {
            List<JsonObject> owners = db.table("TM_OWNER").where(o -> mine(o, rq)
                    && Table.like(o, "ownerNo", rq.get("OWNER_NO")) && Table.like(o, "ownerSpell", rq.get("OWNER_SPELL"))
                    && Table.like(o, "ownerName", rq.get("OWNER_NAME")) && Table.eq(o, "ownerProperty", rq.get("OWNER_PROPERTY"))
                    && created(o, rq));
            rp.put("TM_OWNER", ownerBlob("TM_OWNER", owners, true).asSRtn());
            rp.put("TM_VEHICLE", vehicleBlob("TM_VEHICLE", vehicles(db, rq).where(v -> mine(v, rq)
                    && owners.stream().anyMatch(o -> Table.str(o, "ownerNo").equals(Table.str(v, "ownerNo")))), false).asSRtn());
        });

        on(s, "Customer_SelectbyCar", (rq, rp, db) -> {
            List<JsonObject> cars = vehicles(db, rq).where(v -> mine(v, rq) && Table.like(v, "license", rq.get("LICENSE"))
                    && Table.like(v, "vin", rq.get("VIN")) && Table.like(v, "engineNo", rq.get("ENGINE_NO")) && created(v, rq));
            rp.put("TM_VEHICLE1", vehicleBlob("TM_VEHICLE1", cars, true).asSRtn());
            rp.put("TM_OWNER1", ownerBlob("TM_OWNER1", db.table("TM_OWNER").where(o -> mine(o, rq)
                    && cars.stream().anyMatch(v -> Table.str(o, "ownerNo").equals(Table.str(v, "ownerNo")))), false).asSRtn());
        });

        on(s, "Customer_SelectCar", (rq, rp, db) -> {
            JsonObject v = vehicle(db, rq, rq.get("VEHICLE_ID"));
            if (v == null) {
                rp.fail("-1", "车辆不存在");
                return;
            }
            rp.put("TM_VEHICLE", withId(v));
            JsonObject pv = v.deepCopy();
            pv.addProperty("plantVehicleID", Table.str(v, "vehicleId"));
            rp.put("TM_PLANT_VEHICLE", pv);
        });

        on(s, "Customer_AddOwner", (rq, rp, db) -> {
            Table t = db.table("TM_OWNER");
            JsonObject o = new JsonObject();
            o.addProperty("plantNo", rq.plantNo());
            o.addProperty("ownerNo", t.next("ownerNo", "O", 10));
            o.addProperty("createDate", now());
            store(o, rq, "OWNER_NO");
            t.insert(o);
            rp.put("TM_OWNER", o);
        });

        on(s, "Customer_UpdateOwner", (rq, rp, db) -> {
            JsonObject o = owner(db, rq, rq.get("OWNER_NO"));
            if (o == null) {
                rp.fail("-1", "车主不存在");
                return;
            }
            store(o, rq, "OWNER_NO");
            for (JsonObject v : vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "ownerNo").equals(Table.str(o, "ownerNo")))) {
                v.add("ownerName", o.get("ownerName"));
                v.add("ownerProperty", o.get("ownerProperty"));
            }
            rp.put("TM_OWNER", o);
        });

        on(s, "Customer_DeleteOwner", (rq, rp, db) -> {
            String no = rq.get("OWNER_NO");
            if (!vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "ownerNo").equals(no)).isEmpty()) {
                rp.fail("-1", "该车主下还有车辆,不能删除");
                return;
            }
            if (db.table("TM_OWNER").delete(o -> mine(o, rq) && Table.str(o, "ownerNo").equals(no)) == 0) rp.fail("-1", "车主不存在");
        });

        on(s, "Customer_AddCar", (rq, rp, db) -> {
            String vin = rq.get("VIN");
            if (!vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "vin").equalsIgnoreCase(vin)).isEmpty()) {
                rp.fail("-1", "VIN已存在");
                return;
            }
            if (owner(db, rq, rq.get("OWNER_NO")) == null) {
                rp.fail("-1", "车主不存在");
                return;
            }
            Table t = db.table("TM_VEHICLE");
            JsonObject v = new JsonObject();
            v.addProperty("plantNo", rq.plantNo());
            v.addProperty("vehicleId", t.next("vehicleId", "", 6));
            v.addProperty("createDate", now());
            v.addProperty("prePay", 0);
            v.addProperty("arrearageAmount", 0);
            store(v, rq, "VEHICLE_ID", "PLANT_VEHICLE_ID");
            ownerOnto(v, owner(db, rq, rq.get("OWNER_NO")));
            t.insert(v);
            rp.put("RESULT", new com.google.gson.JsonPrimitive(1));
            rp.put("TM_VEHICLE", v);
        });

        on(s, "Customer_UpdateCar", (rq, rp, db) -> {
            JsonObject v = vehicle(db, rq, rq.get("VEHICLE_ID"));
            if (v == null) {
                rp.fail("-1", "车辆不存在");
                return;
            }
            store(v, rq, "VEHICLE_ID", "PLANT_VEHICLE_ID");
            ownerOnto(v, owner(db, rq, Table.str(v, "ownerNo")));
            rp.put("RESULT", new com.google.gson.JsonPrimitive(1));
            rp.put("TM_VEHICLE", v);
        });

        on(s, "Customer_DeleteCar", (rq, rp, db) -> {
            if (db.table("TM_VEHICLE").delete(v -> mine(v, rq) && Table.str(v, "vehicleId").equals(rq.get("VEHICLE_ID"))) == 0) {
                rp.fail("-1", "车辆不存在");
            }
        });

        // TABLES 1: the vehicle goes to OWNER_NO; 2: new plate LICENSE and its owner OWNER_NO; 3: new plate only
        on(s, "Customer_UpdateVinTables", (rq, rp, db) -> {
            List<JsonObject> cars = vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "vin").equalsIgnoreCase(rq.get("VIN")));
            if (cars.isEmpty()) {
                rp.fail("-1", "车辆不存在");
                return;
            }
            String tables = rq.get("TABLES");
            JsonObject newOwner = null;
            if (!"3".equals(tables)) {
                newOwner = owner(db, rq, rq.get("OWNER_NO"));
                if (newOwner == null) {
                    rp.fail("-1", "车主不存在");
                    return;
                }
                if ("1".equals(tables) && Table.str(cars.get(0), "ownerNo").equals(rq.get("OWNER_NO"))) {
                    rp.fail("-1", "车辆过户车主编号不能重复");
                    return;
                }
            }
            for (JsonObject v : cars) {
                if (!"1".equals(tables)) Table.put(v, "license", rq.get("LICENSE"));
                if (newOwner != null) ownerOnto(v, newOwner);
            }
            // TABLES 2: the plate moves, so the vehicle that held it gives it up
            if ("2".equals(tables)) {
                for (JsonObject v : vehicles(db, rq).where(v -> mine(v, rq) && !cars.contains(v)
                        && Table.str(v, "license").equalsIgnoreCase(rq.get("LICENSE")))) {
                    Table.put(v, "license", "");
                }
            }
        });

        // VIN1 becomes VIN2; when VIN2 is already on file, VIN1's vehicle is merged into it
        on(s, "CHANGE_VIN", (rq, rp, db) -> {
            String from = rq.get("VIN1");
            String to = rq.get("VIN2");
            List<JsonObject> old = vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "vin").equalsIgnoreCase(from));
            if (old.isEmpty()) {
                rp.fail("-1", "原VIN不存在");
                return;
            }
            if (to.isEmpty() || to.equalsIgnoreCase(from)) {
                rp.fail("-1", "新VIN不能与原VIN相同");
                return;
            }
            boolean merge = !vehicles(db, rq).where(v -> mine(v, rq) && Table.str(v, "vin").equalsIgnoreCase(to)).isEmpty();
            if (merge) db.table("TM_VEHICLE").delete(old::contains);
            else for (JsonObject v : old) Table.put(v, "vin", to);
            for (String t : new String[]{"TT_REPAIR_ORDER", "TT_BALANCE_ACCOUNTS", "TT_RO_BALANCED", "TT_PRE_RECEIVE_MONEY"}) {
                for (JsonObject r : db.table(t).where(r -> Table.str(r, "vin").equalsIgnoreCase(from))) Table.put(r, "vin", to);
            }
        });

        on(s, "Vehicle_Type_Query", (rq, rp, db) -> rp.rows("TM_VEHICLE_TYPE", db.table("TM_VEHICLE_TYPE").all()));

        // the vehicle form's insurers and discount modes
        on(s, "Insurance_Type_Query", (rq, rp, db) -> rp.beans("TM_INSURANCE", db.table("TM_INSURANCE").where(r -> mine(r, rq))));
        on(s, "Customer_VehicleInit", (rq, rp, db) -> {
            rp.beans("TM_DISCOUNT_MODE", db.table("TM_DISCOUNT_MODE").where(r -> mine(r, rq)));
            rp.beans("TM_INSURANCE", db.table("TM_INSURANCE").where(r -> mine(r, rq)));
        });
    }

    private static Table vehicles(Store db, DmsRequest rq) {
        return db.table("TM_VEHICLE");
    }

    private static boolean mine(JsonObject row, DmsRequest rq) {
        return Table.str(row, "plantNo").equals(rq.plantNo());
    }

    private static JsonObject owner(Store db, DmsRequest rq, String ownerNo) {
        for (JsonObject o : db.table("TM_OWNER").where(o -> mine(o, rq) && Table.str(o, "ownerNo").equals(ownerNo))) return o;
        return null;
    }

    private static JsonObject vehicle(Store db, DmsRequest rq, String id) {
        for (JsonObject v : db.table("TM_VEHICLE").where(v -> mine(v, rq) && Table.str(v, "vehicleId").equals(id))) return v;
        return null;
    }

    /** A row with its creation day inside BEGIN_TIME..END_TIME (rows without one always match). */
    private static boolean created(JsonObject row, DmsRequest rq) {
        String d = Table.str(row, "createDate");
        if (d.length() < 10) return true;
        d = d.substring(0, 10);
        String b = rq.get("BEGIN_TIME");
        String e = rq.get("END_TIME");
        return (b.length() < 10 || d.compareTo(b.substring(0, 10)) >= 0) && (e.length() < 10 || d.compareTo(e.substring(0, 10)) <= 0);
    }

    /** Owners as fixed-width records (the owner search has a zip code before the gender). */
    private static FixedWidth ownerBlob(String tag, List<JsonObject> owners, boolean zip) {
        int[] ends = zip ? new int[]{11, 15, 215, 315, 365, 415, 515, 565, 615, 621, 627}
                : new int[]{11, 15, 215, 315, 365, 415, 515, 565, 615, 621};
        FixedWidth w = new FixedWidth(tag);
        for (JsonObject o : owners) {
            String[] f = {"ownerNo", "ownerProperty", "ownerName", "address", "phone", "mobile", "contactorName",
                    "contactorPhone", "contactorMobile", zip ? "zipCode" : "gender", "gender"};
            Object[] v = new Object[ends.length];
            for (int i = 0; i < v.length; i++) v[i] = Table.str(o, f[i]);
            w.record(ends, v);
        }
        return w;
    }

    /** Vehicles as fixed-width records (the vehicle search has the upload flag before the type). */
    private static FixedWidth vehicleBlob(String tag, List<JsonObject> cars, boolean upload) {
        int[] ends = upload ? new int[]{10, 27, 38, 53, 73, 93, 113, 133, 163, 167, 197, 212, 213, 243, 251, 261}
                : new int[]{10, 27, 38, 53, 73, 93, 113, 133, 163, 167, 197, 212, 242, 250, 260};
        FixedWidth w = new FixedWidth(tag);
        for (JsonObject c : cars) {
            List<Object> v = new ArrayList<>();
            for (String f : new String[]{"vehicleId", "vin", "ownerNo", "license", "engineNo", "brand", "series", "model",
                    "deliverer", "delivererDddCode", "delivererPhone", "delivererMobile"}) v.add(Table.str(c, f));
            if (upload) v.add(Table.str(c, "uploadSgm"));
            v.add(Table.str(c, "vehicleTypeCode"));
            v.add(Table.str(c, "is_rrr_car"));
            v.add(Table.str(c, "intoNumber"));
            w.record(ends, v.toArray());
        }
        return w;
    }

    /** Vehicle rows as the app reads them: the id under vehicleID (a number). */
    static JsonObject withId(JsonObject v) {
        JsonObject c = v.deepCopy();
        c.addProperty("vehicleID", (int) Table.num(v, "vehicleId"));
        return c;
    }

    /** Each vehicle joined with its owner (OwnerVehicleDB). */
    private static List<JsonObject> ownerVehicles(Store db, DmsRequest rq, List<JsonObject> cars) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : cars) {
            JsonObject c = withId(v);
            JsonObject o = owner(db, rq, Table.str(v, "ownerNo"));
            if (o != null) {
                for (String f : new String[]{"address", "phone", "mobile", "contactorName", "contactorPhone", "contactorMobile"}) {
                    if (o.has(f)) c.add(f, o.get(f));
                }
                c.add("remark", o.get("remark"));
            }
            c.add("remark2", v.get("remark"));
            out.add(c);
        }
        return out;
    }

    private static void ownerOnto(JsonObject v, JsonObject o) {
        if (o == null) return;
        for (String f : new String[]{"ownerNo", "ownerName", "ownerProperty"}) v.add(f, o.get(f));
    }

    /** Stores every posted key but action and the given id keys, as camelCase fields. */
    private static void store(JsonObject row, DmsRequest rq, String... skip) {
        next:
        for (Map.Entry<String, List<String>> e : rq.params().entrySet()) {
            String k = e.getKey().trim();
            if (k.isEmpty() || "action".equals(k)) continue;
            for (String sk : skip) if (sk.equals(k)) continue next;
            Table.put(row, camel(k), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        JsonElement p = row.get("ownerProperty");
        if (p != null && p.isJsonPrimitive() && p.getAsString().matches("\\d+")) row.addProperty("ownerProperty", p.getAsInt());
    }

    static String camel(String key) {
        if (!key.equals(key.toUpperCase())) return key;
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char c : key.toLowerCase().toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
