package com.weldetix.model.db.asc.warranty.po;

/**
 * TM_DOWN_PARAMETER row; same fields as db.system.po.DownParameterDB.
 */
public class DownParameterDB extends com.weldetix.model.db.system.po.DownParameterDB {
}
