package com.weldetix.model.customer.po;

/**
 * TM_INSURANCE row as the customer screens read it: the db.system.po fields plus insurationID.
 */
public class InsuranceDB extends com.weldetix.model.db.system.po.InsuranceDB {
    public String insurationID;

    public String getInsurationID() {
        return insurationID;
    }
}
