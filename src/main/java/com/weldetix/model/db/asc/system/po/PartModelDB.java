package com.weldetix.model.db.asc.system.po;

/**
 * TM_PART_MODEL row; same fields as db.parts.po.PartModelDB.
 */
public class PartModelDB extends com.weldetix.model.db.parts.po.PartModelDB {
}
