package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.List;

/**
 * Stand-in DMS server: reception actions not served elsewhere: the
 * labour-group tree of a model group (seed TM_LABOUR_GROUP in stubs/data/dms/reception_extra.json),
 * a car's record of the station by VIN (vehicle and station data), the owner lookup that answers
 * in fixed-width "sRtn" records, and the technician assignments an order save carries in
 * ASSIGN_LABOUR (TT_RO_ASSIGN).
 */
public final class DmsReceptionExtraActions {
    private DmsReceptionExtraActions() {
    }

    /** End byte offsets of the owner record fields of Customer_SelectbyOwnerEx. */
    private static final int[] OWNER_ENDS = {11, 15, 215, 315, 365, 415, 515, 565, 615, 621, 627};

    static void register(DmsServer s) {
        // the labour groups of one model group, unwrapped
        s.on("Reception_QueryItemTree_New", (rq, rp, db) -> rp.rows("TM_LABOUR_GROUP",
                db.table("TM_LABOUR_GROUP").where(g -> Table.str(g, "plantNo").equals(rq.plantNo())
                        && Table.str(g, "modelGroupId").equals(rq.get("MODEL_GROUP_ID")))));
        // the station's record of a car by VIN: the vehicle and the station's data of it; for a
        // car the station doesn't know, a blank vehicle and no station data, which the vehicle
        // screen then adds
        s.on("Reception_SelectCar", (rq, rp, db) -> {
            List<JsonObject> cars = db.table("TM_VEHICLE").where(v -> Table.str(v, "plantNo").equals(rq.plantNo())
                    && Table.str(v, "vin").equalsIgnoreCase(rq.get("VIN")));
            if (cars.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("returnXMLType", 0);
                rp.bean("TM_VEHICLE", new JsonObject()).put("TM_PLANT_VEHICLE", none);
                return;
            }
            JsonObject v = cars.get(0);
            rp.bean("TM_VEHICLE", DmsCustomerActions.withId(v));
            JsonObject plant = new JsonObject();
            plant.addProperty("plantNo", Table.str(v, "plantNo"));
            plant.addProperty("plantVehicleID", Table.str(v, "vehicleId"));
            for (String f : new String[]{"lastMaintainDate", "firstInDate", "discountType", "discountExpire", "insuranceBillNo",
                    "insuranceType", "insurationID", "insuranceBeginDate", "insuranceEndDate", "prePay", "vehicleTypeCode"}) {
                if (v.has(f)) plant.add(f, v.get(f));
            }
            plant.addProperty("nextMainTainDate", Table.str(v, "nextMaintainDate"));
            for (String f : new String[]{"arrearageAmount", "insuranceAmount", "nextMaintainMileage"}) {
                if (!Table.str(v, f).isEmpty()) plant.addProperty(f, Table.num(v, f));
            }
            rp.bean("TM_PLANT_VEHICLE", plant);
        });
        // the station's owner of OWNER_NO (and OWNER_PROPERTY when given) as fixed-width records
        s.on("Customer_SelectbyOwnerEx", (rq, rp, db) -> {
            List<JsonObject> owners = db.table("TM_OWNER").where(o -> Table.str(o, "plantNo").equals(rq.plantNo())
                    && Table.eq(o, "ownerNo", rq.get("OWNER_NO")) && Table.eq(o, "ownerProperty", rq.get("OWNER_PROPERTY")));
            FixedWidth text = new FixedWidth("TM_OWNER");
            for (JsonObject o : owners) {
                text.record(OWNER_ENDS, Table.str(o, "ownerNo"), Table.str(o, "ownerProperty"), Table.str(o, "ownerName"),
                        Table.str(o, "address"), Table.str(o, "phone"), Table.str(o, "mobile"), Table.str(o, "contactorName"),
                        Table.str(o, "contactorPhone"), Table.str(o, "contactorMobile"), Table.str(o, "zipCode"),
                        Table.str(o, "gender"));
            }
            rp.put("TM_OWNER", text.asSRtn());
        });
    }

    /** Fields of one ASSIGN_LABOUR record, in their order (TT_RO_ASSIGN field names). */
    private static final String[] ASSIGN = {"technician", "labourPositionCode", "itemStartTime", "estimateEndTime",
            "assignLabourHour", "assignId", "assignStatus", "labourFactor", "workerType", "assignTime"};

    /**
     * Stores the assignments of each labour row of a save (after the labour rows): one
     * ASSIGN_LABOUR value per row, records ending in ".;,:", fields separated by ";,,:", "null" for
     * none. A record without an assign id is new; status D removes it, U changes it.
     */
    static void saveAssigns(Store db, String roNo, DmsRequest rq) {
        Table assigns = db.table("TT_RO_ASSIGN");
        List<String> values = rq.list("ASSIGN_LABOUR");
        for (int i = 0; i < values.size(); i++) {
            String itemId = labourId(db, roNo, rq, i);
            for (String record : values.get(i).split("\\.;,:")) {
                if (record.isEmpty()) continue;
                String[] f = record.split(";,,:", -1);
                String assignId = value(f, 5);
                String status = value(f, 6);
                if ("D".equals(status)) {
                    assigns.delete(a -> Table.str(a, "roNo").equals(roNo) && Table.str(a, "assignId").equals(assignId));
                    continue;
                }
                JsonObject a = null;
                if (!assignId.isEmpty()) {
                    for (JsonObject x : assigns.where(x -> Table.str(x, "roNo").equals(roNo)
                            && Table.str(x, "assignId").equals(assignId))) a = x;
                    if (a == null || !"U".equals(status)) continue;
                } else {
                    a = new JsonObject();
                    a.addProperty("roNo", roNo);
                    a.addProperty("assignId", assigns.next("assignId", "", 1));
                    assigns.insert(a);
                }
                a.addProperty("repairItemId", itemId);
                for (int k = 0; k < ASSIGN.length; k++) {
                    if (k != 5 && k != 6) a.addProperty(ASSIGN[k], value(f, k));
                }
            }
        }
    }

    /** The stored id of labour row i of the save: its REPAIR_ITEM_ID, or the newest row like it. */
    private static String labourId(Store db, String roNo, DmsRequest rq, int i) {
        String id = DmsReceptionActions.at(rq.list("REPAIR_ITEM_ID"), i);
        if (!id.isEmpty() && !"null".equals(id)) return id;
        String code = DmsReceptionActions.at(rq.list("LOCAL_LABOUR_CODE"), i);
        String trouble = DmsReceptionActions.at(rq.list("TROUBLE_DESC"), i);
        String found = "";
        for (JsonObject l : db.table("TT_RO_LABOUR").where(l -> Table.str(l, "roNo").equals(roNo)
                && Table.str(l, "localLabourCode").equals(code) && Table.str(l, "troubleDesc").equals(trouble))) {
            found = Table.str(l, "repairItemId");
        }
        return found;
    }

    private static String value(String[] f, int k) {
        return k < f.length && !"null".equals(f[k]) ? f[k] : "";
    }
}
