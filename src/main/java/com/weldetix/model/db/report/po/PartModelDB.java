/*
 * Serializable type with no fields or methods, so its instances hold no values.
 */
package com.weldetix.model.db.report.po;

import java.io.Serializable;

public class PartModelDB implements Serializable {
}
