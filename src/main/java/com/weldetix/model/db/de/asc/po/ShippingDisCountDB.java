/*
 * Declares a serializable type with no fields or methods, so it carries no data.
 */
package com.weldetix.model.db.de.asc.po;

import java.io.Serializable;

public class ShippingDisCountDB implements Serializable {
}
