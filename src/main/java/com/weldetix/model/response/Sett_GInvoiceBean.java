/*
 * Wraps one ReceiveMoneyDB row under the field bean so the reply's nested object maps onto it;
 * BeanBean adds nothing to its parent, and getBean gives null until bean is set.
 */
package com.weldetix.model.response;

import com.weldetix.model.db.asc.settlement.po.ReceiveMoneyDB;

import java.io.Serializable;

/**
 * TT_RECEIVE_MONEY of Settlement_GetInvoice: {"bean":{"payType","billType","billNo","checkNo","remark"}}.
 */
public class Sett_GInvoiceBean implements Serializable {

    private BeanBean bean;

    public BeanBean getBean() {
        return bean;
    }

    public static class BeanBean extends ReceiveMoneyDB {
    }
}
