/*
 * Wraps one PayTypeDB row under the field bean to match the reply's nested key; getBean returns
 * null until that field is set.
 */
package com.weldetix.model.response;

import com.weldetix.model.db.system.po.PayTypeDB;

import java.io.Serializable;

/**
 * One TM_PAY_TYPE row of Pay_Type_Query: {"bean":{"payCode","payName"}}.
 */
public class Pay_TypeBean implements Serializable {

    private BeanBean bean;

    public BeanBean getBean() {
        return bean;
    }

    public static class BeanBean extends PayTypeDB {
    }
}
