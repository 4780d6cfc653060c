/*
 * Holds one action log record as plain fields, each with a getter and setter and no checks. Every
 * field starts null until it is set.
 */
package com.quaviza.uhf.uhfAndroid.login.model.db;

import java.util.Date;

/**
 * One action log record sent to the UHF ActionLogServer: what was done, when, by whom and on which device.
 */
public class ActionLogModel {

    private String action_name;
    /**
     * A java.util.Date; its text form is whatever the serializer that writes the record produces.
     */
    private Date create_time;
    private String device_id;
    /**
     * Kept as a String here, while LoginRegisterModel and AppVersionModel hold version_code as an
     * int.
     */
    private String version_code;
    private String server_web_url;
    private String version;
    /**
     * Free-form text that goes with the action; nothing here limits its content or length.
     */
    private String param;
    private String vendor;
    private String username;
    private String device_type;

    public String getAction_name() {
        return action_name;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getServer_web_url() {
        return server_web_url;
    }

    public void setServer_web_url(String server_web_url) {
        this.server_web_url = server_web_url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
