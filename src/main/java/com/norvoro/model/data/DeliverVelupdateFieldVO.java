package com.norvoro.model.data;

/**
 * The editable fields of a delivered car, sent back in ownerDeliverVelList.
 */
public class DeliverVelupdateFieldVO {

    private Long id;
    private String registerDateStr;
    private String licensePlateNum;

    public void setId(Long id) {
        this.id = id;
    }

    public void setRegisterDateStr(String registerDateStr) {
        this.registerDateStr = registerDateStr;
    }

    public void setLicensePlateNum(String licensePlateNum) {
        this.licensePlateNum = licensePlateNum;
    }
}
