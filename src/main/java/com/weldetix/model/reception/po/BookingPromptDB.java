/*
 * Serializable type with no fields or methods, so its instances carry no values.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class BookingPromptDB implements Serializable {
}
