/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class ClaimOtherChargeDB implements Serializable {
}
