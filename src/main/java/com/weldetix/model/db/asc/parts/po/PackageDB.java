package com.weldetix.model.db.asc.parts.po;

/**
 * TM_PACKAGE row of Parts_QueryPackage; same fields as db.system.po.PackageDB.
 */
public class PackageDB extends com.weldetix.model.db.system.po.PackageDB {
}
