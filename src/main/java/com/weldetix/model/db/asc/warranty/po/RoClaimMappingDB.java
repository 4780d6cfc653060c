/*
 * Serializable type without fields or methods, so its instances carry no values.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class RoClaimMappingDB implements Serializable {
}
