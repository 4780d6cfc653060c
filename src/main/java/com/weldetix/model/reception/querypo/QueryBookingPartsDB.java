/*
 * Declares an empty serializable type with no fields or methods of its own.
 */
package com.weldetix.model.reception.querypo;

import java.io.Serializable;

public class QueryBookingPartsDB implements Serializable {
}
