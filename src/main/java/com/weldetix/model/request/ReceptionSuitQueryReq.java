/*
 * Holds the filter, paging and sort values for the Reception_SuitQuery action, all stored as
 * Strings in public fields that the getters and setters read and write directly.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

/**
 * 查询套餐
 */
@RequestModel(action = "Reception_SuitQuery")
public class ReceptionSuitQueryReq extends BaseRequest {

    /**
     * Filters left unset stay null. This class neither trims values nor treats an empty string
     * differently from null.
     */
    public String PACKAGE_CODE;
    public String PACKAGE_TYPE;
    public String PACKAGE_NAME;
    public String MODEL_LABOUR_CODE;
    /**
     * Paging values are text, not numbers. A PAGE_INDEX of "-1" or "abc" is stored as given,
     * because nothing here parses it or checks its range.
     */
    public String PAGE_INDEX;
    public String PAGE_ROWS;
    public String SORT_FIELD;
    /**
     * SORT_DIRECTION accepts any string, and no set of allowed values is enforced here.
     */
    public String SORT_DIRECTION;
    /**
     * RECORD_COUNT is also a String, so it is passed through as text like the paging fields.
     */
    public String RECORD_COUNT;

    /**
     * Accessors return and assign the fields directly, with no conversion or copying.
     */
    public String getPACKAGE_CODE() {
        return this.PACKAGE_CODE;
    }

    public String getPACKAGE_TYPE() {
        return this.PACKAGE_TYPE;
    }

    public String getPACKAGE_NAME() {
        return this.PACKAGE_NAME;
    }

    public String getMODEL_LABOUR_CODE() {
        return this.MODEL_LABOUR_CODE;
    }

    public String getPAGE_INDEX() {
        return this.PAGE_INDEX;
    }

    public String getPAGE_ROWS() {
        return this.PAGE_ROWS;
    }

    public String getSORT_FIELD() {
        return this.SORT_FIELD;
    }

    public String getSORT_DIRECTION() {
        return this.SORT_DIRECTION;
    }

    public String getRECORD_COUNT() {
        return this.RECORD_COUNT;
    }

    public void setPACKAGE_CODE(String PACKAGE_CODE) {
        this.PACKAGE_CODE = PACKAGE_CODE;
    }

    public void setPACKAGE_TYPE(String PACKAGE_TYPE) {
        this.PACKAGE_TYPE = PACKAGE_TYPE;
    }

    public void setPACKAGE_NAME(String PACKAGE_NAME) {
        this.PACKAGE_NAME = PACKAGE_NAME;
    }

    public void setMODEL_LABOUR_CODE(String MODEL_LABOUR_CODE) {
        this.MODEL_LABOUR_CODE = MODEL_LABOUR_CODE;
    }

    public void setPAGE_INDEX(String PAGE_INDEX) {
        this.PAGE_INDEX = PAGE_INDEX;
    }

    public void setPAGE_ROWS(String PAGE_ROWS) {
        this.PAGE_ROWS = PAGE_ROWS;
    }

    public void setSORT_FIELD(String SORT_FIELD) {
        this.SORT_FIELD = SORT_FIELD;
    }

    public void setSORT_DIRECTION(String SORT_DIRECTION) {
        this.SORT_DIRECTION = SORT_DIRECTION;
    }

    public void setRECORD_COUNT(String RECORD_COUNT) {
        this.RECORD_COUNT = RECORD_COUNT;
    }
}
