/*
 * Declares an empty serializable type with no fields or methods of its own.
 */
package com.weldetix.model.warranty.extendpo;

import java.io.Serializable;

public class ExtVehicleBlock implements Serializable {
}
