/*
 * Serializable rule object that holds wifi fields and GPS fields side by side; configType tells
 * them apart, and it can be set but not read back here.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * One check-in rule of a group: a wifi (name, mac) or a GPS place (address, latitude/longitude in
 * millionths of a degree), with the radius, the tolerance and the sign-in/out times.
 */
public class AttendanceGroupConfigurationVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String wifiName;
    private String wifiMac;
    /**
     * Stored as whole millionths, so 31.230416 degrees becomes 31230416 and dividing by 1e6 turns
     * it back; as a boxed Long it must be null-checked before unboxing.
     */
    private Long latitude;
    private Long longitude;
    private String address;
    private Long configType;
    private Integer isDelete;
    /**
     * Write-only here, like configType: the value can be sent, but this class offers no way to
     * read it.
     */
    private Integer maxMinus;
    /**
     * Boxed Integer; null until set.
     */
    private Integer radius;
    /**
     * Both times are boxed Long values that are read and written as given, with no conversion in
     * this class.
     */
    private Long signInDate;
    private Long signOutDate;

    public Long getId() {
        return id;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public Long getLatitude() {
        return latitude;
    }

    public void setLatitude(Long latitude) {
        this.latitude = latitude;
    }

    public Long getLongitude() {
        return longitude;
    }

    public void setLongitude(Long longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConfigType(Long configType) {
        this.configType = configType;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setMaxMinus(Integer maxMinus) {
        this.maxMinus = maxMinus;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public Long getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(Long signInDate) {
        this.signInDate = signInDate;
    }

    public Long getSignOutDate() {
        return signOutDate;
    }

    public void setSignOutDate(Long signOutDate) {
        this.signOutDate = signOutDate;
    }
}
