/*
 * Holds five strings for a customer entry, set together through the five-argument constructor and
 * carried across a Parcel. The Parcel constructor and writeToParcel both use the order signature,
 * custName, custMobile, openid, protoclNo. That order differs from the public constructor's
 * argument order; only the two Parcel methods have to agree with each other.
 */
package com.norvoro.view.testdrive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VinErweimaBean implements Parcelable {

    /**
     * Arguments are assigned straight to fields in the order custMobile, custName, openid,
     * protoclNo, signature. Because all five are strings, swapped arguments compile and are stored
     * swapped.
     */
    public VinErweimaBean(String custMobile, String custName, String openid, String protoclNo, String signature) {
        this.custMobile = custMobile;
        this.custName = custName;
        this.openid = openid;
        this.protoclNo = protoclNo;
        this.signature = signature;
    }

    private String custMobile;
    private String custName;
    private String openid;
    private String protoclNo;
    private String signature;

    protected VinErweimaBean(Parcel in) {
        signature = in.readString();
        custName = in.readString();
        custMobile = in.readString();
        openid = in.readString();
        protoclNo = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild the bean from a Parcel, for
     * example from an Intent extra; it delegates to the protected Parcel constructor.
     */
    public static final Creator<VinErweimaBean> CREATOR = new Creator<VinErweimaBean>() {
        @Override
        public VinErweimaBean createFromParcel(Parcel in) {
            return new VinErweimaBean(in);
        }

        @Override
        public VinErweimaBean[] newArray(int size) {
            return new VinErweimaBean[size];
        }
    };

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getProtoclNo() {
        return protoclNo;
    }

    public void setProtoclNo(String protoclNo) {
        this.protoclNo = protoclNo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signature);
        dest.writeString(custName);
        dest.writeString(custMobile);
        dest.writeString(openid);
        dest.writeString(protoclNo);
    }
}
