package com.weldetix.model.db.asc.customer.po;

/**
 * TM_PLANT_VEHICLE row; same fields as customer.po.PlantVehicleDB.
 */
public class PlantVehicleDB extends com.weldetix.model.customer.po.PlantVehicleDB {
}
