package com.weldetix.model.db.asc.warranty.po;

/**
 * TM_VEHICLE of a claim; same fields as db.asc.customer.po.VehicleDB.
 */
public class VehicleDB extends com.weldetix.model.db.asc.customer.po.VehicleDB {
}
