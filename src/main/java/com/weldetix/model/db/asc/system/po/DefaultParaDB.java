package com.weldetix.model.db.asc.system.po;

/**
 * TM_DEFAULT_PARA row; same fields as db.system.po.DefaultParaDB.
 */
public class DefaultParaDB extends com.weldetix.model.db.system.po.DefaultParaDB {
}
