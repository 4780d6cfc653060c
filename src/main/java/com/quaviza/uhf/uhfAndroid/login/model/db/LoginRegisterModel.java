/*
 * Holds the data of one login registration as plain fields with getters and setters and no checks.
 * String fields start null and the int fields start at 0 until they are set.
 */
package com.quaviza.uhf.uhfAndroid.login.model.db;

/**
 * The user and device registered with the UHF LoginRegisterServer after a log in (latitude and longitude in millionths of a degree).
 */
public class LoginRegisterModel {

    private String username;
    /**
     * Example: 31.230416 degrees is stored as 31230416. An int holds about ±2147 degrees in this
     * unit, which covers the full ±180 range.
     */
    private int latitude;
    private int longitude;
    private String device_id;
    private String device_type;
    private String server_web_url;
    private String vendor;
    private String real_name;
    private String dealer_name;
    private String version;
    /**
     * An int here, unlike the String version_code of ActionLogModel; 0 when it was never set.
     */
    private int version_code;
    /**
     * The user id is kept as a String, next to the username in the first field.
     */
    private String user_id;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getServer_web_url() {
        return server_web_url;
    }

    public void setServer_web_url(String server_web_url) {
        this.server_web_url = server_web_url;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
