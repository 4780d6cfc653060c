/*
 * A plain holder of eleven strings describing a test-drive participant and vehicle, each read and
 * written through its own getter and setter. Nothing is validated or converted, so times and the
 * picture value are kept exactly as given, and every field is null until set.
 */
package com.norvoro.view.testdrive.bean;

public class TestDrivePeopleMessage {

    /**
     * begintime and endtime are plain strings, so any ordering or duration check must parse them
     * first.
     */
    private String begintime;
    private String chexi;
    private String chepai;
    private String chexin;
    private String endtime;
    private String focuschexin;
    private String kehudengji;
    private String name;
    private String phone;
    private String picture;
    /**
     * This field is upper case and its accessors are getVIN and setVIN, unlike the lower-case vin
     * in TestDriveInfoVo and TestDriveupdateReturnVO. Code that copies between these classes has
     * to map the names by hand.
     */
    private String VIN;

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getChexi() {
        return chexi;
    }

    public void setChexi(String chexi) {
        this.chexi = chexi;
    }

    public String getChepai() {
        return chepai;
    }

    public void setChepai(String chepai) {
        this.chepai = chepai;
    }

    public String getChexin() {
        return chexin;
    }

    public void setChexin(String chexin) {
        this.chexin = chexin;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFocuschexin() {
        return focuschexin;
    }

    public void setFocuschexin(String focuschexin) {
        this.focuschexin = focuschexin;
    }

    public String getKehudengji() {
        return kehudengji;
    }

    public void setKehudengji(String kehudengji) {
        this.kehudengji = kehudengji;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }


}
