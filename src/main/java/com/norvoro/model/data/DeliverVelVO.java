/*
 * Serializable delivered-car row whose fields are all String or Date, both themselves
 * Serializable, so the row passes whole through Java serialization.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

/**
 * 交车车辆.
 */
public class DeliverVelVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ctmName;
    /**
     * java.util.Date; may be null.
     */
    private Date deliverDate;
    private String vin;
    private String ctmiModel;

    public String getCtmName() {
        return ctmName;
    }

    public Date getDeliverDate() {
        return deliverDate;
    }

    public String getVin() {
        return vin;
    }

    public String getCtmiModel() {
        return ctmiModel;
    }
}
