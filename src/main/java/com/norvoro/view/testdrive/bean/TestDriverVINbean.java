/*
 * Carries a vehicle lookup response through Android's Parcelable mechanism. The outer
 * writeToParcel hands each row to DataBean.writeToParcel via writeTypedList, and the Parcel
 * constructor rebuilds the rows through DataBean.CREATOR. Both classes' read and write orders must
 * therefore stay in step with each other.
 */
package com.norvoro.view.testdrive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response wrapper with msg, flag, code and a list of vehicle rows. The three strings cross a
 * Parcel, followed by data as a typed list. A copy rebuilt from a Parcel therefore keeps its rows.
 */
public class TestDriverVINbean implements Parcelable {
    private String msg;
    private String flag;
    private String code;
    /**
     * If data is null, writeTypedList writes a null marker and createTypedArrayList returns null
     * on the reading side. A null list therefore survives the round trip as null rather than
     * becoming an empty list.
     */
    private List<DataBean> data;


    /**
     * This is the only constructor, and it reads in the same order writeToParcel writes: msg,
     * flag, code, data. A field added to one side must be added to the other at the same position.
     */
    protected TestDriverVINbean(Parcel in) {
        msg = in.readString();
        flag = in.readString();
        code = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * This field must stay public, static and named CREATOR, because Android looks it up by that
     * name when unparcelling this type, for example from an Intent extra.
     */
    public static final Creator<TestDriverVINbean> CREATOR = new Creator<TestDriverVINbean>() {
        @Override
        public TestDriverVINbean createFromParcel(Parcel in) {
            return new TestDriverVINbean(in);
        }

        @Override
        public TestDriverVINbean[] newArray(int size) {
            return new TestDriverVINbean[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One vehicle row. Its Parcel constructor and writeToParcel both use the order VIN,
     * CARLICENSE, DEALERCODE, MODELNAMECN, SERIESNAMECN, and a field added to one must be added to
     * the other at the same position.
     */
    public static class DataBean implements Parcelable {

        private String VIN;
        private String CARLICENSE;
        private String DEALERCODE;
        private String MODELNAMECN;
        private String SERIESNAMECN;


        protected DataBean(Parcel in) {
            VIN = in.readString();
            CARLICENSE = in.readString();
            DEALERCODE = in.readString();
            MODELNAMECN = in.readString();
            SERIESNAMECN = in.readString();
        }

        /**
         * The public no-argument constructor lets rows be created and filled through setters
         * outside of unparcelling.
         */
        public DataBean() {
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getCARLICENSE() {
            return CARLICENSE;
        }

        public void setCARLICENSE(String CARLICENSE) {
            this.CARLICENSE = CARLICENSE;
        }

        public String getDEALERCODE() {
            return DEALERCODE;
        }

        public void setDEALERCODE(String DEALERCODE) {
            this.DEALERCODE = DEALERCODE;
        }

        public String getMODELNAMECN() {
            return MODELNAMECN;
        }

        public void setMODELNAMECN(String MODELNAMECN) {
            this.MODELNAMECN = MODELNAMECN;
        }

        public String getSERIESNAMECN() {
            return SERIESNAMECN;
        }

        public void setSERIESNAMECN(String SERIESNAMECN) {
            this.SERIESNAMECN = SERIESNAMECN;
        }

        /**
         * The outer Parcel constructor passes this CREATOR to createTypedArrayList, so renaming or
         * removing it breaks reading the data list.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(VIN);
            dest.writeString(CARLICENSE);
            dest.writeString(DEALERCODE);
            dest.writeString(MODELNAMECN);
            dest.writeString(SERIESNAMECN);
        }
    }

    /**
     * Returns 0 because only strings and a typed list of string rows are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(flag);
        dest.writeString(code);
        dest.writeTypedList(data);
    }

}
