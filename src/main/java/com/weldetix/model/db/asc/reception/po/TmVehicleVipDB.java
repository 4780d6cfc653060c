/*
 * Serializable base type with no fields; TmVehicleVipDBExt builds on it and adds isAsVip.
 */
package com.weldetix.model.db.asc.reception.po;

import java.io.Serializable;

public class TmVehicleVipDB implements Serializable {
}
