package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

import java.util.List;

/**
 * Stand-in DMS server: reception actions not served elsewhere (survey reception.md F): the
 * labour-group tree of a model group (seed TM_LABOUR_GROUP in stubs/data/dms/reception_tree.json)
 * and the owner lookup that answers in fixed-width "sRtn" records.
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
}
