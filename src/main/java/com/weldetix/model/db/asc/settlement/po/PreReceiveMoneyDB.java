/*
 * Holds one record of money received or paid out as ten public text fields read through getters,
 * with no setters, so the code that fills it writes the fields directly. receiveAmount,
 * payoutAmount and afterAmount are plain strings, and nothing here derives afterAmount from the
 * other two. handleTime is also text, with no format enforced.
 */
package com.weldetix.model.db.asc.settlement.po;

import java.io.Serializable;

public class PreReceiveMoneyDB implements Serializable {
    public String afterAmount;
    public String billNo;
    public String checkNo;
    public String handleTime;
    public String handlerName;
    public String payType;
    public String payoutAmount;
    public String receiveAmount;
    public String receiveNo;
    public String remark;

    public String getAfterAmount() {
        return afterAmount;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public String getRemark() {
        return remark;
    }
}
