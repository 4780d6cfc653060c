/*
 * Holds one trouble description as text, read through its only getter.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class BookingOrderItemDB implements Serializable {
    public String troubleDesc;

    public String getTroubleDesc() {
        return troubleDesc;
    }
}
