/*
 * Parcelable holder for one car. Its string fields and one int flag are written to the Parcel and
 * read back in the same fixed order, and CREATOR lets Android rebuild the object on the receiving
 * screen. The coordinates are kept as strings, so any numeric parsing is left to the reader.
 */
package com.norvoro.view.testdrive.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The scanned test-drive car, sent by 10109 as testDriveVehicleVO and passed to the customer screen
 * as the "car" extra. xcoord/ycoord are the latitude/longitude where the drive starts.
 */
public class TestDriveVehicleVo implements Parcelable {

    private String vin;
    /**
     * Primitive int, so it is 0 when never set, and a Parcel round trip yields 0, never null.
     */
    private int testDriveCarFlag;
    private String dealerCode;
    private String seriesName;
    private String modelName;
    private String carNo;
    private String xcoord;
    private String ycoord;

    public TestDriveVehicleVo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: vin, flag, dealer code,
     * series, model, plate, then the two coordinates. Reordering either side scrambles the values.
     */
    protected TestDriveVehicleVo(Parcel in) {
        vin = in.readString();
        // readInt here matches writeInt in writeToParcel. Replacing it with a string read would
        // misalign every field after it.
        testDriveCarFlag = in.readInt();
        dealerCode = in.readString();
        seriesName = in.readString();
        modelName = in.readString();
        carNo = in.readString();
        xcoord = in.readString();
        ycoord = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vin);
        dest.writeInt(testDriveCarFlag);
        dest.writeString(dealerCode);
        dest.writeString(seriesName);
        dest.writeString(modelName);
        dest.writeString(carNo);
        dest.writeString(xcoord);
        dest.writeString(ycoord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this class.
     */
    public static final Creator<TestDriveVehicleVo> CREATOR = new Creator<TestDriveVehicleVo>() {
        @Override
        public TestDriveVehicleVo createFromParcel(Parcel in) {
            return new TestDriveVehicleVo(in);
        }

        @Override
        public TestDriveVehicleVo[] newArray(int size) {
            return new TestDriveVehicleVo[size];
        }
    };

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setTestDriveCarFlag(int testDriveCarFlag) {
        this.testDriveCarFlag = testDriveCarFlag;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setXcoord(String xcoord) {
        this.xcoord = xcoord;
    }

    public void setYcoord(String ycoord) {
        this.ycoord = ycoord;
    }
}
