/*
 * Serializable, read-only record of one owned car: ids, model, plate, VIN, material text and two
 * dates.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

/**
 * A car bought by an owner.
 */
public class OwnerDeliverVelVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Both dates are java.util.Date and may be null, so format them only after a null check.
     */
    private Date buyDate;
    private String velModelName;
    private String licensePlateNum;
    private String vin;
    private Date registerDate;
    /**
     * Kept under the name velMeterial; its getter is getVelMeterial.
     */
    private String velMeterial;

    public Long getId() {
        return id;
    }

    public Date getBuyDate() {
        return buyDate;
    }

    public String getVelModelName() {
        return velModelName;
    }

    public String getLicensePlateNum() {
        return licensePlateNum;
    }

    public String getVin() {
        return vin;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public String getVelMeterial() {
        return velMeterial;
    }
}
