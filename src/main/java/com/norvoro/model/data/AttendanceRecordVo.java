/*
 * writeToParcel and the Parcel constructor carry ten fields in one fixed order; configId, the wifi
 * and coordinate fields, attachmentUrl and the three query keys are left out, so a record rebuilt
 * from a Parcel has them null.
 */
package com.norvoro.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 考勤记录. Sent by 10081 (clock in) and 10082 (query keys beginTime1/beginTime2/clientDate), read
 * back by 10082. signTime is epoch milliseconds as text, latitude/longitude are millionths of a
 * degree and attId is a comma list of attachment ids. The detail screen gets it as a Parcelable.
 */
public class AttendanceRecordVo implements Parcelable {

    private Long id;
    private Long groupId;
    private Long configId;
    private String name;
    private Long createBy;
    /**
     * Epoch milliseconds as text, so Long.parseLong is needed before building a Date, and it
     * throws NumberFormatException on null or non-digit text.
     */
    private String signTime;
    private Integer signResult;
    private String address;
    private String wifiName;
    private String wifiMac;
    private Long latitude;
    private Long longitude;
    private String recordDesc;
    private String tag;
    /**
     * Splitting "12,15" on "," gives the two ids "12" and "15".
     */
    private String attId;
    private String[] attachmentUrl;
    private String beginTime1;
    private String beginTime2;
    private String clientDate;

    /**
     * Declared so a record can still be built empty and filled through setters, since adding the
     * Parcel constructor removes Java's default one.
     */
    public AttendanceRecordVo() {
    }

    /**
     * Reads must follow exactly the write order in writeToParcel; swapping two string reads would
     * silently put, say, the name into address.
     */
    protected AttendanceRecordVo(Parcel in) {
        // readValue with the Long class loader returns null when null was written, so boxed fields
        // survive a null round trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        groupId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        createBy = (Long) in.readValue(Long.class.getClassLoader());
        signTime = in.readString();
        signResult = (Integer) in.readValue(Integer.class.getClassLoader());
        address = in.readString();
        recordDesc = in.readString();
        tag = in.readString();
        attId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null Longs and Integers are allowed
        // here, whereas the strings go through writeString.
        dest.writeValue(id);
        dest.writeValue(groupId);
        dest.writeString(name);
        dest.writeValue(createBy);
        dest.writeString(signTime);
        dest.writeValue(signResult);
        dest.writeString(address);
        dest.writeString(recordDesc);
        dest.writeString(tag);
        dest.writeString(attId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild records, including arrays
     * through newArray.
     */
    public static final Creator<AttendanceRecordVo> CREATOR = new Creator<AttendanceRecordVo>() {
        @Override
        public AttendanceRecordVo createFromParcel(Parcel in) {
            return new AttendanceRecordVo(in);
        }

        @Override
        public AttendanceRecordVo[] newArray(int size) {
            return new AttendanceRecordVo[size];
        }
    };

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public String getName() {
        return name;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public String getSignTime() {
        return signTime;
    }

    public Integer getSignResult() {
        return signResult;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public void setLatitude(Long latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Long longitude) {
        this.longitude = longitude;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAttId() {
        return attId;
    }

    public void setAttachmentUrl(String[] attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setBeginTime1(String beginTime1) {
        this.beginTime1 = beginTime1;
    }

    public void setBeginTime2(String beginTime2) {
        this.beginTime2 = beginTime2;
    }

    public void setClientDate(String clientDate) {
        this.clientDate = clientDate;
    }
}
