/*
 * Carries QR code recognition data: the scanned code, a part number, a type value, and a code and
 * cause for a failed scan, added to whatever BaseResponse holds. Every string field starts as an
 * empty string rather than null, so a reader of an unset value gets "" and needs no null check.
 * All values are private and reached only through their accessor pairs.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.BaseResponse;

import java.io.Serializable;

/**
 * 二维码识别信息实体
 *
 */
public class QRCodeBean extends BaseResponse implements Serializable{

    private String qrCode = "";//二维码信息
    private String noScanCause = "";//未能扫描到原因返回msg
    private String noScanCode = "";//未能扫描到对应返回code
    private String partNo = "";//返回零件号
    private String hz = "";//类型
    /**
     * Starts false and changes only through setCanChange; isCanChange reads it.
     */
    private boolean canChange=false;
    public boolean isCanChange() {
        return canChange;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }


    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }



    public String getNoScanCode() {
        return noScanCode;
    }

    public void setNoScanCode(String noScanCode) {
        this.noScanCode = noScanCode;
    }




    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getNoScanCause() {
        return noScanCause;
    }

    public void setNoScanCause(String noScanCause) {
        this.noScanCause = noScanCause;
    }



}
