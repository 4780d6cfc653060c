package com.weldetix.model.db.asc.common.po;

import com.weldetix.model.db.parts.po.RecordDB;

/**
 * TT_RECORD_COUNT row: {"record": total}.
 */
public class RecordCountDB extends RecordDB {
}
