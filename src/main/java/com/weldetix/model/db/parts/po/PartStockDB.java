package com.weldetix.model.db.parts.po;

/**
 * TM_PART_STOCK row; same fields as db.asc.parts.po.PartStockDB.
 */
public class PartStockDB extends com.weldetix.model.db.asc.parts.po.PartStockDB {
}
