package com.weldetix.model.db.asc.warranty.po;

/**
 * TT_REPAIR_ORDER_LINK row; same fields as reception.po.RepairOrderLinkDB.
 */
public class RepairOrderLinkDB extends com.weldetix.model.reception.po.RepairOrderLinkDB {
}
