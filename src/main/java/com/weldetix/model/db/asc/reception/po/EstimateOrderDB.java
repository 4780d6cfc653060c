/*
 * Empty Serializable base; EstimateOrderDBExt adds all the fields.
 */
package com.weldetix.model.db.asc.reception.po;

import java.io.Serializable;

public class EstimateOrderDB implements Serializable {
}
